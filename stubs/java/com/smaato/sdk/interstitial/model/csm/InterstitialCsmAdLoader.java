// Stand-in for Smaato's interstitial mediation loader (com.smaato.sdk.interstitial.model.csm.InterstitialCsmAdLoader); nothing loads; the SDK is not served here, so this hook does nothing.
package com.smaato.sdk.interstitial.model.csm;

public class InterstitialCsmAdLoader {
    public void loadAd() {
    }
}
