/*
 * Exposes the coroutines IO dispatcher as one static field, set when the class loads.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;

public final class DefaultsHolder {
    @NotNull
    public static final CoroutineDispatcher context = Dispatchers.getIO();
}
