/*
 * Saves the library's show-complete setting as a raw string and mirrors "on" or "off" into a
 * boolean preference.
 */
package com.norsalix.art.utils;

import android.content.Context;

import com.ixvonix.lib.PreferenceUtils;
import kotlin.jvm.internal.Intrinsics;

public final class LibraryPrefs {
    public static void setShowCompleteInLibrary(Context context, String str) {
        PreferenceUtils.putString(context, "prefShowCompleteInLibrarySubjectType", str);
        // Any other value, including null, leaves the stored boolean as it was.
        if (Intrinsics.areEqual(str, "on")) {
            PreferenceUtils.putBoolean(context, "prefShowCompleteInLibrary", true);
        } else if (Intrinsics.areEqual(str, "off")) {
            PreferenceUtils.putBoolean(context, "prefShowCompleteInLibrary", false);
        }
    }
}
