package com.ixvonix.lib

import android.text.TextUtils
import com.norsalix.art.model.PaintingTask
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

/**
 * Prepares a task's colouring animation: an anim.zip already on disk is extracted and its config
 * read; otherwise the zip named by the brief's animUrl is downloaded and handled the same way when
 * it arrives. A task without a brief ends in an error; one without an animation has nothing to do.
 */
class TaskAnimPreparer(private val repository: PaintingTaskRepository) : CompletableOnSubscribe {

    override fun subscribe(emitter: CompletableEmitter) {
        // A brief already on the repository is used before one is looked up by id.
        val brief = repository.taskBrief ?: TaskRunner.getPaintingTaskBrief(repository.taskId)
        if (brief == null) {
            // A disposed emitter takes no error, and nothing is reported then.
            if (!emitter.isDisposed) {
                emitter.onError(Throwable("Invalid data"))
                ErrorReporter.report(RuntimeException("handleTaskAnim invalid data: task is null"))
            }
            return
        }
        val animZipPath = PaintingTask.getAnimZipPath(repository.appContext, repository.taskId)
        // An existing zip is taken as complete and extracted without downloading again.
        if (FileUtils.exists(animZipPath)) {
            repository.extractAnimZip()
            repository.loadAnimConfig()
            emitter.onComplete()
            return
        }
        val animUrl = brief.animUrl
        if (TextUtils.isEmpty(animUrl)) {
            emitter.onComplete()
            return
        }
        AppLog.log("PaintingTaskResource", "downloadTaskAnimFile")
        // animUrl was checked non-empty above, so the !! cannot fail here.
        DownloadManager2.enqueueDownload(repository.taskId, animUrl!!, animZipPath, object : DownloadManager2.DownloadCallback {
            override fun onError(taskId: String, error: String, throwable: Throwable?) {
                // A failed download is only logged; the emitter has already completed.
                AppLog.log("PaintingTaskResource", "anim download failed: $error")
            }

            override fun onCompleted(taskId: String) {
                // Extraction runs on TaskRunner, not on the download callback's thread.
                TaskRunner.execute {
                    repository.extractAnimZip()
                    repository.loadAnimConfig()
                }
            }

            override fun onProgress(progress: Int, taskId: String) {}
        })
        // Completes at once, not when the download ends; the animation is ready only after
        // onCompleted extracts it.
        emitter.onComplete()
    }
}
