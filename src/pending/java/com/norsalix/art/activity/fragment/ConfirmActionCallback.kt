package com.norsalix.art.activity.fragment

import com.ixvonix.lib.AdLoadCallback

/**
 * Same ad loading as the action-dialog confirm, without dismissing the preview.
 */
class ConfirmActionCallback(private val dialog: TaskDetailDialog) : ActionDialog.Listener {
    override fun onConfirm() {
        dialog.activity?.let {
            dialog.setProgressVisible(true)
            dialog.nativeAd.load(it, AdLoadCallback(it, dialog))
        }
    }
}
