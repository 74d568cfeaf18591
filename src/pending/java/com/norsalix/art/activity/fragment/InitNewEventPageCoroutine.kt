/*
 * Fills the event page's recommend section from the view model's preview event. It returns
 * silently when there is no view model or no preview LiveData. Otherwise it observes that LiveData
 * for the lifetime of the host's view. On each emission that carries data, it sets the tag image,
 * the title and the banner. It also wires the container's click listener and logs a page-creation
 * event tagged with the event id and type.
 */
package com.norsalix.art.activity.fragment

import com.ixvonix.lib.EventLogger
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.ixvonix.lib.ContextUtils
import com.ixvonix.lib.PaintingTaskManager
import com.ixvonix.lib.RecommendEventClickListener
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.model.EventType
import kotlinx.coroutines.CoroutineScope

class InitNewEventPageCoroutine(private val host: EventFragment, private val activity: FragmentActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val eventVM = host.eventViewModel ?: return
        val previewEvent = eventVM.previewEvent() ?: return
        // The observer is bound to the view lifecycle, so updates stop when the view is destroyed
        // and repeat on each new value.
        previewEvent.observe(host.viewLifecycleOwner) { resource ->
            val it = resource.data ?: return@observe
            // Any type other than card counts as puzzle for both the tag image and the tracking
            // label.
            val isCard = it.type == EventType.CARD.type
            val tracker = if (isCard) "card" else "puzzle"
            if (isCard) host.recommendTag?.setImageResource(R.drawable.bg_event_card)
            else host.recommendTag?.setImageResource(R.drawable.bg_event_puzzle)
            host.recommendTitle?.text = it.name
            // The banner loads only while the activity context is still valid.
            if (ContextUtils.isContextValid(activity))
                Glide.with(activity).load(it.banner).into(host.recommendPreviewIV)
            if (it.type == EventType.CARD.type) {
                if (host.eventViewModel != null) {
                    PaintingTaskManager.PaintingTaskStore.getCardEventLiveData(it.id)
                }
            } else if (it.type == EventType.PUZZLE.type) {
                if (host.eventViewModel != null) {
                    PaintingTaskManager.PaintingTaskStore.getPuzzleEventLiveData(it.id)
                }
            } else if (it.type == EventType.BADGE.type) {
                if (host.eventViewModel != null) {
                    PaintingTaskManager.PaintingTaskStore.getBadgeEventLiveData(it.id)
                }
            }
            // Each emission installs a new listener, so a tap always uses the most recent event.
            host.clRecommendEventContainer.setOnClickListener(RecommendEventClickListener(host, it, tracker))
            // The page-creation event is logged once per emission, not once per coroutine run.
            EventLogger.logEvent(bundleOf("eventKey" to it.id, "from" to "recommend", "type" to tracker), "EventPage_Event_onCreate")
        }
    }
}
