package com.ixvonix.lib;

import java.util.Currency;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Store details of one product: a one-time price for in-app products, or the offers of a
 * subscription, each with its pricing phases. The price getters read the one-time price first, then
 * the first phase of the first offer.
 */
public final class SkuInfo {
    @NotNull
    public final String productId;
    /**
     * Set for in-app products; when present it wins over the offers, even if its own fields are
     * null.
     */
    @Nullable
    public final Pricing pricing;
    /**
     * The getters read only the first phase of the first offer.
     */
    @Nullable
    public final List<Offer> offers;

    public SkuInfo(@NotNull String productId, @Nullable Pricing pricing, @Nullable List<Offer> offers) {
        this.productId = productId;
        this.pricing = pricing;
        this.offers = offers;
    }

    /** A one-time price: the formatted text, the amount in micros and the ISO currency code. */
    public static final class Pricing {
        @Nullable
        public final String formattedPrice;
        /**
         * Millionths of the currency unit: 1990000 micros is 1.99.
         */
        @Nullable
        public final Long priceAmountMicros;
        @Nullable
        public final String priceCurrencyCode;

        public Pricing(@Nullable String formattedPrice, @Nullable Long priceAmountMicros, @Nullable String priceCurrencyCode) {
            this.formattedPrice = formattedPrice;
            this.priceAmountMicros = priceAmountMicros;
            this.priceCurrencyCode = priceCurrencyCode;
        }
    }

    /** One subscription offer; freeTrialPeriod names a trial when the offer has one. */
    public static final class Offer {
        @Nullable
        public final String freeTrialPeriod;
        @Nullable
        public final OfferPricing pricing;

        public Offer(@Nullable String freeTrialPeriod, @Nullable OfferPricing pricing) {
            this.freeTrialPeriod = freeTrialPeriod;
            this.pricing = pricing;
        }
    }

    public static final class OfferPricing {
        @Nullable
        public final List<PricingPhase> phases;

        public OfferPricing(@Nullable List<PricingPhase> phases) {
            this.phases = phases;
        }
    }

    public static final class PricingPhase {
        @Nullable
        public final String formattedPrice;
        @Nullable
        public final Long priceAmountMicros;
        @Nullable
        public final String priceCurrencyCode;

        public PricingPhase(@Nullable String formattedPrice, @Nullable Long priceAmountMicros, @Nullable String priceCurrencyCode) {
            this.formattedPrice = formattedPrice;
            this.priceAmountMicros = priceAmountMicros;
            this.priceCurrencyCode = priceCurrencyCode;
        }
    }

    @Nullable
    private PricingPhase firstPhase() {
        // No offers, no pricing or no phases all give null rather than an index error.
        if (offers == null || offers.isEmpty()) {
            return null;
        }
        OfferPricing offerPricing = offers.get(0).pricing;
        if (offerPricing == null || offerPricing.phases == null || offerPricing.phases.isEmpty()) {
            return null;
        }
        // Example: phases "$0.99" intro then "$4.99" give "$0.99"; the first phase is taken, not
        // the regular price.
        return offerPricing.phases.get(0);
    }

    /** The formatted price, such as "$1.99"; null when the product has none. */
    @Nullable
    public final String getFormattedPrice() {
        // A non-null pricing ends the lookup even when formattedPrice is null; the offers are not
        // consulted then.
        if (pricing != null) {
            return pricing.formattedPrice;
        }
        PricingPhase phase = firstPhase();
        return phase != null ? phase.formattedPrice : null;
    }

    @Nullable
    public final Long getPriceAmountMicros() {
        // Same order as getFormattedPrice: the one-time price, then the first phase.
        if (pricing != null) {
            return pricing.priceAmountMicros;
        }
        PricingPhase phase = firstPhase();
        return phase != null ? phase.priceAmountMicros : null;
    }

    @Nullable
    public final String getPriceCurrencyCode() {
        // Same order as getFormattedPrice, so the code matches the price shown.
        if (pricing != null) {
            return pricing.priceCurrencyCode;
        }
        PricingPhase phase = firstPhase();
        return phase != null ? phase.priceCurrencyCode : null;
    }

    /** The symbol of the price's currency, such as "$"; empty when the currency is unknown. */
    @NotNull
    public final String getCurrencySymbol() {
        String code = getPriceCurrencyCode();
        if (code == null) {
            return "";
        }
        try {
            // A code that is not ISO 4217 makes getInstance throw IllegalArgumentException, which
            // also gives empty. The symbol follows the default locale, so USD can show as "US$".
            return Currency.getInstance(code).getSymbol();
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
