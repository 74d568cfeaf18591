// Stand-in for FirebaseRemoteConfigSettings and its Builder.
package com.ixvonix.lib;

public class ConfigSettings {
    public final long minimumFetchIntervalInSeconds;

    public ConfigSettings(Builder builder) { this.minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds; }

    public static class Builder {
        /**
         * A public field with no check; Firebase's setter rejects a negative interval.
         */
        public long minimumFetchIntervalInSeconds = 43200L;
    }
}
