package com.ixvonix.lib;

import android.os.Bundle;
import android.view.View;

import com.norsalix.art.activity.HalloweenPromotionActivity;

/**
 * Clicks of the Christmas/Halloween promotion page: kind 0 opens the privacy policy, any other kind
 * selects the yearly plan.
 */
public final class PromotionPlanClickListener implements View.OnClickListener {
    public final HalloweenPromotionActivity activity;
    public final int kind;

    public PromotionPlanClickListener(HalloweenPromotionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            activity.openUrl("http://app.example/paint_color_privacy.html");
            // Returns so a policy click is neither taken as a plan choice nor logged.
            return;
        }
        activity.selectPlan(SubscriptionPlan.YEARLY_DISCOUNT);
        Bundle bundle = BundleFactory.bundleOf("btn_text", "year");
        // The log records where the user came to the page from, next to the button tapped.
        bundle.putString("from", activity.getFromSource());
        EventLogger.logEvent(bundle, "ChristmasPage_onClick");
    }
}
