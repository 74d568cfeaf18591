/*
 * Renders a finished painting into an image file in the app cache and hands that file to
 * ShareHelper, reporting the outcome through the TaskItem passed to onResult. On tablets it
 * captures either the greeting card view or a watermarked copy of the finish image as PNG. On
 * phones it sets the image inside a larger canvas with a mask, optional overlays and a watermark,
 * then saves it as JPEG. The output stream sits in a shared Ref holder, so the caller and this
 * class see the same stream, and it is closed when onResult ends.
 */
package com.ixvonix.lib

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.norsalix.art.activity.fragment.TaskDetailDialog
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.model.PaintingTask
import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.internal.Ref

class ShareImageWriter(
    private val parentActivity: FragmentActivity,
    private val fosHolder: Ref.ObjectRef<FileOutputStream?>,
    private val fragment: TaskDetailDialog,
    private val artLayout: Int,
    private val task: PaintingTask
) : ResultCallback {
    /**
     * Writes, flushes and shares the image, then calls endCall.complete. Any Exception goes to
     * endCall.error instead, including a NullPointerException from the !! checks on a missing
     * finish image or watermark view. The stream is closed in either case.
     */
    override fun onResult(endCall: TaskUtils.TaskItem) {
        try {
            val tempPath = File(parentActivity.cacheDir, "share.jpg")
            // FileOutputStream truncates an existing share.jpg, so each share overwrites the
            // previous file.
            fosHolder.element = FileOutputStream(tempPath)
            // The greeting card view is shared instead of the picture when a message was entered
            val isShowGreetingImg = if (NetworkUtils.isTablet() && fragment.isGreetingCard)
                // A null edit field or null text falls back to false through the elvis.
                fragment.leaveMessageEdit?.text?.run { length != 0 }
                    ?.and(fragment.tgCard != null)
                    ?: false
            else false
            // When NetworkUtils reports neither tablet nor phone, no image is written, yet the
            // file is still flushed and shared.
            if (NetworkUtils.isTablet()) {
                val tgCard = fragment.tgCard
                if (isShowGreetingImg && tgCard != null) {
                    val width: Int = tgCard.width
                    // The bitmap takes the card's current laid-out size. A card with zero width or
                    // height makes createBitmap throw, and the share ends in endCall.error.
                    val drawingCache = Bitmap.createBitmap(
                        width, tgCard.height,
                        Bitmap.Config.ARGB_8888
                    )
                    val drawingCanvas = Canvas(drawingCache)
                    tgCard.draw(drawingCanvas)
                    drawingCache.compress(
                        Bitmap.CompressFormat.PNG, 90,
                        fosHolder.element!!
                    )
                    // Recycling after compress frees the pixels, because the encoded bytes are
                    // already in the stream.
                    drawingCache.recycle()
                } else {
                    // The finish image is copied to a mutable ARGB_8888 bitmap, and the watermark
                    // step receives that copy instead of the original.
                    val finishImage = fragment.paintingTask?.getFinishImage(parentActivity)
                        ?.copy(Bitmap.Config.ARGB_8888, true)!!
                    // Here the watermark is added unless the view is GONE, so an INVISIBLE
                    // watermark view still marks the image. The phone branch below requires
                    // VISIBLE.
                    if (fragment.ivWaterMark!!.visibility != View.GONE) {
                        WatermarkHelper.addWatermark(parentActivity, finishImage, artLayout)
                    }
                    finishImage.compress(
                        Bitmap.CompressFormat.PNG, 90,
                        fosHolder.element!!
                    )
                    finishImage.recycle()
                }
            } else if (NetworkUtils.isPhone()) {
                val taskImage = fragment.paintingTask?.getFinishImage(parentActivity)!!
                val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
                // Square example: a 1000 px wide image gives a canvas of about 1316 px. The 12%
                // inset is about 158 px per side, which leaves an inner width of about 1000 px, so
                // the picture keeps roughly its own size.
                var scaleW = 1.3157895F
                var scaleH = 1.3157895F
                // Layout 2 uses the landscape frame, every other layout the square one
                if (artLayout == 2) {
                    // For layout 2, a 1000 x 1000 image gives about 1231 x 1333, insets of about
                    // 115 and 167, and again an inner area close to 1000 x 1000.
                    scaleW = 1.2307693f
                    scaleH = 1.3333334f
                }
                var combineResult = Bitmap.createBitmap(
                    CoroutineHelper.roundToInt((taskImage.width * scaleW).toFloat()),
                    CoroutineHelper.roundToInt((taskImage.height * scaleH).toFloat()), Bitmap.Config.RGB_565
                )
                val combineCanvas = Canvas(combineResult)
                // Example: a 1000 px wide frame in the square layout gives 120; layout 2 gives 94.
                val imageLeft = CoroutineHelper.roundToInt(
                    if (artLayout == 2) combineResult.width * 0.09375f else combineResult.width * 0.12f
                )
                val imageTop = CoroutineHelper.roundToInt(
                    if (artLayout == 2) combineResult.height * 0.125f else 0.12f * combineResult.height
                )
                combineCanvas.drawBitmap(
                    taskImage, null, Rect(
                        imageLeft, imageTop,
                        combineResult.width - imageLeft,
                        combineResult.height - imageTop
                    ), paint
                )
                // Once drawn, the task image is no longer needed, since its pixels now live on the
                // canvas.
                taskImage.recycle()
                // The mask uses the same inset rectangle as the picture, so the two line up.
                combineCanvas.drawBitmap(
                    BitmapFactory.decodeResource(
                        fragment.resources,
                        if (artLayout == 2) R.drawable.img_jigsaw_share_mask_landscape
                        else R.drawable.img_jigsaw_share_mask_square
                    ), null, Rect(
                        imageLeft, imageTop,
                        combineResult.width - imageLeft,
                        combineResult.height - imageTop
                    ), paint
                )
                // Resource id 0 decodes to null, so the frame and the corner overlay are drawn only
                // when they decode.
                val frameBitmap: Bitmap? =
                    BitmapFactory.decodeResource(
                        fragment.resources, 0
                    )
                if (frameBitmap != null)
                    // The frame spans the whole canvas, on top of the picture and the mask.
                    combineCanvas.drawBitmap(
                        frameBitmap,
                        null,
                        Rect(0, 0, combineResult.width, combineResult.height),
                        paint
                    )
                val resultBitmap =
                    BitmapFactory.decodeResource(fragment.resources, 0)
                // Example: a 1000 px wide square frame gives 356, drawn at the top-left
                // corner.
                val goalSize = (
                    if (artLayout == 2) combineResult.width * 0.278125f
                    else combineResult.width * 0.356f
                ).run {
                    val result = CoroutineHelper.roundToInt(this)
                    result
                }
                if (resultBitmap != null)
                    combineCanvas.drawBitmap(
                        resultBitmap, null, Rect(
                            0,
                            0, goalSize,
                            goalSize,
                        ), paint
                    )
                // The watermark is applied after every other layer, so it sits on top.
                if (fragment.ivWaterMark!!.visibility == View.VISIBLE) {
                    WatermarkHelper.addWatermark(parentActivity, combineResult, artLayout)
                }
                combineResult.compress(
                    Bitmap.CompressFormat.JPEG, 90, fosHolder.element!!
                )
            }
            // Flushing pushes the written bytes to the file before it is handed to ShareHelper.
            fosHolder.element?.flush()
            ShareHelper.shareFile(parentActivity, tempPath, 111, task.id, false)

            // complete runs only when sharing returns without an exception.
            endCall.complete()
        } catch (e: Exception) {
            endCall.error(e)
        } finally {
            // This runs after success and failure alike, and the holder keeps a reference to the
            // closed stream.
            fosHolder.element?.close()
        }
    }
}
