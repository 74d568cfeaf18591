package com.norsalix.art.activity

import android.view.View
import com.norsalix.art.model.CardEventInfo
import kotlinx.coroutines.flow.FlowCollector

class CardEventBadgeCollector(
    private val activity: CardEventActivity,
    private val info: CardEventInfo
) : FlowCollector<Int> {

    /**
     * The badge shows only for a positive count when some cards are still locked and nothing has
     * been purchased. A null badgeView skips the emission.
     */
    override suspend fun emit(value: Int) {
        (activity.badgeView ?: return).apply {
            val isVisible = value > 0 && !info.isAllUnlocked()
                    && !activity.billingViewModel.isPurchased(activity)
            visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

}
