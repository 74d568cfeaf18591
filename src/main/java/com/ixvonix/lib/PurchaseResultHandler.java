/*
 * Handles a finished purchase as a one-argument Kotlin function: it finds the merchandise for the
 * purchase's first product and, when the launching intent set immediate_result, returns that
 * merchandise to the caller and finishes the activity. It returns Unit in every case.
 */
package com.ixvonix.lib;

import android.content.Intent;

import com.norsalix.art.activity.BaseBillingActivity;
import com.norsalix.art.activity.Merchandise;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

public final class PurchaseResultHandler extends Lambda implements Function1 {
    public final BaseBillingActivity activity;

    public PurchaseResultHandler(BaseBillingActivity baseBillingActivity) {
        super(1);
        activity = baseBillingActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Purchase2 purchase = (Purchase2) obj;
        Intrinsics.checkNotNullParameter(purchase, "purchase");
        // CollectionsKt.first throws NoSuchElementException if the purchase lists no products.
        Merchandise findMerchandise = MerchandiseRepo.findMerchandise(CollectionsKt.first(purchase.products));
        if (findMerchandise != null && activity.getIntent().getBooleanExtra("immediate_result", false)) {
            Intent intent = new Intent();
            intent.putExtra("merchandise_info", findMerchandise);
            // -1 is Activity.RESULT_OK, and the merchandise travels under the extra
            // merchandise_info.
            activity.setResult(-1, intent);
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
