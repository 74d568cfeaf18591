/*
 * Delivers the outcome of an already-completed future to a callback. CallbackRunnable takes a
 * stored error straight from a FailureResult2 when one is present. Otherwise it reads the value
 * through getUninterruptibly and reports it to onSuccess or onFailure. getUninterruptibly requires
 * the future to be done before it is called.
 */
package com.ixvonix.lib;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class Futures extends SerializerModule {

    public static final class CallbackRunnable<V> implements Runnable {
        public final ResultCallback3<? super V> callback;
        public final Future<V> future;

        public CallbackRunnable(ListenableFuture future, ResultCallback3 callback) {
            this.callback = callback;
            this.future = future;
        }

        @Override // java.lang.Runnable
        public final void run() {
            Future<V> future = this.future;
            // A FailureResult2 with a non-null error skips get(). With a null error, it falls
            // through to the normal read below.
            boolean isFailureResult = future instanceof FailureResult2;
            ResultCallback3<? super V> callback = this.callback;
            if (isFailureResult) {
                Throwable failure = ((FailureResult2) future).getError();
                if (failure != null) {
                    callback.onFailure(failure);
                    return;
                }
            }
            V value;
            try {
                value = Futures.getUninterruptibly(this.future);
            } catch (ExecutionException e) {
                // ExecutionException is unwrapped so onFailure sees the task's own failure.
                // Runtime exceptions and errors, including the IllegalStateException for an
                // unfinished future, are passed on as they are.
                callback.onFailure(e.getCause());
                return;
            } catch (RuntimeException | Error e2) {
                callback.onFailure(e2);
                return;
            }
            // onSuccess runs outside the try, so an exception it throws propagates instead of
            // reaching onFailure.
            callback.onSuccess(value);
        }

        public final String toString() {
            // The text is built from the class's simple name plus one node that holds the
            // callback.
            ObjectUtils.NamedLinkedList namedLinkedList = new ObjectUtils.NamedLinkedList(CallbackRunnable.class.getSimpleName());
            ResultCallback3<? super V> callback = this.callback;
            ObjectUtils.NamedLinkedList.Node node = new ObjectUtils.NamedLinkedList.Node();
            namedLinkedList.tail.next = node;
            namedLinkedList.tail = node;
            node.value = callback;
            return namedLinkedList.toString();
        }
    }

    public static <V> V getUninterruptibly(Future<V> future) throws ExecutionException {
        boolean interrupted = false;
        if (future.isDone()) {
            // An interrupt during get is remembered and get is retried. The interrupt flag is set
            // again before returning or rethrowing, so callers still see the interrupt.
            while (true) {
                try {
                    V value = future.get();
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                    return value;
                } catch (InterruptedException unused) {
                    interrupted = true;
                } catch (Throwable t) {
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                    throw t;
                }
            }
        } else {
            throw new IllegalStateException(ErrorReporter3.format("Future was expected to be done: %s", future));
        }
    }
}
