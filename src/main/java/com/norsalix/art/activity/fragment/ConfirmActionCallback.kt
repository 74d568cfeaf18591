/*
 * On confirm, if the dialog still has an activity, shows its progress indicator and loads the
 * watermark ad for that activity.
 */
package com.norsalix.art.activity.fragment

import com.ixvonix.lib.WatermarkAdCallback

class ConfirmActionCallback(private val dialog: TaskDetailDialog) : RemoveWatermarkDialogFragment.ConfirmListener {
    override fun onConfirm() {
        dialog.activity?.let {
            dialog.setProgressVisible(true)
            dialog.waterMarkAd.load(it, WatermarkAdCallback(it, dialog))
        }
    }
}
