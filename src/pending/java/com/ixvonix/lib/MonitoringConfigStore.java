/*
 * Holds process-wide monitoring state. The static initializer gets or creates the shared data
 * source, preferences helper and monitor, and builds the monitor from the first two.
 * parseSampleRates fills a map of per-key sample rates from a JSON config.
 */
package com.ixvonix.lib;

import java.util.HashMap;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MonitoringConfigStore {

    public static boolean enabled;
    public static final Monitor monitor;
    public static final HashMap sampleRates;

    static {
        new Random();
        MonitorDataSource dataSource;
        // Each singleton is created lazily under its own class lock. The data source and prefs
        // helper come first because the monitor is built from them.
        synchronized (MonitorDataSource.class) {
            if (MonitorDataSource.instance == null) {
                MonitorDataSource.instance = new MonitorDataSource();
            }
            dataSource = MonitorDataSource.instance;
        }
        PrefsHelper prefsHelper;
        synchronized (PrefsHelper.class) {
            if (PrefsHelper.instance == null) {
                PrefsHelper.instance = new PrefsHelper();
            }
            prefsHelper = PrefsHelper.instance;
        }
        Monitor monitorInstance;
        synchronized (Monitor.class) {
            if (Monitor.instance == null) {
                Monitor.instance = new Monitor(dataSource, prefsHelper);
            }
            monitorInstance = Monitor.instance;
        }
        monitor = monitorInstance;
        sampleRates = new HashMap<>();
    }

    public static void parseSampleRates(JSONObject json) {
        try {
            // A missing section or a malformed entry throws JSONException, which stops parsing at
            // that point, and rates stored before it remain.
            JSONArray ratesInfo = json.getJSONObject("monitoring_config").getJSONArray("sample_rates");
            for (int i = 0; i < ratesInfo.length(); i++) {
                JSONObject rateInfo = ratesInfo.getJSONObject(i);
                String key = rateInfo.getString("key");
                int rate = rateInfo.getInt("value");
                // The default entry is skipped and a repeated key keeps its last value. For
                // example, [{a,5},{default,1},{a,7}] leaves {a=7}.
                if(!"default".equals(key)) {
                    sampleRates.put(key, rate);
                }
            }
        } catch (JSONException ignore) {
        }
    }

}
