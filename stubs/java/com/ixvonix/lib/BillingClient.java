// Stand-in for Google Play Billing's client (BillingClient), under the name the app's minified build
// gives it (Play Billing is not served here). There is no Play Store to bind to, so setup reports
// that billing is unavailable on the device, as the real client does there, and nothing is bought:
// purchase queries return an empty list, product queries return no products, and consume or
// acknowledge requests report that the item is not owned (or that the service is disconnected).
package com.ixvonix.lib;

import android.content.Context;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingResults;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    private static final BillingResult ITEM_NOT_OWNED = new BillingResult(8, "Item is not owned by the user.");

    public final Context context;
    public final PurchaseUpdateListener purchasesUpdatedListener;
    private boolean ready;

    /** Receives the products a details query found. */
    public interface ProductDetailsListener {
        void onProductDetailsResponse(BillingResult billingResult, List<?> productDetailsList);
    }

    /** Receives the outcome of a consume request with the purchase token it named. */
    public interface ConsumeListener {
        void onConsumeResponse(BillingResult billingResult, String purchaseToken);
    }

    /** Receives the outcome of an acknowledge request. */
    public interface AcknowledgeListener {
        void onAcknowledgePurchaseResponse(BillingResult billingResult);
    }

    public BillingClient(Context context, PurchaseUpdateListener purchasesUpdatedListener) {
        this.context = context;
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public boolean isReady() {
        return ready;
    }

    /** No Play Store answers the bind, so setup finishes with billing unavailable. */
    public void startConnection(PurchasesUpdateListener listener) {
        ready = false;
        // This runs on the caller's thread before startConnection returns, whereas Play Billing
        // answers later on the main thread.
        listener.onBillingSetupFinished(BillingResults.BILLING_UNAVAILABLE);
    }

    public void endConnection() {
        ready = false;
    }

    public BillingResult isFeatureSupported(String feature) {
        return ready ? BillingResults.OK : BillingResults.SERVICE_DISCONNECTED;
    }

    /** Nothing is bought, so the list is always empty. */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchaseUpdateListener listener) {
        // Since ready never becomes true, every query gets SERVICE_DISCONNECTED, answered before
        // the call returns.
        listener.onPurchasesUpdated(ready ? BillingResults.OK : BillingResults.SERVICE_DISCONNECTED, new ArrayList<Purchase>());
    }

    /** No product is offered, so the list is always empty. */
    public void queryProductDetailsAsync(ProductDetailsParams params, ProductDetailsListener listener) {
        listener.onProductDetailsResponse(ready ? BillingResults.OK : BillingResults.SERVICE_DISCONNECTED, new ArrayList<Object>());
    }

    public void consumeAsync(ConsumeParams params, ConsumeListener listener) {
        listener.onConsumeResponse(ready ? ITEM_NOT_OWNED : BillingResults.SERVICE_DISCONNECTED, params.text);
    }

    public void acknowledgePurchase(AcknowledgeParams params, AcknowledgeListener listener) {
        listener.onAcknowledgePurchaseResponse(ready ? ITEM_NOT_OWNED : BillingResults.SERVICE_DISCONNECTED);
    }
}
