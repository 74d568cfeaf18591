package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.EventPropsStoreActivity;
import com.norsalix.art.activity.Merchandise;

/**
 * Clicks of the event props store: kind 0 opens the privacy policy, kind 1 buys the 12 hints pack.
 */
public final class StorePrivacyClickListener implements View.OnClickListener {
    public final EventPropsStoreActivity activity;
    public final int kind;

    public StorePrivacyClickListener(EventPropsStoreActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 0 buys the 12 hints pack, so a new kind needs its own branch before
        // this else.
        if (kind == 0) {
            activity.openUrl("http://app.example/paint_color_privacy.html");
        } else {
            StoreCloseClickListener.buy(activity, "1.99usd_12hints");
        }
    }
}
