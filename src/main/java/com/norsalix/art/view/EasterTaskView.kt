/*
 * Shows one Easter task tile that is either locked or showing a thumbnail of its task, in one of
 * two layouts chosen by a constructor attribute. setTask stores the brief and setLock toggles the
 * lock. Whichever of the two runs last, an unlocked tile with a brief ends in setPreview, which
 * picks a remote preview or a local file by the brief's execute status. Both loading paths blank
 * the image, show the loading view and post a ThumbnailLoadRunnable, but skip the post once the
 * host Activity is finishing or destroyed.
 */
package com.norsalix.art.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixvonix.lib.ThumbnailLoadRunnable
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.PaintingTask
import com.norsalix.art.model.PaintingTaskBrief
import com.safedk.android.analytics.brandsafety.DetectTouchUtils

class EasterTaskView : ConstraintLayout {

    /**
     * Layout variant read from attribute index 0 of the EasterTaskView styleable; 1 selects the
     * greeting-card layout and any other value selects the standard one.
     */
    var type: Int = 0
        private set

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, defaultValue) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.EasterTaskView)
        // The finally block recycles the TypedArray even if reading the attribute throws.
        try {
            type = typedArray.getInteger(0, defaultValue)
        } finally {
            typedArray.recycle()
        }
        val resId = if (type == 1) R.layout.layout_easter_task_greeting_card else R.layout.layout_easter_task
        LayoutInflater.from(context).inflate(resId, this, true)
        // The !! calls mean both layouts must contain the preview, animation and lock views, while
        // the border view may be absent and stays null.
        previewView = findViewById(R.id.iv_preview)!!
        loadingView = findViewById(R.id.animation_view)!!
        lockView = findViewById(R.id.iv_lock)!!
        borderView = findViewById(R.id.iv_border)
    }

    /**
     * Kept while the tile is locked, so a later setLock(false) can load its preview without
     * another setTask call.
     */
    var taskBrief: PaintingTaskBrief? = null
        private set

    var locked: Boolean = false
        private set

    /**
     * Locking only hides the preview; it does not clear the image or stop a posted load.
     */
    fun setLock(lock: Boolean) {
        locked = lock
        previewView.visibility = if (lock) View.GONE else View.VISIBLE
        lockView.visibility = if (lock) View.VISIBLE else View.GONE
        borderView?.setImageResource(if (lock) R.drawable.img_easter_surprise else R.drawable.img_easter_surprise_redeemed)
        if (!lock) {
            taskBrief?.let {
                setPreview(it)
            }
        }
    }

    fun setTask(taskBrief: PaintingTaskBrief) {
        this.taskBrief = taskBrief
        // A locked tile only stores the brief, and the preview loads when setLock(false) is
        // called.
        if (locked) return
        setPreview(taskBrief)
    }

    lateinit var previewView: AppCompatImageView
    lateinit var loadingView: ItemLoadingView
    private lateinit var lockView: AppCompatImageView
    private var borderView: AppCompatImageView? = null

    /**
     * For None the preview comes from the brief itself with the loading flag false; for Processing
     * it comes from the local preview path with the flag true; for Done it comes from the local
     * finished image with the flag false. Other statuses leave the current image untouched.
     */
    private fun setPreview(brief: PaintingTaskBrief) {
        when (brief.executeStatus) {
            ExecuteStatus.None -> {
                val previewUrl = brief.getPreview(false, false)
                val taskType = brief.taskType
                loadingView.visibility = View.VISIBLE
                // Blanking first keeps an earlier thumbnail from showing while the new one loads.
                previewView.setImageResource(android.R.color.transparent)
                // Skip loading once the hosting activity is going away
                if (previewView.context is Activity &&
                    ((previewView.context as Activity).isDestroyed || (previewView.context as Activity).isFinishing)
                ) return
                // The load is queued on the view's message queue instead of running inline.
                previewView.post(ThumbnailLoadRunnable(this, taskType, previewUrl, false, 0))
            }
            ExecuteStatus.Processing -> {
                val localPreview = PaintingTask.getPreviewPath(context, brief.id)
                showPreview(brief.taskType, localPreview, brief.executeStatus == ExecuteStatus.Processing)
            }
            ExecuteStatus.Done -> {
                val localFinished = PaintingTask.getFinishedImagePath(context, brief.id)
                showPreview(brief.taskType, localFinished, brief.executeStatus == ExecuteStatus.Processing)
            }
            else -> {
            }
        }
    }

    /**
     * Does the same as the None branch, but the caller chooses the path and the loading flag. This
     * class sets the loading view visible and never hides it again.
     */
    fun showPreview(taskType: Int, previewUrl: String, loading: Boolean) {
        previewView.setImageResource(android.R.color.transparent)
        loadingView.visibility = View.VISIBLE
        // Skip loading once the hosting activity is going away
        if (previewView.context is Activity &&
            ((previewView.context as Activity).isDestroyed || (previewView.context as Activity).isFinishing)
        ) return
        previewView.post(ThumbnailLoadRunnable(this, taskType, previewUrl, loading, 0))
    }

    /**
     * Each event goes to DetectTouchUtils tagged "bolts" before normal dispatch. Only super's
     * result is returned.
     */
    override fun dispatchTouchEvent(me: MotionEvent?): Boolean {
        DetectTouchUtils.viewOnTouch("bolts", this, me)
        return super.dispatchTouchEvent(me)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (1 == 0) {
            setMeasuredDimension(0, 0)
            return
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    companion object {
        /**
         * Used both as the defStyleAttr passed to super and as the default type, so a missing
         * attribute selects the standard layout.
         */
        const val defaultValue: Int = 0
    }
}
