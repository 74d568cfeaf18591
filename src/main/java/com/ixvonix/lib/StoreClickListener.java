/*
 * Handles taps on the store activity's buttons, with the action code chosen at construction
 * deciding which one: action 0 starts a one-time purchase of the remove-ads product, and any other
 * value starts the discounted monthly subscription and logs an analytics event for it.
 */
package com.ixvonix.lib;

import android.os.Bundle;
import android.view.View;

import com.norsalix.art.activity.BaseBillingActivity;
import com.norsalix.art.activity.HalloweenPromotionStoreActivity;
import com.norsalix.art.activity.Merchandise;
import kotlin.jvm.internal.Intrinsics;

public final class StoreClickListener implements View.OnClickListener {
    public final int action;
    public final HalloweenPromotionStoreActivity activity;

    public StoreClickListener(final HalloweenPromotionStoreActivity halloweenPromotionStoreActivity, final int action) {
        this.action = action;
        this.activity = halloweenPromotionStoreActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(final View view) {
        switch (this.action) {
            case 0:
                BaseBillingActivity activity = this.activity;
                int i = HalloweenPromotionStoreActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Taps are ignored while the activity is loading or already has a purchase
                // running, which keeps repeated taps from starting a second purchase.
                if (activity.isLoading() || activity.purchaseInProgress) {
                    return;
                }
                Merchandise merchandise = MerchandiseRepo.findMerchandise("6.99_remove_ads");
                // When the repository has no merchandise for the product id, the tap does nothing
                // at all.
                if (merchandise != null) {
                    activity.handlePurchase(new PurchaseRequest("6.99_remove_ads", "inapp", merchandise), null);
                    return;
                }
                return;
            default:
                HalloweenPromotionStoreActivity halloweenPromotionStoreActivity = this.activity;
                int i2 = HalloweenPromotionStoreActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(halloweenPromotionStoreActivity, "this$0");
                halloweenPromotionStoreActivity.startSubscription(SubscriptionPlan.MONTHLY_DISCOUNT);
                // The event is logged only after the subscription has been started, tagged with
                // button set to Month.
                Bundle bundle = BundleFactory.bundleOf("button", "Month");
                EventLogger.logEvent(bundle, "store_subscribe_onClick");
                return;
        }
    }
}
