package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TransformingFlow implements Flow {
    @NotNull
    public final ComposeFunction2 transform;
    @NotNull
    public final Flow upstream;

    public TransformingFlow(@NotNull ComposeFunction2 transform, @NotNull Flow upstream) {
        this.upstream = upstream;
        this.transform = transform;
    }

    @Override
    @Nullable
    public final Object collect(@NotNull FlowCollector collector, @NotNull Continuation2 continuation2) {
        // A new flag per collect call keeps separate collections from sharing state.
        SerializableBoolean flag = new SerializableBoolean();
        Object collect = this.upstream.collect(new TransformingCollector<>(flag, collector, this.transform), continuation2);
        // Passes the suspension marker through so the caller suspends; otherwise returns Unit once
        // upstream finishes.
        return collect == CoroutineState.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
