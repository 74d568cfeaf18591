/*
 * Disposable that holds the Future of a scheduled runnable in an atomic reference and uses two
 * sentinel tasks to record disposal. setFuture installs the real Future unless the slot already
 * holds a sentinel. dispose swaps in INTERRUPTED and cancels whatever Future was there. The runner
 * field decides whether cancelling may interrupt.
 */
package com.ixvonix.lib;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

public abstract class AbstractFutureDisposable extends AtomicReference<Future<?>> implements Disposable {
    private static final long serialVersionUID = 1811839108042568751L;
    /**
     * DISPOSED and INTERRUPTED are distinct instances compared by identity. They wrap an empty
     * runnable and only mark state here.
     */
    public static final FutureTask<Void> DISPOSED;
    public static final FutureTask<Void> INTERRUPTED;
    public Thread runner;
    public final Runnable runnable;

    static {
        RxFunctions.EmptyRunnable emptyRunnable;
        DISPOSED = new FutureTask<>(emptyRunnable = RxFunctions.EMPTY_RUNNABLE, null);
        INTERRUPTED = new FutureTask<>(emptyRunnable, null);
    }

    public AbstractFutureDisposable(Runnable runnable) {
        this.runnable = runnable;
    }

    public final void setFuture(Future<?> future) {
        Future<?> future2;
        // The loop retries when another thread changed the slot between get and compareAndSet.
        do {
            future2 = get();
            if (future2 == DISPOSED) {
                return;
            }
            if (future2 == INTERRUPTED) {
                // A dispose that came first leaves INTERRUPTED, so the incoming future is
                // cancelled at once. Interruption is skipped when the runner thread itself is the
                // caller.
                future.cancel(this.runner != Thread.currentThread());
                return;
            }
        } while (!compareAndSet(future2, future));
    }

    @Override // com.ixvonix.lib.Disposable
    public final void dispose() {
        Future<?> future = get();
        if (future != DISPOSED) {
            FutureTask<Void> futureTask = INTERRUPTED;
            // Returns without cancelling when the slot is already INTERRUPTED, when the swap fails
            // because the slot changed, or when no future was set yet. In the last case a later
            // setFuture sees INTERRUPTED and cancels.
            if (future == futureTask || !compareAndSet(future, futureTask) || future == null) {
                return;
            }
            future.cancel(this.runner != Thread.currentThread());
        }
    }

    @Override // com.ixvonix.lib.Disposable
    public final boolean isDisposed() {
        Future<?> future = get();
        return future == DISPOSED || future == INTERRUPTED;
    }
}
