package com.ixvonix.lib

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import com.norsalix.art.model.PaintingTaskBrief

/**
 * Receives the picture a bonus deep link names ([code]) and caches it, so the list screen can open
 * it; a picture that cannot be found is reported.
 */
class DeeplinkCallback(private val code: String) : SingleObserver<PaintingTaskBrief> {
    /**
     * The Disposable is not kept, so the request cannot be cancelled from here.
     */
    override fun onSubscribe(d: Disposable) {}

    override fun onSuccess(brief: PaintingTaskBrief) {
        // With no application yet, the brief is dropped without a report.
        val application = AppHolder.application ?: return
        PaintingTaskManager.PaintingTaskStore.cacheTaskBrief(application, brief)
    }

    override fun onError(e: Throwable) {
        ErrorReporter.report(RuntimeException("Bonus deep link $code: ${e.message}"))
    }
}
