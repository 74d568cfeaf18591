/*
 * Handles clicks on store purchase buttons. The type picks one of three fixed in-app SKUs: 0 and 1
 * are the two 3.99 items and any other value is the 1.99 item. Each branch looks its SKU up in
 * MerchandiseRepo and, unless the fragment is observing, asks the fragment to buy it and logs a
 * click event. The purchase step is skipped when the lookup returns null or the item's
 * makePurchase flag is false, but the click event is still logged in that case.
 */
package com.ixvonix.lib;

import android.os.Bundle;
import android.view.View;

import com.norsalix.art.activity.Merchandise;
import com.norsalix.art.activity.fragment.StoreDialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseClickListener2 implements View.OnClickListener {
    /**
     * Chooses the SKU branch in onClick. Values other than 0 and 1 fall through to the 1.99
     * branch.
     */
    public final int type;
    /**
     * Supplies the observing flag and the store name, and receives the purchase request.
     */
    public final StoreDialogFragment fragment;

    public PurchaseClickListener2(StoreDialogFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The three branches differ only in the SKU string and the price label logged under the
        // btn key.
        switch (this.type) {
            case 0:
                {
                    StoreDialogFragment fragment = this.fragment;
                    String tag = StoreDialogFragment.TAG;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Clicks made while observing is set are ignored entirely, with no purchase
                    // and no analytics event.
                    Merchandise merchandise = MerchandiseRepo.findMerchandise("3.99usd_1000coins");
                    if (!fragment.observing) {
                        // The lookup runs before the observing check, so it happens on every
                        // click, even one that is then ignored.
                        if (merchandise != null && merchandise.makePurchase) {
                            // The SKU string is passed twice: once to find the merchandise and
                            // once in the request, together with the inapp product type.
                            fragment.notifySkuPurchased(new PurchaseRequest("3.99usd_1000coins", "inapp", merchandise));
                        }
                        // The event name is the store name with _onClick appended. For example, a
                        // store named Shop logs Shop_onClick.
                        String eventName = fragment.storeName + "_onClick";
                        Bundle bundle = BundleFactory.bundleOf("btn", "3.99");
                        EventLogger.logEvent(bundle, eventName);
                    }
                    return;
                }
            case 1:
                {
                    StoreDialogFragment fragment = this.fragment;
                    String tag = StoreDialogFragment.TAG;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Merchandise merchandise = MerchandiseRepo.findMerchandise("3.99usd_800diamonds");
                    if (!fragment.observing) {
                        if (merchandise != null && merchandise.makePurchase) {
                            fragment.notifySkuPurchased(new PurchaseRequest("3.99usd_800diamonds", "inapp", merchandise));
                        }
                        String eventName = fragment.storeName + "_onClick";
                        Bundle bundle = BundleFactory.bundleOf("btn", "3.99");
                        EventLogger.logEvent(bundle, eventName);
                    }
                    return;
                }
            // Catches every type except 0 and 1, including negative values.
            default:
                {
                    StoreDialogFragment fragment = this.fragment;
                    String tag = StoreDialogFragment.TAG;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Merchandise merchandise = MerchandiseRepo.findMerchandise("1.99usd_400coins");
                    if (!fragment.observing) {
                        if (merchandise != null && merchandise.makePurchase) {
                            fragment.notifySkuPurchased(new PurchaseRequest("1.99usd_400coins", "inapp", merchandise));
                        }
                        String eventName = fragment.storeName + "_onClick";
                        Bundle bundle = BundleFactory.bundleOf("btn", "1.99");
                        EventLogger.logEvent(bundle, eventName);
                    }
                    return;
                }
        }
    }
}
