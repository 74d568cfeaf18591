package com.norsalix.art.activity

import com.ixvonix.lib.AdLoader
import com.ixvonix.lib.AdManager
import com.ixvonix.lib.EventLogger
import com.norsalix.art.model.PaintingTaskBrief

class UnlockTaskRequestCallback(
    val adLoader: AdLoader,
    val adActivity: TaskFinishedWithRecommendListActivity,
    val activity: TaskFinishedWithRecommendListActivity,
    val handler: RecommendListCallbacks,
    val brief: PaintingTaskBrief
): AdManager.AdEventListener() {
    /**
     * A failed request only hides the loading indicator; nothing is unlocked.
     */
    override fun onAdFailed(code: Int, message: String?) {
        activity.showLoading(false)
    }

    override fun onAdLoaded() {
        adLoader.show(adActivity, object : AdManager.AdEventListener() {

            // Set by onUserRewarded so that onAdClosed knows the reward arrived.
            private var rewarded = false

            override fun onAdClosed() {
                activity.showLoading(false)
                // The task opens only once the reward arrived, after the ad is gone.
                if (rewarded) {
                    handler.openTask(brief, true)
                }
            }

            override fun onUserRewarded(amount: Int, type: String?) {
                rewarded = true
                handler.markEnterAdShown(brief.id, false)
            }
        })
        // Set as soon as show is called, before the ad is closed or rewarded.
        activity.unlockedFlag = true
        EventLogger.logUnlockAd("unlock")
    }
}
