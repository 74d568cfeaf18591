package com.ixvonix.lib;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public final class PaidEventLogger implements OnPaidEventListener {
    @Override
    public final void onPaidEvent(AdValue adValue) {
        // Resolves the shared listener; the event itself is not passed on
        OnPaidEventListener onPaidEventListener = (OnPaidEventListener) PaidEventHolder.lazyListener.getValue();
    }
}
