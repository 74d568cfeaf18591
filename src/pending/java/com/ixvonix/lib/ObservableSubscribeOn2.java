/*
 * Moves the subscription to an upstream source onto a scheduler, in the manner of RxJava's
 * subscribe-on for completables. subscribeActual hands the downstream a wrapper first and then
 * schedules it; the wrapper's run subscribes the upstream on the scheduler's thread. Completion
 * and errors pass straight to the downstream on whatever thread the upstream signals them. The
 * wrapper holds two handles, itself as an AtomicReference for the upstream's handle and task for
 * the scheduled job, and release disposes both.
 */
package com.ixvonix.lib;

import java.util.concurrent.atomic.AtomicReference;
import kotlinx.coroutines.Job;

public final class ObservableSubscribeOn2 extends SerializerModule {
    public final SerializerModule source;
    public final Scheduler scheduler;

    public ObservableSubscribeOn2(SerializerModule serializerModule, Scheduler scheduler) {
        this.source = serializerModule;
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(CompletableObserver completableObserver) {
        SubscribeOnObserver subscribeOnObserver = new SubscribeOnObserver(this.source, completableObserver);
        // The downstream gets its handle before anything is scheduled, so it can release even
        // before the upstream is subscribed.
        completableObserver.onSubscribe(subscribeOnObserver);
        Job job = this.scheduler.scheduleDirect(subscribeOnObserver);
        CancellableRef cancellableRef = subscribeOnObserver.task;
        // getClass() is there only to throw if task is null.
        cancellableRef.getClass();
        // Storing the scheduled job in task lets release cancel a run that has not started yet.
        DisposedSentinel.replaceResource(cancellableRef, job);
    }

    public static final class SubscribeOnObserver extends AtomicReference<Job> implements CompletableObserver, Job, Runnable {
        private static final long serialVersionUID = 7000911171163930287L;
        public final CompletableObserver downstream;
        public final SerializerModule upstream;
        public final CancellableRef task;

        public SubscribeOnObserver(SerializerModule serializerModule, CompletableObserver completableObserver) {
            this.downstream = completableObserver;
            this.upstream = serializerModule;
            this.task = new CancellableRef();
        }

        @Override
        public final void release() {
            DisposedSentinel.disposeReference(this);
            CancellableRef cancellableRef = this.task;
            cancellableRef.getClass();
            DisposedSentinel.disposeReference(cancellableRef);
        }

        @Override
        public final boolean isActive() {
            // Only this reference is checked; the state of task does not affect the answer.
            return !DisposedSentinel.isDisposedState(get());
        }

        @Override
        public final void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public final void onError(Throwable th) {
            this.downstream.onError(th);
        }

        @Override
        public final void onSubscribe(Job cancellable) {
            // The upstream's handle goes into this reference through
            // DisposedSentinel.setResourceOnce; release and isActive both read it.
            DisposedSentinel.setResourceOnce(this, cancellable);
        }

        @Override
        public final void run() {
            this.upstream.subscribe(this);
        }
    }
}
