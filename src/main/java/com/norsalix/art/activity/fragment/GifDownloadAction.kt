package com.norsalix.art.activity.fragment

import android.os.Environment
import androidx.fragment.app.FragmentActivity
import com.ixvonix.lib.AppLog
import com.norsalix.art.model.PaintingTask
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import java.io.File
import java.nio.file.Files
import java.nio.file.StandardCopyOption

/**
 * Copies the dialog's picture as an animated GIF into the public Downloads folder, named after the
 * task id ("abc" becomes "abc.gif"). With no painting task the work never completes.
 */
class GifDownloadAction(
    private val dialog: TaskDetailDialog,
    private val activity: FragmentActivity
) : CompletableOnSubscribe {

    /**
     * java.nio.file.Files needs Android API level 26 or higher.
     */
    override fun subscribe(emitter: CompletableEmitter) {
        val start = System.currentTimeMillis()
        val task = dialog.task ?: return
        val gif = File(PaintingTask.getAnimGif(activity, task.id))
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        // An earlier file with the same name is overwritten; a copy that throws ends subscribe
        // before onComplete, and RxJava's create turns that into an error.
        Files.copy(gif.toPath(), File(downloads, task.id + ".gif").toPath(), StandardCopyOption.REPLACE_EXISTING)
        AppLog.debug(TaskDetailDialog.TAG, "downloadGif take ${System.currentTimeMillis() - start} ms")
        emitter.onComplete()
    }
}
