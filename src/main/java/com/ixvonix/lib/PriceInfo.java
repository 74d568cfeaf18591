package com.ixvonix.lib;

import org.jetbrains.annotations.Nullable;

/**
 * The last known price of one product, kept in the preferences (as JSON) so revenue can be reported
 * when the store's details are not loaded.
 */
public final class PriceInfo {
    @Nullable
    private String sku;
    @Nullable
    private String currency;
    @Nullable
    private Double price;

    /**
     * Leaves all three fields null, so readers must handle a missing sku, currency or price.
     */
    public PriceInfo() {
    }

    public PriceInfo(@Nullable String sku, @Nullable String currency, @Nullable Double price) {
        this.sku = sku;
        this.currency = currency;
        this.price = price;
    }

    @Nullable
    public String getSku() {
        return sku;
    }

    @Nullable
    public String getCurrency() {
        return currency;
    }

    @Nullable
    public Double getPrice() {
        return price;
    }
}
