/*
 * Callbacks for a subscription's start, success value, error and completion.
 */
package com.ixvonix.lib;

public interface ResultObserver<T>{
    void onError(Throwable error);
    void onSubscribe(Disposable d);
    void onSuccess(T appItems);
    void onComplete();
}
