/*
 * Static one-line helpers for SDK settings lookup, string keys, JSON reads, composer flag
 * recording, logging and log-level names.
 */
package com.ixvonix.lib;

import android.util.Log;

import androidx.compose.runtime.ComposerImpl;

import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.mediation.adapters.BigoAdsMediationAdapter;
import com.mbridge.msdk.c.g;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SdkUtils {
    public static g resolveSettings(com.mbridge.msdk.c.h settingManager) {
        return settingManager.b(com.mbridge.msdk.foundation.controller.c.m().k());
    }

    public static String buildKey(String prefix, String middle, int number) {
        // Plain concatenation with no separator: ("ad", "_id", 3) gives "ad_id3".
        return prefix + middle + number;
    }

    public static JSONArray getJsonArraySafe(JSONObject json, String key) {
        // A new empty JSONArray is passed as the fallback, so callers get that empty array rather
        // than null when the key has no array.
        return JsonUtils.getJSONArray(json, key, new JSONArray());
    }

    public static void recordFlags(ComposerImpl composer, boolean first, boolean second, boolean third) {
        // The three flags are passed in fixed order: first, second, third.
        composer.R(first);
        composer.R(second);
        composer.R(third);
    }

    public static void logWarning(String message, int code, String tag) {
        // No separator is added: ("code=", 5, tag) logs "code=5".
        String text = message + code;
        Log.w(tag, text);
    }

    public static void logToAdapter(StringBuilder builder, String message, BigoAdsMediationAdapter adapter) {
        builder.append(message);
        // The message is appended to the caller's builder, so the builder is changed and its whole
        // content is logged.
        adapter.log(builder.toString());
    }

    public static String levelName(int level) {
        if (level == 1) {
            return "FATAL";
        }
        if (level == 2) {
            return "ERROR";
        }
        if (level == 3) {
            return "INFO";
        }
        if (level == 4) {
            return "WARN";
        }
        if (level == 5) {
            return "DEBUG";
        }
        // Any level outside 1–5, such as 0 or 6, throws a NullPointerException.
        throw null;
    }
}
