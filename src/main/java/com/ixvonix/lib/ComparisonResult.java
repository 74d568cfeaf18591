/*
 * Base of a chained comparison with three states: Companion (undecided, sign 0), LESS (sign -1)
 * and GREATER (sign 1). A chain starts at Companion and calls compare methods one key at a time.
 * Once a key differs, the result becomes a SignResult, which returns itself from every later call,
 * so later keys are ignored. getSign at the end gives the first difference, or 0 if all keys were
 * equal.
 */
package com.ixvonix.lib;

import java.util.Comparator;

public abstract class ComparisonResult {
    public static final ComparisonCompanion Companion = new ComparisonCompanion();
    public static final SignResult LESS = new SignResult(-1);
    public static final SignResult GREATER = new SignResult(1);

    /**
     * The final answer of a chain: negative, zero or positive, in the manner of
     * Comparator.compare.
     */
    public abstract int getSign();

    public abstract ComparisonResult compareLongs(long a, long b);

    public abstract ComparisonResult compareInts(int a, int b);

    public abstract ComparisonResult compareBooleans(boolean a, boolean b);

    public abstract ComparisonResult compareBooleansDescending(boolean a, boolean b);

    public abstract <T> ComparisonResult compareValues(T a, T b, Comparator<T> comparator);

    /**
     * A decided state. For example, Companion.compareInts(1, 1).compareLongs(5, 3).compareInts(0,
     * 9) goes Companion, then GREATER, then stays GREATER, so getSign returns 1.
     */
    public static final class SignResult extends ComparisonResult {
        public final int sign;

        public SignResult(int sign) {
            this.sign = sign;
        }

        @Override
        public final int getSign() {
            return sign;
        }

        @Override
        public final ComparisonResult compareLongs(long a, long b) {
            // The result is already decided, so the arguments are not compared at all.
            return this;
        }

        @Override
        public final ComparisonResult compareInts(int a, int b) {
            return this;
        }

        @Override
        public final ComparisonResult compareBooleans(boolean a, boolean b) {
            return this;
        }

        @Override
        public final ComparisonResult compareBooleansDescending(boolean a, boolean b) {
            return this;
        }

        @Override
        public final <T> ComparisonResult compareValues(T a, T b, Comparator<T> comparator) {
            return this;
        }
    }
}
