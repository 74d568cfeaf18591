/*
 * Static helpers for building strings and hashes, filling a color map, and converting between
 * integer codes and names. Codes 1 to 3 are ONE_SHOT, PERIODICALLY and GRANT_ALL in the type
 * helpers and HIGH, NORMAL and LOW in the priority helpers. The strict variants throw on any other
 * code, while typeName and priorityName return the text "null" instead.
 */
package com.ixvonix.lib;

import android.graphics.Color;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

public final class LogUtil {
    /**
     * Integer.hashCode returns the int itself, so this is (result + next) * prime. For example,
     * result 3, next 4 and prime 31 give 7 * 31 = 217. Overflow wraps silently.
     */
    public static int hashCombine(int result, int next, int prime) {
        return ((Integer.hashCode(result) + next) * prime);
    }

    public static String concatMixed(String prefix, int num1, String middle, int num2, String suffix) {
        return prefix + num1 + middle + num2 + suffix;
    }

    public static String concat2(String s1, String s2) {
        return new StringBuilder(s1).append(s2).toString();
    }

    /**
     * Stores two opaque packed colors under two keys. If start equals end, the second put replaces
     * the first.
     */
    public static void putColors(int r1, int g1, int b1, HashMap map, String start, int r2, int g2, int b2, String end) {
        map.put(start, Color.rgb(r1, g1, b1));
        map.put(end, Color.rgb(r2, g2, b2));
    }

    /**
     * Joins the three parts in order and hands the single string to AppLog under tag.
     */
    public static void publishConcatenated(String msg1, String msg2, String msg3, String tag) {
        AppLog.log(tag, msg1 + msg2 + msg3);
    }

    /**
     * Arguments come in value/name pairs: s1 is checked and s2 names it in the exception, and so
     * on for the other pairs. The first null value stops the remaining checks.
     */
    public static void checkNotNulls(String s1, String s2, String s3, String s4, String s5, String s6) {
        Intrinsics.checkNotNullParameter(s1, s2);
        Intrinsics.checkNotNullParameter(s3, s4);
        Intrinsics.checkNotNullParameter(s5, s6);
    }

    /**
     * Returns 1 through 4 unchanged. Any other value reaches throw null, which raises a
     * NullPointerException.
     */
    public static int normalizeMode(int i) {
        switch (i) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            default:
                throw null;
        }
    }

    /**
     * Priority 1 maps to 1, 2 to 0 and 3 to -1. Any other code raises a NullPointerException
     * through throw null.
     */
    public static int mapPriorityToSign(int priority) {
        if (priority == 1) {
            return 1;
        } else if (priority == 2) {
            return 0;
        } else if (priority == 3) {
            return -1;
        }
        throw null;
    }

    public static String typeNameStrict(int type) {
        if (type == 1) {
            return "ONE_SHOT";
        } else if (type == 2) {
            return "PERIODICALLY";
        } else if (type == 3) {
            return "GRANT_ALL";
        }
        throw null;
    }

    /**
     * Uses the same table as typeNameStrict, but an unknown code yields the literal string "null"
     * instead of an exception.
     */
    public static String typeName(int type) {
        if (type == 1) {
            return "ONE_SHOT";
        } else if (type == 2) {
            return "PERIODICALLY";
        } else if (type == 3) {
            return "GRANT_ALL";
        }
        return "null";
    }

    public static String priorityName(int priority) {
        if (priority == 1) {
            return "HIGH";
        } else if (priority == 2) {
            return "NORMAL";
        } else if (priority == 3) {
            return "LOW";
        }
        return "null";
    }

    /**
     * Maps AUTO, TEXT, BYTE and NUMERIC to 1 through 4, the same range normalizeMode accepts.
     * Matching is exact and case-sensitive, so "auto" throws IllegalArgumentException.
     */
    public static int parseCompactionMode(String value) {
        if (value == null) {
            throw new NullPointerException("Name is null");
        } else if (value.equals("AUTO")) {
            return 1;
        } else if (value.equals("TEXT")) {
            return 2;
        } else if (value.equals("BYTE")) {
            return 3;
        } else if (value.equals("NUMERIC")) {
            return 4;
        } else {
            throw new IllegalArgumentException("No enum constant com.google.zxing.pdf417.encoder.Compaction.".concat(value));
        }
    }

    /**
     * The inverse of typeName for its three names. A null value raises NullPointerException; any
     * other name raises IllegalArgumentException with the name appended to the message.
     */
    public static int parseFrequency(String value) {
        if (value == null) {
            throw new NullPointerException("Name is null");
        } else if (value.equals("ONE_SHOT")) {
            return 1;
        } else if (value.equals("PERIODICALLY")) {
            return 2;
        } else if (value.equals("GRANT_ALL")) {
            return 3;
        } else {
            throw new IllegalArgumentException("No enum constant com.norsalix.art.activity.MerchandiseType.".concat(value));
        }
    }
}
