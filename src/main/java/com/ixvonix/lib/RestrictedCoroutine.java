package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class RestrictedCoroutine extends BaseContinuation {
    @Override
    @NotNull
    public CancellationCause getContext() {
        return EmptyContext.INSTANCE;
    }

    public RestrictedCoroutine(@Nullable Continuation2<Object> continuation2) {
        super(continuation2);
        // A null completion is accepted; any other must use the empty context, matching
        // getContext, or construction fails.
        if (continuation2 != null && !(continuation2.getContext() == EmptyContext.INSTANCE)) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }
}
