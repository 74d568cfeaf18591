/*
 * Renders a finished painting into a PNG file. Each section path is filled with its group's
 * delegate color, then outline paths parsed from SVG data are scaled and drawn on top, and the
 * bitmap is compressed to disk. The fills always come first, so later outline drawing covers them
 * where they overlap. The two entry points differ only in where the outlines come from: the
 * painting's loaded contour data, or an SVG file that may be absent.
 */
package com.ixvonix.lib

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import androidx.annotation.WorkerThread
import com.norsalix.art.model.PaintingTask
import java.io.File
import java.io.FileOutputStream

object PaintingImageExporter {
    // Draws the colored sections and the outline paths onto a bitmap and writes it as a PNG
    @JvmStatic
    @WorkerThread
    fun saveFinishedImage(context: Context, paintingTask: PaintingTask) {
        val width: Int = paintingTask.getWidth()
        val height: Int = paintingTask.getHeight()
        // A new ARGB_8888 bitmap starts fully transparent, so any area no section or outline
        // covers stays transparent in the saved PNG.
        val bitmapResult = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmapResult)

        for (sectionGroup in paintingTask.getSectionGroupSet()) {
            val colorDraw = sectionGroup.delegateColor
            // The loop iterates over a snapshot made by toList() instead of the group's own list.
            val sectionSet = sectionGroup.sectionList.toList()
            for (section in sectionSet) {
                val sectionPath = section.path
                // A fresh Paint has the default FILL style, so each section path is filled solid
                // with its group's color.
                val pixelTimePaint = Paint()
                pixelTimePaint.color = colorDraw
                canvas.drawPath(sectionPath, pixelTimePaint)
            }
        }
        val sectionPaths: MutableList<PathPaintItem> = ArrayList()
        // Null contour data is replaced by an empty string before it is handed to the parser.
        val data = PaintingLoader.loadContour(context, paintingTask.id).data as String?
        ServerDataStore.parseSvgString(sectionPaths, if (data == null) "" else data)
        // Outline coordinates are based on a 2048px wide canvas
        val scaleRate = canvas.width / 2048f
        // Worked example: a 1024px wide bitmap gives scaleRate 0.5, so an outline point at x=2048
        // is drawn at x=1024.
        for (sectionPath in sectionPaths) {
            sectionPath.scale(scaleRate)
            sectionPath.setOpacity(1f)
            sectionPath.moveTo(0f, 0f)
            // The fill is drawn before the stroke, so the stroke lies on top; a fill paint with
            // any style other than exactly FILL draws nothing here.
            if (sectionPath.fillPaint.style == Paint.Style.FILL) {
                // Clearing the shader makes the paint draw with its plain color.
                sectionPath.fillPaint.shader = null
                canvas.drawPath(sectionPath.path, sectionPath.fillPaint)
            }
            if (sectionPath.strokePaint.style == Paint.Style.STROKE) {
                sectionPath.strokePaint.shader = null
                canvas.drawPath(sectionPath.path, sectionPath.strokePaint)
            }
        }
        // The output location comes from the task itself and uses AppContext, not the context
        // argument.
        val finishedImagePath = paintingTask.getFinishedImagePath(AppContext.getContext())
        // use closes the stream even if compress throws, and PNG is lossless, so the quality value
        // of 100 has no effect.
        FileOutputStream(finishedImagePath).use { imageOutput ->
            bitmapResult.compress(Bitmap.CompressFormat.PNG, 100, imageOutput)
        }
    }

    // Same as saveFinishedImage, but reads the outline from the contour SVG file if it exists
    @JvmStatic
    @WorkerThread
    fun saveFinishedImageWithContours(
        context: Context,
        paintingTask: PaintingTask,
        contourSvgPath: String,
        finishedImagePath: String
    ) {
        val width: Int = paintingTask.getWidth()
        val height: Int = paintingTask.getHeight()
        val bitmapResult = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmapResult)

        for (sectionGroup in paintingTask.getSectionGroupSet()) {
            val colorDraw = sectionGroup.delegateColor
            val sectionSet = sectionGroup.sectionList.toList()
            for (section in sectionSet) {
                val sectionPath = section.path
                val pixelTimePaint = Paint()
                pixelTimePaint.color = colorDraw
                canvas.drawPath(sectionPath, pixelTimePaint)
            }
        }
        // When the SVG file is missing, the PNG holds only the colored sections with no outlines.
        val contoursSvgFile = File(contourSvgPath)
        if (contoursSvgFile.exists()) {
            val contours: MutableList<PathPaintItem> = ArrayList<PathPaintItem>()
            ServerDataStore.parseSvgFile(contours, contoursSvgFile, false)
            val scaleRate = canvas.width / 2048f
            for (sectionPath in contours) {
                sectionPath.scale(scaleRate)
                sectionPath.setOpacity(1f)
                sectionPath.moveTo(0f, 0f)
                if (sectionPath.fillPaint.style == Paint.Style.FILL) {
                    sectionPath.fillPaint.shader = null
                    canvas.drawPath(sectionPath.path, sectionPath.fillPaint)
                }
                if (sectionPath.strokePaint.style == Paint.Style.STROKE) {
                    sectionPath.strokePaint.shader = null
                    canvas.drawPath(sectionPath.path, sectionPath.strokePaint)
                }
            }
        }
        // FileOutputStream creates the file at the caller's path or overwrites an existing one.
        FileOutputStream(finishedImagePath).use { imageOutput ->
            bitmapResult.compress(Bitmap.CompressFormat.PNG, 100, imageOutput)
        }
    }
}
