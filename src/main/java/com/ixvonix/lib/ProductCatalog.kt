/*
 * Defines the store product IDs the app offers and turns acknowledged purchases into hint
 * entitlements. CatalogEntries picks SKU lists and single SKUs from FeatureFlags and the Halloween
 * purchase interval, recomputing them on each call, so results follow the flags at call time. The
 * companion forwards some of those lookups, sends the lists to BillingRepository for price
 * details, and on acknowledgement looks up the merchandise for a SKU and switches unlimited or
 * periodical hints in HintManager. A single ProductCatalog object is kept in the companion's
 * instance field and created lazily by CatalogEntries.getInstance.
 */
package com.ixvonix.lib

import com.norsalix.art.model.HalloweenActivityInterval
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Holds no state of its own: the catalog logic lives in the nested object and the companion, and
 * the shared object is the one getInstance stores in the companion field.
 */
class ProductCatalog {
    /**
     * Stateless lookups: every function rebuilds its answer from the flags, so nothing needs
     * resetting when a flag changes.
     */
    object CatalogEntries {

        /**
         * InApp SKUs for your consumable and permanent products.
         */
        fun getInAppSkus(): List<String> {
            // Branches are tried top to bottom and the first true flag decides the whole list. For
            // example, when both the standard and full flags are true, the standard list of ten
            // SKUs is returned. The remove-ads-first list differs from the standard one only in
            // where 6.99_remove_ads sits.
            return when {
                FeatureFlags.isStandardCatalog() -> listOf("1.99usd_12hints",
                                     "5.99usd_50hints",
                                     "9.99usd_unlimitedhints",
                                     "4.99usd_unlimitedhints",
                                     "6.99_remove_ads",
                                     "1.99_unlock_event_pics",
                                     "1.99_unlock_card_event_pics",
                                     "2.99_3cardevents",
                                     "5.99_10cardevents",
                                     "9.99_50cardevents")
                FeatureFlags.isRemoveAdsFirstCatalog() -> listOf("1.99usd_12hints",
                                     "5.99usd_50hints",
                                     "9.99usd_unlimitedhints",
                                     "6.99_remove_ads",
                                     "4.99usd_unlimitedhints",
                                     "1.99_unlock_event_pics",
                                     "1.99_unlock_card_event_pics",
                                     "2.99_3cardevents",
                                     "5.99_10cardevents",
                                     "9.99_50cardevents")
                // This list holds empty entries, which loadProducts drops before querying the
                // store; other callers of getInAppSkus receive them unfiltered.
                FeatureFlags.isExtendedCatalog() -> listOf("1.99usd_12hints",
                                     "5.99_100hints",
                                     "5.99usd_50hints",
                                     "9.99usd_unlimitedhints",
                                     "4.99usd_unlimitedhints",
                                     "6.99_remove_ads",
                                     "",
                                     "",
                                     "",
                                     "1.99_unlock_event_pics",
                                     "1.99_unlock_card_event_pics",
                                     "2.99_3cardevents",
                                     "5.99_10cardevents",
                                     "9.99_50cardevents",
                                     "19.99_unlock_all_event_pics")
                FeatureFlags.isCardEventCatalog() -> listOf("1.99usd_12hints",
                                     "5.99_100hints",
                                     "5.99usd_50hints",
                                     "9.99usd_unlimitedhints",
                                     "4.99usd_unlimitedhints",
                                     "6.99_remove_ads",
                                     "1.99_unlock_event_pics",
                                     "1.99_unlock_card_event_pics",
                                     "2.99_3cardevents",
                                     "5.99_10cardevents",
                                     "9.99_50cardevents",
                                     "19.99_unlock_all_event_pics",
                                     "0.19_unlock_card_event_pics")
                // A mutable list is built here so that the legacy SKU can be appended afterwards.
                // With the flag set, the list ends with the singular 4.99usd_unlimitedhint, which
                // isUnlimitedHintsSku also accepts.
                FeatureFlags.isFullCatalog() -> {
                    mutableListOf<String>("1.99usd_12hints",
                                          "5.99_100hints",
                                          "5.99usd_50hints",
                                          "9.99usd_unlimitedhints",
                                          "9.99usd_unlimitedhints",
                                          "6.99usd_unlimitedhints_xmas",
                                          "4.99usd_unlimitedhints",
                                          "0.99usd_100diamonds",
                                          "1.99usd_300diamonds",
                                          "3.99usd_800diamonds",
                                          "2.99usd_600diamonds_20hints",
                                          "6.99_remove_ads",
                                          "5.99usd_removeads",
                                          "3.99usd_unlockhalloweenpics",
                                          "1.99_unlock_event_pics",
                                          "1.99_unlock_card_event_pics",
                                          "0.19_unlock_card_event_pics",
                                          "2.99_3cardevents",
                                          "5.99_10cardevents",
                                          "9.99_50cardevents",
                                          "0.99_2000cardprops",
                                          "1.99_5000cardprops",
                                          "6.99_50000cardprops",
                                          "9.99_unlimitedcardprops",
                                          "3.99_50hints",
                                          "19.99_unlock_all_event_pics")
                        .apply {
                            if (FeatureFlags.hasLegacyUnlimitedHint())
                                add("4.99usd_unlimitedhint")
                        }
                }
                FeatureFlags.isCoinsCatalog() -> {
                    listOf("1.99usd_12hints",
                           "5.99usd_50hints",
                           "9.99usd_unlimitedhints",
                           "3.99usd_unlimitedhints",
                           "1.99usd_400coins",
                           "3.99usd_1000coins",
                           "5.99usd_2000coins",
                           "6.99_remove_ads")
                }
                FeatureFlags.isRemoveAdsOnlyCatalog() -> {
                    listOf("6.99_remove_ads")
                }
                else -> {
                    listOf()
                }
            }
        }

