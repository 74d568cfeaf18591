/*
 * Subscribing to the delegate happens inside a task run by a MainScheduler, while success, error
 * and completion pass unchanged to the downstream observer. subscribeActual builds a
 * SubscribeOnObserver, gives it downstream, then schedules a SubscribeTask that subscribes the
 * delegate with that same observer. The observer holds the upstream disposable as its own atomic
 * value and the task handle in resource, so one release() reaches both.
 */
package com.ixvonix.lib;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs the upstream subscription through the scheduler; results pass straight through on whatever
 * thread emits them.
 */
public final class SubscribeOnOperator<T> extends DelegatingWrapper<T, T> {
    public final MainScheduler scheduler;

    /**
     * Stands in for the downstream observer: it forwards every signal unchanged and also serves as
     * the Disposable that downstream holds.
     */
    public static final class SubscribeOnObserver<T>
            extends AtomicReference<Disposable> implements ResultObserver<T>, Disposable {

        /**
         * Required because AtomicReference is Serializable.
         */
        private static final long serialVersionUID = 8571289934935992137L;
        public final ResultObserver<? super T> downstream;

        public final CancellableRef resource;

        public SubscribeOnObserver(ResultObserver<? super T> downstream) {
            this.downstream = downstream;
            this.resource = new CancellableRef();
        }

        @Override
        public final void release() {
            // The upstream link is disposed before the scheduled task's handle in resource.
            DisposedSentinel.disposeReference(this);
            CancellableRef cancellableRef = this.resource;
            cancellableRef.getClass();
            DisposedSentinel.disposeReference(cancellableRef);
        }

        @Override
        public final boolean isActive() {
            // Only the upstream reference is checked here; the state of resource does not affect
            // the result.
            return !DisposedSentinel.isDisposedState((Disposable) get());
        }

        @Override
        public final void onComplete() {
            downstream.onComplete();
        }

        @Override
        public final void onError(Throwable throwable) {
            downstream.onError(throwable);
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // The upstream disposable is kept in this object's own reference, which isActive and
            // release read.
            DisposedSentinel.setResourceOnce(this, disposable);
        }

        @Override
        public final void onSuccess(T t) {
            downstream.onSuccess(t);
        }
    }

    public static final class SubscribeTask<T> implements Runnable {
        public final ResultObserver<? super T> observer;
        public final SerializerModule source;

        /**
         * queue becomes the source to subscribe and parent the observer it is subscribed with.
         */
        public SubscribeTask(SerializerModule queue, SubscribeOnObserver parent) {
            this.observer = parent;
            this.source = queue;
        }

        @Override
        public final void run() {
            // Runs on whatever thread the scheduler uses for this task, with the
            // SubscribeOnObserver built in subscribeActual.
            source.g0(observer);
        }
    }

    /**
     * obs goes to the superclass; subscribeActual later reads it back as the inherited delegate.
     */
    public SubscribeOnOperator(ObservableCreate obs, MainScheduler scheduler) {
        super(obs);
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(ResultObserver<? super T> observer) {
        SubscribeOnObserver<T> sos = new SubscribeOnObserver<>(observer);
        // Downstream receives the disposable before scheduling, so it can dispose while the task
        // is still pending.
        observer.onSubscribe(sos);

        CancellableRef resource = sos.resource;
        SerializerModule queue = delegate;
        // The task's handle is stored in resource so that release() reaches it.
        Disposable task = scheduler.scheduleDirect(new SubscribeTask<>(queue, sos));
        resource.getClass();
        DisposedSentinel.replaceResource(resource, task);
    }
}
