/*
 * Adapts BillingRepository.PurchaseListener callbacks to the IabRepository held in delegate. Every
 * callback except the empty onNonConsumablesProcessed makes exactly one delegate call. Callbacks
 * that carry a Purchase first convert it into a Purchase2 with toPurchaseInfo, and callbacks that
 * carry lists pass them on through unchecked casts.
 */
package com.ixvonix.lib;

import android.text.TextUtils;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingResults;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Hands the billing repository's results on to the app's IabRepository: consumed and acknowledged
 * purchases become grants, product details become prices, failures reach the waiting callbacks.
 */
public final class BillingDataSource implements BillingRepository.PurchaseListener {

    @NotNull
    public final IabRepository delegate;
    public BillingRepository callback;

    public BillingDataSource(@NotNull IabRepository delegate) {
        // A null delegate is rejected at construction, so the callbacks below call it without null
        // checks.
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    /**
     * Builds the Purchase2 from purchase.b() and purchase.a() for products and token, and takes
     * the remaining fields by keyed lookups on purchase.c, where quantity falls back to 1.
     */
    public static Purchase2 toPurchaseInfo(Purchase purchase) {
        final ArrayList<String> skus = purchase.b();
        final String purchaseToken = purchase.a();
        Intrinsics.checkNotNullExpressionValue(purchaseToken, "this.purchaseToken");
        final boolean autoRenewing = purchase.c.optBoolean("autoRenewing");
        // Collapses the stored state into two codes: 4 maps to 2, and any other value maps to 1,
        // including the fallback 1 used when the key is absent; for example, 0 gives 1.
        final int purchaseState = purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2;
        final int quantity = purchase.c.optInt("quantity", 1);
        final String orderId = purchase.c.optString("orderId");
        // An empty order id is passed on as null, so Purchase2 never receives an empty string.
        final String orderIdOrNull = TextUtils.isEmpty(orderId) ? null : orderId;

        return new Purchase2(skus, purchaseToken, autoRenewing, purchaseState, quantity, orderIdOrNull);
    }

    /** The products of a purchase that was already acknowledged count as bought. */
    @Override
    public void onPurchasesQueried(@NotNull ArrayList<?> purchases) {
        // The cast is unchecked because of erasure, so a list with another element type can only
        // fail later, where an element is read.
        delegate.notifyPurchaseSuccess((ArrayList<String>) purchases);
    }

    @Override
    public void onSkuDetailsReceived(@NotNull String skuType, @NotNull ArrayList<?> skuDetailsList) {
        delegate.onSkuDetailsResponse(skuType, BillingResults.OK, (ArrayList<SkuInfo>) skuDetailsList);
    }

    @Override
    public void onSkuDetailsError(@NotNull String error, @NotNull BillingResult code, @Nullable ArrayList<?> skuDetailsList) {
        delegate.onSkuDetailsResponse(error, code, (ArrayList<SkuInfo>) skuDetailsList);
    }

    @Override
    public void onPurchaseAlreadyAcknowledged(@NotNull Purchase purchase) {
        delegate.disburseNonConsumable(toPurchaseInfo(purchase));
    }

    @Override
    public void onPurchaseConsumed(@NotNull Purchase purchase) {
        delegate.onConsumePurchase(toPurchaseInfo(purchase));
    }

    @Override
    public void onPurchaseConsumeFailed(@NotNull BillingResult billingResult, @NotNull Purchase purchase) {
        // Reports the failure with the result's debug message and the purchase's product ids, not
        // with a converted Purchase2.
        delegate.notifyPurchaseFailed(billingResult.getDebugMessage(), purchase.getProducts());
    }

    /** Non-consumables are granted once acknowledged (onAcknowledged) or found acknowledged already. */
    @Override
    public void onNonConsumablesProcessed(@NotNull List<Purchase> purchases) {
    }

    @Override
    public void onAcknowledged(@NotNull BillingResult billingResult, @NotNull Purchase purchase) {
        delegate.onAcknowledgePurchase(billingResult, toPurchaseInfo(purchase));
    }

}
