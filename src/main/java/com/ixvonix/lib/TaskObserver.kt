package com.ixvonix.lib

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.norsalix.art.activity.fragment.TaskDetailDialog
import com.norsalix.art.model.PaintingTask
import com.norsalix.art.model.PaintingTaskBrief

/**
 * Observer of a painting task's loaded state, shared by several screens; kind picks the screen.
 * Kind 1 is a home banner (first the banner, second its theme key, third the host fragment): the
 * theme's pictures become the banner's previews and the next one is shown.
 * Kind 4 is the task detail dialog (first the activity, second the dialog): the loaded task is
 * handed to the dialog, which then shows its picture and the buttons for its state.
 */
class TaskObserver @JvmOverloads constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any? = null
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            1 -> {
                val banner = first as BannerWrapper
                val fragment = third as Fragment
                val data = if (value is Resource<*>) value.data else value
                val briefs = (data as? List<*>)?.filterIsInstance<PaintingTaskBrief>() ?: return
                banner.briefs = briefs
                banner.showNextPreview(fragment)
            }
            4 -> {
                val dialog = second as TaskDetailDialog
                @Suppress("UNCHECKED_CAST")
                val task = (value as Resource<PaintingTask>?)?.data ?: return
                dialog.task = task
                // The preview and the buttons are set up once the dialog's layout has run.
                dialog.ivPreviewAnimation.post(ActionRunnable(dialog, 9))
            }
        }
    }
}
