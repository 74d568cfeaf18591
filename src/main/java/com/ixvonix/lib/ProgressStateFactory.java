/*
 * Stateless zero-argument Kotlin function: each call to invoke builds a new ProgressState, and
 * INSTANCE lets callers share a single factory.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Creates the ProgressState for CloudSyncManager.progressStateLazy.
 */
public final class ProgressStateFactory extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return new ProgressState();
    }
    public static final ProgressStateFactory INSTANCE = new ProgressStateFactory();
    public ProgressStateFactory() {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
    }
}
