package com.norsalix.art.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixvonix.lib.ContextUtils
import com.ixvonix.lib.ProcessingPreviewRunnable
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.PaintingTask
import com.norsalix.art.model.PaintingTaskBrief

/**
 * One picture slot of the racing event: shows the task's preview, its progress while it is being
 * painted, and the finished picture once done.
 */
class FuriousRacingTaskView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    @JvmField
    val previewImageView: AppCompatImageView

    @JvmField
    val loadingView: ItemLoadingView

    private var taskBrief: PaintingTaskBrief? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_furious_racing_task, this, true)
        previewImageView = findViewById(R.id.iv_preview)!!
        loadingView = findViewById(R.id.animation_view)!!
    }

    fun getTaskBrief(): PaintingTaskBrief? = taskBrief

    fun setTask(brief: PaintingTaskBrief) {
        taskBrief = brief
        val processing = brief.executeStatus == ExecuteStatus.Processing
        // Each status reads from its own source: Done uses the saved result, Processing the local
        // preview path, and any other status the brief's preview.
        val path = when (brief.executeStatus) {
            ExecuteStatus.Done -> PaintingTask.getFinishedImagePath(context, brief.id)
            ExecuteStatus.Processing -> PaintingTask.getPreviewPath(context, brief.id)
            else -> brief.getPreview(false, false)
        }
        // Cleared first so a reused slot does not show the previous task's picture.
        previewImageView.setImageResource(0)
        // The loading view is hidden before the load whatever the status.
        loadingView.visibility = View.GONE
        // If the activity is no longer alive the load is skipped and the image stays cleared.
        if (!ContextUtils.isActivityAlive(previewImageView.context)) return
        previewImageView.post(ProcessingPreviewRunnable(previewImageView, brief.taskType, path, processing))
    }
}
