// Stand-in for Firebase Remote Config's fetch handler (ConfigFetchHandler), field names as the
// app's minified build uses them: c executor, f fetched-configs cache, h metadata, i custom headers.
// The fetch never reaches a server (see FetchContinuation).
package com.ixvonix.lib;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class ConfigFetchHandler {
    public final Executor c = ImmediateExecutor.INSTANCE;
    public final Cache f = new Cache();
    public final Metadata h = new Metadata();
    public final Map<String, String> i = new HashMap<>();

    /** The cached fetched configs: b() hands out the (empty) cached container. */
    public static class Cache {
        public Task<Object> b() { return Tasks.forResult(null); }
    }

    /** The fetch metadata; a holds the stored settings. */
    public static class Metadata {
        public final Settings a = new Settings();
    }

    /** Stored settings: nothing stored, so the default passed in is returned. */
    public static class Settings {
        /**
         * Always the default, where Firebase's metadata returns a stored value first.
         */
        public long getLong(String key, long defValue) { return defValue; }
    }
}
