package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.EventPropsStoreActivity;
import com.norsalix.art.activity.Merchandise;

/**
 * Clicks of the event props store: kind 0 selects the yearly plan, kind 1 buys the 100 hints pack.
 */
public final class StoreYearPlanClickListener implements View.OnClickListener {
    public final EventPropsStoreActivity activity;
    public final int kind;

    public StoreYearPlanClickListener(EventPropsStoreActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 only updates the selected plan in the store; every other kind buys the 100 hints
        // pack.
        if (kind == 0) {
            activity.updatePlanUi(SubscriptionPlan.YEARLY_DISCOUNT);
        } else {
            StoreCloseClickListener.buy(activity, "5.99_100hints");
        }
    }
}
