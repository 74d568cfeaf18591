/*
 * Flow that, when collected, wraps the downstream collector in a TransformingCollector built from
 * the transform and a new SerializableBoolean, then collects the upstream through that wrapper.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class TransformingFlow implements Flow {
    @NotNull
    public final Function2 transform;
    @NotNull
    public final Flow upstream;

    public TransformingFlow(@NotNull Function2 transform, @NotNull Flow upstream) {
        this.upstream = upstream;
        this.transform = transform;
    }

    @Override
    @Nullable
    public final Object collect(@NotNull FlowCollector collector, @NotNull Continuation continuation2) {
        // A new flag is made for each collect call, so separate collections never share it.
        SerializableBoolean flag = new SerializableBoolean();
        Object collect = this.upstream.collect(new TransformingCollector<>(flag, collector, this.transform), continuation2);
        // Passes the suspension marker back unchanged; once upstream collection completes, it
        // returns Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
