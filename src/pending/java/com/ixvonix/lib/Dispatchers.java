/*
 * Exposes three shared singleton instances as static fields, one for each dispatcher role named by
 * the fields.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public final class Dispatchers {

    @NotNull
    public static final DefaultDispatcher defaultDispatcher = DefaultDispatcher.INSTANCE;

    @NotNull
    public static final MainDispatcher mainDispatcher = MainDispatcher.INSTANCE;

    @NotNull
    public static final CoroutineContextType ioDispatcher = CoroutineContextType.INSTANCE;
}
