package com.norsalix.art.activity

import android.view.View
import com.ixvonix.lib.BillingViewModel
import com.norsalix.art.model.CardEventInfo
import kotlinx.coroutines.flow.FlowCollector

class CardEventBadgeCollector(
    private val activity: CardEventActivity,
    private val info: CardEventInfo
) : FlowCollector<Int> {

    /**
     * The badge shows only for a positive count when some cards are still locked and nothing has
     * been purchased. A null couponsTipsIcon skips the emission.
     */
    override suspend fun emit(value: Int) {
        (activity.couponsTipsIcon ?: return).apply {
            val isVisible = value > 0 && !info.isAllUnlocked()
                    && !BillingViewModel.isSubscribed(activity)
            visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

}
