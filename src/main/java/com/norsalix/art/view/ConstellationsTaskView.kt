package com.norsalix.art.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixvonix.lib.ContextUtils
import com.ixvonix.lib.TaskViewImageLoader
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.PaintingTask
import com.norsalix.art.model.PaintingTaskBrief

/**
 * The picture behind one constellation: locked until its sign is redeemed, then its preview.
 */
class ConstellationsTaskView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    @JvmField
    val previewImage: AppCompatImageView
    @JvmField
    val loadingView: ItemLoadingView
    private val lockView: AppCompatImageView

    var taskBrief: PaintingTaskBrief? = null
        private set

    var locked: Boolean = true
        private set

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_constellations_task, this, true)
        previewImage = findViewById(R.id.iv_preview)!!
        loadingView = findViewById(R.id.animation_view)!!
        lockView = findViewById(R.id.iv_lock)!!
        // The field already starts true. This call applies the matching visibilities to the
        // freshly inflated views.
        setLock(true)
    }

    /** The brief is kept while locked, so unlocking shows it. */
    fun setTask(brief: PaintingTaskBrief) {
        taskBrief = brief
        if (!locked) showPreview(brief)
    }

    fun setLock(lock: Boolean) {
        locked = lock
        lockView.visibility = if (lock) View.VISIBLE else View.GONE
        // INVISIBLE rather than GONE keeps the preview's space, so the layout does not change size
        // when the view unlocks.
        previewImage.visibility = if (lock) View.INVISIBLE else View.VISIBLE
        if (lock) {
            loadingView.visibility = View.GONE
        } else {
            // With no brief yet, the preview stays empty until setTask supplies one.
            taskBrief?.let { showPreview(it) }
        }
    }

    private fun showPreview(brief: PaintingTaskBrief) {
        // A finished picture shows its saved result, anything else the remote preview.
        val path = if (brief.executeStatus == ExecuteStatus.Done) {
            PaintingTask.getFinishedImagePath(context, brief.id)
        } else {
            brief.getPreview(false, false)
        }
        loadingView.visibility = View.VISIBLE
        // Cleared first so a reused view does not keep showing the previous brief's picture.
        previewImage.setImageResource(0)
        // If the activity is no longer alive the load is skipped. The image is already cleared and
        // the loading view is left showing.
        if (!ContextUtils.isActivityAlive(previewImage.context)) return
        previewImage.post(TaskViewImageLoader(this, brief.taskType, path, 1))
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
