/*
 * Answers the login-conflict dialog. Logging in later checks login state with a handler that marks
 * sync NONE on logout. Logging in again marks sync SYNCING before syncing all data.
 */
package com.norsalix.art.activity

import com.ixvonix.lib.CloudSyncManager
import com.ixvonix.lib.SyncCallback
import com.norsalix.art.activity.fragment.LoginConflictDialog

internal class PaintingTaskListLoginCallback(private val activity: PaintingTaskListActivity) :
    LoginConflictDialog.LoginDialogListener {
    override fun onLogInLater() {
        CloudSyncManager.checkLogInState(
            activity,
            PaintingTaskListLoginCancelCallback(activity))
    }

    override fun onLogInAgain() {
        CloudSyncManager.setLastSyncState(activity, "SYNCING")
        CloudSyncManager.syncAllData(activity, SyncCallback(activity), false)
    }
}
