/*
 * Callback pair for billing connection events: setup finished with a result, or service
 * disconnected.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;

public interface PurchasesUpdateListener {
    void onBillingServiceDisconnected();

    void onBillingSetupFinished(@NonNull com.android.billingclient.api.BillingResult result);
}
