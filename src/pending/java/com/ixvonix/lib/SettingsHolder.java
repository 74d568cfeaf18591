/*
 * Exposes one shared settings object, which SettingsInitializer builds only when settingsLazy's
 * value is first read.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class SettingsHolder {
    /**
     * Created on first access, through SettingsInitializer.INSTANCE.
     */
    @NotNull
    public static final Lazy settingsLazy = LazyKt.lazy(SettingsInitializer.INSTANCE);
}
