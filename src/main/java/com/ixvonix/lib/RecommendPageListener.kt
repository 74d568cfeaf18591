package com.ixvonix.lib

import android.os.Bundle
import com.norsalix.art.activity.fragment.EventListFragment
import com.norsalix.art.model.EventItem

/**
 * A tap on a recommended banner opens its event, logged as coming from "recommend".
 */
class RecommendPageListener(private val fragment: EventListFragment) : RecommendPagerAdapter.Listener {
    override fun onItemClick(item: EventItem) {
        // The event opens before the click is logged. The eventKey parameter carries the event's
        // id.
        fragment.handleEventClick(item, "recommend")
        EventLogger.logEvent(Bundle().apply { putString("eventKey", item.id) }, "EventPage_Recommend_onClick")
    }
}
