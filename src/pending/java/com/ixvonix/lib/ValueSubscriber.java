/*
 * Declares four callbacks a consumer implements: one receiving a Disposable handle, one for each
 * value, one for an error and one for completion.
 */
package com.ixvonix.lib;

public interface ValueSubscriber<T> {
    void onError(Throwable error);

    void onNext(T value);

    void onSubscribe(Disposable disposable);

    void onComplete();
}
