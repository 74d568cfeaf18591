/*
 * Static helpers over one SharedPreferences file named "misc_prefs", opened in private mode on the
 * application context. Most accessors come in two forms: one takes a Context, and the other gets
 * its context from AppContext.getContext() through getDefaultPrefs. Reads, removals, contains
 * checks and listener registration always go straight to SharedPreferences. Below API level 26,
 * every put method instead passes the value to PrefsCompat.put together with
 * PrefsCompat.getPreferences("misc_prefs"). Writes on API 26 and above use apply(), which updates
 * the in-memory values at once and saves to disk in the background.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class PreferenceUtils {
    /**
     * Removal does not use the API-level split found in the put methods and always edits the
     * SharedPreferences file directly.
     */
    public static void remove(@NotNull Context context, @NotNull String key) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences.Editor edit = getPrefs(context).edit();
        edit.remove(key);
        edit.apply();
    }

    public static void remove(@NotNull String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences.Editor edit = getDefaultPrefs().edit();
        edit.remove(key);
        edit.apply();
    }

    public static void putString(@NotNull Context context, @NotNull String key, @NotNull String value) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(value, "value");
        // Below API 26 the write goes through PrefsCompat; from 26 on it edits the
        // SharedPreferences file and applies asynchronously. Every put method below repeats this
        // split.
        if (Build.VERSION.SDK_INT < 26) {
            PrefsCompat.put(key, value, PrefsCompat.getPreferences("misc_prefs"));
        } else {
            SharedPreferences.Editor edit = getPrefs(context).edit();
            edit.putString(key, value);
            edit.apply();
        }
    }

    public static void putString(@NotNull String key, @NotNull String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        if (Build.VERSION.SDK_INT < 26) {
            PrefsCompat.put(key, value, PrefsCompat.getPreferences("misc_prefs"));
        } else {
            SharedPreferences.Editor edit = getDefaultPrefs().edit();
            edit.putString(key, value);
            edit.apply();
        }
    }

    public static void putLong(@NotNull Context context, @NotNull String key, long value) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (Build.VERSION.SDK_INT < 26) {
            PrefsCompat.put(key, value, PrefsCompat.getPreferences("misc_prefs"));
        } else {
            SharedPreferences.Editor edit = getPrefs(context).edit();
            edit.putLong(key, value);
            edit.apply();
        }
    }

    public static void putLong(@NotNull String str, long value) {
        if (Build.VERSION.SDK_INT < 26) {
            PrefsCompat.put(str, value, PrefsCompat.getPreferences("misc_prefs"));
            return;
        }
        SharedPreferences.Editor edit = getDefaultPrefs().edit();
        edit.putLong(str, value);
        edit.apply();
    }

    /**
     * The parameter order is context, value, key, unlike putString and putLong, which take the key
     * before the value.
     */
    public static void putInt(@NotNull Context context, int value, @NotNull String key) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (Build.VERSION.SDK_INT < 26) {
            PrefsCompat.put(key, value, PrefsCompat.getPreferences("misc_prefs"));
        } else {
            SharedPreferences.Editor edit = getPrefs(context).edit();
            edit.putInt(key, value);
            edit.apply();
        }
    }

    public static void putInt(int value, @NotNull String key) {
        if (Build.VERSION.SDK_INT < 26) {
            PrefsCompat.put(key, value, PrefsCompat.getPreferences("misc_prefs"));
        } else {
            SharedPreferences.Editor edit = getDefaultPrefs().edit();
            edit.putInt(key, value);
            edit.apply();
        }
    }

    public static void putBoolean(@NotNull String key, boolean z) {
        Intrinsics.checkNotNullParameter(key, "key");
        if (Build.VERSION.SDK_INT < 26) {
            PrefsCompat.put(key, z, PrefsCompat.getPreferences("misc_prefs"));
            return;
        }
        SharedPreferences.Editor edit = getDefaultPrefs().edit();
        edit.putBoolean(key, z);
        edit.apply();
    }

    public static void putBoolean(@NotNull Context context, @NotNull String key, boolean value) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (Build.VERSION.SDK_INT < 26) {
            PrefsCompat.put(key, value, PrefsCompat.getPreferences("misc_prefs"));
            return;
        }
        SharedPreferences.Editor edit = getPrefs(context).edit();
        edit.putBoolean(key, value);
        edit.apply();
    }

    /**
     * Writes under a fixed key rather than one the caller supplies, so the float value is the only
     * input.
     */
    public static void putFloat2(@NotNull Context context, float value) {
        if (Build.VERSION.SDK_INT < 26) {
            PrefsCompat.put("TaichiTroasCache", value, PrefsCompat.getPreferences("misc_prefs"));
        } else {
            SharedPreferences.Editor edit = getPrefs(context).edit();
            edit.putFloat("TaichiTroasCache", value);
            edit.apply();
        }
    }

    public static void putStringSet(@NotNull Context context, @NotNull String key, @NotNull Set value) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(value, "value");
        if (Build.VERSION.SDK_INT < 26) {
            PrefsCompat.put(key, value, PrefsCompat.getPreferences("misc_prefs"));
        } else {
            SharedPreferences.Editor edit = getPrefs(context).edit();
            edit.putStringSet(key, value);
            edit.apply();
        }
    }

    public static void putStringSet(@NotNull String key, @NotNull Set value) {
        if (Build.VERSION.SDK_INT >= 26) {
            SharedPreferences.Editor edit = getDefaultPrefs().edit();
            edit.putStringSet(key, value);
            edit.apply();
            return;
        }
        PrefsCompat.put(key, value, PrefsCompat.getPreferences("misc_prefs"));
    }

    public static void unregisterPrefListener(@NotNull Context context, @NotNull SharedPreferences.OnSharedPreferenceChangeListener listener2) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener2, "listener");
        getPrefs(context).unregisterOnSharedPreferenceChangeListener(listener2);
    }

    /**
     * Like every read here, this checks only the SharedPreferences file returned by getPrefs.
     */
    public static boolean contains(@NotNull Context context, @NotNull String key) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(key, "key");
        return getPrefs(context).contains(key);
    }

    public static boolean getBoolean(@NotNull Context context, @NotNull String key, boolean defaultValue) {
        Intrinsics.checkNotNullParameter(context, "context");
        return getPrefs(context).getBoolean(key, defaultValue);
    }

    public static boolean getBoolean(@NotNull String str, boolean z) {
        Intrinsics.checkNotNullParameter(str, "key");
        return getDefaultPrefs().getBoolean(str, z);
    }

    /**
     * The parameter order is context, default, key, and the default is returned when the key is
     * absent. A value stored under the key with another type makes SharedPreferences throw
     * ClassCastException.
     */
    public static int getInt(@NotNull Context context, int defaultValue, @NotNull String key) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(key, "key");
        return getPrefs(context).getInt(key, defaultValue);
    }

    public static int getInt(@NotNull Context context, @NotNull String key) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(key, "key");
        // Delegates with a default of 0, so a missing key and a stored zero look the same.
        return getInt(context, 0, key);
    }

    public static long getLong(@NotNull Context context, @NotNull String str) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Missing keys read as 0L.
        return getPrefs(context).getLong(str, 0);
    }

    public static long getLong(@NotNull String str) {
        return getDefaultPrefs().getLong(str, 0);
    }

    /**
     * Whatever context AppContext.getContext() returns, getPrefs then switches to its application
     * context.
     */
    public static SharedPreferences getDefaultPrefs() {
        return getPrefs(AppContext.getContext());
    }

    public static SharedPreferences getPrefs(Context context) {
        // Mode 0 is Context.MODE_PRIVATE. Asking the application context means callers passing an
        // activity or a service all reach the same file.
        SharedPreferences sharedPrefs = context.getApplicationContext().getSharedPreferences("misc_prefs", 0);
        // Fails fast if the platform returned null, so callers can rely on a non-null result.
        Intrinsics.checkNotNullExpressionValue(sharedPrefs, "context.applicationConte…ME, Context.MODE_PRIVATE)");
        return sharedPrefs;
    }

    @Nullable
    public static String getString(@NotNull Context context, @NotNull String key) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(key, "key");
        // Missing keys return "" rather than null, so an absent key and a stored empty string look
        // the same.
        return getPrefs(context).getString(key, "");
    }

    @Nullable
    public static String getString(@NotNull String str) {
        return getDefaultPrefs().getString(str, "");
    }

    @Nullable
    public static String getString(@NotNull String str, @NotNull String defaultValue) {
        Intrinsics.checkNotNullParameter(str, "key");
        return getDefaultPrefs().getString(str, defaultValue);
    }

    @NotNull
    public static HashSet getStringSet(@NotNull Context context, @NotNull String str) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "key");
        SharedPreferences prefs = getPrefs(context);
        LinkedHashSet linkedHashSet = new LinkedHashSet();

        // The empty LinkedHashSet is the default for a missing key, which gives an empty result.
        Set stringSet = prefs.getStringSet(str, linkedHashSet);

        // The set returned by SharedPreferences must not be modified, so it is copied into a new
        // HashSet that the caller may change freely.
        return new HashSet<String>(stringSet);
    }

    @NotNull
    public static HashSet getStringSet(@NotNull String str) {
        SharedPreferences defaultPrefs = getDefaultPrefs();
        LinkedHashSet linkedHashSet = new LinkedHashSet();

        Set stringSet = defaultPrefs.getStringSet(str, linkedHashSet);

        return new HashSet<String>(stringSet);
    }

    /**
     * SharedPreferences holds registered listeners only weakly. The caller must keep a strong
     * reference, or callbacks stop once the listener is garbage-collected.
     */
    public static void registerPrefListener(@NotNull Context context, @NotNull SharedPreferences.OnSharedPreferenceChangeListener listener2) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener2, "listener");
        getPrefs(context).registerOnSharedPreferenceChangeListener(listener2);
    }
}
