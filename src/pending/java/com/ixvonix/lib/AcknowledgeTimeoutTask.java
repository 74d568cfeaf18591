/*
 * Runnable that reports an acknowledgement timeout. It logs an event built from the
 * SERVICE_TIMEOUT result through the tracker, then passes the same result to the callback.
 */
package com.ixvonix.lib;

public final class AcknowledgeTimeoutTask implements java.lang.Runnable {
    public AcknowledgeTimeoutTask(BillingClient tracker, AcknowledgeCallback callback){
        this.tracker = tracker;
        this.callback = callback;
    }
    public final BillingClient tracker;
    public final AcknowledgeCallback callback;
    @Override
    public final void run() {
        // This dereference throws on a null tracker before any event is logged or the callback
        // runs.
        tracker.getClass();
        com.android.billingclient.api.BillingResult result = com.android.billingclient.api.BillingResults.SERVICE_TIMEOUT;
        tracker.h(BillingLogHelper.createEvent(24,3,result));
        callback.onResult(result);
    }
}
