package com.ixvonix.lib

import android.view.View
import com.norsalix.art.activity.fragment.TaskDetailDialog
import kotlinx.coroutines.CoroutineScope

/**
 * Gets the task detail dialog ready for the section replay: the animated (Lottie) preview makes
 * way for the image preview, which the replay draws into.
 */
class PreviewAnimationCoroutine(private val dialog: TaskDetailDialog) : suspend (CoroutineScope) -> Unit {

    /**
     * Touches views, so the scope this runs in must be on the main thread.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        dialog.lottiePreviewAnimation.visibility = View.GONE
        dialog.ivPreviewAnimation.visibility = View.VISIBLE
    }
}
