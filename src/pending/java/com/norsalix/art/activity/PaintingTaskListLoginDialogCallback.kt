/*
 * Reacts to the cloud device check only when another device has logged in, and then only if
 * LoginDialogHelper allows it. In that case it shows a non-cancelable login-conflict dialog wired
 * to PaintingTaskListLoginCallback. Errors, first login and same-device login do nothing.
 */
package com.norsalix.art.activity

import com.ixvonix.lib.CloudSyncManager
import com.norsalix.art.activity.fragment.LoginConflictDialog

class PaintingTaskListLoginDialogCallback(private val activity: PaintingTaskListActivity): CloudSyncManager.DeviceCheckListener {
    override fun onError(e: Throwable) {

    }

    override fun onSameDeviceLogIn() {

    }

    override fun onFirstLogIn() {

    }

    override fun onOtherDeviceLogIn() {
        if (!LoginConflictDialog.LoginDialogHelper.shouldShow(activity)) {
            return
        }

        LoginConflictDialog().apply {
            isCancelable = false
            listener = PaintingTaskListLoginCallback(this@PaintingTaskListLoginDialogCallback.activity)
            show(this@PaintingTaskListLoginDialogCallback.activity.supportFragmentManager, "log_in_on_different_device")
        }
    }
}
