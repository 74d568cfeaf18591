/*
 * Shows one puzzle-event task as a preview image on an event border background, with a loading
 * indicator while the image loads. setTask stores the task brief, sets the preview's aspect ratio
 * from its task type and starts the preview load. setPuzzleEvent picks the border from that stored
 * type, so setTask must come first for a type 1 task to get its wallpaper border. Each preview
 * load picks a path from the execute status and posts a loader runnable to the preview view,
 * passing this view along.
 */
package com.norsalix.art.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixvonix.lib.ContextUtils
import com.ixvonix.lib.FileUtils
import com.ixvonix.lib.ImageLoader
import com.ixvonix.lib.ThumbnailLoadRunnable
import com.ixvonix.lib.TaskViewImageLoader
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.PaintingTask
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.model.PuzzleEventInfo
import com.safedk.android.analytics.brandsafety.DetectTouchUtils

class PuzzleEventTaskView(
    context: Context, attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {

    private lateinit var container: ConstraintLayout
    lateinit var previewView: AppCompatImageView
    lateinit var loadingView: ItemLoadingView
    var eventInfo: PuzzleEventInfo? = null
        private set

    var taskBrief: PaintingTaskBrief? = null
        private set

    init {
        // Inflating with attachToRoot true makes the layout's children part of this view, so the
        // lookups below search this view; each !! throws if the layout lacks that ID.
        LayoutInflater.from(context)
            .inflate(R.layout.layout_puzzle_event_task, this, true).apply {
            container = this@PuzzleEventTaskView.findViewById(
                R.id.cl_container
            )!!
            previewView = this@PuzzleEventTaskView.findViewById(
                R.id.iv_preview
            )!!
            loadingView = this@PuzzleEventTaskView.findViewById(
                R.id.animation_view
            )!!
        }
    }

    /**
     * Example: with a stored brief of type 1 the wallpaper border loads; with type 0, or before
     * any setTask, the square border loads. A null path leaves the current background unchanged.
     */
    fun setPuzzleEvent(event: PuzzleEventInfo) {
        eventInfo = event
        val path = when (taskBrief?.taskType) {
            1 -> {
                event.puzzleImgBorderWallpaper
            }
            else -> {
                event.puzzleImgBorderSquare
            }
        }
        path?.let {
            ImageLoader.loadBackground(
                container,
                it
            )
        }
    }

    /**
     * The border is not reloaded here, so calling setTask after setPuzzleEvent keeps the border
     * chosen from the earlier type.
     */
    fun setTask(taskBrief: PaintingTaskBrief) {
        this.taskBrief = taskBrief
        setPreview(taskBrief)
        (previewView.layoutParams as ConstraintLayout.LayoutParams).apply {
            // In ConstraintLayout, the W prefix derives width from height: 16:9 for type 1 tasks,
            // square for all others.
            dimensionRatio =
                if (taskBrief.taskType == 1) "W,16:9" else "W,1:1"
        }.also { previewView.layoutParams = it }
        taskBrief.taskType
    }

    /**
     * Statuses other than the three handled keep whatever image and loading state the view already
     * shows.
     */
    private fun setPreview(paintingTaskBrief: PaintingTaskBrief) {
        when (paintingTaskBrief.executeStatus) {

            ExecuteStatus.None -> {
                showPreview(
                    paintingTaskBrief.taskType,
                    paintingTaskBrief.getPreview(false, false)
                )
            }

            // A preview file cached for this task ID takes priority; without one, the same remote
            // preview as the None case is used.
            ExecuteStatus.Processing -> {
                val cachedPreviewPath =
                    PaintingTask.getPreviewPath(context, paintingTaskBrief.id)
                if (FileUtils.exists(
                        cachedPreviewPath
                    )
                ) {
                    showPreviewFromCache(
                        paintingTaskBrief.executeStatus == ExecuteStatus.Processing,
                        paintingTaskBrief.taskType, cachedPreviewPath
                    )
                } else {
                    showPreview(
                        paintingTaskBrief.taskType,
                        paintingTaskBrief.getPreview(false, false)
                    )
                }
            }

            ExecuteStatus.Done -> {
                // A finished task shows its finished preview when present, else the ordinary
                // preview.
                showPreview(
                    paintingTaskBrief.taskType,
                    paintingTaskBrief.previewFinish
                        ?: paintingTaskBrief.getPreview(false, false)
                )
            }

            else -> {
                //NO-OP
            }
        }
    }

    private fun showPreviewFromCache(
        isProcessing: Boolean,
        taskType: Int,
        previewPath: String,
    ) {
        // Clearing the old image first stops a recycled view from briefly showing another task's
        // preview.
        previewView.setImageResource(0)

        loadingView.visibility = View.VISIBLE

        // When the activity is gone, nothing is posted, and the image stays cleared with the
        // loading indicator visible.
        if (!ContextUtils.isActivityAlive(previewView.context)) {
            return
        }

        // Posting defers the load until the preview view's message queue runs it, after the
        // current call returns.
        previewView.post(
            ThumbnailLoadRunnable(
                this, taskType,
                previewPath, isProcessing, 1
            )
        )
    }

    /**
     * Same steps as the cached path but with a non-cache path and TaskViewImageLoader, which gets
     * no processing flag.
     */
    fun showPreview(taskType: Int, path: String) {
        loadingView.visibility = View.VISIBLE

        previewView.setImageResource(0)

        if (!ContextUtils.isActivityAlive(previewView.context)) {
            return
        }

        previewView.post(
            TaskViewImageLoader(
                this, taskType, path, 2
            )
        )
    }

    /**
     * Touches are handed to DetectTouchUtils.viewOnTouch before normal dispatch, whose result is
     * returned unchanged.
     */
    override fun dispatchTouchEvent(me: MotionEvent): Boolean {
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
        internal const val DEFAULT_TYPE = 0
    }
}
