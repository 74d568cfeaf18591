/*
 * A stateless singleton Flow collector that ignores every emitted value and returns Unit at once.
 * Its emit never suspends, so collecting with it only runs the flow for its side effects.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class NoOpCollector implements FlowCollector<Object> {

    @NotNull
    public static final NoOpCollector INSTANCE = new NoOpCollector();

    @Override
    @Nullable
    public final Object emit(@Nullable Object obj, @NotNull Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
