/*
 * Suspend-lambda body that checks the incoming result, constructs a URL for a fixed push test
 * endpoint and completes with Unit. invoke builds a fresh instance for the given continuation and
 * runs invokeSuspend at once with Unit, and create likewise returns a new instance, so no state
 * carries over between runs. Nothing in the body suspends, so each run finishes in one step.
 */
package com.ixvonix.lib;

import java.net.MalformedURLException;
import java.net.URL;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The arity 2 passed to super matches Function2, whose two arguments are a coroutine scope and a
 * continuation.
 */
@DebugMetadata(c = "com.norsalix.art.activity.DeveloperActivity$loadPushTestData$1", f = "DeveloperActivity.kt", l = {}, m = "invokeSuspend")
public final class PushTestDataCoroutine extends SuspendLambda implements Function2 {


    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons suspended;
        suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows the held exception if the resumed value is a failed Result, so a failure never
        // reaches the URL step.
        ResultKt.throwOnFailure(obj);
        try {
            // A malformed literal would throw MalformedURLException here, which is rethrown
            // unchanged through sneakyThrow.
            new URL("http://push.example/v1/push/forkTest");
        } catch (MalformedURLException e) {
            // sneakyThrow never returns; throwing its declared result lets the catch block end
            // without a return value.
            throw sneakyThrow(e);
        }
        return Unit.INSTANCE;
    }


    @Override
    public final Object invoke(Object o, Object o1) {
        CoroutineScope scope = (CoroutineScope) o;
        Continuation continuation = (Continuation) o1;
        // The new instance is bound to the given continuation and run immediately with Unit as the
        // resume value.
        return new PushTestDataCoroutine(continuation).invokeSuspend(Unit.INSTANCE);
    }

    public PushTestDataCoroutine(Continuation<? super PushTestDataCoroutine> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object o, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PushTestDataCoroutine((Continuation) continuation);
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased at run time the cast never fails, so any Throwable, checked or not,
        // escapes without being declared.
        throw (T) thrown;
    }
}
