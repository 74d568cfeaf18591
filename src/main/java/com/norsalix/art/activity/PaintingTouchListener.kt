/*
 * Turns gestures from the painting view into painting actions. Down and move paint the section
 * under the finger, and tap switches the active colour group. For a paint touch, the task resolves
 * a section first. When fill animation is on, the listener plays a tinted hand animation, flies an
 * icon to the item counter during a card event, and renders a clipped bitmap of the section into
 * the reveal view. It then asks the renderer to paint the section and handles guide, sync,
 * logging, event-count and ad bookkeeping before notifying the activity, with all state read from
 * and written to the activity.
 */
package com.norsalix.art.activity

import com.ixvonix.lib.EventLogger
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.ixvonix.lib.BooleanConstants
import com.ixvonix.lib.CloudSyncManager
import com.ixvonix.lib.DensityUtils
import com.ixvonix.lib.ErrorReporter
import com.ixvonix.lib.FeatureFlags
import com.ixvonix.lib.ImageLoader
import com.ixvonix.lib.PreferenceUtils
import com.norsalix.art.PaintingApplication
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.model.CardEventInfo
import com.norsalix.art.view.PaintingTaskView
import com.norsalix.art.view.prepare
import com.norsalix.art.view.setImageBitmap

import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Handles tap and paint gestures on the painting task view.
 */
class PaintingTouchListener(private val activity: PaintingTaskActivity) : PaintingTaskView.GestureCallback {

    /**
     * Down and move share one path, so dragging can paint further sections along the finger's
     * track; sections already executed are ignored there.
     */
    override fun onDown(p: PointF) {
        handlePaintTouch(p)
    }

    override fun onMove(p: PointF) {
        handlePaintTouch(p)
    }

    override fun onTap(p: PointF) {
        if (activity.isInputLocked) return
        val paintingRenderer = activity.paintingRenderer;
        val task = activity.paintingTask
        if (paintingRenderer == null || task == null) return
        task.getSectionGroupSet()
        // The point is in task coordinates. The group lookup runs before the selection-lock check,
        // and nothing changes while selection is locked.
        val groupId = task.findGroupId(p.x.toInt(), p.y.toInt())
        if (activity.isGroupSelectionLocked()) return
        // Redraw and the activity notification happen only for a group different from the active
        // one; tapping the active group or a point with no group does nothing.
        if (groupId != null && groupId != activity.paintingTask?.activatedGroup) {
            task.setActivatedGroup(groupId)
            activity.taskView.invalidate()
            activity.onActivatedGroupChanged()
        }
    }

