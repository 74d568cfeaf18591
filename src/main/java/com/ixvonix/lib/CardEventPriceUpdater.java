/*
 * Receives a map from product key to SkuInfo, picks the product key that applies to the card-event
 * unlock, and writes that product's formatted price into the activity's price TextView. The key
 * starts as the full-price product. It switches to the discounted one only when the feature flag
 * is on and the activity's billing view model reports eligibility.
 */
package com.ixvonix.lib;

import android.widget.TextView;

import com.norsalix.art.activity.CardEventActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CardEventPriceUpdater extends Lambda implements Function1 {
    public final CardEventActivity activity;

    public CardEventPriceUpdater(CardEventActivity cardEventActivity) {
        // super(1) gives the Kotlin Lambda an arity of one, matching the single map argument that
        // invoke takes.
        super(1);
        this.activity = cardEventActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        HashMap map = (HashMap) obj;
        String sku = "1.99_unlock_card_event_pics";
        // Eligibility is queried only when the flag is on, so an unset billingViewModel raises the
        // uninitialized-property error only in that case.
        if (FeatureFlags.isDiscountEnabled()) {
            BillingViewModel billingViewModel = this.activity.billingViewModel;
            if (billingViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billingViewModel");
                throw null;
            }
            if (billingViewModel.isDiscountEligible()) {
                sku = "0.19_unlock_card_event_pics";
            }
        }
        Intrinsics.checkNotNullExpressionValue(map, "map");
        CardEventActivity cardEventActivity = this.activity;
        // Every entry is scanned, and only the entry whose key equals the chosen sku updates the
        // text. With no match the price text is left as it was, and a null pricing sets the text
        // to null.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            String key = (String) entry.getKey();
            SkuInfo skuInfo = (SkuInfo) entry.getValue();
            if (Intrinsics.areEqual(key, sku)) {
                TextView textView = cardEventActivity.tvPrice;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvPrice");
                    throw null;
                }
                textView.setText(skuInfo.pricing != null ? skuInfo.pricing.formattedPrice : null);
            }
        }
        return Unit.INSTANCE;
    }
}
