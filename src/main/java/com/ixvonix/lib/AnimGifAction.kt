package com.ixvonix.lib

import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.norsalix.art.model.PaintingTask
import io.reactivex.functions.Action
import java.io.File
import java.io.FileNotFoundException

/**
 * Shares the animation GIF of an animated task: the GIF at gifPath is copied into the cache and
 * offered to the share chooser. kind is the share place (8: the task detail dialog).
 */
class AnimGifAction(
    private val kind: Int,
    private val gifPath: String,
    private val activity: FragmentActivity,
    private val task: PaintingTask
) : Action {

    override fun run() {
        val source = File(gifPath)
        // A missing GIF fails the Action with FileNotFoundException before anything is copied or
        // shared.
        if (!source.exists()) throw FileNotFoundException(gifPath)
        // The copy is named by task id, so sharing the same task again overwrites its earlier copy
        // in the cache.
        val file = File(activity.cacheDir, "${task.id}.gif")
        source.copyTo(file, overwrite = true)
        // The cache directory must be a path configured for this authority, or getUriForFile
        // throws IllegalArgumentException.
        val uri = FileProvider.getUriForFile(activity, FileProviderUtils.getAuthority(activity), file)
        // The chooser is started from the main thread; the file is written on this one.
        activity.runOnUiThread {
            ShareCompat.IntentBuilder(activity)
                .addStream(uri)
                .setType("image/gif")
                .setChooserTitle("Share GIF...")
                .startChooser()
        }
    }
}