    /**
     * Returns early when input is locked, the renderer or task is missing, no section lies under
     * the point, or the section is already executed. Otherwise it always reaches renderSection and
     * the bookkeeping below, whatever happens in the two animation blocks.
     */
    fun handlePaintTouch(p: PointF) {
        if (activity.isInputLocked) return
        val paintingRenderer = activity.paintingRenderer;
        val task = activity.paintingTask
        if (paintingRenderer == null || task == null) return
        val section = task.handleTouch(p.x.toInt(), p.y.toInt()) ?: return
        if (task.isSectionExecuted(section)) return
        if (BooleanConstants.enableBucket) activity.paintedWithBucket = true

        if (activity.fillAnimationEnabled) {
            // Returns inside this labelled block only skip the animation, never the painting that
            // follows.
            run touchAnimation@{
                val paintingRenderer = activity.paintingRenderer;
                val task = activity.paintingTask
                if (paintingRenderer == null || task == null) return@touchAnimation
                val canvasPoint = PaintingTaskView.coordToViewPoint(activity.taskView, p.x, p.y)
                val imgHandPoint = canvasPoint ?: return@touchAnimation

                if (!paintingRenderer.isReady) return@touchAnimation
                // init color for anim fill
                val sectionGroup = task.getSectionGroupById(task.activatedGroup)
                // Without an active group the colour is 0, so the tint below becomes rgb(64, 64,
                // 64).
                val color = sectionGroup?.delegateColor ?: 0
                if (task.isSectionExecuted(section)) return@touchAnimation
                val scale = activity.taskView.getScale();
                // The size grows with zoom: at scale 16 the multiplier is 2, giving 96 by 56 dp in
                // pixels; at scale 0 it is 48 by 28 dp.
                val w = DensityUtils.dpToPx(48.0f) * (scale / 16 + 1.0f);
                val h = DensityUtils.dpToPx(28.0f) * (scale / 16 + 1.0f);
                val iw = w.toInt()
                val ih = h.toInt()

                if (activity.fillAnimationEnabled) {
                    val view = activity.ivTouchAnimation
                    val anim = view.drawable as AnimationDrawable
                    anim.stop()

                    val red = Color.red(color)
                    val green = Color.green(color)
                    val blue = Color.blue(color)
                    // lighten dark colors, darken very light ones
                    val factor = if (red > 170 && green > 170 && blue > 170) -64 else 64
                    anim.setTint(Color.rgb(max(min(red + factor, 255), 0), max(min(green + factor, 255), 0), max(min(blue + factor, 255), 0)))

                    activity.ivTouchAnimation.visibility = View.VISIBLE
                    activity.ivTouchAnimation.layoutParams = ConstraintLayout.LayoutParams(iw, ih);
                    // Centres the hand animation on the touch point in view coordinates.
                    activity.ivTouchAnimation.x = imgHandPoint.x - iw / 2;
                    activity.ivTouchAnimation.y = imgHandPoint.y - ih / 2;
                    anim.start()
                }

                // The flying icon starts half the animation height above and to the left of the
                // touch point.
                val fromX = imgHandPoint.x - ih / 2
                val fromY = imgHandPoint.y - ih / 2

                if (activity.isCardEventActive) {
                    val countContainer = activity.clCardEventItemCountContainer
                    // Targets a quarter of the way into the counter text, measured through its
                    // container's position.
                    val toX = (countContainer.x + activity.tvCardEventItemCount.x + activity.tvCardEventItemCount.width / 4)
                    val toY = (countContainer.y + activity.tvCardEventItemCount.y + activity.tvCardEventItemCount.height / 4)

                    if (activity.isCardEventActive) {
                        // The icon is launched only when both start coordinates are positive.
                        if (fromX > 0 && fromY > 0) {
                            val view = AppCompatImageView(activity)
                            // Uses the active event's remote icon URL, leaving the view empty when
                            // the event or URL is null, or the bundled drawable when local event
                            // props are used.
                            if (!BooleanConstants.useLocalEventProps)
                                CardEventInfo.activateEvent?.topGatherPropsIcon?.let { iconUrl ->
                                    ImageLoader.loadImage(view, iconUrl, null)
                                }
                            else view.setImageResource(R.drawable.top_gather_props_icon)
                            val wh = DensityUtils.dpToPx(20.0f).roundToInt()
                            view.layoutParams = ConstraintLayout.LayoutParams(wh, wh)
                            view.x = fromX
                            view.y = fromY
                            activity.clContent.addView(view)
                            val anim1 = ObjectAnimator.ofFloat(view, "x", fromX, toX)
                            val anim2 = ObjectAnimator.ofFloat(view, "y", fromY, toY)
                            val animatorSet = AnimatorSet()
                            // Both axis animators run together for 500 ms.
                            animatorSet.duration = 500
                            // The temporary view, added to clContent just before, goes again when
                            // it has flown.
                            animatorSet.addListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    activity.clContent.removeView(view)
                                }
                            })
                            animatorSet.play(anim1).with(anim2)
                            animatorSet.start()
                        }
                    }
                }
            }
        }
        if (activity.fillAnimationEnabled) {
            run sectionReveal@{
                val paintingRenderer = activity.paintingRenderer;
                val task = activity.paintingTask ?: return@sectionReveal
                if (task.isSectionExecuted(section)) return@sectionReveal
                val sectionRect = section.bounds
                // View pixels per task pixel. For example, zoom 2, coord width 1000 and task width
                // 500 give 4.
                val scale = activity.taskView.getScale() * activity.taskView.getCoordSize().x / task.getWidth()
                val canvasPoint = PaintingTaskView.coordToViewPoint(activity.taskView, sectionRect.left, sectionRect.top)
                if (canvasPoint == null) return@sectionReveal
                var bitmap: Bitmap? = null
                var offsetX = 0f
                var offsetY = 0f
                var handUVcanvasCoords: PointF? = null
                try {
                    if (paintingRenderer == null) return@sectionReveal
                    // View position of task coordinate 0, so task positions map as origin + coord
                    // * scale.
                    val originX = canvasPoint.x - sectionRect.left * scale
                    val originY = canvasPoint.y - sectionRect.top * scale
                    // snap the visible start of the section to the pattern grid
                    val minX = ((max(0f, canvasPoint.x) - originX) / scale / paintingRenderer.patternWidth).toInt() * paintingRenderer.patternWidth * scale + originX
                    val minY = ((max(0f, canvasPoint.y) - originY) / scale / paintingRenderer.patternWidth).toInt() * paintingRenderer.patternWidth * scale + originY
                    // The right edge is clipped to the view width, plus one pixel.
                    var maxX = min(activity.taskView.width.toFloat(), canvasPoint.x + sectionRect.width() * scale) + 1
                    var maxY = min(activity.taskView.height.toFloat(), canvasPoint.y + sectionRect.height() * scale) + 1
                    // Touch point relative to the bitmap's top-left corner, used as the reveal's
                    // starting point.
                    val handPoint = PaintingTaskView.coordToViewPoint(activity.taskView, p.x, p.y)?.let { u ->
                        u.x -= minX
                        u.y -= minY
                        u
                    }
                    handUVcanvasCoords = handPoint

                    if (handPoint != null && maxX > minX && maxY > minY) {
                        val params = activity.ivSectionReveal.layoutParams

                        // A section wider than the view pins the reveal to the view width, and
                        // offsetX keeps the distance from the bitmap origin to the view's left
                        // edge.
                        if (maxX - minX > activity.taskView.width) {
                            params.width = activity.taskView.width
                            activity.ivSectionReveal.x = max(canvasPoint.x, activity.taskView.x)
                            maxX = min(activity.taskView.width.toFloat(), maxX)
                            offsetX = minX - activity.ivSectionReveal.x
                        } else {
                            activity.ivSectionReveal.x = minX
                            offsetX = 0F
                            params.width = (maxX - minX).toInt()
                        }

                        // When the section is taller than the view, the reveal image is pinned to
                        // the view height and offsetY records the bitmap origin's vertical offset.
                        if (maxY - minY > activity.taskView.height) {
                            params.height = activity.taskView.height
                            activity.ivSectionReveal.y = max(canvasPoint.y, activity.taskView.y)
                            maxY = min(activity.taskView.height.toFloat(), maxY)
                            offsetY = minY - activity.ivSectionReveal.y
                        } else {
                            activity.ivSectionReveal.y = minY
                            offsetY = 0F
                            params.height = (maxY - minY).toInt()
                        }

                        activity.ivSectionReveal.layoutParams = params

                        // An empty extent exits the whole block, so the reveal view is left
                        // untouched.
                        val bw = (maxX - minX).toInt()
                        val bh = (maxY - minY).toInt()
                        if (bw < 1 || bh < 1) return@sectionReveal
                        // If allocation throws OutOfMemoryError, it is reported below. The bitmap
                        // stays null but is still passed on at the end when the hand point was
                        // computed.
                        bitmap = Bitmap.createBitmap(bw, bh, Bitmap.Config.ARGB_4444)
                        bitmap?.let { b ->
                            val path = Path(section.path);
                            val m = Matrix()
                            m.setScale(scale, scale, 0f, 0f)
                            path.transform(m)
                            // Moves the section path from task coordinates into bitmap coordinates
                            // by scaling it, then shifting it by the section's view position minus
                            // the bitmap origin.
                            path.offset(-sectionRect.left * scale + canvasPoint.x - minX, -sectionRect.top * scale + canvasPoint.y - minY)
                            val canvas = Canvas(b)
                            canvas.save()
                            canvas.clipPath(path)
                            // Draws the whole view shifted so view pixel (minX, minY) lands at
                            // bitmap 0,0, while the clip keeps only the section's pixels.
                            canvas.translate(-minX, -minY)
                            activity.taskView.draw(canvas)
                            canvas.restore()
                            // After restore, the text is drawn unclipped and untranslated. The
                            // rect is the bitmap extent measured from the task origin in scaled
                            // units, with one extra pixel on the right and bottom.
                            val rect = Rect((minX - originX).toInt(), (minY - originY).toInt(), (maxX - originX).toInt() + 1, (maxY - originY).toInt() + 1)
                            activity.taskView.drawSectionText(canvas, section, rect)
                        }
                    }
                } catch (e: OutOfMemoryError) {
                    ErrorReporter.report(e)
                }
                // The reveal is prepared and given its image only when the touch point could be
                // mapped to view coordinates.
                handUVcanvasCoords?.let { coord ->

                    activity.ivSectionReveal.prepare(coord.x, coord.y)
                    activity.ivSectionReveal.setImageBitmap(bitmap, offsetX, offsetY)
                }
            }
        }
        val sectionCallback = activity.sectionCallback
        // Reached for every accepted touch, even when both animation blocks bailed out early.
        paintingRenderer.renderSection(section, sectionCallback, false)

        if (activity.colorGuideView?.visibility == View.VISIBLE) {
            EventLogger.logEvent("PaintingTaskActivity_ColorGuide_onClick")
        }
        // Only the first paint sets the flag and triggers a shared-preference cloud upload or
        // dialog.
        if (!PreferenceUtils.getBoolean(activity, "prefPaintGuideShown", false)) {
            PreferenceUtils.putBoolean(activity, "prefPaintGuideShown", true)
            CloudSyncManager.uploadDataOrShowDialog(activity, "type_shared_preference")
        }
        // Each paint hides the colour guide and cancels any pending hint runnable, so the hint
        // timer restarts from the latest paint.
        activity.taskView.postTouchReset()
        activity.colorGuideView?.visibility = View.GONE
        activity.handler.removeCallbacks(activity.hintGuideRunnable)
        // The hint is rescheduled only when no flag blocks it and prefHintGuideShown is stored as
        // false. A missing value defaults to true and schedules nothing.
        if (!FeatureFlags.isHintGuideEnabled() || FeatureFlags.hidesHintGuide() || FeatureFlags.skipsHintGuide() || FeatureFlags.disablesHintGuide()
            || FeatureFlags.suppressesHintGuide() || FeatureFlags.isAdRewardEnabled() || PaintingApplication.hintGuideBlocked
        ) {
            // do nothing
        } else if (!PreferenceUtils.getBoolean(activity, "prefHintGuideShown", true)) {
            activity.handler.postDelayed(activity.hintGuideRunnable, 5_000)
        }
        // Logs the start-colour event once per activity through its startColorLogged flag.
        if (!activity.startColorLogged) {
            activity.startColorLogged = true
            EventLogger.logEvent(Bundle().apply { putString("cardName", task.id) }, "PaintingTaskActivity_StartColor_onCreate")
        }
        if (activity.isCardEventActive) {
            // Adds one item per painted section. The count shown comes from the remote save info,
            // 0 when absent, or from the local preference.
            CardEventInfo.activateEvent?.let { event ->
                event.addItem()
                val sum = if (!BooleanConstants.useLocalEventProps) CardEventInfo.activateEvent?.cardEventSaveInfo?.itemCount
                    ?: 0
                else PreferenceUtils.getInt(activity, 0, "prefEventsPropsCount")
                activity.tvCardEventItemCount.text = activity.getString(R.string.watch_ad_to_unlock_dialog_button_diamond_count, sum)
            }
        }

        // Counts one ad action per painted section, only with ad rewards enabled and an empty task
        // source.
        if (FeatureFlags.isAdRewardEnabled() && activity.taskSource.isEmpty()) {
            val adHandler = activity.adHandler.value
            adHandler.countAction(activity, 1L)
        }

        // The activity is notified last, after all of the listener's own updates.
        activity.onSectionPainted()
    }
}
