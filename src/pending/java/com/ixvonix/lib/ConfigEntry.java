/*
 * Parses a JSON object of named entries into ConfigEntry records held in the static instances set.
 * Each record has a name, a comma-split key list and a value. loadFromJson and getName both run
 * behind CrashShieldHelper: once the class or instance is marked crashed they return early, and
 * any throwable is reported to it instead of propagating.
 */
package com.ixvonix.lib;

import androidx.annotation.RestrictTo;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

@RestrictTo
public final class ConfigEntry {
    /**
     * Static and only appended to by loadFromJson; nothing here clears it, so each call adds to
     * what earlier calls stored.
     */
    public static final HashSet<ConfigEntry> instances = new HashSet<>();
    public String name;
    public List<String> keys;
    public String value;

    public ConfigEntry(String str, List<String> list, String str2) {
        this.name = str;
        this.keys = list;
        this.value = str2;
    }

    public static void loadFromJson(JSONObject jSONObject) {
        if (CrashShieldHelper.isMarkedCrashed(ConfigEntry.class)) {
            return;
        }
        try {
            Iterator<String> keys = jSONObject.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                // Top-level values that are not JSON objects are skipped.
                JSONObject optJSONObject = jSONObject.optJSONObject(next);
                if (optJSONObject != null) {
                    String optString = optJSONObject.optString("k");
                    String optString2 = optJSONObject.optString("v");
                    // An entry whose "k" is missing or empty is skipped entirely; its "v" is not
                    // required.
                    if (!optString.isEmpty()) {
                        // Example: "a,b" becomes the keys [a, b]; the split does not trim
                        // surrounding spaces.
                        String[] split = optString.split(",");
                        HashSet<ConfigEntry> hashSet = instances;
                        List<String> asList = Arrays.asList(split);
                        hashSet.add(new ConfigEntry(next, asList, optString2));
                    }
                }
            }
        } catch (Throwable th) {
            CrashShieldHelper.reportCrash(ConfigEntry.class, th);
        }
    }

    public final String getName() {
        // Once this instance is marked crashed, callers get null instead of the name.
        if (CrashShieldHelper.isMarkedCrashed(this)) {
            return null;
        }
        try {
            return this.name;
        } catch (Throwable th) {
            CrashShieldHelper.reportCrash(this, th);
            return null;
        }
    }
}
