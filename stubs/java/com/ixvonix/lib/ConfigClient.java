// Stand-in for the Firebase Remote Config client (FirebaseRemoteConfig), under the name the app's
// minified build gives it. Nothing is ever fetched: every key reports source 0 (static), so the
// app's getters return the in-app defaults the code sets.
package com.ixvonix.lib;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class ConfigClient {
    public final Executor executor = ImmediateExecutor.INSTANCE;
    public final ConfigGetHandler parameterHandler = new ConfigGetHandler();
    public final ConfigFetchHandler fetchHandler = new ConfigFetchHandler();
    private final Map<String, Object> defaults = new HashMap<>();

    /** A value of the client; source 0 means only the static value is known. */
    public static class Value {
        public final int source;
        private final String value;
        Value(int source, String value) { this.source = source; this.value = value; }
        public int getSource() { return source; }
        public String asString() { return value; }
        public boolean asBoolean() {
            if ("true".equalsIgnoreCase(value) || "1".equals(value) || "on".equalsIgnoreCase(value)) return true;
            if ("false".equalsIgnoreCase(value) || "0".equals(value) || "off".equalsIgnoreCase(value) || value.isEmpty()) return false;
            throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a boolean.");
        }
    }

    /**
     * Key and stored defaults are ignored: always an empty value of source 0, where Firebase gives
     * a set default.
     */
    public Value getConfigValue(String key) { return new Value(0, ""); }

    public String getString(String key) { return getConfigValue(key).asString(); }

    public void setDefaults(Map<String, Object> defaults) { this.defaults.putAll(defaults); }

    public void onFetchSuccess() { }
}
