/*
 * Forwards the painting screen's reward-dialog callbacks to the activity. The reward path uses
 * resumeAd, and the other path uses interstitialAd or the exit-ad loader. Unlock-all opens the
 * promotion screen under request code 101. Reward, close and remove-ad events do nothing, and
 * diamond use is always refused.
 */
package com.norsalix.art.activity

import com.ixvonix.lib.EventLogger
import com.ixvonix.lib.BundleFactory
import com.ixvonix.lib.HintManager
import com.ixvonix.lib.HintRewardCallback
import com.norsalix.art.activity.fragment.RewardLoadingDialog

class PaintingTaskAdListener(private val activity: PaintingTaskActivity) : RewardLoadingDialog.Callback {
    override fun onCountdownReady(isReward: Boolean) {
        if (isReward) {
            activity.resumeAd.show(activity, null)
        } else {
            activity.loadExitAd()
        }
    }

    override fun onUnlockAllClicked() {
        activity.startActivityForResult(
            ChristmasPromotionActivity.IntentFactory.buildIntent(
                activity, false, null, null, "unlock_all", 56
            ),
            101
        )
    }

    override fun isAdReady(isReward: Boolean) = if (isReward) {
        activity.resumeAd.isLoaded()
    } else {
        activity.interstitialAd.isLoaded()
    }

    override fun onRewardGranted() {

    }

    override fun onCloseClicked() {

    }

    /**
     * Both branches log the same event name with a different type value. They then grant
     * HintManager.hintRefillAmount hints, either through resumeAd with a HintRewardCallback or
     * through the activity's rewarded hint path.
     */
    override fun onWatchAdClicked(success: Boolean) {
        if (success) {
            EventLogger.logEvent(BundleFactory.bundleOf("type", "interstitial"), "PaintingTaskActivity_Hint_AdShow")
            activity.resumeAd.show(activity, HintRewardCallback(activity, HintManager.hintRefillAmount))
        } else {
            EventLogger.logEvent(BundleFactory.bundleOf("type", "rewarded"), "PaintingTaskActivity_Hint_AdShow")
            activity.showRewardedHintAd(HintManager.hintRefillAmount)
        }
    }

    override fun onUseDiamondClicked() = false

    override fun onRemoveAdPurchased() {

    }
}
