package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public final class SettingsHolder {
    /**
     * Created on first access, through SettingsInitializer.INSTANCE.
     */
    @NotNull
    public static final AdSpaceLazy settingsLazy = LazyFactory.lazyUnsafe(SettingsInitializer.INSTANCE);
}
