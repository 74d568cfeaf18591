package com.ixvonix.lib;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.vungle.ads.VungleError;
import com.vungle.ads.internal.VungleInitializer;

import io.bidmachine.BidMachineAd$d;
import io.bidmachine.media3.exoplayer.ExoPlayerImplInternal;
import io.bidmachine.media3.exoplayer.PlayerMessage;
import io.bidmachine.media3.exoplayer.audio.AudioRendererEventListener;
import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener;
import io.bidmachine.media3.exoplayer.source.MediaSource;
import io.bidmachine.media3.exoplayer.source.ads.AdsMediaSource;
import io.bidmachine.utils.BMError;

import net.pubnative.lite.sdk.analytics.ReportingController;
import net.pubnative.lite.sdk.analytics.ReportingEvent;

/**
 * Defers exactly one callback to a later run(), choosing it by an integer type code. The
 * constructor stores a code, a target and an argument. run() casts the target and argument to the
 * pair of types that the chosen static method takes, then passes both to it. The caller must pair
 * each code with objects of matching types; a mismatch throws ClassCastException only when run()
 * executes, not at construction.
 */
public final class CallbackRunnable3 implements Runnable {
    public final int type;
    public final Object target;
    public final Object argument;

    /**
     * Codes 0 to 9 each select one handler; any other code, negative or larger, falls through to
     * the ReportingController branch.
     */
    public CallbackRunnable3(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The code is read afresh on each run(), so one instance run twice repeats the same
        // dispatch.
        switch (this.type) {
            case 0:
                VungleInitializer.a((VungleInitializer) this.target, (VungleError) this.argument);
                break;
            case 1:
                BidMachineAd$d.c((BidMachineAd$d) this.target, (BMError) this.argument);
                break;
            case 2:
                // Codes 2 and 3 both pass a LoadAdError, but to different listener classes, so the
                // code and the target's class must agree.
                InterstitialAdHandler.InterstitialAdListener.notifyLoadFailed((InterstitialAdHandler.InterstitialAdListener) this.target, (LoadAdError) this.argument);
                break;
            case 3:
                AdLoadHandler.LoadListener.notifyLoadFailed((AdLoadHandler.LoadListener) this.target, (LoadAdError) this.argument);
                break;
            case 4:
                // Code 4 carries an AdValue rather than an error, and code 5 carries a loaded
                // RewardedAd.
                AdManagerHandler.PaidListener.notifyPaidEvent((AdManagerHandler.PaidListener) this.target, (AdValue) this.argument);
                break;
            case 5:
                RewardedAdLoader.LoadCallback.notifyAdLoaded((RewardedAdLoader.LoadCallback) this.target, (RewardedAd) this.argument);
                break;
            case 6:
                // Codes 6 to 9 route to media-player classes instead of ad listeners. Each
                // receives the target together with its own argument type.
                ExoPlayerImplInternal.a((ExoPlayerImplInternal) this.target, (PlayerMessage) this.argument);
                break;
            case 7:
                AudioRendererEventListener.EventDispatcher.a((AudioRendererEventListener.EventDispatcher) this.target, (Exception) this.argument);
                break;
            case 8:
                DrmSessionEventListener.EventDispatcher.c((DrmSessionEventListener.EventDispatcher) this.target, (DrmSessionEventListener) this.argument);
                break;
            case 9:
                AdsMediaSource.b.a((AdsMediaSource.b) this.target, (MediaSource.MediaPeriodId) this.argument);
                break;
            // The default branch catches every code outside 0 to 9. An out-of-range code therefore
            // casts its target to ReportingController and fails at run time if the target is
            // another type.
            default:
                ReportingController.b((ReportingController) this.target, (ReportingEvent) this.argument);
                break;
        }
    }
}
