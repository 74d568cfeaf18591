package com.ixvonix.lib

import android.view.View
import com.norsalix.art.activity.fragment.TaskDetailDialog

/**
 * Clicks of the task detail dialog's buttons, chosen by action: 0 saves the picture, 1 saves the
 * video, 2 closes the dialog, 3 removes the watermark for this picture with a rewarded ad,
 * 4 asks to restart, 5 asks to delete, 6 sets the picture as wallpaper.
 */
class DetailClickListener(private val dialog: TaskDetailDialog, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Once the dialog is no longer attached to an activity, every button click is ignored.
        val activity = dialog.activity ?: return
        when (action) {
            0 -> dialog.onDownloadClick()
            1 -> dialog.onDownloadVideoClick()
            2 -> {
                // The event name carries the dialog's window suffix, so each kind of window logs
                // its own close.
                EventLogger.logEvent(
                    BundleFactory.bundleOf("button", "close"),
                    "MyWorks${dialog.getWindowSuffix()}_onClick"
                )
                dialog.dismissAllowingStateLoss()
            }
            3 -> {
                EventLogger.logEvent("Continue_WaterMark_CloseButton_onClick")
                // Without a task id in the arguments, no ad is shown and the watermark stays.
                val taskId = dialog.arguments?.getString(TaskDetailDialog.EXTRA_ID) ?: return
                // The watermark goes only once the ad has rewarded the user; without an ad it stays.
                dialog.waterMarkAd.show(activity, object : AdManager.AdEventListener() {
                    override fun onUserRewarded(amount: Int, type: String?) {
                        PaintingTaskViewModel.addRemovedWatermark(activity, taskId)
                        dialog.ivWaterMark.visibility = View.GONE
                    }
                })
            }
            4 -> dialog.showRestartConfirm()
            5 -> dialog.showDeleteConfirm()
            else -> setWallpaper(activity, dialog.task, "my_works")
        }
    }
}
