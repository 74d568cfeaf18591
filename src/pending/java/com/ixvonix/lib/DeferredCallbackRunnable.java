/*
 * Wraps one of two deferred calls as a Runnable: a Chartboost ad-callback dispatch, or a Vungle
 * SDK error report through AnalyticsClient. The constructor used sets type, and run uses it to
 * cast the shared Object fields back to that constructor's parameter types.
 */
package com.ixvonix.lib;

import com.chartboost.sdk.ads.Ad;
import com.chartboost.sdk.callbacks.AdCallback;
import com.chartboost.sdk.events.ClickError;
import com.vungle.ads.AnalyticsClient;
import com.vungle.ads.internal.protos.Sdk;

public final class DeferredCallbackRunnable implements Runnable
{
    /**
     * 0 for the ad-callback constructor and 1 for the error-report constructor. run treats any
     * value other than 0 as the error report.
     */
    public final int type;
    public final Object subject;
    public final Object callback;
    public final String location;
    public final Object error;
    public final Object extra;

    public DeferredCallbackRunnable(final Ad subject, final AdCallback callback, final String location, final ClickError error, final com.chartboost.sdk.impl.d extra) {
        this.type = 0;
        this.subject = subject;
        this.callback = callback;
        this.location = location;
        this.error = error;
        this.extra = extra;
    }
    /**
     * Here callback, error and extra hold plain strings despite their field names. run passes
     * subject, location, callback, error and extra on in this same order, so swapping arguments
     * here swaps them in the report.
     */
    public DeferredCallbackRunnable(final Sdk.SDKError.Reason subject, final String location, final String callback, final String error, final String extra) {
        this.type = 1;
        this.subject = subject;
        this.location = location;
        this.callback = callback;
        this.error = error;
        this.extra = extra;
    }
    @Override
    public final void run() {
        switch (this.type) {
            default: {
                AnalyticsClient.b((Sdk.SDKError.Reason)this.subject, this.location, (String)this.callback, (String)this.error, (String)this.extra);
                return;
            }
            // Holds the Chartboost call; the casts succeed only for objects built by the first
            // constructor.
            case 0: {
                com.chartboost.sdk.impl.d.a((Ad)this.subject, (AdCallback)this.callback, this.location, (ClickError)this.error, (com.chartboost.sdk.impl.d)this.extra);
            }
        }
    }
}
