package com.ixvonix.lib

import com.norsalix.art.activity.SplashActivity
import com.norsalix.art.widget.WidgetDataInfo

/**
 * Splash-screen observer for a launch from a home-screen widget: once the widget's task list has
 * loaded, the task the widget shows becomes the splash intent's "task_id", which the hand-over passes
 * to the home screen together with the widget id.
 */
class WidgetTaskObserver(
    private val activity: SplashActivity,
    private val widgetInfo: WidgetDataInfo
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        if (result == null) {
            return
        }
        val task = widgetInfo.widgetTask ?: return
        activity.intent.putExtra("task_id", task.id)
    }
}
