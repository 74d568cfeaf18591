package com.ixvonix.lib;

import androidx.annotation.Nullable;

/**
 * A product's price as the billing layer reports it in BillingViewModel.billingState (keyed by
 * sku): the formatted price, its currency code and the price in micros.
 */
public final class ProductPriceInfo {
    /**
     * For display only; priceMicros holds the value to compute with.
     */
    @Nullable
    public final String price;
    @Nullable
    public final String currency;
    /**
     * One million micros per currency unit, so 1990000 means 1.99.
     */
    @Nullable
    public final Long priceMicros;

    public ProductPriceInfo(@Nullable String price, @Nullable String currency, @Nullable Long priceMicros) {
        this.price = price;
        this.currency = currency;
        this.priceMicros = priceMicros;
    }

    @Nullable
    public String getPrice() {
        return this.price;
    }

    @Nullable
    public String getCurrency() {
        return this.currency;
    }

    @Nullable
    public Long getPriceMicros() {
        return this.priceMicros;
    }
}
