package com.ixvonix.lib

import com.norsalix.art.activity.DeveloperActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Grants one card-event unlock coupon and shows a confirmation toast.
 * Bumps the persisted counter under [DataFile.CARD_TEMPLATE_EVENTS].
 */
class CardEventCouponGrant(private val activity: DeveloperActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val expireScope = TemplateDataStore.readValueFlow(activity, null)
        // Reads the current stored count once; the increment below is not atomic with this read.
        val currentCount = ServerDataStore.first(expireScope) as Int

        TemplateDataStore.writeValue(
            activity,
            DataFile.CARD_TEMPLATE_EVENTS,
            "prefCardEventUnlockCoupon",
            currentCount + 1
        )

        // Duration argument 1 is passed straight to the toast helper.
        ToastHelper.makeText(activity, "get card event coupon x 1", 1).show()
    }
}
