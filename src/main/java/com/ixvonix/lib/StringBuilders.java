/*
 * Static helpers with no shared state: view lookup by resource name, string joins, a synchronized
 * map factory, an underline span, an Rx error report, and two-way mappings between int codes and
 * names for ad type, privacy and audience.
 */
package com.ixvonix.lib;

import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.style.UnderlineSpan;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class StringBuilders {
    public static View findViewByName(FragmentActivity activity, Resources resources, String name, String type, View rootView) {
        // getIdentifier yields 0 when nothing in the activity's package matches the name and type.
        int id = resources.getIdentifier(name, type, activity.getPackageName());
        return rootView.findViewById(id);
    }

    public static String concatKey(String prefix, int position, char suffix) {
        // The char is appended as a character, not a number: concatKey("row", 3, 'a') gives
        // "row3a".
        return prefix + position + suffix;
    }

    public static String concatWithBuilder(String prefix, StringBuilder builder) {
        return prefix + builder;
    }

    public static Map newSynchronizedMap() {
        // Each single call goes through the map's lock; iterating still needs a block synchronized
        // on the returned map.
        return Collections.synchronizedMap(new HashMap());
    }

    public static void checkNotNullWithMessage(int style, String message) {
        if (style == 0) {
            // Style 0 hands a null value to Kotlin's parameter check, so that path always throws;
            // any other style does nothing.
            Intrinsics.checkNotNullParameter(null, message);
        }
    }

    public static void applyUnderline(SpannableStringBuilder builder, int start, int end, int flags) {
        UnderlineSpan span = new UnderlineSpan();
        builder.setSpan(span, start, end, flags);
    }

    public static void reportError(String message, io.reactivex.SingleEmitter emitter) {
        Throwable exception = new Throwable(message);
        // The message is wrapped in a plain Throwable with no cause.
        emitter.onError(exception);
    }

    public static String adTypeName(int type) {
        // Only codes 1 and 2 have names; any other code ends in a NullPointerException from throw
        // null.
        if (type == 1) {
            return "inline";
        } else if (type == 2) {
            return "interstitial";
        } else {
            throw null;
        }
    }

    public static String privacyName(int privacy) {
        // Code 1 maps to null rather than a name, so callers must accept null; codes 2 to 4 give
        // lower-case names and others throw.
        if (privacy == 1) {
            return null;
        }
        if (privacy == 2) {
            return "only_me";
        }
        if (privacy == 3) {
            return "friends";
        }
        if (privacy == 4) {
            return "everyone";
        }
        throw null;
    }

    public static int computeOffset(int width, int base, int column, int row) {
        // Example: width 10, base 2, column 3 and row 1 give 10 * 2 + 3 + 1 = 24.
        return width * base + column + row;
    }

    public static String audienceEnumName(int audience) {
        // Same codes 1 to 4 as privacyName, but upper-case names with 1 as "NONE".
        if (audience == 1) {
            return "NONE";
        }
        if (audience == 2) {
            return "ONLY_ME";
        }
        if (audience == 3) {
            return "FRIENDS";
        }
        if (audience == 4) {
            return "EVERYONE";
        }
        throw null;
    }

    public static int parseAudience(String s) {
        String name = s;
        if (s == null) {
            throw new NullPointerException("Name is null");
        } else {
            // Inverse of audienceEnumName with case-sensitive matching: "FRIENDS" gives 3 and
            // audienceEnumName(3) gives "FRIENDS" back; any other name throws
            // IllegalArgumentException.
            if (name.equals("NONE")) {
                return 1;
            }

            if (name.equals("ONLY_ME")) {
                return 2;
            }

            if (name.equals("FRIENDS")) {
                return 3;
            }

            if (name.equals("EVERYONE")) {
                return 4;
            }

            throw new IllegalArgumentException("No enum constant com.facebook.login.DefaultAudience.".concat(name));
        }
    }
}