        /**
         * auto-renewable subscriptions
         */
        @JvmStatic
        fun getSubscriptionSkus(): List<String> {
            // Only the full and coins catalogs have subscriptions, and the coins list is a fixed
            // three SKUs. As in getInAppSkus, the first true flag wins.
            return when {
                FeatureFlags.isFullCatalog() -> {
                    mutableListOf<String>("4.99usd_week",
                                          "12.99usd_month",
                                          "89.99usd_year",
                                          "4.99usd_week_discount",
                                          "29.99usd_year_discount",
                                          "9.99usd_month_discount",
                                          "4.99usd_month_discount",
                                          "59.99usd_year_discount",
                                          "19.99usd_quarter_subscription",
                                          "5.99usd_month_discount",
                                          "9.99usd_year_discount",
                                          "39.99usd_year_xmas",
                                          "39.99usd_year",
                                          "8.99usd_year_discount",
                                          "3.99usd_month_discount",
                                          "1.99usd_week_discount",
                                          "6.99_weekly_subscribe")
                        .apply {
                            // Only reached when the full flag is also true, because the outer
                            // branch already requires it. In that same case getInAppSkus returns
                            // the extended list instead of the full one, unless an earlier flag
                            // wins there, since extended is tested before full in that function.
                            if (FeatureFlags.isExtendedCatalog()) {
                                add("yearly_subcribe_notrial")
                                add("")
                                add("")
                            }
                        }
                }
                FeatureFlags.isCoinsCatalog() -> {
                    listOf("4.99usd_week", "9.99usd_month_discount", "59.99usd_year_discount")
                }
                else -> {
                    listOf()
                }
            }
        }

        /**
         * Membership test against the yearly subscription IDs; an empty SKU returns false before
         * the match. Both values getYearlySku can return, 39.99usd_year and 9.99usd_year_discount,
         * are listed here.
         */
        @JvmStatic
        fun isYearlySku(sku: String): Boolean {
            if (sku.isEmpty()) {
                return false
            }
            when (sku) {
                "89.99usd_year", "59.99usd_year_discount", "8.99usd_year_discount", "39.99usd_year_xmas", "9.99usd_year_discount", "39.99usd_year", "yearly_subcribe_notrial", "29.99usd_year_discount", "" -> return true
                else -> return false
            }
        }

