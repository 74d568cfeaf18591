/*
 * Receives a purchase outcome, logs it and reports it as a Boolean to an optional callback.
 * Failure logs a warning plus an event bundle with the SKU and message; success logs a purchase
 * event for the SKU stored at construction.
 */
package com.ixvonix.lib;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function1;

public final class BillingPurchaseListener implements IabRepositoryImpl.PurchaseCallback {

    /**
     * 交易sku
     */
    public final String sku;
    public final Function1<Boolean, ut4> callback;

    public BillingPurchaseListener(String sku, Function1<? super Boolean, ut4> callback) {
        this.sku = sku;
        // The unchecked cast drops the wildcard so invoke can be called with a plain Boolean.
        this.callback = (Function1<Boolean, ut4>) callback;
    }

    /**
     * Billing purchase fail.
     */
    @Override
    public void onFailed(@NotNull String sku, @NotNull String msg) {
        kz1.f(sku, "sku");
        kz1.f(msg, "msg");
        Logger2.warn("BillingViewModel", "Billing purchase fail: " + msg);
        Bundle bundle = new Bundle();
        // Both inputs are joined into one reason string, for example SKU gold with message timeout
        // gives sku:gold, mes:timeout.
        bundle.putString("reason", "sku:" + sku + ", mes:" + msg);
        EventLogger.logEvent(bundle, "IabFailed_onCreate");
        Function1<Boolean, ut4> callback = this.callback;
        if (callback != null) {
            callback.invoke(false);
        }
    }

    /**
     * Billing purchase success.
     */
    @Override
    public void onSuccess(@NotNull String sku) {
        kz1.f(sku, "sku");
        Logger2.info("BillingViewModel", "Billing purchase success, update coin amount.");
        // The event uses the SKU given to the constructor, not the one passed in, and is skipped
        // when that is null.
        String purchaseSku = this.sku;
        if (purchaseSku != null) {
            EventLogger.logPurchase(purchaseSku);
        }
        Function1<Boolean, ut4> callback = this.callback;
        if (callback != null) {
            callback.invoke(true);
        }
    }
}
