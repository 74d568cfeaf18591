package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public final class DefaultsHolder {
    /**
     * Alias for Dispatchers.sharedContext, captured once at class initialisation.
     */
    @NotNull
    public static final CoroutineContextType context = Dispatchers.sharedContext;
}
