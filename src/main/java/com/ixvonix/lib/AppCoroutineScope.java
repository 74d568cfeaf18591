package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

/**
 * Scope singleton whose context is EmptyContext.INSTANCE, with no job or dispatcher.
 */
public final class AppCoroutineScope implements ScopeProvider {

    @NotNull
    public static final AppCoroutineScope INSTANCE = new AppCoroutineScope();

    @Override
    @NotNull
    public final CancellationCause getCoroutineContext() {
        return EmptyContext.INSTANCE;
    }
}