        /**
         * Same shape as isYearlySku, for monthly IDs. For example, 9.99usd_month_discount from the
         * coins subscription list returns true, while 4.99usd_week returns false.
         */
        @JvmStatic
        fun isMonthlySku(productId: String): Boolean {
            if (productId.isEmpty()) {
                return false
            }
            when (productId) {
                "3.99usd_month_discount", "5.99usd_month_discount", "9.99usd_month_discount", "4.99usd_month_discount", "12.99usd_month", "" -> return true
                else -> return false
            }
        }

        /**
         * Remove-ads product.
         */

        fun getRemoveAdsSku(): String {
            // Inside the Halloween purchase interval the 5.99 SKU is offered instead of
            // 6.99_remove_ads. isRemoveAdsSku accepts both, so a purchase of either one still
            // matches after the interval ends.
            return if (HalloweenActivityInterval.isInHalloweenIAPInterval()) {
                "5.99usd_removeads"
            } else {
                "6.99_remove_ads"
            }
        }

        /**
         * An empty SKU returns false before the match; otherwise only the two remove-ads IDs from
         * getRemoveAdsSku match.
         */
        @JvmStatic
        fun isRemoveAdsSku(sku: String): Boolean {
            if (sku.isEmpty()) {
                return false
            }
            when (sku) {
                "6.99_remove_ads", "5.99usd_removeads", "" -> return true
                else -> return false
            }
        }

        /**
         * unlimited-hints product.
         */
        fun getUnlimitedHintsSku(): String {
            // Every branch except the coins one yields 9.99usd_unlimitedhints. The coins catalog
            // gets 3.99usd_unlimitedhints, the unlimited-hints SKU in its own in-app list. Because
            // remove-ads-first is tested first, the 9.99 SKU wins when that flag and the coins
            // flag are both true.
            return if (FeatureFlags.isRemoveAdsFirstCatalog()) {
                "9.99usd_unlimitedhints"
            } else if (FeatureFlags.isCoinsCatalog()) {
                "3.99usd_unlimitedhints"
            } else if (FeatureFlags.isDefaultHintsCatalog()) {
                "9.99usd_unlimitedhints"
            } else {
                "9.99usd_unlimitedhints"
            }
        }

        /**
         * yearly IAP
         */

        fun getYearlySku(): String {
            // The Halloween interval takes precedence over every flag; after it, either the coins
            // catalog or a non-standard yearly pricing flag selects the discount SKU. For example,
            // outside Halloween with the coins catalog on, the result is 9.99usd_year_discount
            // even when standard yearly pricing is also on.
            return if (HalloweenActivityInterval.isInHalloweenIAPInterval()) {
                "39.99usd_year"
            } else if (FeatureFlags.isCoinsCatalog() ||
                       !FeatureFlags.isStandardYearlyPricing()) {
                "9.99usd_year_discount"
            } else {
                "39.99usd_year"
            }
        }

        /**
         * Matches every unlimited-hints ID used in the lists above, including the xmas and the
         * singular legacy ones, so a SKU from any catalog passes this check. An empty SKU returns
         * false first.
         */
        @JvmStatic
        fun isUnlimitedHintsSku(sku: String): Boolean {
            if (sku.isEmpty()) {
                return false
            }

            when (sku) {
                "3.99usd_unlimitedhints",
                "9.99usd_unlimitedhints",
                "4.99usd_unlimitedhints",
                "4.99usd_unlimitedhint",
                "6.99usd_unlimitedhints_xmas",
                "" -> return true
                else -> return false
            }
        }

        /**
         * Creates the shared ProductCatalog on the first call and stores it in the companion's
         * instance field; later calls return that same object for as long as the field is not
         * replaced.
         */
        @JvmStatic
        fun getInstance(): ProductCatalog {
            if (ProductCatalog.instance == null)
                ProductCatalog.instance = ProductCatalog()
            return ProductCatalog.instance!!
        }
    }

