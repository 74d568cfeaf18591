/*
 * Kotlin suspend-lambda body that waits up to 30 seconds on a shared latch, then passes the
 * application and the current values of two token holders to AdjustTracker.recordUserSource with
 * the source label "adjust". create builds a fresh copy carrying the same four captured
 * references, and invoke runs that copy's invokeSuspend with Unit. Each launch therefore gets its
 * own instance, while the latch and token holders stay shared with whatever code counts the latch
 * down and fills the tokens.
 */
package com.ixvonix.lib;

import com.norsalix.art.PaintingApplication;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.norsalix.art.PaintingApplication$initAdjust$3", f = "PaintingApplication.kt", l = {}, m = "invokeSuspend")
public final class AdjustInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    // Counted down elsewhere; its release, or the 30-second timeout, decides when the recording
    // happens.
    public final CountDownLatch latch;
    public final PaintingApplication application;
    // Read only after the await, so values written before countDown are visible here.
    public final ParserState<String> firstToken;
    public final ParserState<String> secondToken;

    public AdjustInitCoroutine(CountDownLatch countDownLatch, PaintingApplication paintingApplication, ParserState<String> firstToken, ParserState<String> secondToken, Continuation<? super AdjustInitCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.latch = countDownLatch;
        this.application = paintingApplication;
        this.firstToken = firstToken;
        this.secondToken = secondToken;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AdjustInitCoroutine(this.latch, this.application, this.firstToken, this.secondToken, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each call goes through create, so a fresh instance runs rather than this one.
        return ((AdjustInitCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            // The boolean from await is ignored, so on timeout the call still goes ahead with
            // whatever the token holders contain at that moment.
            this.latch.await(30L, TimeUnit.SECONDS);
            AdjustTracker.recordUserSource(this.application, "adjust", this.firstToken.value, this.secondToken.value);
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // InterruptedException from await, or a failed resume result from throwOnFailure, is
            // rethrown unchanged; sneakyThrow never returns, and the throw keyword only satisfies
            // the compiler.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as from await) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
