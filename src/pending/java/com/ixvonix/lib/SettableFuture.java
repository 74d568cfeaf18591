/*
 * Implements a future completed from outside: by a value, by a failure, or by following another
 * listenable future. Its result lives in the inherited value field, which starts null and is
 * claimed by one compare-and-set through the shared atomic helper. Only the first completion
 * attempt wins and later ones return false. Each successful direct set then calls
 * BaseViewModel.complete.
 */
package com.ixvonix.lib;

/**
 * Future whose result is set directly, set to a failure, or taken over from another
 * {@link ListenableFuture}.
 *
 * @param <V> The result type returned by the get methods.
 */
public final class SettableFuture<V> extends BaseViewModel.AbstractFuture<V> {
    @Override
    public final boolean setException(Throwable th) {
        return super.setException(th);
    }

    public final boolean setValue(V v) {

        boolean z;
        // A null result is stored as the NULL sentinel, because a null value field means the
        // future is not yet set.
        if (v == null) {
            v = (V) BaseViewModel.AbstractFuture.NULL;
        }
        if (BaseViewModel.ATOMIC_HELPER.compareAndSetValue(this, null, v)) {
            z = true;
            BaseViewModel.complete(this);

        } else {
            z = false;
        }
        return z;
    }

    public final boolean setFuture(ListenableFuture<? extends V> listenableFuture) {

        boolean z;
        // Calling getClass throws a NullPointerException on a null source before any state
        // changes.
        listenableFuture.getClass();

        Object obj = value;
        if (obj == null) {
            // An already finished source has its result copied at once instead of getting a
            // listener.
            if (listenableFuture.isDone()) {
                Object futureValue = BaseViewModel.getFutureValue(listenableFuture);
                if (BaseViewModel.ATOMIC_HELPER.compareAndSetValue(this, null, futureValue)) {
                    BaseViewModel.complete(this);
                    return true;
                }
                return false;
            }

            // Otherwise a SetFuture placeholder is stored to mark this future as taken over. It is
            // then registered as the source's listener on the direct executor.
            com.ixvonix.lib.BaseViewModel.SetFuture<V> setFuture = new BaseViewModel.SetFuture<>(this, listenableFuture);
            if (BaseViewModel.ATOMIC_HELPER.compareAndSetValue(this, null, setFuture)) {

                try {
                    listenableFuture.addListener(setFuture, DirectExecutor.INSTANCE);
                } catch (Throwable th) {

                    // Registering the listener failed: store that failure as this future's result.
                    BaseViewModel.Failure failure;
                    try {
                        failure = new BaseViewModel.Failure(th);
                    } catch (Throwable unused) {
                        failure = BaseViewModel.Failure.FALLBACK_INSTANCE;
                    }
                    // This replaces the placeholder only if it is still there, so a result that
                    // arrived in the meantime is kept.
                    BaseViewModel.ATOMIC_HELPER.compareAndSetValue(this, setFuture, failure);
                }
                return true;
            }
            obj = value;
        }

        // If this future was already cancelled, the cancellation is passed on to the source with
        // the same interrupt flag.
        if (obj instanceof BaseViewModel.Cancellation) {
            listenableFuture.cancel(((BaseViewModel.Cancellation) obj).wasInterrupted);
        }
        return false;
    }
}
