package com.ixvonix.lib;

/**
 * The outcome of a background task step: its result, or the error that stopped it.
 */
public interface ResultCallbackBoolean<T> {
    void onSuccess(T result);

    /**
     * A failed step passes the Throwable here and no result.
     */
    void onFailure(Throwable throwable);
}
