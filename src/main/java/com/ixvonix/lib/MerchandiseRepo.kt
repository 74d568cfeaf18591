package com.ixvonix.lib

import com.norsalix.art.activity.Merchandise

/**
 * What each product id sells: a count and a type (1 one-shot, 2 periodical, 3 grant-all), all of
 * them bought with money. Counts come from the product ids; unknown ids give null.
 */
object MerchandiseRepo {

    private const val ONE_SHOT = 1
    /**
     * Type 2, periodical, has no entry in this table.
     */
    private const val GRANT_ALL = 3

    /**
     * Built on the first lookup and reused after that.
     */
    private val merchandises: Map<String, Merchandise> by lazy {
        val map = HashMap<String, Merchandise>()
        fun put(count: Int, type: Int, vararg skus: String) {
            for (sku in skus) {
                // Every entry is marked as bought with money. A sku listed twice keeps its last
                // put.
                map[sku] = Merchandise(count, type, true)
            }
        }
        put(12, ONE_SHOT, "1.99usd_12hints")
        put(20, ONE_SHOT, "2.99usd_600diamonds_20hints")
        put(50, ONE_SHOT, "5.99usd_50hints", "3.99_50hints")
        put(100, ONE_SHOT, "5.99_100hints", "0.99usd_100diamonds")
        put(300, ONE_SHOT, "1.99usd_300diamonds")
        put(800, ONE_SHOT, "3.99usd_800diamonds")
        put(400, ONE_SHOT, "1.99usd_400coins")
        put(1000, ONE_SHOT, "3.99usd_1000coins")
        put(2000, ONE_SHOT, "5.99usd_2000coins", "0.99_2000cardprops")
        put(5000, ONE_SHOT, "1.99_5000cardprops")
        put(50000, ONE_SHOT, "6.99_50000cardprops")
        put(3, ONE_SHOT, "2.99_3cardevents")
        put(10, ONE_SHOT, "5.99_10cardevents")
        put(50, ONE_SHOT, "9.99_50cardevents")
        // Ad removal and picture unlocks count as a single item.
        put(1, ONE_SHOT, "6.99_remove_ads", "5.99usd_removeads", "9.99_unlimitedcardprops",
            "1.99_unlock_event_pics", "1.99_unlock_card_event_pics", "0.19_unlock_card_event_pics",
            "19.99_unlock_all_event_pics", "3.99usd_unlockhalloweenpics")
        // Unlimited hints and every subscription grant unlimited hints.
        put(0, GRANT_ALL, "9.99usd_unlimitedhints", "4.99usd_unlimitedhints", "3.99usd_unlimitedhints",
            "4.99usd_unlimitedhint", "6.99usd_unlimitedhints_xmas")
        // Subscriptions sell no count. Count 0 with grant-all holds for every entry here.
        put(0, GRANT_ALL, "4.99usd_week", "12.99usd_month", "89.99usd_year", "4.99usd_week_discount",
            "29.99usd_year_discount", "9.99usd_month_discount", "4.99usd_month_discount",
            "59.99usd_year_discount", "19.99usd_quarter_subscription", "5.99usd_month_discount",
            "9.99usd_year_discount", "39.99usd_year_xmas", "39.99usd_year", "8.99usd_year_discount",
            "3.99usd_month_discount", "1.99usd_week_discount", "6.99_weekly_subscribe", "yearly_subcribe_notrial")
        map
    }

    /**
     * A null or unknown sku gives null rather than throwing.
     */
    @JvmStatic
    fun findMerchandise(sku: String?): Merchandise? = if (sku == null) null else merchandises[sku]
}
