package com.ixvonix.lib;

import androidx.annotation.NonNull;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Both parameters are annotated NonNull, so callers must pass a list even when empty.
 */
public interface PurchaseUpdateListener {
    /**
     * Receives the billing result together with the updated purchases.
     */
    void onPurchasesUpdated(@NonNull com.android.billingclient.api.BillingResult billingResult,
                            @NonNull List<Purchase> purchases);
}
