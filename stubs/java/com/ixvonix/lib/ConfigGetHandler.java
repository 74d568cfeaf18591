// Stand-in for Firebase Remote Config's parameter getter (ConfigGetParameterHandler). Its caches
// hold no container, so no activated or default value is ever found here.
package com.ixvonix.lib;

import android.util.Log;
import java.util.regex.Pattern;
import org.json.JSONObject;

public class ConfigGetHandler {
    public static final Pattern TRUE_PATTERN = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern FALSE_PATTERN = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    public final ConfigCache activatedCache = new ConfigCache();
    public final ConfigCache defaultsCache = new ConfigCache();

    /** A cache of one config container; b holds the container's parameters. */
    public static class ConfigCache {
        /**
         * Always null, so no value is ever found; Firebase returns the cached container.
         */
        public Container getBlocking() { return null; }
    }

    /** A config container. */
    public static class Container {
        public final JSONObject b = new JSONObject();
    }

    public void onParameterRead(Container container, String key) { }

    public static String getStringFromCache(ConfigCache cache, String key) {
        Container container = cache.getBlocking();
        if (container == null) return null;
        return container.b.optString(key, null);
    }

    public static void logMissing(String key, String type) {
        Log.w("FirebaseRemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }
}
