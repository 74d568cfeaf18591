/*
 * Builds the finished painting's image for sharing, saves it through FileUtils2.insertImage and
 * passes the resulting path to the callback. In zen mode, when a hint text is shown, the recycler
 * view is captured as drawn. Otherwise the task's finish image is copied, and the watermark
 * overlay is added when the watermark view is visible. In both branches the bitmap is recycled
 * once it has been saved.
 */
package com.norsalix.art.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.view.isVisible
import com.ixvonix.lib.FileUtils2
import com.ixvonix.lib.AppLog
import com.ixvonix.lib.AsyncResource
import com.ixvonix.lib.DelayImageGenerator
import com.ixvonix.lib.FileUtils
import com.ixvonix.lib.ImageOverlayHelper
import com.norsalix.art.coloring.color.number.paint.princess.R

class TaskFinishedImageSaver(
    private val activity: TaskFinishedWithRecommendListActivity,
) : DelayImageGenerator<String> {
    override fun generateShareImage(callback: AsyncResource.ResourceCallback<String>) {
        val start = System.currentTimeMillis()
        // Without a painting task the method returns here and never calls the callback.
        val paintingTask = activity.paintingTask ?: return
        val recyclerView = activity.rv
        if (activity.hasZen && activity.tvZenHint?.text?.isNotEmpty() == true && recyclerView != null) {
            // The bitmap matches the view's size; with ARGB_8888 at 4 bytes a pixel, 1080x1920
            // takes about 8.3 MB.
            val bitmap = Bitmap.createBitmap(recyclerView.width, recyclerView.height, Bitmap.Config.ARGB_8888)
            recyclerView.draw(Canvas(bitmap))
            val path = FileUtils2.insertImage(activity.contentResolver, bitmap,
                paintingTask.title, activity.getString(R.string.app_name))
            bitmap.recycle()
            callback.onSuccess(path)
        } else {
            // The copy is mutable so that the overlay can draw on it; the !! raises
            // NullPointerException when no finish image exists.
            val bitmap = paintingTask.getFinishImage(activity)?.copy(Bitmap.Config.ARGB_8888, true)!!
            // The overlay is drawn only when the watermark is visible on screen.
            if (activity.watermarkImage?.isVisible == true) {
                ImageOverlayHelper.drawOverlay(activity, bitmap, activity.maskBitmap)
            }
            val path = FileUtils2.insertImage(activity.contentResolver, bitmap,
                paintingTask.title, activity.getString(R.string.app_name))
            bitmap.recycle()
            // Only this branch logs how long the save took.
            AppLog.debug("TaskFinishedWithRecommendListActivity",
                "downloadFinishedImage take ${System.currentTimeMillis() - start} ms")
            callback.onSuccess(path)
        }
    }
}
