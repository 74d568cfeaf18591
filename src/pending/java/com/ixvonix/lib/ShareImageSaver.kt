/*
 * Writes the share image of a finished painting task into the activity's cache directory, hands
 * the file to the share helper and reports completion or failure through the listener. The stream
 * is kept in the shared holder so the finally block can close it. The share flags decide what is
 * written: a doodle snapshot or the task's finished image as PNG, or, when only jigsaw share is
 * on, the finished image framed on a larger JPEG canvas.
 */
package com.ixvonix.lib

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.model.PaintingTask
import com.pubmatic.sdk.common.OpenWrapSDKInitializerImpl
import com.pubmatic.sdk.common.cache.POBCacheManager
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Holds four captured values and serves three callbacks: writing the share image of a finished task,
 * an AppLovin callback and the PubMatic profile result. Each callback reads the values as its own types.
 */
class ShareImageSaver(
    @JvmField val activity: Any?,
    @JvmField val fileName: Any?,
    @JvmField val fos: Any?,
    @JvmField val task: Any?
) : com.applovin.impl.dc.a, CompletionAction, POBCacheManager.ProfileResultListener {
    /**
     * The casts run before the try block, so a value of the wrong type throws out of execute and
     * the listener is never told.
     */
    @Throws(IOException::class)
    override fun execute(result: CompletionTask.Listener) {
        val activity = activity as TaskFinishedWithRecommendListActivity
        val fileName = fileName as String
        @Suppress("UNCHECKED_CAST")
        val fos = fos as ObjectHolder<FileOutputStream?>
        val task = task as PaintingTask
        try {
            val file = File(activity.getCacheDir(), fileName)
            fos.value = FileOutputStream(file)
            // Stays false unless doodle share is enabled, the activity is in doodle mode, the
            // doodle text is non-empty and a doodle view exists; a null text counts as empty.
            var doodleSuccess = false
            if (NetworkUtils.isDoodleShareEnabled() && activity.isDoodleMode) {
                doodleSuccess =
                    (activity.doodleText?.text?.length ?: 0) != 0 && activity.doodleView != null
            }
            // If either doodle or original share is enabled, the else branch runs; with both off,
            // an image is written only when jigsaw share is enabled.
            if (!NetworkUtils.isDoodleShareEnabled() && !NetworkUtils.isOriginalShareEnabled()) {
                if (NetworkUtils.isJigsawShareEnabled()) {
                    val bitmap: Bitmap = activity.paintingTask?.getFinishImage(activity)!!
                    val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
                    val scaleX: Float
                    // Outside borderless mode the canvas is enlarged so the inner area left after
                    // the margins keeps about the source size: in mode 2, 1.2307693 × (1 − 2 ×
                    // 0.09375) ≈ 1.0.
                    scaleX = if (NetworkUtils.isBorderlessShare()) {
                        1.0f
                    } else if (activity.shareImageMode == 2) {
                        1.2307693f
                    } else {
                        1.3157895f
                    }
                    val scaleY: Float
                    // Height works the same way: in mode 2, 1.3333334 × (1 − 2 × 0.125) ≈ 1.0,
                    // otherwise 1.3157895 × (1 − 2 × 0.12) ≈ 1.0.
                    scaleY = if (!NetworkUtils.isBorderlessShare()) {
                        if (activity.shareImageMode == 2) {
                            1.3333334f
                        } else {
                            1.3157895f
                        }
                    } else {
                        1.0f
                    }
                    // RGB_565 has no alpha channel; a 1000 × 1000 source in the default framed
                    // mode gives a canvas of about 1316 × 1316.
                    var result2 = Bitmap.createBitmap(
                        CoroutineHelper.roundToInt(bitmap.getWidth() * scaleX),
                        CoroutineHelper.roundToInt(bitmap.getHeight() * scaleY),
                        Bitmap.Config.RGB_565
                    )
                    val canvas = Canvas(result2)
                    val startX: Int
                    startX = if (NetworkUtils.isBorderlessShare()) {
                        0
                    } else {
                        CoroutineHelper.roundToInt(
                            if (activity.shareImageMode == 2) result2.getWidth() * 0.09375f else result2.getWidth() * 0.12f
                        )
                    }
                    val startY: Int
                    startY = if (NetworkUtils.isBorderlessShare()) {
                        0
                    } else {
                        CoroutineHelper.roundToInt(
                            if (activity.shareImageMode == 2) result2.getHeight()
                                .toFloat() * 0.125f else result2.getHeight().toFloat() * 0.12f
                        )
                    }
                    canvas.drawBitmap(
                        bitmap,
                        null,
                        Rect(
                            startX,
                            startY,
                            result2.getWidth() - startX,
                            result2.getHeight() - startY
                        ),
                        paint
                    )
                    bitmap.recycle()
                    val bitmapId: Int =
                        if (activity.shareImageMode == 2) R.drawable.img_jigsaw_share_mask_landscape else R.drawable.img_jigsaw_share_mask_square
                    // Layers are drawn in order: the mask over the picture in the same inset
                    // rectangle, then a full-canvas frame, then a square text image at the
                    // top-left, each decoded image drawn only if it is non-null.
                    if (!NetworkUtils.isBorderlessShare()) {
                        canvas.drawBitmap(
                            BitmapFactory.decodeResource(activity.getResources(), bitmapId), null,
                            Rect(
                                startX,
                                startY,
                                result2.getWidth() - startX,
                                result2.getHeight() - startY
                            ),
                            paint
                        )
                        val frameBitmap: Bitmap? = BitmapFactory.decodeResource(activity.getResources(), 0)
                        if (frameBitmap != null) canvas.drawBitmap(
                            frameBitmap,
                            null,
                            Rect(0, 0, result2.getWidth(), result2.getHeight()),
                            paint
                        )
                        val textBitmap =
                            BitmapFactory.decodeResource(activity.getResources(), 0)
                        // The text image side is a fraction of the canvas width: 0.278125 in mode
                        // 2, else 0.356, so 356 px on a 1000 px wide canvas.
                        val size =
                            CoroutineHelper.roundToInt(if (activity.shareImageMode == 2) result2.getWidth() * 0.278125f else result2.getWidth() * 0.356f)
                        if (textBitmap != null) canvas.drawBitmap(textBitmap, null, Rect(0, 0, size, size), paint)
                    }
                    run {
                        val badgeView: View? = activity.badgeView
                        if (badgeView != null && badgeView.getVisibility() == View.VISIBLE) {
                            ShareBitmapDecorator.decorate(ShareBitmapDecorator.INSTANCE, activity, result2, activity.shareImageMode)
                        }
                    }
                    // The holder's value is non-null here because it was set before any branch
                    // ran.
                    result2.compress(Bitmap.CompressFormat.JPEG, 90, fos.value!!)
                }
            } else {
                run {
                    val doodleView1: View? = activity.doodleView
                    // The view is drawn at its current size; a zero width or height makes
                    // createBitmap throw, which ends in the failure callback.
                    if (doodleSuccess && doodleView1 != null) {
                        val result = Bitmap.createBitmap(
                            doodleView1.width,
                            doodleView1.height,
                            Bitmap.Config.ARGB_8888
                        )
                        val canvas = Canvas(result)
                        doodleView1.draw(canvas)
                        result.compress(Bitmap.CompressFormat.PNG, 90, fos.value!!)
                        result.recycle()
                    } else {
                        // Bitmap.copy with true gives a mutable ARGB_8888 bitmap that can be
                        // decorated and then recycled; a null finish image throws and reaches the
                        // failure callback.
                        val result = task.getFinishImage(activity)?.copy(Bitmap.Config.ARGB_8888, true)!!
                        val badgeView: View? = activity.badgeView
                        if (badgeView != null && badgeView.getVisibility() == View.VISIBLE) {
                            ShareBitmapDecorator.decorate(ShareBitmapDecorator.INSTANCE, activity, result, activity.shareImageMode)
                        }
                        result.compress(Bitmap.CompressFormat.PNG, 90, fos.value!!)
                        result.recycle()
                    }
                }
            }
            // Flushing before sharing means the file holds the whole image, and complete is called
            // only if sharing returns without throwing.
            fos.value?.flush()
            ShareHelper.shareImage(
                activity,
                file,
                112,
                task.id,
                doodleSuccess
            )
            result.complete()
        } catch (e: Exception) {
            result.fail(e)
        } finally {
            // Runs on success and failure alike, closing whatever stream the holder has.
            fos.value?.close()
        }
    }

    /**
     * Passes the four values, cast to the AppLovin types, along with both arguments; a cast throws
     * if this instance was built with other types.
     */
    override fun a(first: com.applovin.impl.kb?, second: com.applovin.impl.cc?) {
        com.applovin.impl.x.a(
            activity as com.applovin.impl.x?,
            fileName as com.applovin.impl.sdk.j?,
            fos as com.applovin.impl.z?,
            task as com.applovin.impl.a0?,
            first,
            second
        )
    }

    /**
     * Passes the values, cast as init state, listener, context and cache manager, with the profile
     * result flag.
     */
    override fun onProfileResult(success: Boolean) {
        OpenWrapSDKInitializerImpl.c(
            activity as SdkInitState?,
            fileName as SdkInitListener?,
            fos as Context?,
            task as POBCacheManager?,
            success
        )
    }
}
