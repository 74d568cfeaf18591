/*
 * Decides whether the rate-us prompt may open after painting tasks, and opens it at priority 8
 * among guide tasks. canShow returns true only when all of these hold: remote config enables the
 * dialog, no star has been clicked, the continue preference is set, the host is not already
 * showing rate-us, and enough tasks are finished.
 */
package com.norsalix.art.activity

import com.ixvonix.lib.GuideTask
import com.ixvonix.lib.PreferenceUtils
import com.ixvonix.lib.RatingPrompt
import com.ixvonix.lib.RateUsDismissListener
import com.norsalix.art.utils.FirebaseRemoteConfigManager

class RateUsDialogController(
    private val taskListActivity: PaintingTaskListActivity,
    private val hostActivity: PaintingTaskListActivity,
) : GuideTask {

    override fun getPriority() = 8

    override fun show() {
        val helper = RatingPrompt.instance
        helper.showReason = 2
        helper.listener = hostActivity
        // The dialog opens only while no star has been clicked; showReason and listener are set in
        // either case.
        if (!helper.hasClickStar) {
            helper.showDialog(taskListActivity)
        }
        // The safe call means that when no dialog exists, no dismiss listener is attached.
        helper.dialog?.setOnDismissListener(RateUsDismissListener(hostActivity))
    }

    override fun canShow(show: Boolean): Boolean {
        val finishTaskIdSet = PreferenceUtils.getStringSet(taskListActivity, "prefTaskFinishIdSet")
        val remoteConfig = FirebaseRemoteConfigManager.getInstance()
        val enableRateUsDialog = remoteConfig.getBooleanValue(
            "enable_rate_us_dialog",
            remoteConfig.defaults["enable_rate_us_dialog"] as Boolean
        )
        // Each check below returns false as soon as one condition fails, so the finish count is
        // read last.
        if (!enableRateUsDialog) {
            return false
        }
        if (RatingPrompt.instance.hasClickStar) {
            return false
        }
        if (!PreferenceUtils.getBoolean(hostActivity, "prefAppContinueClicked", false)
        ) {
            return false
        }
        if (hostActivity.isShowRateUs) {
            return false
        }
        val countConfig = FirebaseRemoteConfigManager.getInstance()
        // The finished-task ID set is compared with the remote threshold: with
        // rate_us_finish_count 3, a set of three IDs gives true and two give false.
        if (finishTaskIdSet.size >= countConfig.getLongValue(
                "rate_us_finish_count",
                countConfig.defaults["rate_us_finish_count"] as Long
            )
        ) {
            return true
        }
        return false
    }
}
