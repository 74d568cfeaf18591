/*
 * Renders a painting as tiles for a tiled image view by drawing each of the renderer's path groups
 * into a small bitmap. The full image is reported as maxTileSize * 8 pixels wide, with a height
 * that keeps the task's aspect ratio, and each tile is drawn at that scale divided by the sample
 * size.
 */
package com.norsalix.art.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import com.ixvonix.lib.PaintingRenderer
import com.ixvonix.lib.TileRenderer

class PaintingTileRenderer(val taskDrawingFacility: PaintingRenderer) : TileRenderer {

    override fun isReady(): Boolean = true

    override fun getImageSize(context: Context?, uri: Uri): Point {
        // Example: maxTileSize 256 gives width 2048, and a 100x150 task then gives height 150 /
        // 100 * 2048 = 3072.
        val imageWidth = PaintingTaskView.maxTileSize * 8f * 1f
        val imageHeight = taskDrawingFacility.task.getHeight().toFloat() / taskDrawingFacility.task.getWidth() * imageWidth
        return Point(imageWidth.toInt(), imageHeight.toInt())
    }

    override fun renderTile(sampleSize: Int, sRect: Rect): Bitmap {
        // The bitmap size is the source rectangle divided by sampleSize, so a 512-wide tile at
        // sampleSize 2 is 256 pixels wide.
        val w = (sRect.right - sRect.left) / sampleSize
        val h = (sRect.bottom - sRect.top) / sampleSize
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444)
        val canvas = Canvas(bitmap)
        // This maps task units to tile pixels: the image-to-task ratio from getImageSize, further
        // reduced by sampleSize.
        val scale = PaintingTaskView.maxTileSize * 8f * 1f / sampleSize / taskDrawingFacility.task.getWidth()

        val rect = Rect(0, 0, w, h)
        for (p in taskDrawingFacility.groups) {
            // Scaling happens before translation, so the tile offset is given in sampled pixels,
            // not task units.
            p.scale(scale)
            p.translate(-sRect.left.toFloat() / sampleSize, -sRect.top.toFloat() / sampleSize)

            // Groups whose bounds miss the tile are skipped before any drawing.
            if (!p.isOverlap(rect)) {
                continue
            }

            if (p.fillPaint.style == Paint.Style.FILL) {
                canvas.drawPath(p.path, p.fillPaint)
            }

            // The stroke is drawn after the fill, so outlines sit on top of the filled area.
            if (p.strokePaint.style == Paint.Style.STROKE) {
                canvas.drawPath(p.path, p.strokePaint)
            }
        }
        return bitmap
    }

    override fun recycle() {}

}
