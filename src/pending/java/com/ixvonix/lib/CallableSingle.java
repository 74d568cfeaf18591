/*
 * Single source that runs a Callable once per subscription and delivers its result or its error to
 * the observer.
 */
package com.ixvonix.lib;

import java.util.concurrent.Callable;

public final class CallableSingle<T> extends SerializerModule {
    public final Callable<? extends T> callable;

    public CallableSingle(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    public final void subscribeActual(TaskSaveListener<? super T> observer) {
        EmptyRunnables.EmptyRunnable empty = EmptyRunnables.EMPTY;
        // A disposable goes to the observer before the call so the observer can cancel; disposal
        // is checked before calling and again before delivering.
        DisposableReference<Runnable> disposable = new RunnableReference(empty);
        observer.onSubscribe(disposable);
        if (disposable.isDisposed()) {
            return;
        }
        Object value;
        try {
            value = callable.call();
            // A null result is turned into an error, because success values must be non-null.
            if (value == null) {
                throw new NullPointerException("The callable returned a null value");
            }
        } catch (Throwable error) {
            // Fatal throwables are rethrown; others go to the observer, or to the global handler
            // if the observer has already disposed.
            ErrorReporter3.throwIfFatal(error);
            if (!disposable.isDisposed()) {
                observer.onError(error);
            } else {
                GlobalErrorHandler.onError(error);
            }
            return;
        }
        if (!disposable.isDisposed()) {
            observer.onSuccess((T) value);
        }
    }
}
