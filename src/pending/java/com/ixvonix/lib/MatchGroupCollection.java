/*
 * Presents the groups of one regex match as a read-only collection whose elements are produced
 * lazily through MatchGroupMapper.
 */
package com.ixvonix.lib;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public final class MatchGroupCollection extends BaseCollection {
    public final RegexMatchResult matchResult;

    @Override
    public final boolean contains(Object base) {
        if (base == null ? false : !(base instanceof RegexGroup)) return false;
        return super.contains((RegexGroup) base);
    }

    @Override
    public final int getSize() {
        // Group 0 is the whole match, so the pattern "(a)(b)" with groupCount 2 gives size 3; the
        // size is never below 1, which is why isEmpty returns false.
        return this.matchResult.matcher.groupCount() + 1;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    @NotNull
    public final Iterator<RegexGroup> iterator() {
        MappedSequence groups = SequenceOps.map(ListUtils2.asSequence(CollectionsKt.n(this)), new MatchGroupMapper(this));
        return new MappedSequence.TransformingIterator(groups);
    }

    public MatchGroupCollection(RegexMatchResult regexMatch) {
        this.matchResult = regexMatch;
    }
}
