package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.EventPropsStoreActivity;
import com.norsalix.art.activity.Merchandise;

/**
 * Clicks of the event props store: kind 0 opens the terms of service, kind 1 buys all event pictures, kind 2 buys the 50 card events pack.
 */
public final class StoreTermsClickListener implements View.OnClickListener {
    public final EventPropsStoreActivity activity;
    public final int kind;

    public StoreTermsClickListener(EventPropsStoreActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Every kind above 1, and any negative kind, falls to the default and buys the 50 card
        // events pack.
        switch (kind) {
            case 0:
                activity.openUrl("http://app.example/paint_color_terms.html");
                // Each case returns, so opening the terms never also starts a purchase.
                return;
            case 1:
                StoreCloseClickListener.buy(activity, "19.99_unlock_all_event_pics");
                return;
            default:
                StoreCloseClickListener.buy(activity, "9.99_50cardevents");
        }
    }
}
