/*
 * A single Consumer that serves several callbacks: kind, fixed at construction, chooses which
 * class's static method accept calls, with target and argument captured up front and the accepted
 * value supplying the last input. Kinds 0 to 4 go to BannerViewModel, SmaatoSdkViewModel,
 * EventListenerNotifications, RewardedCsmAdLoader and RichMediaAdContentView; any other kind,
 * negatives included, goes to VastEventTracker. Every captured and accepted value must have the
 * runtime type that its kind casts it to, or accept throws ClassCastException.
 */
package com.ixvonix.lib;

import com.smaato.sdk.banner.viewmodel.BannerViewModel;
import com.smaato.sdk.banner.widget.BannerError;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.csm.Network;
import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.model.csm.InterstitialCsmBaseDelegate;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.rewarded.model.csm.RewardedCsmAdLoader;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.vast.tracking.VastEventTracker;
import com.smaato.sdk.video.vast.tracking.macro.PlayerState;

import java.util.List;

public final class DispatchingConsumer3 implements Consumer {
    /**
     * Object captured at construction and passed along with target; its type depends on kind.
     */
    public final Object argument;
    /**
     * Chooses the branch in accept; values other than 0 to 4 all take the default branch.
     */
    public final int kind;
    /**
     * Passed as the first argument of the chosen method, except for kind 2, where it goes second.
     */
    public final Object target;

    public DispatchingConsumer3(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                BannerViewModel.g((BannerViewModel) this.target, (BannerError) this.argument, (BannerView) obj);
                return;
            case 1:
                SmaatoSdkViewModel.c((SmaatoSdkViewModel) this.target, (Consumer) this.argument, (Boolean) obj);
                return;
            case 2:
                // In this branch the accepted EventListener comes first, target second, and
                // argument is cast to a Throwable.
                EventListenerNotifications.d((EventListener) obj, (EventListenerNotifications) this.target, (Throwable) this.argument);
                return;
            case 3:
                RewardedCsmAdLoader.a((RewardedCsmAdLoader) this.target, (Network) this.argument, (InterstitialCsmBaseDelegate) obj);
                return;
            case 4:
                RichMediaAdContentView.c((RichMediaAdContentView) this.target, (RichMediaAdContentView.Callback) this.argument,
                        (Whatever) obj);
                return;
            default:
                VastEventTracker.a((VastEventTracker) this.target, (PlayerState) this.argument, (List) obj);
                return;
        }
    }
}
