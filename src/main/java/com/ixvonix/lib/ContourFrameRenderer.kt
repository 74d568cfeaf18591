/*
 * Draws a painting task's contour onto a white RGB_565 bitmap scaled to the requested width, then
 * paints single sections over it from a source bitmap and passes each resulting frame to a video
 * encoder. renderContour must run first: it creates the bitmap and canvas that the other methods
 * draw into, and until then renderSection returns null and drawFrameTo returns false.
 * renderSection, drawFrameTo and release are synchronized on the instance. After release recycles
 * the shared bitmap, drawFrameTo returns false.
 */
package com.ixvonix.lib

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.text.TextUtils
import com.norsalix.art.model.PaintingTask
import com.norsalix.art.view.PaintingTaskView
import java.io.File

class ContourFrameRenderer(val task: PaintingTask, val width: Int, val outlineOnly: Boolean) {
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var bitmap: Bitmap? = null
    var canvas: Canvas? = null
    /**
     * Keeps the task's aspect ratio, truncated toward zero: a 1000x800 task at width 500 gives
     * 500/1000*800 = 400.
     */
    var height = (width * 1F / task.getWidth() * task.getHeight()).toInt()
    var paths = arrayListOf<PathPaintItem>()

    fun renderContour(context: Activity) {
        val b = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        bitmap = b
        if (b != null) {
            canvas = Canvas(b)
        }
        canvas?.drawColor(Color.WHITE)
        if (BooleanConstants.CONTENT_ZIP_ENCRYPTED && PaintingTask.isContentCryptFileExist(context, task.id)) {
            // The encrypted package is not decoded in this build (PaintingLoader stays out), so
            // its contour reads as empty.
            val oldSvgContent = ""
            ServerDataStore.parseSvgString(paths, oldSvgContent)
        } else {
            val contourSvgImagePath = task.getContourSvgImagePath(context)
            if (!TextUtils.isEmpty(contourSvgImagePath)) {
                val contourSvg = File(contourSvgImagePath)
                if (contourSvg.exists()) {
                    AppLog.debug("VideoGenerator", "has svg")
                    ServerDataStore.parseSvgFile(paths, contourSvg, false)
                } else {
                    AppLog.warning("VideoGenerator", "no svg")
                }
            }
        }
        // Each parsed path is scaled from task coordinates to the output size, drawn, and then
        // scaled back to 1, so the shared items keep their task-sized geometry.
        if (!outlineOnly) {
            val scale = (width * 1F / task.getWidth())
            // inSample is the inverse of scale, truncated by toInt. A width of 500 for a 1000-wide
            // task gives 0.5 and a sample of 2, while a width larger than the task's gives 0.
            val inSample = 1 / scale
            val finishedImage = task.getFinishImage(context, inSample.toInt())
            // Iterates over a copy of paths rather than the list itself.
            paths.toList().forEach {
                it.translate(0F, 0F)
                it.scale(scale)
                // When the default line colour is disabled, the finished image tiles through each
                // paint as a shader, so paths show its pixels. Otherwise the shader is cleared and
                // the paint's own colour is used.
                val drawBitmap = if (PaintingTaskView.isDefaultLineColorDisabled(context)) finishedImage else null
                if (it.fillPaint.style == Paint.Style.FILL) {
                    it.fillPaint.shader = if (drawBitmap == null) null else BitmapShader(drawBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
                    canvas?.drawPath(it.path, it.fillPaint)
                }
                if (it.strokePaint.style == Paint.Style.STROKE) {
                    it.strokePaint.shader = if (drawBitmap == null) null else BitmapShader(drawBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
                    canvas?.drawPath(it.path, it.strokePaint)
                }
                it.scale(1F)
            }
        }
    }

    @Synchronized
    fun renderSection(sessionId: Int, originBitmap: Bitmap?): Bitmap? {
        if (originBitmap != null && !originBitmap.isRecycled) {
            for (group in task.getSectionGroupSet()) {
                for (section in group.sectionList) {
                    if (section == null || section.id != sessionId) continue
                    try {
                        canvas?.run {
                            val path = Path(section.path)
                            val matrix = Matrix()
                            // Example: a 1000-wide task, a 500-wide origin and a 250-wide target.
                            // taskPaintingScale is 2, the matrix halves the path into origin
                            // pixels, and the canvas scale of 0.5 lands it at 250/1000, matching
                            // the contour.
                            val taskPaintingScale = task.getWidth() * 1F / originBitmap.width
                            val targetWidth = this@ContourFrameRenderer.width
                            var shouldResume = false
                            val ts = originBitmap.width
                            if (ts != targetWidth) {
                                // save and restore bracket the scale, so it does not build up on
                                // the shared canvas across frames.
                                save()
                                scale(targetWidth * 1F / originBitmap.width, targetWidth * 1F / originBitmap.width)
                                shouldResume = true
                            }
                            matrix.setScale(1F / taskPaintingScale, 1F / taskPaintingScale, 0F, 0F)
                            path.transform(matrix)
                            // CLAMP makes each pixel inside the path take the origin's colour at
                            // the same position.
                            paint.shader = BitmapShader(originBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                            drawPath(path, paint)
                            if (shouldResume) restore()
                        }
                    } catch (e: Throwable) {
                        ErrorReporter.report(e)
                    }
                    // Only the first matching section is drawn.
                    return bitmap
                }
            }
        }
        return bitmap
    }

    @Synchronized
    fun drawFrameTo(encoder: BitmapVideoEncoder, sessionId: Int, origin: Bitmap?): Boolean {
        val fullContourFrame = bitmap
        // This is true when the bitmap is null or recycled, for example before renderContour or
        // after release.
        if ((fullContourFrame?.isRecycled != false) || origin == null || origin.isRecycled) return false
        val sectionFrame = renderSection(sessionId, origin)
        if (sectionFrame?.isRecycled != false) return false
        encoder.drawFrame(sectionFrame)
        return true
    }

    @Synchronized
    fun release() {
        // After this the renderer draws nothing until renderContour builds a new bitmap and
        // canvas.
        bitmap?.recycle()
        bitmap = null
        this.canvas = null
    }
}
