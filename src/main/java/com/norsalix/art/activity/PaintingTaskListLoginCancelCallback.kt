/*
 * On logout, records the list activity's last cloud sync state as NONE.
 */
package com.norsalix.art.activity

import com.ixvonix.lib.CloudSyncManager
import com.ixvonix.lib.LoginHelper

internal class PaintingTaskListLoginCancelCallback(private val activity: PaintingTaskListActivity) :
    LoginHelper.LogOutListener {
    override fun onLogOut() {
        CloudSyncManager.setLastSyncState(activity, "NONE")
    }
}
