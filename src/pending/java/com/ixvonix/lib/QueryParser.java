/*
 * Splits a URL query string on '&' into name/value pairs and collects them in a builder whose
 * values back the returned QueryParams. parseQuery scans the string once, remembering the first
 * '=' of the current segment, and hands each segment's bounds to parseQueryPair. parseQueryPair
 * trims surrounding whitespace using trimEnd, then adds either a bare name with an empty value
 * list or a name with one value. parseQuery always passes decode=false, so its names and values
 * are raw substrings.
 */
package com.ixvonix.lib;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class QueryParser {
    // Flags 12 and 8 are default-argument masks of the decoder.
    public static final void parseQueryPair(QueryParamsBuilder builder, String query, int start, int equalsIndex, int end, boolean decode) {
        String name;
        String value;
        // With no '=', the whole trimmed segment is a name with no values, as in "flag".
        if (equalsIndex == -1) {
            while (start < end && CharChecks.isWhitespace(query.charAt(start))) {
                start++;
            }
            int trimEnd = trimEnd(start, end, query);
            // Only a non-empty name is added.
            if (trimEnd > start) {
                if (decode) {
                    name = UrlDecoding.decodeQueryComponent(query, start, trimEnd, false, 12);
                } else {
                    name = query.substring(start, trimEnd);
                    Intrinsics.checkNotNullExpressionValue(name, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                }
                builder.appendAll(name, EmptyList.INSTANCE);
                return;
            }
            return;
        }
        // Trims the name part only up to the '=', so "  a =b" yields name "a".
        while (start < equalsIndex && CharChecks.isWhitespace(query.charAt(start))) {
            start++;
        }
        int trimEnd2 = trimEnd(start, equalsIndex, query);
        // A pair with an empty name is dropped even when it has a value.
        if (trimEnd2 > start) {
            if (decode) {
                name = UrlDecoding.decodeQueryComponent(query, start, trimEnd2, false, 12);
            } else {
                name = query.substring(start, trimEnd2);
                Intrinsics.checkNotNullExpressionValue(name, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            }
            // Worked example, segment " a = b " with start 0, equalsIndex 3, end 7: the name trims
            // to [1,2) "a", and the value skips to 5 and trims to [5,6) "b".
            int valueStart = equalsIndex + 1;
            while (valueStart < end && CharChecks.isWhitespace(query.charAt(valueStart))) {
                valueStart++;
            }
            // The value may be empty, as in "a=", which stores an empty string.
            int trimEnd3 = trimEnd(valueStart, end, query);
            if (decode) {
                // Only values are decoded with the flag set to true, unlike names.
                value = UrlDecoding.decodeQueryComponent(query, valueStart, trimEnd3, true, 8);
            } else {
                value = query.substring(valueStart, trimEnd3);
                Intrinsics.checkNotNullExpressionValue(value, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            }
            builder.append(name, value);
        }
    }

    // Parses at most 1000 '&'-separated pairs.
    public static QueryParams parseQuery(String query) {
        Intrinsics.checkNotNullParameter(query, "query");
        QueryParams params;
        // A last index below zero means the string is empty, so the shared EmptyQueryParams is
        // returned without a builder.
        if (StringsKt.getLastIndex(query) < 0) {
            QueryParams.DefaultsHolder defaultsHolder = QueryParams.DEFAULT;
            defaultsHolder.getClass();
            params = EmptyQueryParams.INSTANCE;
        } else {
            QueryParams.DefaultsHolder defaultsHolder2 = QueryParams.DEFAULT;
            QueryParamsBuilder builder = QueryParamsBuilders.create();
            int lastIndex = StringsKt.getLastIndex(query);
            int count = 0;
            int start = 0;
            int equalsIndex = -1;
            if (lastIndex >= 0) {
                int index = 0;
                while (true) {
                    // Once 1000 '&' separators have been handled, scanning stops and any remaining
                    // text is ignored.
                    if (count == 1000) {
                        break;
                    }
                    char charAt = query.charAt(index);
                    // Empty segments such as those in "a&&b" reach parseQueryPair but add nothing,
                    // because their trimmed name is empty.
                    if (charAt == '&') {
                        parseQueryPair(builder, query, start, equalsIndex, index, false);
                        start = index + 1;
                        count++;
                        equalsIndex = -1;
                    } else if (charAt == '=' && equalsIndex == -1) {
                        equalsIndex = index;
                    }
                    // The loop ends at the last character rather than running past it, so the
                    // final segment is left for the call below.
                    if (index == lastIndex) {
                        break;
                    }
                    index++;
                }
            }
            // The trailing segment after the last '&' is parsed unless the 1000-pair limit was
            // already reached.
            if (count != 1000) {
                // Example "a=1&b": the '&' at 3 added a=1, and this call parses [4,5) with no '=',
                // adding "b" with an empty value list.
                parseQueryPair(builder, query, start, equalsIndex, query.length(), false);
            }
            params = new QueryParamsImpl(builder.values);
        }
        return params;
    }

    /**
     * Returns the end index after dropping trailing whitespace, never below start.
     */
    public static final int trimEnd(int start, int end, CharSequence charSequence) {
        // Walks back over trailing whitespace; trimEnd(0, 3, "ab ") returns 2, and an
        // all-whitespace range returns start.
        while (end > start) {
            if (CharChecks.isWhitespace(charSequence.charAt(end - 1))) {
                end--;
            } else {
                return end;
            }
        }
        return end;
    }
}
