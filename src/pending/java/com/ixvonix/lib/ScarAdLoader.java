/*
 * Loads banner, rewarded and interstitial ads through one AdRequestFactory built from the config
 * value, which the constructor also hands to the inherited executor. Each load method packs its
 * arguments, the shared factory and the inherited listener into a format-specific task. It then
 * wraps that task in a runnable and passes it to CipherKeys.execute.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.widget.RelativeLayout;

import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

public final class ScarAdLoader extends AbstractRegistry {
    public AdRequestFactory adapter;

    public ScarAdLoader(ErrorEventHandler<AdEvent> errorHandler, String configValue) {
        super(errorHandler);
        AdRequestFactory adRequestFactory = new AdRequestFactory(new ScarConfig(configValue));
        this.adapter = adRequestFactory;
        this.executor = new ScarExecutor(adRequestFactory);
    }

    @Override
    public final void loadBannerAd(Context context, RelativeLayout relativeLayout, AdMetadata adMetadata, int width, int height, ScarBannerAdHandler scarBannerAdHandler) {
        // Unlike the rewarded and interstitial runnables, the banner runnable receives only the
        // task, not this loader or the metadata.
        BannerAdTask bannerTask = new BannerAdTask(context, relativeLayout, this.adapter, adMetadata, width, height, this.listener, scarBannerAdHandler);
        CipherKeys.execute(new BannerRunnable(bannerTask));
    }

    @Override
    public final void loadRewardedAd(Context context, AdMetadata adMetadata, ScarRewardedAdHandler scarRewardedAdHandler) {
        RewardedAdTask rewardedTask = new RewardedAdTask(context, this.adapter, adMetadata, this.listener, scarRewardedAdHandler);
        CipherKeys.execute(new RewardedRunnable(this, rewardedTask, adMetadata));
    }

    @Override
    public final void loadInterstitialAd(Context context, AdMetadata adMetadata, ScarInterstitialAdHandler scarInterstitialAdHandler) {
        InterstitialAdTask interstitialTask = new InterstitialAdTask(context, this.adapter, adMetadata, this.listener, scarInterstitialAdHandler);
        CipherKeys.execute(new InterstitialRunnable(this, interstitialTask, adMetadata));
    }
}
