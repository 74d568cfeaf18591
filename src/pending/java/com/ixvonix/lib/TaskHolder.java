package com.ixvonix.lib;

import java.util.concurrent.atomic.AtomicReference;

public final class TaskHolder extends SerializerModule {
    public final ResultCallback source;

    public TaskHolder(ResultCallback source) {
        this.source = source;
    }

    /**
     * The observer receives its handle before the source runs, so it can dispose early. A throw
     * from source becomes an error on the same item.
     */
    @Override
    public final void subscribeObserver(CompletableObserver observer) {
        TaskItem taskItem = new TaskItem(observer);
        observer.onSubscribe(taskItem);
        try {
            this.source.onResult(taskItem);
        } catch (Throwable th) {
            // The throwable is passed to throwIfFatal before being delivered as an error.
            ErrorReporter3.throwIfFatal(th);
            taskItem.error(th);
        }
    }

    /* Delivers at most one terminal event to the observer and disposes the held resource afterwards. */
    public static final class TaskItem extends AtomicReference<Disposable> implements ConfigMarker, Disposable {
        private static final long serialVersionUID = -2467358622224974244L;
        public final CompletableObserver observer;

        public TaskItem(CompletableObserver observer) {
            this.observer = observer;
        }

        public final void complete() {
            Disposable andSet;
            // getAndSet lets only one caller win the swap away from DISPOSED. The resource held
            // before is disposed even if onComplete throws.
            if (get() != DisposedSentinel.DISPOSED && (andSet = getAndSet(DisposedSentinel.DISPOSED)) != DisposedSentinel.DISPOSED) {
                try {
                    this.observer.onComplete();
                } finally {
                    if (andSet != null) {
                        andSet.e();
                    }
                }
            }
        }

        public final void error(Throwable th) {
            Disposable andSet;
            boolean z = false;
            if (!(get() == DisposedSentinel.DISPOSED || (andSet = getAndSet(DisposedSentinel.DISPOSED)) == DisposedSentinel.DISPOSED)) {
                try {
                    this.observer.onError(th);
                    z = true;
                } finally {
                    if (andSet != null) {
                        andSet.e();
                    }
                }
            }
            // An error that arrives after termination or disposal goes to GlobalErrorHandler
            // instead of being dropped.
            if (!z) {
                GlobalErrorHandler.onError(th);
            }
        }

        @Override
        public final void e() {
            DisposedSentinel.disposeReference(this);
        }

        @Override
        public final boolean f() {
            return DisposedSentinel.isDisposedState(get());
        }

        @Override
        public final String toString() {
            return String.format("%s{%s}", TaskItem.class.getSimpleName(), super.toString());
        }
    }
}
