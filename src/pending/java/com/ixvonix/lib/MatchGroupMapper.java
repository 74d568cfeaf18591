/*
 * Maps a group index of the collection's current match to a RegexGroup holding that group's text
 * and range, or to null when the group did not take part.
 */
package com.ixvonix.lib;

import java.util.regex.Matcher;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MatchGroupMapper extends Lambda implements Function1 {
    public final MatchGroupCollection collection;

    @Override
    public final Object invoke(Object p0) {
        RegexGroup matchGroup;
        int groupIndex = ((Number) p0).intValue();
        MatchGroupCollection matchGroupCollection = this.collection;
        Matcher matcher = matchGroupCollection.matchResult.matcher;
        IntRange range = Ranges.S(matcher.start(groupIndex), matcher.end(groupIndex));
        // A negative start means the group did not take part in the match
        boolean found = range.getStart().intValue() >= 0;
        // With pattern "(a)|(b)" matched against "b", index 1 has start -1 and yields null, while
        // index 2 yields the text "b" with start 0 and end 1.
        if (found) {
            String group = matchGroupCollection.matchResult.matcher.group(groupIndex);
            Intrinsics.checkNotNullExpressionValue(group, "group(...)");
            matchGroup = new RegexGroup(group, range);
            return matchGroup;
        }

        matchGroup = null;
        return matchGroup;
    }

    public MatchGroupMapper(MatchGroupCollection matchGroupCollection) {
        super(1);
        this.collection = matchGroupCollection;
    }
}
