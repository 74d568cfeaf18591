package com.ixvonix.lib

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation

/**
 * Adds [count] card-event unlock coupons (a news reward) to the count stored under
 * [DataFile.CARD_TEMPLATE_EVENTS], the one the card event's coupon dialog spends.
 */
class AddCouponsTask(
    private val context: Context,
    private val count: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Takes only the first value of the flow, the count stored at this moment.
        val current = TemplateDataStore.readValueFlow(context, null).first()
        // Example: 3 stored and count 2 writes 5.
        TemplateDataStore.writeValue(context, DataFile.CARD_TEMPLATE_EVENTS, "prefCardEventUnlockCoupon", current + count)
    }
}
