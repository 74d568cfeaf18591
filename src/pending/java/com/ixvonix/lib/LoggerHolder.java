/*
 * Holds one logger, which LoggerInitializer creates on the first access to the lazy value.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class LoggerHolder {

    @NotNull
    public static final Lazy logger = LazyKt.lazy(LoggerInitializer.instance);
}
