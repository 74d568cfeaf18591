package com.ixvonix.lib;

import android.text.TextUtils;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class BillingDataSource {

    @NotNull
    public final IabRepository delegate;
    public BillingRepository callback;

    public BillingDataSource(@NotNull IabRepository delegate) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    /**
     * Maps a Play Billing purchase into Purchase2, reading fields from the raw purchase JSON.
     */
    public static Purchase2 toPurchaseInfo(Purchase purchase) {
        final ArrayList<String> skus = purchase.b();
        final String purchaseToken = purchase.a();
        Intrinsics.checkNotNullExpressionValue(purchaseToken, "this.purchaseToken");
        final boolean autoRenewing = purchase.c.optBoolean("autoRenewing");
        // A raw state of 4 maps to 2; every other value, including a missing one (defaulting to
        // 1), maps to 1.
        final int purchaseState = purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2;
        final int quantity = purchase.c.optInt("quantity", 1);
        final String orderId = purchase.c.optString("orderId");
        // An empty or absent order id becomes null.
        final String orderIdOrNull = TextUtils.isEmpty(orderId) ? null : orderId;

        return new Purchase2(skus, purchaseToken, autoRenewing, purchaseState, quantity, orderIdOrNull);
    }

}
