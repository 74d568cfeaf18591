package com.norsalix.art.activity.fragment

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.ixvonix.lib.AdConfig2
import com.ixvonix.lib.BooleanConstants
import com.ixvonix.lib.DiamondCounter
import com.ixvonix.lib.RewardedAdManager
import com.norsalix.art.activity.ModuleDetailActivity
import com.norsalix.art.activity.ChristmasPromotionActivity
import com.norsalix.art.ad.AdManager
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.utils.FirebaseRemoteConfigManager

/**
 * Dialog callback for unlocking one brief in ModuleListFragment: routes ad requests, diamond or
 * ticket spends, the unlock-all offer and purchases back to the fragment.
 */
class ModuleUnlockAdCallback(
    private val activity: FragmentActivity,
    private val listener: ModuleClickListener,
    private val brief: PaintingTaskBrief,
    private val fragment: ModuleListFragment,
    private val fragmentManager: FragmentManager,
) : RewardLoadingDialog.Callback {
    override fun onCloseClicked() {
        // Closing offers the store only when isIabDiamondAvailable is true; otherwise close has no
        // effect here.
        if (StoreDialogFragment.isIabDiamondAvailable(activity)) {
            StoreDialogFragment.newInstance("purchase")
                .show(fragmentManager, "promotion_store_dialog")
        }
    }

    /**
     * With countdown, readiness needs a still-attached host activity, max mediation for "unlock"
     * and an ad ready at any task-list location; otherwise the listener decides.
     */
    override fun isAdReady(countdown: Boolean): Boolean = if (countdown) {
        // A detached fragment has no activity, which makes the countdown check report not ready.
        val hostActivity = fragment.activity
        hostActivity != null && AdManager.isMaxMediation("unlock") && AdManager.isAnyAdReady(
            hostActivity,
            ModuleDetailActivity.unlockAdLocations
        )
    } else listener.isUnlockAdReady()

    /**
     * Without max mediation, both branches run the ad chain; with it, a non-reward countdown shows
     * the loading ad instead.
     */
    override fun onCountdownReady(reward: Boolean) {
        // With reward set, the ad chain starts only under max mediation; without it nothing is
        // started.
        if (reward) {
            if (AdManager.isMaxMediation("unlock")) {
                AdManager.startAdChain(AdManager, activity, "unlock", ModuleDetailActivity.unlockAdLocations)
            }
        } else if (AdManager.isMaxMediation("unlock")) {
            // A non-reward countdown under max mediation only loads the rewarded ad and starts no
            // chain.
            RewardedAdManager.load(activity, "unlock")
        } else {
            AdManager.startAdChain(AdManager, activity, "unlock", ModuleDetailActivity.unlockAdLocations)
        }
    }

    override fun onUnlockAllClicked() {
        // Stores the brief before launching so the result for request code 103 can resume this
        // task.
        fragment.pendingBrief = brief
        activity.startActivityForResult(
            ChristmasPromotionActivity.IntentFactory.buildIntent(activity, false, null, null, "unlock_all", 56),
            103
        )
    }

    override fun onWatchAdClicked(close: Boolean) {
        // A close without max mediation starts no ad.
        if (close) {
            if (AdManager.isMaxMediation("unlock")) {
                listener.showRewardAd(activity, brief)
            }
        } else {
            if (AdManager.isMaxMediation("unlock")) {
                // The remote-config switch picks an interstitial over a rewarded video for
                // unlocking.
                if (FirebaseRemoteConfigManager.getInstance(fragment.activity).isUnlockAdAbtestInter) {
                    // One action serves both the immediate show and the countdown path.
                    val action = UnlockTaskAction(listener, brief, fragment, activity)
                    if (RewardedAdManager.isReady("unlock")) {
                        RewardedAdManager.show(action, "unlock", false)
                    } else {
                        // No interstitial is ready yet, so a countdown waits for one while the
                        // loading indicator is shown.
                        RewardedAdManager.load(activity, "unlock")
                        fragment.countDownTimer = UnlockCountdownTimer(fragment, action, activity)
                        fragment.countDownTimer?.start()
                        fragment.setLoadingAdVisibility(true)
                    }
                } else {
                    listener.showMaxRewardAd(activity, brief)
                }
            } else {
                listener.showRewardAd(activity, brief)
            }
        }
    }

    override fun onUseDiamondClicked(): Boolean {
        // Unlocking spends one ad ticket when tickets are enabled, otherwise the promo amount of
        // diamonds; false means nothing was spent.
        val canShow = if (BooleanConstants.enableAdTicket) {
            // Only one currency is tried; an empty ticket stock does not fall back to diamonds.
            fragment.adTicketViewModel.consumeTicket()
        } else {
            fragment.diamondViewModel.consumeDiamonds(DiamondCounter.promoAmount)
        }
        // The shown-ad mark and record happen only after a successful spend.
        if (canShow) {
            listener.recordShownEnterAd(brief.id, true)
            AdConfig2.recordAdShown(ModuleClickListener.getAdPlacement(brief))
        }
        return canShow
    }

    /**
     * A granted reward and a remove-ads purchase both open the task directly.
     */
    override fun onRewardGranted() {
        fragment.openPaintingTask(brief)
    }

    override fun onRemoveAdPurchased() {
        fragment.openPaintingTask(brief)
    }
}
