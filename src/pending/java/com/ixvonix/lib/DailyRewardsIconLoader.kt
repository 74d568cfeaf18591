/*
 * Takes the finished image from the task resource's data, keeps it on the item view through a weak
 * reference, then sets the icon on the main dispatcher.
 */
package com.ixvonix.lib

import androidx.appcompat.app.AppCompatActivity
import com.norsalix.art.model.PaintingTask
import com.norsalix.art.view.DailyRewardsItemView
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DailyRewardsIconLoader(
    private val scope: CoroutineScope,
    private val taskFlow: Resource<PaintingTask>,
    private val activity: AppCompatActivity,
    private val view: DailyRewardsItemView,
) {
    fun load() {
        // Keep a weak reference to the finished image, then show it on the main thread.
        taskFlow.data?.getFinishImage(activity)?.let { view.iconBitmapRef = WeakReference(it) }
        scope.launch(Dispatchers.Main) { view.applyIcon() }
    }

    private fun DailyRewardsItemView.applyIcon() {
        // A reference that was never set, or whose bitmap has been collected, clears the icon.
        iconBitmapRef?.get()?.let { iconView.setImageBitmap(it) } ?: iconView.setImageBitmap(null)
    }
}
