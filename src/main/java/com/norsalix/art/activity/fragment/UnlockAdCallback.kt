/*
 * Listens for the unlock ad requested by TaskCardListener.showUnlockAd. A failure hides the
 * dialog's progress indicator. A loaded ad is shown at once with a TaskDetailRewardAdCallback and
 * logged as an unlock ad.
 */
package com.norsalix.art.activity.fragment

import androidx.fragment.app.FragmentActivity
import com.ixvonix.lib.AdManager
import com.ixvonix.lib.AdLoader
import com.ixvonix.lib.EventLogger
import com.norsalix.art.model.PaintingTaskBrief

class UnlockAdCallback(
    private val adLoader: AdLoader,
    private val activity: FragmentActivity,
    private val dialog: TaskDetailDialog,
    private val taskCardListener: TaskCardListener,
    private val brief: PaintingTaskBrief
) : AdManager.AdEventListener() {

    override fun onAdFailed(code: Int, message: String?) {
        dialog.setProgressVisible(false)
    }

    override fun onAdLoaded() {
        adLoader.show(
            activity,
            TaskDetailRewardAdCallback(dialog, taskCardListener, brief)
        )
        EventLogger.logUnlockAd("unlock")
    }
}
