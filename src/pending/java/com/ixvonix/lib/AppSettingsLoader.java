/*
 * Fetches the app settings for the current Facebook application id and, when they carry a config
 * JSON string, rebuilds ConfigEntry.instances from it. Each stage is guarded by
 * CrashShieldHandler: a class already marked as crashing is skipped, and throwables go to the
 * handler instead of propagating to the caller.
 */
package com.ixvonix.lib;

import androidx.annotation.RestrictTo;

import com.facebook.FacebookSdk;

import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public final class AppSettingsLoader {
    public static Boolean enabled = Boolean.FALSE;

    public static void loadSettings() {
        if (CrashShieldHandler.isObjectCrashing(AppSettingsLoader.class)) {
            return;
        }
        try {
            AppSettings settings = AppSettingsFetcher.fetch(FacebookSdk.getApplicationId(), false);
            if (settings != null) {
                String settingsJson = settings.configJson;
                // Settings without a config string return here and leave the existing entries
                // untouched.
                if (settingsJson == null) {
                    return;
                }
                HashSet hashSet = ConfigEntry.instances;
                if (CrashShieldHandler.isObjectCrashing(ConfigEntry.class)) {
                    return;
                }
                try {
                    // Clearing first stops entries from an earlier load from lingering, so if the
                    // JSONObject constructor then throws on malformed text, the set is left empty.
                    ConfigEntry.instances.clear();
                    ConfigEntry.loadFromJson(new JSONObject(settingsJson));
                } catch (JSONException ignored) {
                    // malformed settings are ignored
                } catch (Throwable error) {
                    CrashShieldHandler.handleThrowable(ConfigEntry.class, error);
                }
            }
        } catch (Throwable error) {
            CrashShieldHandler.handleThrowable(AppSettingsLoader.class, error);
        }
    }
}
