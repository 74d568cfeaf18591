package com.ixvonix.lib

import com.norsalix.art.activity.PaintingTaskActivity

/**
 * Listens to a rewarded ad offered for hints: the reward adds [count] hints on the painting
 * screen. Without an ad nothing is added.
 */
class HintRewardCallback(private val activity: PaintingTaskActivity, private val count: Int) :
    AdManager.AdEventListener() {

    override fun onUserRewarded(amount: Int, type: String?) {
        // The ad's amount and type are not used; count decides. The count is raised first, then
        // the screen is told.
        activity.hintRewardViewModel.incrementHintCount(count)
        PaintingTaskActivity.postRewardUpdate(activity, count)
    }

    override fun onAdError(message: String?) {
        // Only a toast; no hint is added.
        ToastHelper.makeText(activity, activity.getString(com.norsalix.art.coloring.color.number.paint.princess.R.string.painting_task_no_ad), android.widget.Toast.LENGTH_SHORT).show()
    }
}
