package com.ixvonix.lib

import android.graphics.Bitmap
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.norsalix.art.activity.fragment.TaskDetailDialog
import com.norsalix.art.model.PaintingTask
import io.reactivex.functions.Action
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.atomic.AtomicReference

/**
 * Writes the finished picture of the task detail dialog into the cache (wallpapers, type 1, at
 * full quality) and offers it to the share chooser; result keeps the written file. A missing
 * picture fails the share.
 */
class ShareImageAction(
    private val activity: FragmentActivity,
    private val result: AtomicReference<Any?>,
    private val dialog: TaskDetailDialog,
    private val taskType: Int,
    private val task: PaintingTask
) : Action {

    override fun run() {
        // With no finished picture there is nothing to share; the IOException goes to whoever runs
        // this Action instead of an empty file being offered.
        val bitmap = task.getFinishImage(activity) ?: throw IOException("finished image of ${task.id} is missing")
        // One fixed name, so each share overwrites the previous file in the cache.
        val file = File(activity.cacheDir, "share_image.jpg")
        // Type 1 is written at quality 100, other types at 95; use closes the stream even when
        // compress throws.
        FileOutputStream(file).use { out ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, if (taskType == 1) 100 else 95, out)
        }
        // Set before the chooser starts, so the caller holds the file even if the chooser is never
        // shown.
        result.set(file)
        val uri = FileProvider.getUriForFile(activity, FileProviderUtils.getAuthority(activity), file)
        // The chooser is started from the main thread; the file is written on this one.
        activity.runOnUiThread {
            ShareCompat.IntentBuilder(activity)
                .addStream(uri)
                .setType("image/jpeg")
                .setChooserTitle("Share image...")
                .startChooser()
        }
        EventLogger.logEvent(BundleFactory.bundleOf("button", "share"), "MyWorks${dialog.getWindowSuffix()}_Share")
    }
}
