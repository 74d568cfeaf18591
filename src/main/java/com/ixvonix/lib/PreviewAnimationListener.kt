package com.ixvonix.lib

import android.view.animation.Animation
import androidx.fragment.app.FragmentActivity
import com.norsalix.art.activity.fragment.TaskDetailDialog
import com.norsalix.art.model.PaintingTask
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicReference

/**
 * Once the preview has faded out, replays the painting section by section on the dialog's preview
 * timer: every frameDelay ms the next section is drawn and shown, and after the last one (or once
 * the preview was stopped) the dialog stops the preview and shows the finished picture again.
 */
class PreviewAnimationListener(
    private val dialog: TaskDetailDialog,
    private val activity: FragmentActivity,
    private val frameDelay: AtomicReference<Int?>,
    private val sectionList: List<Int>,
    private val task: PaintingTask
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        // Without a preview timer nothing is scheduled and the replay never starts.
        val timer = dialog.previewTimer ?: return
        // A missing or cleared preview bitmap falls back to the task's finished image.
        val finished = dialog.previewBitmapRef?.get() ?: task.getFinishImage(activity)
        // The first frame runs at once, then one every frameDelay ms, or 33 ms when it is unset.
        timer.schedule(object : TimerTask() {
            override fun run() {
                // Checked before every frame, so stopping the preview or passing the last section
                // cancels this task and hands the ending to the UI thread.
                if (!dialog.isPreviewRunning || dialog.sectionIndex >= sectionList.size) {
                    cancel()
                    activity.runOnUiThread(UiTaskRunnable(dialog, 19))
                    return
                }
                val frame = dialog.previewAnimator?.renderSection(sectionList[dialog.sectionIndex], finished)
                dialog.sectionIndex++
                activity.runOnUiThread(DispatchRunnable6(5, frame, dialog))
            }
        }, 0L, (frameDelay.get() ?: 33).toLong())
    }
}
