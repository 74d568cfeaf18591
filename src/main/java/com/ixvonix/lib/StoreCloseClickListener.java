package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.EventPropsStoreActivity;
import com.norsalix.art.activity.Merchandise;

/**
 * Clicks of the event props store: kind 0 closes the store, kind 1 buys the selected plan, kind 2 buys the 10 card events pack.
 */
public final class StoreCloseClickListener implements View.OnClickListener {
    public final EventPropsStoreActivity activity;
    public final int kind;

    public StoreCloseClickListener(EventPropsStoreActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // The cancel is logged before finish.
                activity.logCancelClick();
                activity.finish();
                return;
            case 1: {
                SubscriptionPlan plan = activity.mSelectedPlan;
                // With no plan chosen, a load running or a purchase in progress, the tap starts
                // nothing.
                if (plan == null || activity.isLoading() || activity.purchaseInProgress) {
                    return;
                }
                Merchandise merchandise = MerchandiseRepo.findMerchandise(plan.productId);
                // A product id that MerchandiseRepo does not know is ignored without notice.
                if (merchandise != null) {
                    activity.handlePurchase(new PurchaseRequest(plan.productId, plan.productType, merchandise), null);
                }
                return;
            }
            default:
                // Any kind other than 0 and 1 buys the 10 card events pack.
                buy(activity, "5.99_10cardevents");
        }
    }

    /** Buys an in-app product, unless the store is still loading or already buying. */
    static void buy(EventPropsStoreActivity activity, String sku) {
        // The same guard as the plan purchase, so a tap during a load or a running purchase does
        // nothing.
        if (activity.isLoading() || activity.purchaseInProgress) {
            return;
        }
        Merchandise merchandise = MerchandiseRepo.findMerchandise(sku);
        if (merchandise != null) {
            activity.handlePurchase(new PurchaseRequest(sku, "inapp", merchandise), null);
        }
    }
}
