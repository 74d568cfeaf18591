/*
 * Handles the renderer's result for one section and drives the activity's state through it. On
 * failure it only ends the reveal. On success it plays or finishes the reveal and may start a wave
 * from the touch point. It then marks the section executed and refreshes progress, groups and task
 * state. When the section is the last unexecuted one of the activated group, that refresh waits
 * 500 ms behind a color-done animation. Finally, if the task reports Done, it switches to the
 * finish scale and loads the finished image into ivSave.
 */
package com.norsalix.art.activity

import com.ixvonix.lib.BooleanConstants
import android.graphics.ColorFilter
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.SimpleLottieValueCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ixvonix.lib.AnimatorHideListener
import com.ixvonix.lib.AppLog
import com.ixvonix.lib.DensityUtils
import com.ixvonix.lib.ImageLoadTask
import com.ixvonix.lib.MultiPurposeCallback
import com.ixvonix.lib.PaintingRenderer
import com.ixvonix.lib.PaintingTaskManager
import com.ixvonix.lib.PreferenceUtils
import com.ixvonix.lib.Section
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.PaintingTask
import com.norsalix.art.view.finishReveal
import com.norsalix.art.view.reveal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SectionResultCallback(
    private val activity: PaintingTaskActivity,
) : PaintingRenderer.SectionCallback {

    override fun onResult(success: Boolean, section: Section?) {
        AppLog.debug("PaintingTaskActivity", "onResult: $success")
        if (success) {
            // With instantReveal the reveal animation is skipped and jumps straight to its end
            // state.
            if (!activity.instantReveal) {
                activity.ivSectionReveal.reveal()
            } else {
                activity.ivSectionReveal.finishReveal()
            }
            // pendingWave is cleared before the group lookup, so one pending request yields at
            // most one wave, even when no owning group is found.
            if (!activity.instantReveal && activity.pendingWave && BooleanConstants.enableBucket) {
                activity.pendingWave = false
                val touchPoint = activity.taskView.getTouchPoint()
                val task = activity.paintingTask
                if (task != null) {
                    val groupSet = task.getSectionGroupSet()
                    if (groupSet != null) {
                        // The group that owns the section just painted
                        val group = groupSet.firstOrNull { it.sectionList?.contains(section) == true }
                        if (group != null) {
                            val color = group.delegateColor
                            val now = System.currentTimeMillis()
                            val rect = Rect()
                            // The touch point and the timestamp are captured now, but playWave
                            // runs later on the UI thread through the view's message queue; the
                            // Rect passed in is empty.
                            activity.waveProgress.post { activity.playWave(rect, touchPoint, color, now) }
                        }
                    }
                }
            }
            // Every branch below calls this before finishSection, so the refresh steps in
            // finishSection run after the section has been marked executed.
            val executeSection = {
                if (section != null) {
                    activity.paintingTask?.executeSection(section)
                }
                activity.needsRedraw = true
                activity.taskView.invalidate()
            }
            val finishSection = {
                val task = activity.paintingTask
                if (task != null) {
                    // When the task reports that a group became activated, the activity updates
                    // its activated-group display before progress is refreshed.
                    val groupActivated = task.checkActivateGroup(true)
                    if (groupActivated) {
                        activity.updateActivatedGroup(true)
                    }
                }
                activity.updateProgressViews()
                activity.refreshTaskState()
                activity.needsRedraw = true
                activity.taskView.invalidate()
                activity.updateTaskStatus()
                activity.taskView.refreshAnimation()
                if (activity.instantReveal && DeveloperActivity.testModeEnabled) {
                    // In test mode with instant reveal, this chains through the same callback, so
                    // sections keep rendering one after another until no unexecuted section is
                    // returned.
                    val unexecutedSection = activity.paintingTask?.randomlySelectUnexecutedSection()
                    if (unexecutedSection != null) {
                        activity.paintingRenderer?.renderSection(unexecutedSection, this@SectionResultCallback, activity.instantReveal)
                    }
                }
                if (BooleanConstants.enableBucket && activity.bucketInfo.autoPainting && activity.paintingTask?.executeStatus != ExecuteStatus.Done) {
                    // Auto painting keeps going by revealing another random section while the task
                    // is not Done.
                    val unexecutedSection = activity.paintingTask?.randomlySelectUnexecutedSection()
                    if (unexecutedSection != null) {
                        activity.prepareSection()
                        activity.revealSection(unexecutedSection)
                    }
                }
            }
            // With a null section there is nothing to execute, so only the redraw and the
            // follow-up refresh run.
            if (section == null) {
                executeSection()
                finishSection()
            } else {
                val task = activity.paintingTask
                if (task != null) {
                    val activatedGroup = task.activatedGroup
                    val unexecutedSectionList = task.getGroupNotExecutedSectionList(activatedGroup)
                    // Last section of the active group: play the color-done animation first
                    if (unexecutedSectionList.size == 1 && unexecutedSectionList[0].id == section.id) {
                        val colorDoneView = activity.colorDoneView
                        if (colorDoneView != null) {
                            // indexOfFirst gives -1 when no group matches, and then no holder is
                            // found and the plain path runs.
                            val targetPosition = task.groupList.asIterable().indexOfFirst { it.id == activatedGroup }
                            val location = IntArray(2)
                            // The holder is null when that row is not currently laid out, which
                            // also falls back to the plain path.
                            val holder = activity.rvGroupIdList.findViewHolderForLayoutPosition(targetPosition)
                            if (holder != null) {
                                holder.itemView.getLocationInWindow(location)
                                val color = task.getSectionGroupById(activatedGroup)?.delegateColor
                                if (color != null) {
                                    // Places the animation over the group's row, shifted 1 dp
                                    // left; for example, a row at window x 200 px at density 2
                                    // gives a translationX of 198.
                                    colorDoneView.translationX = (location[0] - DensityUtils.dpToPx(1f)).toFloat()
                                    executeSection()
                                    // The section is marked at once, but the progress and state
                                    // refresh is deferred 500 ms so it happens while the animation
                                    // plays.
                                    val performAction = Runnable { finishSection() }
                                    // Stops any earlier run before new color callbacks are
                                    // attached and the animation restarts.
                                    colorDoneView.cancelAnimation()
                                    val colorFilter = LottieProperty.COLOR_FILTER
                                    colorDoneView.addValueCallback(KeyPath("color_done"), colorFilter, MultiPurposeCallback(color, 0))
                                    colorDoneView.addValueCallback(KeyPath("animations"), colorFilter, SimpleLottieValueCallback<ColorFilter> { SimpleColorFilter(color) })
                                    colorDoneView.addAnimatorListener(AnimatorHideListener(colorDoneView))
                                    colorDoneView.postDelayed(performAction, 500L)
                                    colorDoneView.visibility = View.VISIBLE
                                    colorDoneView.playAnimation()
                                    val groupIdAdapter = activity.groupIdAdapter
                                    // Selects the finished group in the list; notifyDataSetChanged
                                    // rebinds every row.
                                    groupIdAdapter.selectedGroupId = activatedGroup
                                    groupIdAdapter.notifyDataSetChanged()
                                } else {
                                    executeSection()
                                    finishSection()
                                }
                            } else {
                                executeSection()
                                finishSection()
                            }
                        } else {
                            executeSection()
                            finishSection()
                        }
                    } else {
                        executeSection()
                        finishSection()
                    }
                }
            }
            // Runs after the normal path, so the Done check below also sees a task that was
            // completed this way.
            if (DeveloperActivity.executeAllEnabled) {
                activity.paintingTask?.executeAllSection()
            }
            // This check runs straight away, even when finishSection is still waiting on its 500
            // ms delay.
            if (activity.paintingTask?.executeStatus == ExecuteStatus.Done) {
                // A task with no id leaves onResult here, which skips the vibration as well.
                val id = activity.paintingTask?.id ?: return
                activity.scaleMode = activity.finishScaleMode
                // Clicking the reset button applies its handler with the finish scale mode set on
                // the line before.
                activity.ivResetScale.performClick()
                // The picture lists show it as finished.
                PaintingTaskManager.PaintingTaskStore.refreshAllTaskLists()
                val finishedTask = activity.paintingTask
                if (finishedTask != null) {
                    activity.isFinished = true
                    activity.needsFinishSave = true
                    // When getExecutedState returns anything other than 0, the image is not loaded
                    // here; instead an ImageLoadTask is posted to run 500 ms later.
                    if (activity.getExecutedState(id) == 0) {
                        activity.ivSave.visibility = View.VISIBLE
                        if (finishedTask.type == 1) {
                            val finishedImagePath = PaintingTask.getFinishedImagePath(activity, id)
                            Glide.with(activity.applicationContext)
                                .load(finishedImagePath)
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .addListener(object : RequestListener<Drawable> {
                                    // On failure taskView stays visible, but the finish image flow
                                    // is still shown; returning false keeps Glide's default
                                    // handling.
                                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                                        activity.showFinishImage(finishedTask, id)
                                        return false
                                    }

                                    // Only a successful load hides the live painting view and
                                    // stops its activated-group animation.
                                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                                        activity.taskView.visibility = View.GONE
                                        activity.taskView.stopActivatedAnim()
                                        activity.showFinishImage(finishedTask, id)
                                        return false
                                    }
                                })
                                .into(activity.ivSave)
                        } else {
                            // The bitmap is read on the IO dispatcher, and the UI update hops to
                            // the activity's lifecycleScope on Main, so that part is cancelled
                            // when the activity is destroyed.
                            CoroutineScope(Job()).launch(Dispatchers.IO) {
                                val bitmap = finishedTask.getFinishImage(activity)
                                activity.lifecycleScope.launch(Dispatchers.Main) {
                                    // A null bitmap leaves taskView visible, yet showFinishImage
                                    // still runs.
                                    if (bitmap != null) {
                                        activity.ivSave.setImageBitmap(bitmap)
                                        activity.taskView.visibility = View.GONE
                                        activity.taskView.stopActivatedAnim()
                                    }
                                    activity.showFinishImage(finishedTask, id)
                                }
                            }
                        }
                    } else {
                        activity.handler.postDelayed(ImageLoadTask(13, activity, finishedTask, id), 500L)
                    }
                    // The reported flag is set before onTaskFinished runs, whichever loading path
                    // was taken above.
                    activity.finishReported = true
                    activity.onTaskFinished(finishedTask.id)
                }
                // Vibration happens only when the preference is set; it defaults to false.
                if (PreferenceUtils.getBoolean(activity, "prefFinishedVibration", false)) {
                    DensityUtils.vibrate(activity)
                }
            }
        } else {
            // A failed render still finishes the reveal, but it does not mark the section or touch
            // task state.
            activity.ivSectionReveal.finishReveal()
        }
    }
}
