package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public final class LoggerHolder {

    /**
     * Created on first access, so logger lookup is deferred until it is first used.
     */
    @NotNull
    public static final AdSpaceLazy logger = LazyFactory.lazy(LoggerInitializer.instance);
}
