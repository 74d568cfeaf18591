/*
 * Packs several different deferred calls into one Runnable class. An int selector picks the call,
 * and the object it acts on is kept untyped. run() casts the target to the type that goes with the
 * selector and makes a single call, so each selector and target must be created as a matching
 * pair. A mismatched pair fails with a ClassCastException when the runnable executes, not when it
 * is built.
 */
package com.ixvonix.lib;

import com.vungle.ads.internal.VungleInitializer;
import com.vungle.ads.internal.omsdk.OMInjector;

import io.bidmachine.BidMachineAd$d;
import io.bidmachine.media3.exoplayer.StreamVolumeManager;
import io.bidmachine.media3.exoplayer.drm.DefaultDrmSessionManager;
import io.bidmachine.media3.ui.LegacyPlayerControlView;
import io.bidmachine.rendering.ad.fullscreen.FullScreenAd;

import net.pubnative.lite.sdk.interstitial.activity.MraidInterstitialActivity;
import net.pubnative.lite.sdk.location.HyBidLocationManager;
import net.pubnative.lite.sdk.vpaid.helpers.FileLoader;

public final class DispatchRunnable5 implements Runnable {
    public final int type;
    public final Object target;

    /**
     * The argument order is target first, then selector, which is the reverse of the field order.
     * Both fields are final and set only here.
     */
    public DispatchRunnable5(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    // Runs the action selected by type on the target object
    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                VungleInitializer.c((VungleInitializer) this.target);
                return;
            case 1:
                OMInjector.a((OMInjector) this.target);
                return;
            case 2:
                BidMachineAd$d.b((BidMachineAd$d) this.target);
                return;
            case 3:
                StreamVolumeManager.b.a((StreamVolumeManager) this.target);
                return;
            case 4:
                DefaultDrmSessionManager.d.a((DefaultDrmSessionManager.d) this.target);
                return;
            // This is the only case that calls an instance method on the target rather than
            // passing the target to a static helper.
            case 5:
                ((LegacyPlayerControlView) this.target).hide();
                return;
            case 6:
                FullScreenAd.g((FullScreenAd) this.target);
                return;
            case 7:
                io.bidmachine.rendering.internal.adform.video.a.w((io.bidmachine.rendering.internal.adform.video.a) this.target);
                return;
            case 8:
                MraidInterstitialActivity.c((MraidInterstitialActivity) this.target);
                return;
            case 9:
                HyBidLocationManager.b((HyBidLocationManager) this.target);
                return;
            // Every selector outside 0 to 9, including negative values, ends up here and treats
            // the target as a FileLoader.
            default:
                FileLoader.a((FileLoader) this.target);
                return;
        }
    }
}
