package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

/**
 * Subclasses test a flow with matches and build its continuations with createChildren.
 */
public abstract class Filter<F> {
    public abstract boolean matches(SharedFlowBase flow);

    @NotNull
    public abstract Continuation2[] createChildren(SharedFlowBase flow);
}
