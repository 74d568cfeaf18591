/*
 * Wraps a Matcher positioned on one found match of its input, giving the match text, its range and
 * the following match. next leaves this matcher unmoved: it builds a fresh matcher from the same
 * pattern and input and searches from just after the current match.
 */
package com.ixvonix.lib;

import java.util.regex.Matcher;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

public final class RegexMatchResult implements RegexMatch {
    @NotNull
    public final Matcher matcher;

    @NotNull
    public final CharSequence input;

    @Nullable
    public MatchData nextMatch;

    public RegexMatchResult(@NotNull Matcher matcher, @NotNull CharSequence input) {
        Intrinsics.checkNotNullParameter(input, "input");
        this.matcher = matcher;
        this.input = input;
        new MatchGroupCollection(this);
    }

    @NotNull
    public final IntRange range() {
        Matcher current = this.matcher;
        return Ranges.S(current.start(), current.end());
    }

    @Nullable
    public final RegexMatchResult next() {
        // An empty match advances by one character so the search cannot repeat in place
        int nextStart = this.matcher.end() + (this.matcher.end() == this.matcher.start() ? 1 : 0);
        // Matching "a*" in "ba": the empty match at 0 continues from 1 and finds "a" at 1..2, then
        // an empty match at 2, after which 3 exceeds the length and null ends the chain; this
        // check also keeps find from throwing on a start past the end.
        if (nextStart > this.input.length()) return null;
        Matcher nextMatcher = this.matcher.pattern().matcher(this.input);
        Intrinsics.checkNotNullExpressionValue(nextMatcher, "matcher(...)");
        CharSequence charSequence = this.input;
        if (nextMatcher.find(nextStart)) return new RegexMatchResult(nextMatcher, charSequence);
        return null;
    }

    @Override
    @NotNull
    public final String getValue() {
        String group = this.matcher.group();
        Intrinsics.checkNotNullExpressionValue(group, "group(...)");
        return group;
    }
}
