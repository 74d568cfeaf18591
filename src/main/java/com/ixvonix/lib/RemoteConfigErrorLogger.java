package com.ixvonix.lib;

import android.util.Log;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "com.google.firebase.sessions.settings.RemoteSettings$updateSettings$2$2", f = "RemoteSettings.kt", l = {}, m = "invokeSuspend")
public final class RemoteConfigErrorLogger extends SuspendLambda implements ComposeFunction2 {
    public Object message;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before anything is logged.
        ResultUtils.throwOnFailure(obj);
        // message holds the value given to create(); the cast throws if it is not a String.
        Log.e("SessionConfigFetcher", "Error failing to fetch the remote configs: " + ((String) this.message));
        return Unit.INSTANCE;
    }

    public RemoteConfigErrorLogger(Continuation2<? super RemoteConfigErrorLogger> completion) {
        super(2, (Continuation2) completion);
    }

    @Override
    @NotNull
    public final Continuation2<Unit> create(@Nullable Object obj, @NotNull Continuation2<?> completion) {
        // Each call builds a new instance, so separate invocations never share message.
        RemoteConfigErrorLogger remoteConfigErrorLogger = new RemoteConfigErrorLogger((Continuation2) completion);
        remoteConfigErrorLogger.message = obj;
        return (Continuation2<Unit>) (Continuation2) remoteConfigErrorLogger;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once with Unit as the resume value; nothing here suspends.
        return ((RemoteConfigErrorLogger) (Object) create((String) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
