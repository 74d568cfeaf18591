/*
 * Forwards a banner view event to the listener, choosing the callback by eventType.
 */
package com.ixvonix.lib;

import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.util.fi.Consumer;

public final class BannerEventConsumer implements Consumer {

    public final int eventType;
    public final BannerView.EventListener listener;

    public BannerEventConsumer(BannerView.EventListener listener, int i) {
        this.eventType = i;
        this.listener = listener;
    }

    @Override
    public final void accept(Object obj) {
        // Type 0 reports a click and every other value reports an impression. The argument must be
        // a BannerView or the cast throws.
        switch (eventType) {
            case 0:
                listener.onAdClicked((BannerView) obj);
                return;
            default:
                listener.onAdImpression((BannerView) obj);
                return;
        }
    }
}
