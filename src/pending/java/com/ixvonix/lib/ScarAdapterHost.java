/*
 * Loads banner, interstitial and rewarded ads through one request factory built from a unique id.
 * The constructor creates that factory and a GmaScarSignalProvider around it. Each load method
 * builds a loader from the factory, the request signals, the inherited listener and the caller's
 * handler, then passes a task wrapping that loader to DebugLog.execute.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.widget.RelativeLayout;

import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

public final class ScarAdapterHost extends AbstractRegistry {

    /**
     * Shared by every loader created here. The signal provider keeps the instance it was built
     * with, so replacing this field does not affect the provider.
     */
    public AdRequestFactory3 client;

    public ScarAdapterHost(ErrorEventHandler<AdsError> signalsHandler, String uniqueId) {
        super(signalsHandler);
        AdRequestFactory3 adRequestFactory3 = new AdRequestFactory3(new RequestExtras(uniqueId));
        this.client = adRequestFactory3;
        this.executor = new GmaScarSignalProvider(adRequestFactory3);
    }

    @Override
    public final void loadBannerAd(Context context, RelativeLayout relativeLayout, ScarAdRequest signals, int adWidth, int adHeight, ScarBannerAdHandler scarBannerAdHandler) {
        ScarBannerAdLoader bannerAdLoader = new ScarBannerAdLoader(context, relativeLayout, this.client, signals, adWidth, adHeight, this.listener, scarBannerAdHandler);
        DebugLog.execute(new BannerLoadTask(bannerAdLoader));
    }

    @Override
    public final void loadInterstitialAd(Context context, ScarAdRequest signals, ScarInterstitialAdHandler scarInterstitialAdHandler) {
        // The interstitial and rewarded tasks also receive this host and the signals; the banner
        // task receives only its loader.
        ScarInterstitialAdLoader interstitialAdLoader = new ScarInterstitialAdLoader(context, this.client, signals, this.listener, scarInterstitialAdHandler);
        DebugLog.execute(new InterstitialLoadTask(this, interstitialAdLoader, signals));
    }

    @Override
    public final void loadRewardedAd(Context context, ScarAdRequest signals, ScarRewardedAdHandler scarRewardedAdHandler) {
        ScarRewardedAdLoader rewardedAdLoader = new ScarRewardedAdLoader(context, this.client, signals, this.listener, scarRewardedAdHandler);
        DebugLog.execute(new RewardedLoadTask(this, rewardedAdLoader, signals));
    }
}
