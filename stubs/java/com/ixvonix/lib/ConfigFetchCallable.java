// Stand-in for the Remote Config task that applies the fetch settings (setConfigSettingsAsync).
package com.ixvonix.lib;

import java.util.concurrent.Callable;

public class ConfigFetchCallable implements Callable<Object> {
    /**
     * The settings are dropped, unlike Firebase, which stores them.
     */
    public ConfigFetchCallable(ConfigClient client, ConfigSettings settings) { }

    @Override
    public Object call() { return null; }
}