    /**
     * Holds the purchase, coupon and store-query entry points plus the shared instance field; the
     * two forwarders give the same answers as their CatalogEntries versions.
     */
    companion object {
        /** [CatalogEntries.getSubscriptionSkus] for the callers that go through the companion. */
        fun getSubscriptionSkus(): List<String> = CatalogEntries.getSubscriptionSkus()

        /** [CatalogEntries.isUnlimitedHintsSku] for the callers that go through the companion. */
        fun isUnlimitedHintsSku(sku: String): Boolean = CatalogEntries.isUnlimitedHintsSku(sku)

        /**
         * Looks up the merchandise for a SKU and grants its hint entitlement. An unknown SKU is
         * only logged under the mt1 tag and changes nothing.
         */
        @JvmStatic
        fun acknowledgePurchase(sku: String) {
            val merchandise = MerchandiseRepo.findMerchandise(sku)
            if (null == merchandise) {
                AppLog.debug("mt1",
                            "acknowledgeNonConsumablePurchases sku not found: " + sku)
            } else {
                // Ordinal of the purchased merchandise type: 1 = periodical hints, 2 = unlimited hints
                when (BundleFactory.ordinal(merchandise.type)) {
                    // Unlimited hints replace periodical ones: the unlimited flag is set first,
                    // then periodical hints are turned off with a count of 0.
                    2 -> {
                        HintManager.setUnlimitedHints(
                                AppContext.getContext(),
                                true)
                        HintManager.setPeriodicalHintEnabled(
                                0,
                                false)
                    }
                    // Periodical hints are switched on with the merchandise count; for example,
                    // merchandise with a count of 12 passes 12. Any other ordinal matches no
                    // branch and grants nothing.
                    1 -> {
                        HintManager.setPeriodicalHintEnabled(
                                merchandise.count,
                                true)
                    }
                }
            }
        }

        /**
         * The read and write run in a coroutine on a new Main-dispatcher scope, so this function
         * returns at once and the value is stored later.
         */
        fun addCardEventCoupons(coupons: Int, eventId: Int) {
            val scope = CoroutineScope(Dispatchers.Main)
            scope.launch {
                val key = "prefCardEventUnlockCoupon"
                val template = DataFile.CARD_TEMPLATE_EVENTS
                val eventKey: Int? = null
                // Waits for the first value of the flow and casts it to Number. A non-numeric
                // value throws at this cast, and then nothing is written.
                val incremental = (TemplateDataStore.readValueFlow(AppContext.getContext(),
                                                                   eventKey).first() as Number).toInt()
                // The new total is stored under prefCardEventUnlockCoupon in the card template
                // events data.
                TemplateDataStore.writeValue(AppContext.getContext(),
                                   template,
                                   key,
                                   incremental + coupons * eventId)
                // The scope exists only for this one launch, so cancelling it after the write ends
                // it; it is never reused.
                scope.cancel()
            }
        }

        /**
         * Asks the store for the details of every in-app product and subscription; the prices reach
         * the stores through their data listeners. Empty lists are not asked for.
         */
        fun loadProducts() {
            // Without a billing repository the function returns and no query is sent.
            val repository = BillingRepository.INSTANCE ?: return
            // Blank entries are dropped before the query. If the filtered list is empty, as it is
            // when no catalog flag is set, the call is skipped.
            val inAppSkus = CatalogEntries.getInAppSkus().filter { it.isNotEmpty() }
            if (inAppSkus.isNotEmpty()) {
                repository.querySkuDetailsAsync("inapp", inAppSkus)
            }
            val subsSkus = CatalogEntries.getSubscriptionSkus().filter { it.isNotEmpty() }
            if (subsSkus.isNotEmpty()) {
                repository.querySkuDetailsAsync("subs", subsSkus)
            }
        }

        @JvmField
        var instance: ProductCatalog? = null
    }
}
