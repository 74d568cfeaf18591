/*
 * Lets a Job's cancellation interrupt the thread that constructed this handler, while that thread
 * can close the window with dispose. _state leaves 0 only through compare-and-set, so invoke and
 * dispose race for it and exactly one wins. invoke goes 0 to 2 to 3 and interrupts; dispose goes 0
 * to 1 and disposes the stored handle. When invoke wins, dispose waits through state 2 and then
 * clears the interrupt flag, so the interrupt does not outlive the guarded work.
 */
package com.ixvonix.lib;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

public final class InterruptOnCancelHandler implements Function1<Throwable, Unit> {
    @NotNull
    public final Job owner;
    // 0 = working, 1 = finished, 2 = interrupting, 3 = interrupted
    private volatile int _state = 0;
    @Nullable
    public DisposableHandle handle;
    public final Thread thread;

    public static void throwIllegalState(int i) {
        throw new IllegalStateException(("Illegal state " + i).toString());
    }

    public InterruptOnCancelHandler(@NotNull Job job) {
        this.owner = job;
        this.thread = Thread.currentThread();
    }

    @Override
    @NotNull
    public final Unit invoke(@Nullable Throwable th) {
        while (true) {
            int i = this._state;
            if (i == 0) {
                if (STATE_UPDATER.compareAndSet(this, i, 2)) {
                    this.thread.interrupt();
                    // State 3 is published only after interrupt() returns, so a dispose spinning
                    // on state 2 cannot clear the flag before it is set.
                    STATE_UPDATER.set(this, 3);
                    return Unit.INSTANCE;
                }
            } else if (i == 1) {
                return Unit.INSTANCE;
            } else {
                if (!(i == 2 || i == 3)) {
                    throwIllegalState(i);
                    throw null;
                }
                return Unit.INSTANCE;
            }
        }
    }

    public final void dispose() {
        while (true) {
            int i = this._state;
            if (i == 0) {
                if (STATE_UPDATER.compareAndSet(this, i, 1)) {
                    DisposableHandle disposableHandle = this.handle;
                    if (disposableHandle != null) {
                        disposableHandle.dispose();
                        return;
                    }
                    return;
                }
            } else {
                if (i == 2) {
                    // wait until the pending interrupt has been delivered
                    continue;
                } else if (i == 3) {
                    // Clears the interrupt status of the calling thread, which is the interrupted
                    // one only when dispose runs on the constructing thread.
                    Thread.interrupted();
                    return;
                } else {
                    throwIllegalState(i);
                    throw null;
                }
            }
        }
    }

    public static final AtomicIntegerFieldUpdater STATE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(InterruptOnCancelHandler.class, "_state");
}
