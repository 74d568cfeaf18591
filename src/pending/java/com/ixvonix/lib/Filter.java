/*
 * Abstract test over a SharedFlowBase, plus a method that builds an array of continuations from
 * one.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.Continuation;

public abstract class Filter<F> {
    public abstract boolean matches(SharedFlowBase flow);

    @NotNull
    public abstract Continuation[] createChildren(SharedFlowBase flow);
}
