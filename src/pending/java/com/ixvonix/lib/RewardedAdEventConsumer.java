/*
 * Forwards each ad it receives to one EventListener method, chosen by an event type fixed at
 * construction.
 */
package com.ixvonix.lib;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;

public final class RewardedAdEventConsumer implements Consumer {
    public final int eventType;
    public final EventListener listener;

    /**
     * The argument order is listener first, then event type.
     */
    public RewardedAdEventConsumer(EventListener eventListener, int i) {
        this.eventType = i;
        this.listener = eventListener;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.eventType) {
            case 0:
                this.listener.onAdTTLExpired((RewardedInterstitialAd) obj);
                return;
            case 1:
                this.listener.onAdClicked((RewardedInterstitialAd) obj);
                return;
            // Any type besides 0 and 1 calls onAdStarted, and in every branch an argument that is
            // not a RewardedInterstitialAd throws ClassCastException.
            default:
                this.listener.onAdStarted((RewardedInterstitialAd) obj);
                return;
        }
    }
}
