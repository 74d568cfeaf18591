/*
 * Renders a header value as content followed by "; name=value" for each parameter in list order.
 * toString estimates the final length to size its StringBuilder, then decides per value whether to
 * write it raw or quoted. A value is quoted when it is empty, or when it is not already a properly
 * quoted string and contains a character from HeaderValueUtils.separators. Quoting wraps the value
 * in double quotes and escapes backslash, newline, carriage return, tab and double quote.
 */
package com.ixvonix.lib;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public abstract class ParameterizedHeader {
    @NotNull
    public final List<HeaderParam> parameters;
    @NotNull
    public final String content;

    public ParameterizedHeader(@NotNull String str, @NotNull List<HeaderParam> list) {
        Intrinsics.checkNotNullParameter(str, "content");
        Intrinsics.checkNotNullParameter(list, "parameters");
        this.content = str;
        this.parameters = list;
    }

    @Override
    @NotNull
    public final String toString() {
        // With no parameters the content is returned as is, which also keeps the loop below from
        // running on an empty list.
        if (this.parameters.isEmpty()) {
            return this.content;
        }
        int length = this.content.length();
        Iterator<HeaderParam> it = this.parameters.iterator();
        int i = 0;
        while (it.hasNext()) {
            HeaderParam next = it.next();
            // Each parameter adds "; " and "=" (3 characters) plus its name and value; for content
            // "text/html" and charset=utf-8 that gives 9 + 5 + 7 + 3 = 24, exactly "text/html;
            // charset=utf-8". Quotes and escapes can exceed this, and the builder then grows.
            i += next.value.length() + next.name.length() + 3;
        }
        StringBuilder sb = new StringBuilder(length + i);
        sb.append(this.content);
        // size is the last index, so the loop runs i2 from 0 through size inclusive and stops
        // after the final parameter.
        int size = CollectionsKt.getLastIndex(this.parameters);
        if (0 <= size) {
            int i2 = 0;
            while (true) {
                HeaderParam param = this.parameters.get(i2);
                sb.append("; ");
                sb.append(param.name);
                sb.append("=");
                String value = param.value;
                // Empty values, and values that contain separators without already being quoted, need quotes
                boolean needsQuotes = true;
                // An empty value skips both checks and keeps needsQuotes true, so it is written as
                // name="".
                if (value.length() != 0) {
                    boolean quoted = false;
                    // A value counts as quoted only if it is at least 2 characters long, starts
                    // and ends with a double quote, and has every inner quote escaped.
                    if (value.length() >= 2 && TextChars.first(value) == '"' && TextChars.last(value) == '"') {
                        quoted = true;
                        int index = 1;
                        while (true) {
                            // The final character is a quote, so this search always finds one and
                            // never returns -1; reaching the last index ends the scan with quoted
                            // still true.
                            index = StringsKt.indexOf(value, '"', index, false);
                            if (index == StringsKt.getLastIndex(value)) {
                                break;
                            }
                            // An inner quote is escaped only when preceded by an odd number of backslashes
                            int slashes = 0;
                            // The leading quote at index 0 stops this backward walk, so j never
                            // drops below 0.
                            for (int j = index - 1; value.charAt(j) == '\\'; j--) {
                                slashes++;
                            }
                            // With an even count the quote is not escaped: for "a"b" the inner
                            // quote at index 2 has 0 backslashes, so the value is treated as
                            // unquoted; in "a\"b" one backslash escapes it and the scan moves on.
                            if (slashes % 2 == 0) {
                                quoted = false;
                                break;
                            }
                            index++;
                            if (index >= value.length()) {
                                break;
                            }
                        }
                    }
                    // A properly quoted value is written untouched; an unquoted one is quoted only
                    // if the separator scan finds a hit.
                    needsQuotes = false;
                    if (!quoted) {
                        int valueLength = value.length();
                        for (int j = 0; j < valueLength; j++) {
                            if (HeaderValueUtils.separators.contains(value.charAt(j))) {
                                needsQuotes = true;
                                break;
                            }
                        }
                    }
                }
                if (needsQuotes) {
                    StringBuilder quotedValue = FileUtils.newStringBuilder("\"");
                    int valueLength = value.length();
                    // Each character is copied, and only the five listed control and quote
                    // characters are turned into two-character escapes, e.g. a tab becomes \t.
                    for (int j = 0; j < valueLength; j++) {
                        char ch = value.charAt(j);
                        if (ch == '\\') {
                            quotedValue.append("\\\\");
                        } else if (ch == '\n') {
                            quotedValue.append("\\n");
                        } else if (ch == '\r') {
                            quotedValue.append("\\r");
                        } else if (ch == '\t') {
                            quotedValue.append("\\t");
                        } else if (ch == '"') {
                            quotedValue.append("\\\"");
                        } else {
                            quotedValue.append(ch);
                        }
                    }
                    String s = quotedValue.append("\"").toString();
                    Intrinsics.checkNotNullExpressionValue(s, "StringBuilder().apply(builderAction).toString()");
                    sb.append(s);
                } else {
                    sb.append(value);
                }
                if (i2 == size) {
                    break;
                }
                i2++;
            }
        }
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "{\n            val size =\u2026   }.toString()\n        }");
        return sb2;
    }
}
