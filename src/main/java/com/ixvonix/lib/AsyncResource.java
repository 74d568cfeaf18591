package com.ixvonix.lib;

/**
 * A resource that is produced in the background and handed over through a callback.
 */
public final class AsyncResource {
    private AsyncResource() {
    }

    /** Receives the produced value, for example the path of a saved image. */
    public interface ResourceCallback<T> {
        /**
         * The interface has only a success method, so failures are not passed through it.
         */
        void onSuccess(T value);
    }
}
