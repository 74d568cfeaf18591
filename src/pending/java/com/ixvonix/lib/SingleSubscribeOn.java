/*
 * Single operator that subscribes to its source on the calling thread and delivers the result
 * downstream on the given scheduler. The observer stores the value or error in fields, schedules
 * itself, and run later emits the stored signal. Its AtomicReference holds the current Disposable,
 * first the upstream subscription and then the scheduled task, so disposing cancels whichever one
 * is active.
 */
package com.ixvonix.lib;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleSubscribeOn<T> extends Single<T, T> {

    public final Scheduler scheduler;

    public SingleSubscribeOn(SingleSource source, Scheduler scheduler) {
        super(source);
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(ResultObserver<? super T> observer) {
        source.subscribe(new SingleSubscribeOn.SubscribeOnObserver<>(observer, this.scheduler));
    }

    public static final class SubscribeOnObserver<T> extends AtomicReference<Disposable> implements
            ResultObserver<T>, Disposable, Runnable {

        private static final long serialVersionUID = 8571289934935992137L;

        public T value;

        public Throwable error;
        public final ResultObserver<? super T> downstream;
        public final Scheduler scheduler;

        public SubscribeOnObserver(ResultObserver<? super T> downstream, Scheduler scheduler) {
            this.downstream = downstream;
            this.scheduler = scheduler;
        }

        @Override
        public final void dispose() {
            DisposedSentinel.disposeReference(this);
        }

        @Override
        public final boolean isDisposed() {
            return DisposedSentinel.isDisposedState((Disposable) this.get());
        }

        @Override
        public final void onComplete() {
            // Completion stores no value and no error, and run turns that state into onComplete.
            DisposedSentinel
                    .replaceResource(this,
                            this.scheduler.scheduleDirect(this));
        }

        @Override
        public final void onError(Throwable error) {
            // The error is written before scheduling so that run, on another thread, can read it.
            this.error = error;
            DisposedSentinel.replaceResource(this,
                    this.scheduler.scheduleDirect(this));
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // Only the first upstream disposable is accepted, and downstream receives onSubscribe
            // only when that succeeds.
            if (DisposedSentinel.setResourceOnce(this, disposable)) {
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onSuccess(T value) {
            this.value = value;
            DisposedSentinel.replaceResource(this,
                    this.scheduler.scheduleDirect(this));
        }

        // Runs on the scheduler and delivers the stored signal downstream.
        @Override
        public final void run() {
            // An error wins over a value. Each field is cleared before it is emitted so a signal
            // is delivered once, and a null value means completion.
            Throwable error = this.error;
            if (error != null) {
                this.error = null;
                this.downstream.onError(error);
            } else {
                T value = this.value;
                if (value != null) {
                    this.value = null;
                    this.downstream.onSuccess(value);
                } else {
                    this.downstream.onComplete();
                }
            }
        }
    }
}
