package com.norsalix.art.activity.fragment

import com.ixvonix.lib.RefreshManager

/**
 * Refresh callback that continues the dialog's task once the view is refreshed.
 */
class ReloadTask(private val dialog: TaskDetailDialog) : RefreshManager.Callback() {
    override fun refreshView() {
        dialog.continueTask()
    }
}
