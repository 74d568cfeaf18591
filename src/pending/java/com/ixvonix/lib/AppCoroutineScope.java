/*
 * A single shared ScopeProvider that returns the same EmptyContext.INSTANCE as its coroutine
 * context on every call.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.CoroutineContext;

public final class AppCoroutineScope implements ScopeProvider {

    @NotNull
    public static final AppCoroutineScope INSTANCE = new AppCoroutineScope();

    @Override
    @NotNull
    public final CoroutineContext getCoroutineContext() {
        return EmptyContext.INSTANCE;
    }
}
