/*
 * Holds up to five objects and makes one of three static calls when run, chosen by the type code,
 * after casting the objects to that call's parameter types. Type 0 calls MediationServiceImpl.
 * Type 1 passes a ShowError and any other type passes a CacheError to the same static method.
 */
package com.ixvonix.lib;

import android.app.Activity;

import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.g;
import com.chartboost.sdk.ads.Ad;
import com.chartboost.sdk.callbacks.AdCallback;
import com.chartboost.sdk.events.CacheError;
import com.chartboost.sdk.events.ShowError;

public final class CallbackRunnable4 implements Runnable {
    public final int type;
    public final Object first;
    public final Object mediationAdapter;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Arguments are stored in the order given, and the second lands in mediationAdapter. If an
     * object's type does not match the chosen case, run fails with ClassCastException.
     */
    public CallbackRunnable4(Object first, Object second, Object second2, Object second3, Object second4, int i) {
        this.type = i;
        this.first = first;
        this.mediationAdapter = second;
        this.second = second2;
        this.third = second3;
        this.fourth = second4;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                MediationServiceImpl.f((MediationServiceImpl) this.first, (com.applovin.impl.he) this.mediationAdapter, (g) this.second, (Activity) this.third, (com.applovin.impl.mediation.ads.a.a_2) this.fourth);
                return;
            case 1:
                com.chartboost.sdk.impl.d.a((Ad) this.first, (AdCallback) this.mediationAdapter, (String) this.second, (ShowError) this.third, (com.chartboost.sdk.impl.d) this.fourth);
                return;
            // Any type other than 0 or 1 reaches this branch, so an unexpected code makes the
            // cache-error call instead of doing nothing.
            default:
                com.chartboost.sdk.impl.d.a((Ad) this.first, (AdCallback) this.mediationAdapter, (String) this.second, (CacheError) this.third, (com.chartboost.sdk.impl.d) this.fourth);
        }
    }
}
