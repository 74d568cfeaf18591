package com.norsalix.art.activity

import com.ixvonix.lib.CloudSyncManager
import com.ixvonix.lib.FirebaseSignInHelper

internal class PaintingTaskListLoginCancelCallback(private val activity: PaintingTaskListActivity) :
    FirebaseSignInHelper.DoneCallback {
    /**
     * Once the login check is done, the last sync state resets to NONE.
     */
    override fun onDone() {
        CloudSyncManager.setLastSyncState(activity, "NONE")
    }
}
