package com.ixvonix.lib

import android.view.View
import com.norsalix.art.activity.CardEventActivity
import com.norsalix.art.model.CardEventInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation

/**
 * Started once the coupon tips icon of the card event screen is positioned: reads the stored
 * card-event unlock coupons (prefCardEventUnlockCoupon) and shows the tips icon only while the
 * user holds at least one. The continuation argument is unused (callers pass null).
 */
class CardEventSetupTask(
    private val activity: CardEventActivity,
    private val eventInfo: CardEventInfo,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // first() takes the stored count once and stops collecting, so later coupon changes do not
        // update the icon.
        val couponCount = TemplateDataStore.readValueFlow(activity, null).first()
        // No icon means no change; a count of zero or below hides it.
        activity.couponsTipsIcon?.visibility = if (couponCount > 0) View.VISIBLE else View.GONE
    }
}
