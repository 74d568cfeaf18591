/*
 * Describes one level of a JSON path. scopeType 0 is the root, 1 an array level using index, and 2
 * an object level whose key comes from getName. toString renders root as "/", arrays as "[n]", and
 * every other type as an object, "{"key"}". Key characters are escaped through the JsonEscapes
 * tables. scopeName gives "?" for an unknown type, but toString still renders that type as an
 * object.
 */
package com.ixvonix.lib;

public abstract class JsonScopePath {
    /**
     * Position inside an array scope; only toString reads it, and it shows negatives as 0.
     */
    public int index;
    public int scopeType;

    public abstract String getName();

    public final boolean isArray() {
        return this.scopeType == 1;
    }

    public final boolean isObject() {
        return this.scopeType == 2;
    }

    public final boolean isRoot() {
        return this.scopeType == 0;
    }

    public final String scopeName() {
        int i = this.scopeType;
        if (i != 0) {
            if (i != 1) {
                return i != 2 ? "?" : "Object";
            }
            return "Array";
        }
        return "root";
    }

    @Override
    public final String toString() {
        int i;
        char charAt;
        StringBuilder sb = new StringBuilder(64);
        int i2 = this.scopeType;
        if (i2 != 0) {
            if (i2 != 1) {
                sb.append('{');
                String name = getName();
                if (name != null) {
                    sb.append('\"');
                    int[] iArr = JsonEscapes.ESCAPE_CODES;
                    int length = iArr.length;
                    int length2 = name.length();
                    for (int i3 = 0; i3 < length2; i3++) {
                        char charAt2 = name.charAt(i3);
                        // A character at or past the table length, or one whose code is 0, is
                        // copied unchanged; a positive code is the character written after the
                        // backslash.
                        if (charAt2 >= length || iArr[charAt2] == 0) {
                            sb.append(charAt2);
                        } else {
                            sb.append('\\');
                            int i4 = iArr[charAt2];
                            if (i4 < 0) {
                                // Negative escape code: write as \\u00XX
                                sb.append('u');
                                sb.append('0');
                                sb.append('0');
                                char[] cArr = JsonEscapes.HEX_CHARS;
                                // The two hex digits come from HEX_CHARS indexed by the high and
                                // low nibble, so character 0x1B uses entries 1 and 11.
                                sb.append(cArr[charAt2 >> 4]);
                                charAt = cArr[charAt2 & 15];
                            } else {
                                charAt = (char) i4;
                            }
                            sb.append(charAt);
                        }
                    }
                    sb.append('\"');
                } else {
                    // A null key renders as "{?}".
                    sb.append('?');
                }
                sb.append('}');
            } else {
                sb.append('[');
                int i5 = this.index;
                // A negative index is shown as 0, so index -1 renders as "[0]".
                if (i5 >= 0) {
                    i = i5;
                } else {
                    i = 0;
                }
                sb.append(i);
                sb.append(']');
            }
        } else {
            sb.append("/");
        }
        return sb.toString();
    }
}
