/*
 * Coroutine body that replays the dialog's preview animation for its current task.
 */
package com.norsalix.art.activity.fragment

import kotlinx.coroutines.CoroutineScope

class TaskRefreshContinuation(private val dialog: TaskDetailDialog) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TaskDetailDialog.showPreviewAnimation(dialog, dialog.task)
    }
}
