/*
 * Routes a click on the promotion screen to one of two actions, chosen by the type fixed at
 * construction. Type 0 logs a cancel click and closes the activity. Any other type starts the
 * discounted yearly purchase, then logs a click event with the button text and the activity's
 * source.
 */
package com.ixvonix.lib;

import android.os.Bundle;
import android.view.View;

import com.norsalix.art.activity.HalloweenPromotionActivity;

public final class HalloweenPromotionClickListener implements android.view.View.OnClickListener {
    public final int clickType;
    public final HalloweenPromotionActivity activity;

    public HalloweenPromotionClickListener(HalloweenPromotionActivity activity, int clickType) {
        this.clickType = clickType;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch(this.clickType) {
            case 0:
                this.activity.logCancelClick();
                this.activity.finish();
                break;
            default:
                this.activity.purchasePlan(SubscriptionPlan.YEARLY_DISCOUNT_3999);
                Bundle bundle = BundleFactory.bundleOf("btn_text", "year");
                bundle.putString("from", this.activity.getFromSource());
                EventLogger.logEvent(bundle, "ChristmasPage_onClick");
        }

    }
}
