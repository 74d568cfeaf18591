/*
 * Handles a loaded event list by finding the tapped event by id and passing it to the host.
 */
package com.norsalix.art.activity.fragment

import com.ixvonix.lib.EventLogger
import com.ixvonix.lib.Resource
import com.ixvonix.lib.ResourceStatus
import com.norsalix.art.model.EventAllItemList
import java.util.concurrent.atomic.AtomicReference

class EventItemTapHandlerAlt(
    private val targetId: AtomicReference<String?>,
    private val fromWidget: Int,
    private val host: EventFragment,
    private val from: AtomicReference<String?>
) : (Resource<EventAllItemList>) -> Unit {

    // Opens the event whose id matches the tapped one once the list has loaded.
    override fun invoke(resource: Resource<EventAllItemList>) {
        // Loading and error states are ignored, so only a successful load can open an event.
        if (resource.status == ResourceStatus.SUCCESS) {
            val eventItemList = resource.data?.eventItemList ?: return
            // The id is read when the handler runs, so the latest stored value is used; no match
            // means nothing opens.
            val item = eventItemList.firstOrNull { it.id == targetId.get() } ?: return
            // Any nonzero flag logs a widget click and reports "widget" as the source in place of
            // the stored source.
            if (fromWidget != 0) {
                EventLogger.logEvent("widget_homepage_Event_onClick")
                host.handleEventClick(item, "widget")
            } else {
                host.handleEventClick(item, from.get())
            }
        }
    }
}
