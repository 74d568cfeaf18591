/*
 * Ad callback that ends in the host opening the given event whatever the ad outcome. A load
 * failure opens the event at once. A successful load shows the ad through the host's ad loader,
 * and the event opens once that ad completes or fails. Each of these paths first hides the
 * activity's loading indicator when the activity is a PaintingTaskListActivity.
 */
package com.norsalix.art.activity.fragment

import com.ixvonix.lib.EventLogger
import androidx.fragment.app.FragmentActivity
import com.ixvonix.lib.AdHelper
import com.norsalix.art.activity.PaintingTaskListActivity
import com.norsalix.art.model.EventItem

class EventPurchaseCallback(
    private val activity: FragmentActivity,
    private val host: EventFragment,
    private val item: EventItem,
    private val from: String?
) : AdHelper.Listener() {

    /**
     * A failed ad load does not block the event.
     */
    override fun onFailed(error: String?) {
        (activity as? PaintingTaskListActivity)?.dismissLoading()
        host.openEvent(item, from)
    }

    // On success an ad is shown first; the event opens once it is done or fails.
    override fun onSuccess(result: Any?) {
        EventLogger.setAdSource("event")
        // The nested listener handles both display outcomes the same way.
        host.adLoader.show(activity, object : AdHelper.Listener() {
            override fun onComplete() {
                (activity as? PaintingTaskListActivity)?.dismissLoading()
                host.openEvent(item, from)
            }

            override fun onFailed(error: String?) {
                (activity as? PaintingTaskListActivity)?.dismissLoading()
                host.openEvent(item, from)
            }
        })
    }
}
