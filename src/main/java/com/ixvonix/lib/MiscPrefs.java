/*
 * Reads one string setting from the app-wide private preference store named misc_prefs, opened
 * through the application context so the same store is used whatever context is passed in.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.content.SharedPreferences;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class MiscPrefs {

    @Nullable
    public static final String getMiscPref(@NotNull Context context, @NotNull String key) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences defaultPreference = context.getApplicationContext().getSharedPreferences("misc_prefs", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(defaultPreference, "context.applicationConte\u2026s\", Context.MODE_PRIVATE)");
        // A key that is missing yields an empty string rather than null.
        return defaultPreference.getString(key, "");
    }
}
