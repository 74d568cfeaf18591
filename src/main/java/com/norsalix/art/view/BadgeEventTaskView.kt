package com.norsalix.art.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixvonix.lib.ContextUtils
import com.ixvonix.lib.GlideRequests
import com.ixvonix.lib.TaskViewImageLoader
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.model.BadgeEventInfo
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.PaintingTask
import com.norsalix.art.model.PaintingTaskBrief

/**
 * One picture of the badge event, framed by the event's border image.
 */
class BadgeEventTaskView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    @JvmField
    val borderView: AppCompatImageView

    @JvmField
    val previewImage: AppCompatImageView

    @JvmField
    val loadingView: ItemLoadingView

    private var taskBrief: PaintingTaskBrief? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_badge_event_task, this, true)
        // If the layout lacks one of these ids, construction throws.
        borderView = findViewById(R.id.iv_border)!!
        previewImage = findViewById(R.id.iv_preview)!!
        loadingView = findViewById(R.id.animation_view)!!
    }

    fun getTaskBrief(): PaintingTaskBrief? = taskBrief

    fun setBadgeEvent(info: BadgeEventInfo) {
        // When the activity is gone, nothing is loaded and the border keeps its previous image. A
        // null border URL also leaves it unchanged.
        if (!ContextUtils.isActivityAlive(context)) return
        info.badgeImgBorder?.let { GlideRequests.load(borderView, it).into(borderView) }
    }

    fun setTask(brief: PaintingTaskBrief) {
        // The brief is stored before any check, so getTaskBrief returns the latest task even if
        // the activity is gone.
        taskBrief = brief
        // A finished picture shows its saved result, anything else the remote preview.
        val path = if (brief.executeStatus == ExecuteStatus.Done) {
            PaintingTask.getFinishedImagePath(context, brief.id)
        } else {
            brief.getPreview(false, false)
        }
        // The old picture is cleared and the spinner shown before the load, so a reused view never
        // shows the previous task.
        previewImage.setImageResource(0)
        loadingView.visibility = View.VISIBLE
        // This check comes after the reset, so a view whose activity is gone stays blank with the
        // spinner shown.
        if (!ContextUtils.isActivityAlive(previewImage.context)) return
        previewImage.post(TaskViewImageLoader(this, brief.taskType, path, 0))
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
