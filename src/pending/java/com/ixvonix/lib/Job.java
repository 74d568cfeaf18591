/*
 * Contract for a coroutine job stored in a CoroutineContext under the Key2 singleton. It reports
 * its parent, children and lifecycle state, and it can be started, joined and cancelled. It also
 * registers completion handlers that return a DisposableHandle. DefaultArgs supplies the
 * default-argument path for invokeOnCompletion.
 */
package com.ixvonix.lib;

import java.util.concurrent.CancellationException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;

public interface Job extends CoroutineContext.Element {
    @Nullable
    Job getParent();

    @Nullable
    Object join(@NotNull Continuation<? super Unit> continuation);

    boolean isCancelled();

    void cancel(@Nullable CancellationException cause);

    @NotNull
    DisposableHandle invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, @NotNull Function1<? super Throwable, Unit> handler);

    @NotNull
    DisposableHandle invokeOnCompletionSimple(@NotNull Function1<? super Throwable, Unit> handler);

    boolean start();

    boolean isActive();

    boolean isCompleted();

    @NotNull
    ChildJob attachChild(@NotNull ChildHandle child);

    @NotNull
    Sequence<Job> getChildren();

    @NotNull
    CancellationException getCancellationException();

    /**
     * Computed once when the interface is initialised, and always 0.
     */
    int INITIAL_STATE = initialState();

    static int initialState() {
        return 0;
    }

    final class DefaultArgs {
        // Arguments whose bit is set in the mask take their default value.
        public static DisposableHandle invokeOnCompletion(Job job, boolean onCancelling, Function1 handler, int mask) {
            // Bit 1 forces onCancelling to false, and invokeImmediately is true only when bit 2 is
            // set. For example, mask 3 calls invokeOnCompletion(false, true, handler) whatever
            // onCancelling was, and mask 0 calls invokeOnCompletion(onCancelling, false, handler).
            return job.invokeOnCompletion((mask & 1) != 0 ? false : onCancelling, (mask & 2) != 0, handler);
        }
    }

    public static final class Key2 implements CoroutineContext.Key2<Job> {
        public static final Key2 INSTANCE = new Key2();
    }
}
