/*
 * Supplies billing product configuration by forwarding each SKU list request through the wrapped
 * BillingDataSource to that object's own delegate, so the lists are whatever the inner object
 * returns.
 */
package com.ixvonix.lib;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ProductConfigSource implements BillingRepository.ProductConfig {
    public final BillingDataSource delegate;

    public ProductConfigSource(BillingDataSource delegate2) {
        this.delegate = delegate2;
    }

    @Override
    @NotNull
    public List<String> getSubsSkus() {
        // Each getter reads two levels down, so both delegates must be non-null or a
        // NullPointerException results.
        return this.delegate.delegate.getSubscriptionSkus();
    }

    @Override
    @NotNull
    public List<String> getInAppSkus() {
        return this.delegate.delegate.getInAppSkus();
    }

    @Override
    @NotNull
    public List<String> getConsumableSkus() {
        return this.delegate.delegate.getConsumableSkus();
    }

    @Override
    @NotNull
    public String getBase64PublicKey() {
        this.delegate.delegate.getPublicKey();
        return "YOUR_BASE64_PUBLIC_KEY";
    }
}
