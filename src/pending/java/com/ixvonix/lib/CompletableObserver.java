/*
 * Callback contract for a completion-only source: subscription, completion or error.
 */
package com.ixvonix.lib;

public interface CompletableObserver {
    void onComplete();

    void onError(Throwable t);

    void onSubscribe(Disposable d);
}
