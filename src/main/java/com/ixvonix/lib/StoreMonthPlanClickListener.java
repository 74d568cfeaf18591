package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.EventPropsStoreActivity;
import com.norsalix.art.activity.Merchandise;

/**
 * Clicks of the event props store: kind 0 selects the monthly plan, kind 1 buys the 3 card events pack.
 */
public final class StoreMonthPlanClickListener implements View.OnClickListener {
    public final EventPropsStoreActivity activity;
    public final int kind;

    public StoreMonthPlanClickListener(EventPropsStoreActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            // Selecting only updates the screen; buying the plan is kind 1 of
            // StoreCloseClickListener.
            activity.updatePlanUi(SubscriptionPlan.MONTHLY_DISCOUNT);
        } else {
            // Any kind but 0 buys the 3 card events pack.
            StoreCloseClickListener.buy(activity, "2.99_3cardevents");
        }
    }
}
