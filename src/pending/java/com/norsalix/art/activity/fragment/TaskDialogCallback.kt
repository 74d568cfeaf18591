/*
 * Answers a RewardLoadingDialog's callbacks for unlocking one task. It reports whether the
 * interstitial or the rewarded ad is ready, and shows the matching one. It pays for ad access with
 * an ad ticket or with diamonds, depending on a flag. A granted reward or a remove-ad purchase
 * passes the brief to the listener's proceedWithUnlock.
 */
package com.norsalix.art.activity.fragment

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.ixvonix.lib.AdConfig2
import com.ixvonix.lib.BooleanConstants
import com.ixvonix.lib.DiamondCounter
import com.norsalix.art.activity.ChristmasPromotionActivity
import com.norsalix.art.model.PaintingTaskBrief

internal class TaskDialogCallback(
    private val taskClickListener: PaintingTaskListClickListener,
    private val brief: PaintingTaskBrief,
    private val fragment: PaintingTaskListFragment,
    private val activity: FragmentActivity,
    private val manager: FragmentManager
) : RewardLoadingDialog.Callback2 {

    override fun onLoadingStart() {
        // The store dialog opens only when in-app diamond purchase is available for this activity;
        // otherwise loading start does nothing here.
        if (StoreDialogFragment.Factory.isIabDiamondAvailable(activity)) {
            val storeDialogFragment = StoreDialogFragment.Factory.newInstance("purchase")
            storeDialogFragment.show(manager, "promotion_store_dialog")
        }
    }

    override fun isAdReady(z: Boolean): Boolean {
        // True selects the fragment's interstitial ad; false defers to the listener's own ad
        // state.
        if (z) {
            return fragment.interstitialAd.isLoaded()
        }
        return taskClickListener.isAdLoaded()
    }

    override fun onCountdownReady(z: Boolean) {
        // The activity is read once, and neither branch shows an ad if the fragment is detached.
        val c = fragment.activity
        if (z) {
            if (c != null) {
                fragment.interstitialAd.show(c, NoOpHostCallback())
            }
        } else if (c != null) {
            fragment.rewardedAd.show(c, NoOpRewardCallback())
        }
    }

    override fun onAdClosed() {
        when (fragment.isAdded) {
            true -> {
                // The brief is stored as pendingBrief before the intent is built. It is kept even
                // when buildIntent returns null and no activity is started with request code 102.
                fragment.pendingBrief = brief
                val intent = ChristmasPromotionActivity.IntentFactory.buildIntent(
                        activity, false, null, null, "unlock_all", 56)
                if (intent != null) {
                    fragment.startActivityForResult(intent, 102)
                }
                return
            }
            false -> return
        }
    }

    override fun onAdResult(z: Boolean) {
        taskClickListener.showAdForTask(brief, z)
    }

    override fun isAdAvailable(): Boolean {
        // With enableAdTicket on, one ticket is consumed; otherwise the diamond balance is checked
        // against promoAmount. Only a true result marks the entry ad shown and records the ad
        // placement.
        val b1 = if (BooleanConstants.enableAdTicket) {
            fragment.adTicketViewModel.consumeTicket()
        } else fragment.diamondViewModel.hasEnoughDiamonds(DiamondCounter.promoAmount)
        if (b1) {
            taskClickListener.markEnterAdShown(brief, true)
            val list = taskClickListener.getAdPlacement(brief)
            AdConfig2.recordAdShown(list)
        }
        return b1
    }

    override fun onRewardGranted() {
        taskClickListener.proceedWithUnlock(brief, true)
    }

    override fun onRemoveAdPurchased() {
        taskClickListener.proceedWithUnlock(brief, true)
    }
}
