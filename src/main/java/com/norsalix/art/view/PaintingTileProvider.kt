/*
 * Renders tiles of a finished painting for a tiled image viewer. getImageSize loads a reduced
 * finished image and reports a virtual image size of 8 × maxTileSize wide, keeping the painting's
 * aspect ratio. It also stores the ratio from virtual to bitmap pixels. renderTile maps each
 * requested region onto that bitmap and draws it only inside the painting's group paths. So
 * getImageSize must run before renderTile and isReady, and recycle ends that state.
 */
package com.norsalix.art.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.graphics.Shader
import android.net.Uri
import com.ixvonix.lib.PaintingRenderer
import com.ixvonix.lib.TileRenderer
import kotlin.math.roundToInt

internal class PaintingTileProvider(
    private val taskDrawingFacility: PaintingRenderer
) : TileRenderer {

    private var sourceBitmap: Bitmap? = null

    private var scale = 0F

    override fun getImageSize(context: Context, uri: Uri): Point {
        // The loaded bitmap is kept for every later tile and released only in recycle.
        sourceBitmap = taskDrawingFacility.task.getFinishImage(context, 8)
        val paintingSize = 8F * PaintingTaskView.maxTileSize * 1F
        val ratio = taskDrawingFacility.task.getHeight().toFloat() / taskDrawingFacility.task.getWidth()
        val paintingScaledWidth = paintingSize
        val paintingScaledHeight = paintingSize * ratio
        // Virtual-to-bitmap ratio. With maxTileSize 256 the virtual width is 2048, and a
        // 1024-pixel-wide bitmap gives 0.5. A 1000×1500 task gives ratio 1.5 and a reported height
        // of 3072.
        scale = sourceBitmap?.let { it.width / paintingScaledWidth } ?: 0F
        return Point(paintingScaledWidth.toInt(), paintingScaledHeight.toInt())
    }

    override fun renderTile(scaleFactor: Int, sRect: Rect): Bitmap {
        // sRect is in virtual image pixels, and the tile is downsampled by scaleFactor, so a
        // 512-wide region at scaleFactor 2 gives a 256-wide tile.
        val tileW = (sRect.right - sRect.left) / scaleFactor
        val tileH = (sRect.bottom - sRect.top) / scaleFactor
        val bitmap = Bitmap.createBitmap(tileW, tileH, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paintingSize = taskDrawingFacility.task.getWidth()
        val viewSize = 8F * PaintingTaskView.maxTileSize * 1F
        // Maps painting coordinates, measured against the task width, into this tile's downsampled
        // pixels. It differs from the field scale, which maps virtual pixels to bitmap pixels.
        val scale = (viewSize / scaleFactor) / paintingSize
        val mapRect = Rect(0, 0, tileW, tileH)
        val tempBitmap = Bitmap.createBitmap(tileW, tileH, Bitmap.Config.RGB_565)
        val tempCanvas = Canvas(tempBitmap)
        // source bitmap area covered by this tile
        val bRect = Rect(
                (sRect.left * this.scale).roundToInt(),
                (sRect.top * this.scale).roundToInt(),
                (sRect.right * this.scale).roundToInt(),
                (sRect.bottom * this.scale).roundToInt())
        // The matching bitmap area is stretched to the tile size, giving a tile-sized copy of the
        // finished image to use as a shader.
        tempCanvas.drawBitmap(sourceBitmap!!, bRect, Rect(0, 0, tileW, tileH), Paint())
        // Each group is moved into tile space and drawn only if it overlaps the tile. Its fill or
        // stroke samples the stretched copy, so pixels outside every group path stay transparent
        // in the ARGB output.
        taskDrawingFacility.groups.forEach { value ->
            value.scale(scale)
            value.translate(-sRect.left.toFloat() / scaleFactor, -sRect.top.toFloat() / scaleFactor)
            if (value.isOverlap(mapRect)) {
                if (value.fillPaint.style == Paint.Style.FILL) {
                    value.fillPaint.shader = BitmapShader(tempBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                    canvas.drawPath(value.path, value.fillPaint)
                }
                if (value.strokePaint.style == Paint.Style.STROKE) {
                    value.strokePaint.shader = BitmapShader(tempBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                    canvas.drawPath(value.path, value.strokePaint)
                }
            }
        }
        return bitmap
    }

    /**
     * False before getImageSize, after recycle, or when no finished image was returned, because
     * the scale then stays 0.
     */
    override fun isReady() = sourceBitmap != null && scale != 0F

    override fun recycle() {
        sourceBitmap?.recycle()
        sourceBitmap = null
    }
}
