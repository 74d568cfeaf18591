package com.norsalix.art.activity

import com.ixvonix.lib.FeatureFlags
import com.norsalix.art.coloring.color.number.paint.princess.R
import kotlin.jvm.internal.Lambda

// Returns the subscribe button string resource ID based on FeatureFlags
object SubscribeTextProvider : Lambda<Any>(0), Function0<Any> {

    /**
     * Both flag values must be Booleans or the cast throws; the yearly flag is read only when
     * promotion is enabled.
     */
    override fun invoke(): Any {
        // Flag off: christmas description text
        return if ((FeatureFlags.promotionSubscribeEnabled.value as Boolean)) {
            // Second flag picks the yearly text over the promotion price text
            if ((FeatureFlags.yearSubscribeEnabled.value as Boolean)) {
                R.string.store_year_subscribe
            } else {
                R.string.dialog_promotion_subscribe_price
            }
        } else {
            R.string.christmas_promotion_store_btn_subscribe_description
        }
    }
}
