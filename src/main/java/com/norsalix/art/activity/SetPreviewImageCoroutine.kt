/*
 * Suspend function object that shows the activity's preview bitmap and then ends the preview; in
 * layout mode 1 the same bitmap also becomes the background.
 */
package com.norsalix.art.activity

import android.graphics.drawable.BitmapDrawable
import kotlinx.coroutines.CoroutineScope

class SetPreviewImageCoroutine(
    val activity: TaskFinishedWithRecommendListActivity,
    val onDone: () -> Unit,
    val eventKey: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val previewView = activity.previewView
        previewView?.setImageBitmap(activity.previewBitmap?.get())
        if (activity.layoutMode == 1) {
            val bitmap = activity.previewBitmap?.get()
            val drawable = BitmapDrawable(activity.resources, bitmap)
            activity.previewBackground?.background = drawable
        }
        // onDone runs before finishPreview receives eventKey.
        onDone()
        activity.finishPreview(
            eventKey
        )
    }
}
