package com.norsalix.art.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.request.RequestListener
import com.ixvonix.lib.CardEventImageListener
import com.ixvonix.lib.ContextUtils
import com.ixvonix.lib.GlideRequests
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.model.CardEventInfo
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.PaintingTask
import com.norsalix.art.model.PaintingTaskBrief

/**
 * One card of the card event: the picture framed by the event's border, covered by the event's
 * mask while locked, and marked while highlighted.
 */
class CardEventTaskView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    @JvmField
    val borderView: AppCompatImageView
    @JvmField
    val previewImage: AppCompatImageView
    @JvmField
    val loadingView: ItemLoadingView
    @JvmField
    val lockView: AppCompatImageView
    @JvmField
    val highlightView: View

    private var cardEventInfo: CardEventInfo? = null
    private var taskBrief: PaintingTaskBrief? = null

    /**
     * This stays in step with lockView only when changed through setLock.
     */
    var locked: Boolean = true
        private set

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_card_event_task, this, true)
        borderView = findViewById(R.id.iv_border)!!
        previewImage = findViewById(R.id.iv_preview)!!
        loadingView = findViewById(R.id.animation_view)!!
        lockView = findViewById(R.id.iv_lock)!!
        highlightView = findViewById(R.id.view_highlight)!!
        // Hidden until setHighlight(true).
        highlightView.visibility = View.GONE
    }

    fun getTaskBrief(): PaintingTaskBrief? = taskBrief

    fun setCardEvent(info: CardEventInfo) {
        // The info is stored even when the activity is gone and no image is loaded. A null URL
        // leaves that view's image unchanged.
        cardEventInfo = info
        if (!ContextUtils.isActivityAlive(context)) return
        info.bgBorder?.let { GlideRequests.load(borderView, it).into(borderView) }
        info.imgLotteryMask?.let { GlideRequests.load(lockView, it).into(lockView) }
    }

    fun setTask(brief: PaintingTaskBrief) {
        // The brief is stored before any check, so getTaskBrief returns the latest task even if
        // the activity is gone.
        taskBrief = brief
        // A finished card shows its saved result, anything else the remote preview.
        val path = if (brief.executeStatus == ExecuteStatus.Done) {
            PaintingTask.getFinishedImagePath(context, brief.id)
        } else {
            brief.getPreview(false, false)
        }
        // The old picture is cleared and the spinner shown before the load, so a reused card never
        // shows the previous task.
        previewImage.setImageResource(0)
        loadingView.visibility = View.VISIBLE
        if (!ContextUtils.isActivityAlive(previewImage.context)) return
        // The listener is cast without a check to fit a Drawable request.
        @Suppress("UNCHECKED_CAST")
        val listener = CardEventImageListener(this) as RequestListener<Drawable>
        GlideRequests.load(previewImage, path).addListener(listener).into(previewImage)
    }

    fun setLock(lock: Boolean) {
        locked = lock
        lockView.visibility = if (lock) View.VISIBLE else View.GONE
    }

    fun setHighlight(highlight: Boolean) {
        highlightView.visibility = if (highlight) View.VISIBLE else View.GONE
    }
}
