/*
 * Decides whether the dialog's task counts as premium for the watermark and stores the answer in
 * dialog.isPremium. When a task is set and the answer is true, it also hides the watermark view.
 */
package com.norsalix.art.activity.fragment

import com.ixvonix.lib.BooleanConstants
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.ixvonix.lib.FeatureFlags
import com.ixvonix.lib.PaintingTaskViewModel
import com.ixvonix.lib.ResourceStateDaoImpl
import com.norsalix.art.database.AppDataBase
import kotlinx.coroutines.CoroutineScope

class UpdateWaterMarkCoroutine(
    private val activity: FragmentActivity,
    private val dialog: TaskDetailDialog,
    private val taskId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // With enableWaterMarkAD on, a subscriber is premium, and otherwise hasRemovedWatermark
        // decides. With it off, a ResourceState row for taskId with removeWatermark true makes the
        // task premium, while a missing row or a false flag falls back to the subscription check.
        val isPremiumUser: Boolean = if (BooleanConstants.enableWaterMarkAD) {
            if (!dialog.billingViewModel.isSubscribed()) {
                dialog.briefModel
                PaintingTaskViewModel.hasRemovedWatermark(activity, taskId)
            } else {
                true
            }
        } else {
            val resourceState =
                (AppDataBase.getInstance().getResourceStateDao() as ResourceStateDaoImpl).getById(taskId)
            if (resourceState == null || !resourceState.removeWatermark) {
                dialog.billingViewModel.isSubscribed()
            } else {
                true
            }
        }

        dialog.isPremium = isPremiumUser
        // A non-premium result leaves the watermark visibility untouched. A premium result sets
        // GONE when isWaterMarkHidden is true and INVISIBLE otherwise.
        if (dialog.task != null && dialog.isPremium) {
            val imgView = dialog.ivWaterMark
            val visibility = if (FeatureFlags.isWaterMarkHidden()) {
                View.GONE
            } else {
                FeatureFlags.isVipUser()
                View.INVISIBLE
            }
            imgView.visibility = visibility
        }
    }
}
