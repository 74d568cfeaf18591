/*
 * Static helpers that map small integer codes to and from the names of state, result and type
 * values, plus thin wrappers for Glide loading, string joining, logging and hashing. Each parser
 * throws NullPointerException for a null name and IllegalArgumentException for an unknown one.
 * Every code-to-name function except typeName throws NullPointerException through throw null for
 * codes outside its range.
 */
package com.ixvonix.lib;

import android.util.Log;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public final class CommonHelpers {
    public static int hashCombine(float f, int i, int i2) {
        // Example: hashCombine(0f, 3, 31) is (0 + 3) * 31 = 93, because Float.hashCode(0f) is 0;
        // the int multiply can wrap on overflow.
        return (Float.hashCode(f) + i) * i2;
    }

    public static RequestBuilder loadImage(AppCompatImageView imageView, String str) {
        // Only builds the Glide request for the view's context; nothing loads until the caller
        // gives it a target.
        return Glide.with(imageView.getContext()).load(str);
    }

    public static StringBuilder buildString(String str, String str2, String str3) {
        return new StringBuilder().append(str).append(str2).append(str3);
    }

    public static void logInfo(String str, int i, String str2) {
        // The int is appended to the first string, and the second string goes to la2.f as its
        // first argument.
        la2.f(str2, str + i);
    }

    public static void warnWithTag(String str, String str2, String str3) {
        // The third argument is the log tag, and the message joins the first two, so ("id=", "7",
        // "Tag") logs "id=7" under Tag.
        Log.w(str3, str + str2);
    }

    public static String stateName(int i) {
        if (i == 1) {
            return "loading";
        }
        if (i == 2) {
            return "default";
        }
        if (i == 3) {
            return "resized";
        }
        if (i == 4) {
            return "expanded";
        }
        if (i == 5) {
            return "hidden";
        }
        // Codes outside 1..5 end here, and throw null raises a NullPointerException.
        throw null;
    }

    public static String resultName(int i) {
        if (i == 1) {
            return "success";
        }
        if (i == 2) {
            return "cancel";
        }
        if (i == 3) {
            return "error";
        }
        throw null;
    }

    public static Iterator loadServices() {
        try {
            // Yields an iterator over a single e8; any Throwable while building it becomes a
            // ServiceConfigurationError with the same message and cause.
            return Arrays.asList(new ce2[]{new e8()}).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
    }

    public static String resultCodeName(int i) {
        if (i == 1) {
            return "SUCCESS";
        }
        if (i == 2) {
            return "CANCEL";
        }
        if (i == 3) {
            return "ERROR";
        }
        throw null;
    }

    public static String typeNameOrThrow(int i) {
        if (i == 1) {
            return "TIMER";
        }
        if (i == 2) {
            return "COUNT";
        }
        throw null;
    }

    public static String typeName(int i) {
        if (i == 1) {
            return "TIMER";
        }
        // Any code other than 1 or 2, including 0 and negatives, returns the four-letter string
        // "null", not a null reference.
        if (i != 2) {
            return "null";
        }
        return "COUNT";
    }

    /**
     * Maps CLICK to 1, SELECTED to 2 and TEXT_CHANGED to 3; matching is exact and case-sensitive.
     */
    public static int parseActionType(String str) {
        if (str == null) {
            throw new NullPointerException("Name is null");
        } else if (str.equals("CLICK")) {
            return 1;
        } else {
            if (str.equals("SELECTED")) {
                return 2;
            }
            if (str.equals("TEXT_CHANGED")) {
                return 3;
            }
            throw new IllegalArgumentException("No enum constant com.facebook.appevents.codeless.internal.EventBinding.ActionType.".concat(str));
        }
    }

    /**
     * Inverse of resultCodeName: SUCCESS gives 1, CANCEL 2, ERROR 3, and lowercase "success" is
     * rejected.
     */
    public static int parseResultCode(String str) {
        if (str == null) {
            throw new NullPointerException("Name is null");
        } else if (str.equals("SUCCESS")) {
            return 1;
        } else {
            if (str.equals("CANCEL")) {
                return 2;
            }
            if (str.equals("ERROR")) {
                return 3;
            }
            throw new IllegalArgumentException("No enum constant com.facebook.login.LoginClient.Result.Code.".concat(str));
        }
    }

    /**
     * Inverse of typeNameOrThrow, so parseType(typeNameOrThrow(2)) returns 2.
     */
    public static int parseType(String str) {
        if (str == null) {
            throw new NullPointerException("Name is null");
        } else if (str.equals("TIMER")) {
            return 1;
        } else {
            if (str.equals("COUNT")) {
                return 2;
            }
            throw new IllegalArgumentException("No enum constant com.moloco.sdk.acm.db.c.".concat(str));
        }
    }
}
