/*
 * Wraps a ResultCallback as an RxJava Completable. Each subscription builds a TaskItem, hands it
 * to the observer as its Disposable, and then gives it to the callback, which ends the stream by
 * calling complete or error on it. TaskItem allows at most one terminal signal by atomically
 * swapping in the DISPOSED marker.
 */
package com.ixvonix.lib;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

public final class TaskHolder extends Completable {
    public final ResultCallback source;

    public TaskHolder(ResultCallback source) {
        this.source = source;
    }

    @Override
    protected final void subscribeActual(CompletableObserver observer) {
        TaskItem taskItem = new TaskItem(observer);
        // onSubscribe comes first so the observer holds its Disposable before any terminal event
        // and can dispose before the callback runs.
        observer.onSubscribe(taskItem);
        try {
            this.source.onResult(taskItem);
        } catch (Throwable th) {
            // Fatal errors are rethrown here. Any other throwable from onResult becomes an onError
            // signal, or goes to RxJavaPlugins if the item has already terminated.
            Exceptions.throwIfFatal(th);
            taskItem.error(th);
        }
    }

    /* Delivers at most one terminal event to the observer and disposes the held resource afterwards. */
    public static final class TaskItem extends AtomicReference<Disposable> implements Disposable {
        /**
         * Needed because AtomicReference is Serializable.
         */
        private static final long serialVersionUID = -2467358622224974244L;
        public final CompletableObserver observer;

        public TaskItem(CompletableObserver observer) {
            this.observer = observer;
        }

        public final void complete() {
            Disposable andSet;
            // The plain get() skips the swap when the item is already disposed. getAndSet lets
            // exactly one caller win if complete, error or dispose race. The previous value is
            // disposed in the finally block even if onComplete throws.
            if (get() != DisposableHelper.DISPOSED && (andSet = getAndSet(DisposableHelper.DISPOSED)) != DisposableHelper.DISPOSED) {
                try {
                    this.observer.onComplete();
                } finally {
                    if (andSet != null) {
                        andSet.dispose();
                    }
                }
            }
        }

        public final void error(Throwable th) {
            Disposable andSet;
            boolean z = false;
            if (!(get() == DisposableHelper.DISPOSED || (andSet = getAndSet(DisposableHelper.DISPOSED)) == DisposableHelper.DISPOSED)) {
                try {
                    this.observer.onError(th);
                    // Set only if onError returns normally.
                    z = true;
                } finally {
                    if (andSet != null) {
                        andSet.dispose();
                    }
                }
            }
            // An error that arrives after termination or disposal goes to RxJavaPlugins.onError
            // instead of being dropped.
            if (!z) {
                RxJavaPlugins.onError(th);
            }
        }

        @Override
        public final void dispose() {
            // Swaps in DISPOSED and disposes any held resource, so later complete calls do nothing
            // and later errors go to RxJavaPlugins.
            DisposableHelper.dispose(this);
        }

        @Override
        public final boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public final String toString() {
            return String.format("%s{%s}", TaskItem.class.getSimpleName(), super.toString());
        }
    }
}
