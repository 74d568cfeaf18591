// Stand-in for the Remote Config component (RemoteConfigComponent) got from the Firebase app.
package com.ixvonix.lib;

public class RemoteConfigProvider {
    private final ConfigClient client = new ConfigClient();

    public ConfigClient getDefault() { return client; }
}
