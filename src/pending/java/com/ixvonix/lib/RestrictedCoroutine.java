/*
 * Base continuation for coroutines with restricted suspension: getContext returns EmptyContext,
 * and the constructor rejects a completion continuation whose context is anything else.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public abstract class RestrictedCoroutine extends BaseContinuation {
    @Override
    @NotNull
    public CoroutineContext getContext() {
        return EmptyContext.INSTANCE;
    }

    public RestrictedCoroutine(@Nullable Continuation<Object> continuation2) {
        super(continuation2);
        // A null completion passes this check; a non-null one must carry exactly the EmptyContext
        // instance, otherwise IllegalArgumentException is thrown.
        if (continuation2 != null && !(continuation2.getContext() == EmptyContext.INSTANCE)) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }
}
