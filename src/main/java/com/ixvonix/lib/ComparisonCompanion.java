/*
 * The undecided state of a chained comparison. Each compare method returns LESS or GREATER on the
 * first difference, or this same companion when the two values are equal, so the next key in the
 * chain is tried. Its sign is 0.
 */
package com.ixvonix.lib;

import java.util.Comparator;

public final class ComparisonCompanion extends ComparisonResult {
    @Override
    public final ComparisonResult compareInts(int a, int b) {
        return fromSign(a < b ? -1 : a > b ? 1 : 0);
    }

    @Override
    public final ComparisonResult compareLongs(long a, long b) {
        return fromSign(a < b ? -1 : a > b ? 1 : 0);
    }

    @Override
    public final ComparisonResult compareBooleans(boolean a, boolean b) {
        // False sorts before true: a=true, b=false gives 1, which is GREATER.
        return fromSign(a == b ? 0 : a ? 1 : -1);
    }

    @Override
    public final ComparisonResult compareBooleansDescending(boolean a, boolean b) {
        // The operands are swapped, so true sorts first: a=true, b=false gives -1, which is LESS.
        return fromSign(b == a ? 0 : b ? 1 : -1);
    }

    @Override
    public final <T> ComparisonResult compareValues(T a, T b, Comparator<T> comparator) {
        // The comparator's result only matters by its sign; for example, -7 maps to LESS just as
        // -1 does.
        return fromSign(comparator.compare(a, b));
    }

    @Override
    public final int getSign() {
        return 0;
    }

    /**
     * Maps a negative value to LESS, a positive one to GREATER and zero to this undecided result.
     */
    public static ComparisonResult fromSign(int i) {
        return i < 0 ? ComparisonResult.LESS : i > 0 ? ComparisonResult.GREATER : ComparisonResult.Companion;
    }
}
