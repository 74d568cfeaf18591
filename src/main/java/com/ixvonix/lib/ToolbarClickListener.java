/*
 * One click-listener class serves three buttons of the promotion store screen, and actionId picks
 * which one. Id 0 runs handleClose and then closes the activity. Id 1 switches the screen to the
 * yearly discounted plan and logs a subscribe-click event. Any other id opens the terms page.
 */
package com.ixvonix.lib;

import android.os.Bundle;
import android.view.View;

import com.norsalix.art.activity.BaseBillingActivity;
import com.norsalix.art.activity.HalloweenPromotionStoreActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ToolbarClickListener implements View.OnClickListener {
    /**
     * Fixed at construction: 0 means close, 1 means yearly plan, and every other value means the
     * terms link.
     */
    public final int actionId;
    public final HalloweenPromotionStoreActivity activity;

    public ToolbarClickListener(HalloweenPromotionStoreActivity halloweenPromotionStoreActivity, int i) {
        this.actionId = i;
        this.activity = halloweenPromotionStoreActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        HalloweenPromotionStoreActivity halloweenPromotionStoreActivity = this.activity;
        switch (i) {
            case 0:
                int closeFlag = HalloweenPromotionStoreActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(halloweenPromotionStoreActivity, "this$0");
                // handleClose runs before finish, while the activity has not yet started
                // finishing.
                halloweenPromotionStoreActivity.handleClose();
                halloweenPromotionStoreActivity.finish();
                return;
            case 1:
                int subscribeFlag = HalloweenPromotionStoreActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(halloweenPromotionStoreActivity, "this$0");
                halloweenPromotionStoreActivity.updatePlanUi(SubscriptionPlan.YEARLY_DISCOUNT);
                // Tags the event with the button that was pressed, here the yearly plan.
                Bundle bundle = BundleFactory.bundleOf("button", "year");
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                EventLogger.logEvent(bundle, "store_subscribe_onClick");
                return;
            default:
                BaseBillingActivity baseBillingActivity = halloweenPromotionStoreActivity;
                int termsFlag = HalloweenPromotionStoreActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(baseBillingActivity, "this$0");
                // Opened through openUrl from the billing base class.
                baseBillingActivity.openUrl("http://app.example/paint_color_terms.html");
                return;
        }
    }
}
