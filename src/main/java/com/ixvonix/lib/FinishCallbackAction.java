/*
 * Zero-argument Kotlin function that, on each invoke, calls complete on the TaskItem given at
 * construction and returns Unit.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinishCallbackAction extends Lambda implements Function0 {
    public final TaskHolder.TaskItem emitter;

    public FinishCallbackAction(TaskHolder.TaskItem emitter) {
        super(0);
        this.emitter = emitter;
    }

    @Override
    public final Object invoke() {
        this.emitter.complete();
        return Unit.INSTANCE;
    }
}
