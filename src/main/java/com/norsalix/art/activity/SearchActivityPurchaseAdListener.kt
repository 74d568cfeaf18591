/*
 * Handles the reward loading dialog for one locked search result whose brief is fixed at
 * construction. Reward ads use unlockAdController and other ads use normalAdController. Granted
 * rewards and ad removal open the brief. Closing the dialog offers the diamond store when in-app
 * diamonds are available.
 */
package com.norsalix.art.activity

import androidx.fragment.app.FragmentManager
import com.ixvonix.lib.AdConfig2
import com.ixvonix.lib.BooleanConstants
import com.ixvonix.lib.DiamondCounter
import com.norsalix.art.activity.fragment.RewardLoadingDialog
import com.norsalix.art.activity.fragment.StoreDialogFragment
import com.norsalix.art.model.PaintingTaskBrief

class SearchActivityPurchaseAdListener(
    private val activity: SearchActivity,
    private val brief: PaintingTaskBrief,
    private val manager: FragmentManager
) : RewardLoadingDialog.Callback {
    override fun onCountdownReady(isReward: Boolean) {
        if (isReward) {
            activity.unlockAdController.show(activity, null)
        } else {
            activity.normalAdController.show(activity, null)
        }
    }

    override fun onCloseClicked() {
        if (StoreDialogFragment.Factory.isIabDiamondAvailable(activity)) {
            StoreDialogFragment.Factory.newInstance("purchase")
                .show(manager, "promotion_store_dialog")
        }
    }

    override fun isAdReady(isReward: Boolean): Boolean = if (isReward) {
        activity.unlockAdController.isLoaded
    } else {
        activity.normalAdController.isLoaded
    }

    /**
     * The brief is stored as pendingResultTask before the promotion screen starts, so it is
     * already set whenever request 104 returns.
     */
    override fun onUnlockAllClicked() {
        activity.run {
            pendingResultTask = brief
            startActivityForResult(
                ChristmasPromotionActivity.IntentFactory.buildIntent(
                    activity, false, null, null, "unlock_all", 56
                ),
                104
            )
        }
    }

    override fun onWatchAdClicked(success: Boolean) {
        activity.showEnterAd(activity, brief, success)
    }

    /**
     * With ad tickets enabled, one ticket is consumed; otherwise DiamondCounter.promoAmount
     * diamonds are spent. Only a successful spend marks the brief's enter ad shown with true and
     * records an ad_special_card showing. The same result is returned to the dialog.
     */
    override fun onUseDiamondClicked(): Boolean {
        val result = if (BooleanConstants.enableAdTicket) {
            activity.adTicketViewModel.consumeTicket()
        } else {
            activity.diamondViewModel.consumeDiamonds(DiamondCounter.promoAmount)
        }
        if (result) {
            activity.markEnterAdShown(brief, true)
            AdConfig2.recordAdShown("ad_special_card")
        }
        return result
    }

    override fun onRewardGranted() {
        activity.openTask(brief)
    }

    override fun onRemoveAdPurchased() {
        activity.openTask(brief)
    }
}
