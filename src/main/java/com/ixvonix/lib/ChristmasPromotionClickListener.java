/*
 * Handles taps on the Christmas promotion screen, with one listener per button chosen by an action
 * code. Code 0 logs a cancel and closes the activity. Any other code does nothing while a purchase
 * is in progress. Otherwise it starts a purchase of the selected plan when the user is not yet
 * subscribed and the plan's product has a merchandise entry, and then logs a click event that
 * names the plan type. The listener reads the activity's selectedPlan, purchaseInProgress and
 * billingViewModel but sets none of them itself.
 */
package com.ixvonix.lib;

import android.os.Bundle;
import android.view.View;

import com.norsalix.art.activity.ChristmasPromotionActivity;
import com.norsalix.art.activity.Merchandise;
import kotlin.jvm.internal.Intrinsics;

public final class ChristmasPromotionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 is the cancel button, and every other value is the purchase
     * button.
     */
    public final int action;
    public final ChristmasPromotionActivity activity;

    public ChristmasPromotionClickListener(ChristmasPromotionActivity christmasPromotionActivity, int i) {
        this.action = i;
        this.activity = christmasPromotionActivity;
    }

    @Override
    public final void onClick(View view) {
        String str;
        int i = this.action;
        ChristmasPromotionActivity promotionActivity = this.activity;
        switch (i) {
            case 0:
                promotionActivity.logCancelClick();
                promotionActivity.finish();
                return;
            default:
                // Ignores repeat taps while a purchase is underway, so no second purchase starts
                // and no click event is logged.
                if (promotionActivity.purchaseInProgress) {
                    return;
                }
                if (!promotionActivity.billingViewModel.isSubscribed()) {
                    SubscriptionPlan subscriptionPlan = promotionActivity.selectedPlan;
                    // selectedPlan is a late-initialized property, so a tap before it is set
                    // throws instead of passing null on.
                    if (subscriptionPlan == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mSelectedPlan");
                        throw null;
                    }
                    Merchandise merchandise = MerchandiseRepo.findMerchandise(subscriptionPlan.productId);
                    // When the plan's product id has no merchandise entry, no purchase starts, but
                    // the click is still logged below.
                    if (merchandise != null) {
                        SubscriptionPlan subscriptionPlan2 = promotionActivity.selectedPlan;
                        if (subscriptionPlan2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mSelectedPlan");
                            throw null;
                        }
                        String productId = subscriptionPlan2.productId;
                        String productType = subscriptionPlan2.productType;
                        promotionActivity.handlePurchase(new PurchaseRequest(productId, productType, merchandise), null);
                    }
                }
                SubscriptionPlan subscriptionPlan3 = promotionActivity.selectedPlan;
                if (subscriptionPlan3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSelectedPlan");
                    throw null;
                }
                // Maps the plan constant's ordinal to the btn_text label. For example, ordinal 5
                // gives sub_year_without_trial and ordinal 2 gives sub_week, and an ordinal
                // outside 0 to 12 throws.
                switch (subscriptionPlan3.ordinal()) {
                    case 0:
                    case 4:
                    case 7:
                    case 8:
                    case 9:
                    case 11:
                        str = "sub_year";
                        break;
                    case 1:
                    case 6:
                    case 10:
                    case 12:
                        str = "sub_month";
                        break;
                    case 2:
                    case 3:
                        str = "sub_week";
                        break;
                    case 5:
                        str = "sub_year_without_trial";
                        break;
                    default:
                        throw new InvalidStateException();
                }
                Bundle bundleOf = BundleFactory.bundleOf("btn_text", str);
                bundleOf.putString("from", promotionActivity.getFromSource());
                EventLogger.logEvent(bundleOf, "ChristmasPage_onClick");
                return;
        }
    }
}
