/*
 * A ConfigProvider that keeps the given ConfigSource in a final field and adds nothing else.
 */
package com.ixvonix.lib;

public final class ConfigHolder implements ConfigProvider {
    public final ConfigSource source;

    public ConfigHolder(final ConfigSource configSource) {
        this.source = configSource;
    }
}
