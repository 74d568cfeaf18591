// Stand-in for the AppLovin MAX SDK's com.applovin.mediation.ads.MaxInterstitialAd (AppLovin is not
// served here): loads always end in "no fill" through the listener, so it is never ready to show.
package com.applovin.mediation.ads;

import android.app.Activity;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import java.util.HashMap;
import java.util.Map;

public class MaxInterstitialAd {
    private final String adUnitId;
    private final Activity activity;
    private final Map<String, Object> localExtraParameters = new HashMap<>();
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public void setLocalExtraParameter(String key, Object value) {
        localExtraParameters.put(key, value);
    }

    public void loadAd() {
        NoFill.report(listener, adUnitId);
    }

    /**
     * Always false here; in the SDK it turns true once an ad has loaded.
     */
    public boolean isReady() {
        return false;
    }

    public void showAd() {
    }

    public void showAd(String placement) {
    }

    public void showAd(Activity activity) {
    }

    public void destroy() {
        listener = null;
        revenueListener = null;
    }
}
