/*
 * Saved-state store that can copy itself and exposes a coroutine context through getState.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.CoroutineContext;

public interface StateHolder3<S> extends SavedStateStore<S> {
    @NotNull
    StateHolder3<S> copy();

    @NotNull
    CoroutineContext getState();
}
