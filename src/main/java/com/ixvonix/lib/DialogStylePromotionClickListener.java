package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.DialogStylePromotionActivity;
import com.norsalix.art.activity.Merchandise;

/**
 * Clicks of the dialog-style promotion: kind 0 closes it as a cancel, any other kind buys the
 * promoted subscription (unless the store is still loading or already buying).
 */
public final class DialogStylePromotionClickListener implements View.OnClickListener {
    public final DialogStylePromotionActivity activity;
    public final int kind;

    public DialogStylePromotionClickListener(DialogStylePromotionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 logs the cancel before finishing and skips the loading and purchase checks.
        if (kind == 0) {
            activity.logCancelClick();
            activity.finish();
            return;
        }
        // Taps while the store is loading or a purchase is running are ignored.
        if (activity.isLoading() || activity.purchaseInProgress) {
            return;
        }
        SubscriptionPlan plan = activity.promotionProduct;
        Merchandise merchandise = MerchandiseRepo.findMerchandise(plan.productId);
        // A product id that MerchandiseRepo does not know makes the click do nothing.
        if (merchandise != null) {
            activity.handlePurchase(new PurchaseRequest(plan.productId, plan.productType, merchandise), null);
        }
    }
}
