/*
 * Reports a service-timeout failure to a purchase listener when run. It first logs, through the
 * owning billing client, an entry built from codes 24 and 9 with SERVICE_TIMEOUT. It then passes
 * that same result to onPurchasesUpdated together with zzai.zzk().
 */
package com.ixvonix.lib;

import com.google.android.gms.internal.play_billing.zzai;

public final class BillingFailureTask implements Runnable {
    public final BillingClient owner;
    public final PurchaseUpdateListener callback;

    public BillingFailureTask(BillingClient billingClient, PurchaseUpdateListener purchaseUpdateListener) {
        this.owner = billingClient;
        this.callback = purchaseUpdateListener;
    }

    @Override
    public final void run() {
        BillingClient billingClient = this.owner;
        PurchaseUpdateListener purchaseUpdateListener = this.callback;
        // Calling getClass() forces a null check, so a null owner throws NullPointerException
        // before anything is logged.
        billingClient.getClass();
        com.android.billingclient.api.BillingResult result = com.android.billingclient.api.BillingResults.SERVICE_TIMEOUT;
        billingClient.logResult(BillingLogHelper.createLog(24, 9, result));
        purchaseUpdateListener.onPurchasesUpdated(result, zzai.zzk());
    }
}
