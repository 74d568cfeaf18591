/*
 * Receives the outcome of an ad spot request for FyberMediationAdapter. A failed request becomes
 * an AdError that is logged and passed to onAdFailedToLoad on the adapter's g. A successful
 * request is accepted only when the selected unit controller is a fullscreen one: an interstitial
 * events listener is attached, then onAdLoaded is called on g.
 */
package com.ixvonix.lib;

import android.util.Log;

import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;
import com.google.ads.mediation.fyber.FyberMediationAdapter;
import com.google.android.gms.ads.AdError;

public final class FyberRequestListener implements InneractiveAdSpot.RequestListener {
    public final FyberMediationAdapter adapter;

    public FyberRequestListener(FyberMediationAdapter fyberMediationAdapter) {
        this.adapter = fyberMediationAdapter;
    }

    @Override
    public final void onInneractiveFailedAdRequest(InneractiveAdSpot adSpot, InneractiveErrorCode errorCode) {
        // The SDK error code is mapped to an AdError before it is logged as a warning and
        // reported.
        AdError adError = FyberAdErrors.fromErrorCode(errorCode);
        Log.w("FyberMediationAdapter", adError.getMessage());
        FyberMediationAdapter fyberMediationAdapter = this.adapter;
        fyberMediationAdapter.g.onAdFailedToLoad(fyberMediationAdapter, adError);
    }

    @Override
    public final void onInneractiveSuccessfulAdRequest(InneractiveAdSpot adSpot) {
        // Any other controller type is rejected with error code 105, logged and reported as a load
        // failure, then destroy() is called on the adapter's i; the return skips the success path.
        if (!(this.adapter.i.getSelectedUnitController() instanceof InneractiveFullscreenUnitController)) {
            String message = String.format("Unexpected controller type. Expected: %s. Actual: %s",
                    InneractiveUnitController.class.getName(),
                    this.adapter.c.getSelectedUnitController().getClass().getName());
            AdError adError = new AdError(105, message, "com.google.ads.mediation.dtexchange");
            Log.w("FyberMediationAdapter", adError.getMessage());
            FyberMediationAdapter fyberMediationAdapter = this.adapter;
            fyberMediationAdapter.g.onAdFailedToLoad(fyberMediationAdapter, adError);
            this.adapter.i.destroy();
            return;
        }
        com.fyber.inneractive.sdk.flow.f0 unitController = (InneractiveFullscreenUnitController) this.adapter.i.getSelectedUnitController();
        FyberMediationAdapter fyberMediationAdapter = this.adapter;
        fyberMediationAdapter.getClass();
        // The events listener is attached before onAdLoaded is reported.
        unitController.setEventsListener(new FyberInterstitialEventsListener(fyberMediationAdapter));
        FyberMediationAdapter loadedAdapter = this.adapter;
        loadedAdapter.g.onAdLoaded(loadedAdapter);
    }
}
