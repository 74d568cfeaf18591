/*
 * Static helpers that build strings on a caller's StringBuilder, fill a HashMap with four entries
 * in one call, and map small integer codes to constant names. The methods share no state and may
 * be called in any order.
 */
package com.ixvonix.lib;

import com.applovin.mediation.MaxAdFormat;

import java.util.HashMap;

/**
 * Static string and map helpers.
 */
public final class AchievementLoader {
    public static String concat(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    /**
     * The returned string is the builder's whole contents, including anything appended before this
     * call.
     */
    public static String appendFloatAndChar(StringBuilder builder, float value, char c) {
        builder.append(value);
        builder.append(c);
        return builder.toString();
    }

    public static String appendStringsAndInt(StringBuilder builder, String s, String s1, int i) {
        builder.append(s);
        builder.append(s1);
        builder.append(i);
        return builder.toString();
    }

    /**
     * Each int is stored under the string that follows it, with the first int paired to the first
     * string: putFourEntries(7, map, "a", 8, "b", ...) stores a→7 and b→8. A later key equal to an
     * earlier one overwrites the earlier value.
     */
    public static void putFourEntries(int i, HashMap map, String s, int i1, String s1, int i2, String s2, int i3, String s3) {
        map.put(s, i);
        map.put(s1, i1);
        map.put(s2, i2);
        map.put(s3, i3);
    }

    public static void appendFormatLabel(MaxAdFormat format, StringBuilder builder, String s) {
        builder.append(format.getLabel());
        builder.append(s);
    }

    public static void appendThreeStrings(StringBuilder builder, String s, String s1, String s2) {
        builder.append(s);
        builder.append(s1);
        builder.append(s2);
    }

    /**
     * Codes 1 to 10 map to fixed names, so 5 gives "NAME" and 10 gives "END_DOCUMENT". Any other
     * code, including 0 and negatives, returns the four-letter text "null" rather than a null
     * reference.
     */
    public static String jsonTokenName(int token) {
        if (token == 1) {
            return "BEGIN_ARRAY";
        }
        if (token == 2) {
            return "END_ARRAY";
        }
        if (token == 3) {
            return "BEGIN_OBJECT";
        }
        if (token == 4) {
            return "END_OBJECT";
        }
        if (token == 5) {
            return "NAME";
        }
        if (token == 6) {
            return "STRING";
        }
        if (token == 7) {
            return "NUMBER";
        }
        if (token == 8) {
            return "BOOLEAN";
        }
        if (token == 9) {
            return "NULL";
        }
        return token == 10 ? "END_DOCUMENT" : "null";
    }

    /**
     * Codes 1 to 5 map to fixed names, for example 3 gives "UNREGISTERED". Any other code returns
     * the text "null".
     */
    public static String migrationStatusName(int status) {
        if (status == 1) {
            return "ATTEMPT_MIGRATION";
        }
        if (status == 2) {
            return "NOT_GENERATED";
        }
        if (status == 3) {
            return "UNREGISTERED";
        }
        if (status == 4) {
            return "REGISTERED";
        }
        return status == 5 ? "REGISTER_ERROR" : "null";
    }
}
