package com.ixvonix.lib

import com.norsalix.art.activity.SplashActivity
import com.norsalix.art.widget.WidgetDataInfo

/**
 * Waits for the widget's picture list and then hands the widget's picture id to the home screen
 * through the splash's intent ("task_id").
 */
class WidgetTaskObserver(
    private val activity: SplashActivity,
    private val widgetDataInfo: WidgetDataInfo
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // While the widget has no task, the intent is left as it is.
        val taskId = widgetDataInfo.widgetTask?.id ?: return
        activity.intent.putExtra("task_id", taskId)
    }
}
