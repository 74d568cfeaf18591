/*
 * Runnable that reports a consume request as timed out. When run, it logs a SERVICE_TIMEOUT
 * billing result through the tracker. It then passes that same result, with the request's token,
 * to the consume callback, so the caller gets a response even though no real answer arrived.
 */
package com.ixvonix.lib;

public final class TimeoutTask implements Runnable {
    public final BillingManager tracker;
    public final ConsumeCallback callback;
    public final ConsumeRequest request;

    @Override // java.lang.Runnable
    public final void run() {
        BillingManager tracker = this.tracker;
        ConsumeCallback callback = this.callback;
        ConsumeRequest request = this.request;
        // Calling getClass() makes a null tracker throw NullPointerException here, before anything
        // is logged or the callback runs.
        tracker.getClass();
        com.android.billingclient.api.BillingResult result = com.android.billingclient.api.BillingResults.SERVICE_TIMEOUT;
        tracker.log(BillingLogHelper.build(24, 4, result));
        // Runs after logging, so the timeout is recorded even if the callback throws.
        callback.onConsumeResponse(result, request.token);
    }

    public TimeoutTask(BillingManager tracker, ConsumeCallback callback, ConsumeRequest request) {
        this.tracker = tracker;
        this.callback = callback;
        this.request = request;
    }
}
