package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes a single shared holder instance as a default value.
 */
public interface TempValueDefaults extends ConfigProvider {
    /**
     * Interface fields are implicitly static and final, so every implementer shares this one
     * holder.
     */
    @NotNull
    DefaultsHolder DEFAULT_TEMP_VALUE = DefaultsHolder.INSTANCE;

    public static final class DefaultsHolder {
        public static final DefaultsHolder INSTANCE = new DefaultsHolder();
    }
}
