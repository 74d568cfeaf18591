package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

/**
 * A saved-state store that can produce a copy of itself and report a CancellationCause.
 */
public interface StateHolder3<S> extends SavedStateStore<S> {
    @NotNull
    StateHolder3<S> copy();

    @NotNull
    CancellationCause getState();
}
