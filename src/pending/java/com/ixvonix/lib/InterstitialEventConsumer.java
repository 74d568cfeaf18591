/*
 * Forwards an interstitial ad to one callback on the wrapped EventListener, chosen by the event
 * type fixed at construction: 0 means clicked, 1 means opened, and any other value means
 * impression.
 */
package com.ixvonix.lib;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;

public final class InterstitialEventConsumer implements Consumer {
    public final int eventType;

    public final EventListener listener;

    public InterstitialEventConsumer(EventListener eventListener, int i) {
        this.eventType = i;
        this.listener   = eventListener;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.eventType) {
            case 0:
                // The argument is cast to InterstitialAd, so any other non-null type throws
                // ClassCastException.
                this.listener.onAdClicked((InterstitialAd) obj);
                return;
            case 1:
                this.listener.onAdOpened((InterstitialAd) obj);
                return;
            // Any type other than 0 or 1, such as 2 or -1, lands here.
            default:
                this.listener.onAdImpression((InterstitialAd) obj);
                return;
        }
    }
}
