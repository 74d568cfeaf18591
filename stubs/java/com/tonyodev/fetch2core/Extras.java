// Replaces com.tonyodev.fetch2core.Extras from Fetch 2 (not served here): string key/value pairs
// carried with a request or download.
package com.tonyodev.fetch2core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class Extras {
    public static final Extras EMPTY = new Extras(Collections.emptyMap());

    protected final Map<String, String> data;

    public Extras(Map<String, String> data) {
        this.data = new LinkedHashMap<>(data);
    }

    public String getString(String key, String defaultValue) {
        String value = data.get(key);
        return value != null ? value : defaultValue;
    }

    public Map<String, String> getMap() {
        return Collections.unmodifiableMap(data);
    }

    public boolean isEmpty() {
        return data.isEmpty();
    }
}
