package com.ixvonix.lib

import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LateInitBillingCheck(private val activity: TaskFinishedWithRecommendListActivity, private val key: String) {

    suspend fun run() {
        // The check runs on the IO dispatcher; the result is stored on the activity.
        activity.watermarkRemoved = withContext(Dispatchers.IO) {
            BillingCheckTask(activity, key)
                .check()
        }
    }

    private class BillingCheckTask(private val activity: TaskFinishedWithRecommendListActivity, private val key: String) {
        fun check(): Boolean {
            val billingViewModel = activity.billingViewModel
            // Premium users skip the per-task watermark lookup entirely.
            if (billingViewModel.isPremium()) return true
            // Reading model fails if it has not been initialized yet.
            return activity.model.let { PaintingTaskViewModel.hasRemovedWatermark(activity, key) }
        }
    }
}
