/*
 * Kotlin suspend lambda that logs a failed remote config fetch. invoke takes the error message and
 * a continuation, builds a fresh instance holding the message through create, and runs its body at
 * once. The body never suspends and returns Unit.
 */
package com.ixvonix.lib;

import android.util.Log;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.google.firebase.sessions.settings.RemoteSettings$updateSettings$2$2", f = "RemoteSettings.kt", l = {}, m = "invokeSuspend")
public final class RemoteConfigErrorLogger extends SuspendLambda implements Function2 {
    // Set by create; invoke casts the argument to String first, so a non-String argument fails
    // before anything is logged.
    public Object message;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if obj carries a failure result, so nothing is logged in that case.
        ResultKt.throwOnFailure(obj);
        Log.e("SessionConfigFetcher", "Error failing to fetch the remote configs: " + ((String) this.message));
        return Unit.INSTANCE;
    }

    public RemoteConfigErrorLogger(Continuation<? super RemoteConfigErrorLogger> completion) {
        super(2, (Continuation) completion);
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> completion) {
        RemoteConfigErrorLogger remoteConfigErrorLogger = new RemoteConfigErrorLogger((Continuation) completion);
        remoteConfigErrorLogger.message = obj;
        return (Continuation<Unit>) (Continuation) remoteConfigErrorLogger;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance per call keeps each message separate from earlier calls.
        return ((RemoteConfigErrorLogger) (Object) create((String) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
