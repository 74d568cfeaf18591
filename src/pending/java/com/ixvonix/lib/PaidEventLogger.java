package com.ixvonix.lib;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public final class PaidEventLogger implements OnPaidEventListener {
    @Override
    public final void onPaidEvent(AdValue adValue) {
        // Resolves the shared listener and passes the event on to it
        OnPaidEventListener onPaidEventListener = (OnPaidEventListener) PaidEventHolder.lazyListener.getValue();
        onPaidEventListener.onPaidEvent(adValue);
    }
}
