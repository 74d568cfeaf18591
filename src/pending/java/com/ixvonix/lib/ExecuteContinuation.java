/*
 * Holds the suspended state of HttpCall.execute between its suspension points. When the coroutine
 * resumes, invokeSuspend records the resumed result, flags the label and re-enters execute with
 * this continuation, so execute can continue from the saved label.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Links this continuation to the execute function in HttpStatement.kt so coroutine stack traces
 * and debuggers can show source positions.
 */
@DebugMetadata(
        c = "io.ktor.client.statement.HttpStatement",
        f = "HttpStatement.kt",
        l = {47, 50, 52, 52},
        m = "execute"
)
public final class ExecuteContinuation<T> extends ContinuationImpl {

    public Object L$0;
    public Object L$1;
    public Object result;
    public int label;
    public final HttpCall this$0;

    // newCall is the caller's continuation; it is passed to super so that execute's final result
    // is delivered back to it.
    public ExecuteContinuation(HttpCall httpCall, Continuation<? super ExecuteContinuation> newCall) {
        super(newCall);
        this$0 = httpCall;
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Setting the sign bit tells execute that it is being resumed rather than called fresh.
        label |= Integer.MIN_VALUE;
        // The call passes null as the first argument because the resumed call relies on the state
        // stored in this continuation, not on that argument.
        return this$0.execute(null, this);
    }

}
