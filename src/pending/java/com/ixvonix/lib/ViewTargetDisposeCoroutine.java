/*
 * Suspend lambda that disposes the request held by a ViewTargetManager. It cancels the delegate's
 * job, removes the target and the delegate from the lifecycle's observers, and clears the
 * manager's requestDelegate. create copies the lambda with a new continuation, and invoke runs
 * that copy at once; no step suspends.
 */
package com.ixvonix.lib;

import androidx.lifecycle.LifecycleObserver;

import coil.request.ViewTargetRequestDelegate;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@CoroutineMetadata(c = "coil.request.ViewTargetRequestManager$dispose$1", f = "ViewTargetRequestManager.kt", l = {}, m = "invokeSuspend")
public final class ViewTargetDisposeCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ViewTargetManager manager;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // Rethrows when the resumed result is a failure, before any cleanup.
        ResultKt.throwOnFailure(obj);
        ViewTargetManager viewTargetManager = this.manager;
        ViewTargetRequestDelegate viewTargetRequestDelegate = viewTargetManager.requestDelegate;
        // With no delegate only the field reset runs, so a second dispose just sets null again.
        if (viewTargetRequestDelegate != null) {
            viewTargetRequestDelegate.job.cancel(null);
            RequestTarget requestTarget = viewTargetRequestDelegate.target;
            // The target is removed only if it is itself a lifecycle observer, while the delegate
            // is removed in every case.
            if (requestTarget instanceof LifecycleObserver) {
                viewTargetRequestDelegate.lifecycle.removeObserver((LifecycleObserver) requestTarget);
            }
            viewTargetRequestDelegate.lifecycle.removeObserver(viewTargetRequestDelegate);
        }
        // The field is cleared after cleanup so that the manager no longer refers to the cancelled
        // request.
        viewTargetManager.requestDelegate = null;
        return Unit.INSTANCE;
    }

    public ViewTargetDisposeCoroutine(ViewTargetManager viewTargetManager, Continuation<? super ViewTargetDisposeCoroutine> continuation2) {
        super(2, continuation2);
        this.manager = viewTargetManager;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation2) {
        // Each call makes a fresh instance bound to the same manager.
        return (Continuation<Unit>) (Continuation) new ViewTargetDisposeCoroutine(this.manager, (Continuation) continuation2);
    }

    @Override
    @Nullable
    public final Object invoke(Object obj, Object obj2) {
        // Since invokeSuspend has no suspension point, invoke returns Unit directly.
        return ((ViewTargetDisposeCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
