/*
 * Handles clicks on the promotion screen, with the action chosen by kind, which is fixed at
 * construction. Kind 0 opens the terms page. Kind 1 selects the weekly plan without buying. Any
 * other kind starts a purchase of the selected plan when allowed. Every kind except 0 logs a
 * ChristmasPage_onClick event carrying the button text and the activity's source, while kind 0
 * logs nothing.
 */
package com.ixvonix.lib;

import android.os.Bundle;
import android.view.View;

import com.norsalix.art.activity.BaseBillingActivity;
import com.norsalix.art.activity.HalloweenPromotionActivity;
import com.norsalix.art.activity.Merchandise;

public final class HalloweenPromotionClickListener2 implements View.OnClickListener {
    public final int kind;
    public final HalloweenPromotionActivity activity;

    public HalloweenPromotionClickListener2(HalloweenPromotionActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        HalloweenPromotionActivity current;
        Bundle bundle;
        String eventName;
        switch (this.kind) {
            case 0:
                BaseBillingActivity billingActivity = this.activity;
                billingActivity.openUrl("http://app.example/paint_color_terms.html");
                return;
            case 1:
                current = this.activity;
                current.selectPlan(SubscriptionPlan.WEEKLY);
                bundle = BundleFactory.bundleOf("btn_text", "week");
                bundle.putString("from", current.getFromSource());
                eventName = "ChristmasPage_onClick";
                break;
            default:
                current = this.activity;
                // While the activity is loading, the click is dropped entirely, including the log
                // event.
                if (current.isLoading()) {
                    return;
                }

                // A purchase already in progress blocks a second one, but the click is still
                // logged below.
                if (!current.purchaseInProgress) {
                    SubscriptionPlan plan = current.selectedPlan;
                    Merchandise merchandise = MerchandiseRepo.findMerchandise(plan.productId);
                    // When the plan's product id has no merchandise, nothing is bought, yet the
                    // event is still logged.
                    if (merchandise != null) {
                        SubscriptionPlan selected = current.selectedPlan;
                        String productId = selected.productId;
                        String productType = selected.productType;
                        current.handlePurchase(new PurchaseRequest(productId, productType, merchandise), null);
                    }
                }

                String btnText;
                // Maps the plan's enum ordinal to the logged button text, so reordering
                // SubscriptionPlan constants changes the labels. Ordinals above 12 throw
                // InvalidStateException.
                switch (current.selectedPlan.ordinal()) {
                    case 0:
                    case 4:
                    case 7:
                    case 8:
                    case 9:
                    case 11:
                        btnText = "sub_year";
                        break;
                    case 1:
                    case 6:
                    case 10:
                    case 12:
                        btnText = "sub_month";
                        break;
                    case 2:
                    case 3:
                        btnText = "sub_week";
                        break;
                    // Example: a selected plan with ordinal 5 logs btn_text
                    // sub_year_without_trial, and one with ordinal 3 logs sub_week.
                    case 5:
                        btnText = "sub_year_without_trial";
                        break;
                    default:
                        throw new InvalidStateException();
                }

                bundle = BundleFactory.bundleOf("btn_text", btnText);
                bundle.putString("from", current.getFromSource());
                eventName = "ChristmasPage_onClick";
                break;
        }

        // Shared by kind 1 and the default branch, which both set the same event name.
        EventLogger.logEvent(bundle, eventName);
    }
}
