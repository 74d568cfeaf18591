package com.norsalix.art.activity

import com.ixvonix.lib.AdLoader
import com.ixvonix.lib.AnalyticsDroid
import com.ixvonix.lib.RequestListener
import com.norsalix.art.model.PaintingTaskBrief

class UnlockTaskRequestCallback(
    val adLoader: AdLoader,
    val adActivity: TaskFinishedWithRecommendListActivity,
    val activity: TaskFinishedWithRecommendListActivity,
    val handler: UnlockTaskHandler,
    val brief: PaintingTaskBrief
): RequestListener() {
    /**
     * A failed request only hides the loading indicator; nothing is unlocked.
     */
    override fun onFailure(msg: String?) {
        activity.showLoading(false)
    }

    override fun onSuccess(data: Any?) {
        adLoader.show(adActivity, object : RequestListener() {

            // Set by onError so that onComplete knows the ad failed.
            private var failed = false

            override fun onComplete() {
                activity.showLoading(false)
                // onUnlocked is called only after an ad error, with true.
                if (failed) {
                    handler.onUnlocked(brief, true)
                }
            }

            override fun onError(code: Int, msg: String?) {
                failed = true
                handler.requestUnlock(brief.id, false)
            }
        })
        // Set as soon as show is called, before the ad completes or fails.
        activity.unlockedFlag = true
        AnalyticsDroid.logEvent("unlock")
    }
}
