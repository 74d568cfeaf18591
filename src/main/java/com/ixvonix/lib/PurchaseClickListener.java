/*
 * Click handler for a store dialog, where the action code picks the behaviour. Action 0 logs a
 * cancel click and dismisses the dialog. Action 1 and every other value each look up a fixed SKU,
 * request its purchase when the merchandise exists and allows purchase, and log the button. Every
 * log event is named storeName plus "_onClick".
 */
package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.Merchandise;
import com.norsalix.art.activity.fragment.StoreDialogFragment;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        final StoreDialogFragment fragment;
        fragment = this.fragment;
        String SKU;
        Merchandise merchandise;
        // Only 0 and 1 are matched, so any other code takes the 2.99 branch; for example, action 7
        // requests "2.99usd_600diamonds_20hints".
        switch (action) {
            case 0:
                String TAG = StoreDialogFragment.TAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The cancel is logged before dismissing, while the fragment's storeName is still
                // read from a live dialog.
                EventLogger.logEvent(BundleFactory.bundleOf("btn", "cancel"), fragment.storeName + "_onClick");
                fragment.dismissAllowingStateLoss();
                break;
            case 1:
                SKU = "1.99usd_300diamonds";
                TAG = StoreDialogFragment.TAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                merchandise = MerchandiseRepo.findMerchandise(SKU);
                // While observing is true the click does nothing at all: no purchase request and
                // no log.
                if (!fragment.observing) {
                    // An unknown SKU (null) or makePurchase false skips the request, but the click
                    // is still logged.
                    if (merchandise != null && merchandise.makePurchase) {
                        fragment.notifySkuPurchased(new PurchaseRequest(SKU, "inapp", merchandise));
                    }
                    EventLogger.logEvent(BundleFactory.bundleOf("btn", "1.99"), fragment.storeName + "_onClick");
                }
                break;
            default:
                SKU = "2.99usd_600diamonds_20hints";
                TAG = StoreDialogFragment.TAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                merchandise = MerchandiseRepo.findMerchandise(SKU);
                // Same guard as the 1.99 branch: observing suppresses both the request and the
                // log.
                if (!fragment.observing) {
                    if (merchandise != null && merchandise.makePurchase) {
                        fragment.notifySkuPurchased(new PurchaseRequest(SKU, "inapp", merchandise));
                    }
                    EventLogger.logEvent(BundleFactory.bundleOf("btn", "2.99"), fragment.storeName + "_onClick");
                }
                break;
        }
    }

    public final StoreDialogFragment fragment;
    public final int action;

    public PurchaseClickListener(StoreDialogFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
