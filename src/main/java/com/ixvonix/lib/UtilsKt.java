/*
 * Stateless static helpers for hashing, string building, view inflation with a non-null check,
 * text styling, and mapping small integer codes to fixed strings.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;


import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class UtilsKt {
    /**
     * For example, the list [1] hashes to 32. With seed 5 and multiplier 31, the result is
     * (32+5)*31 = 1147. Large values wrap around in int arithmetic.
     */
    public static int combineHash(List list, int seed, int multiplier) {
        return (list.hashCode() + seed) * multiplier;
    }

    /**
     * expression is the message text the intrinsic uses if the inflated view is null.
     */
    public static View inflateView(Context context, int layoutId, ViewGroup parent, boolean attachToRoot, String expression) {
        View view = LayoutInflater.from(context).inflate(layoutId, parent, attachToRoot);
        Intrinsics.checkNotNullExpressionValue(view, expression);
        return view;
    }

    /**
     * For example, ("w=", 3, ",h=", 4) gives "w=3,h=4".
     */
    public static String concatWithInts(String prefix, int first, String middle, int second) {
        return prefix + first + middle + second;
    }

    /**
     * The fragment appears through its toString(), or as "null" if it is null.
     */
    public static String concatWithFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    /**
     * Changes sb in place and returns its whole content, including any text it held before.
     */
    public static String appendAndBuild(StringBuilder sb, Object value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * style is a Typeface style such as Typeface.BOLD, and flags set how the span grows when text
     * is inserted at its ends.
     */
    public static void setStyleSpan(int style, SpannableStringBuilder ssb, int start, int end, int flags) {
        ssb.setSpan(new StyleSpan(style), start, end, flags);
    }

    /**
     * Only codes 1, 2 and 3 are mapped. Any other code reaches throw null, which throws
     * NullPointerException.
     */
    public static String getShowReasonExtra(int reason) {
        if (reason == 1) {
            return "extra_show_reason_open_app_second_time";
        }
        if (reason == 2) {
            return "extra_show_reason_finish_painting_and_continue";
        }
        if (reason != 3) {
            throw null;
        }
        return "extra_show_reason_click_settings";
    }

    // Fails with a ClassCastException for any non-null value.
    public static void checkNullCast(Object value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Counts from Monday as 1 through Sunday as 7. Any other value returns the four-letter string
     * "null", not a null reference.
     */
    public static String dayOfWeekName(int day) {
        if (day == 1) {
            return "MONDAY";
        }
        if (day == 2) {
            return "TUESDAY";
        }
        if (day == 3) {
            return "WEDNESDAY";
        }
        if (day == 4) {
            return "THURSDAY";
        }
        if (day == 5) {
            return "FRIDAY";
        }
        if (day == 6) {
            return "SATURDAY";
        }
        if (day == 7) {
            return "SUNDAY";
        }
        return "null";
    }
}
