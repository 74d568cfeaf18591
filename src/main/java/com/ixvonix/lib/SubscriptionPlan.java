/*
 * Lists subscription products, each with a store product id and the fixed product type "subs".
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public enum SubscriptionPlan {
    YEARLY("89.99usd_year"),
    MONTHLY("12.99usd_month"),
    WEEKLY("4.99usd_week"),
    WEEKLY_DISCOUNT("4.99usd_week_discount"),
    /**
     * This id is chosen once, when the enum class is initialized, from
     * FeatureFlags.isQuarterlyEnabled(); a later change of the flag does not alter it.
     */
    YEARLY_DISCOUNT(FeatureFlags.isQuarterlyEnabled() ? "19.99usd_quarter_subscription" : "59.99usd_year_discount"),
    YEARLY_WITHOUT_TRIAL("yearly_subcribe_notrial"),
    MONTHLY_DISCOUNT("9.99usd_month_discount"),
    YEARLY_XMAS_DISCOUNT("9.99usd_year_discount"),
    YEARLY_XMAS_DISCOUNT_3999("39.99usd_year_xmas"),
    YEARLY_DISCOUNT_3999("39.99usd_year"),
    MONTHLY_XMAS_DISCOUNT("5.99usd_month_discount"),
    /**
     * Both test entries carry an empty product id.
     */
    YEARLY_DISCOUNT_TEST(""),
    MONTHLY_DISCOUNT_TEST("");

    @NotNull
    public final String productId;

    @NotNull
    public final String productType;

    SubscriptionPlan(String productId) {
        this.productId = productId;
        this.productType = "subs";
    }
}
