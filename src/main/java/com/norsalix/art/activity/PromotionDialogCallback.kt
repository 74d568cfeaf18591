/*
 * Routes the unlock dialog's buttons for one locked recommended task to the activity and
 * RecommendListCallbacks. Spending an ad ticket or diamonds prepares the brief. A granted reward
 * or an ad-removal purchase opens the brief instead. Ad readiness and ad showing each switch on a
 * boolean between the activity's unlockAd and a second ad. Store and promotion screens are reached
 * through the fragment manager and startActivityForResultSafely.
 */
package com.norsalix.art.activity

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentManager
import com.ixvonix.lib.AdConfig2
import com.ixvonix.lib.BooleanConstants
import com.ixvonix.lib.DiamondCounter
import com.norsalix.art.activity.fragment.RewardLoadingDialog
import com.norsalix.art.activity.fragment.StoreDialogFragment
import com.norsalix.art.model.PaintingTaskBrief
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.utils.Logger

/**
 * Callback of the unlock dialog for a locked recommended task: store and promotion entry points,
 * ad loading and showing, and unlocking with an ad ticket or diamonds.
 */
class PromotionDialogCallback(
    val callbacks: RecommendListCallbacks,
    val brief: PaintingTaskBrief,
    val activity: TaskFinishedWithRecommendListActivity,
    val context: TaskFinishedWithRecommendListActivity,
    val fragmentManager: FragmentManager
) : RewardLoadingDialog.Callback {

    override fun onCloseClicked() {
        // The store dialog opens only when in-app diamond purchases are available; otherwise
        // closing does nothing here.
        if (StoreDialogFragment.Factory.isIabDiamondAvailable(context)) {
            StoreDialogFragment.Factory.newInstance("purchase")
                .show(fragmentManager, "promotion_store_dialog")
        }
    }

    override fun isAdReady(useAdditionalAd: Boolean): Boolean {
        // True checks the activity's unlockAd, and false asks the callbacks whether the reward ad
        // has loaded.
        return if (useAdditionalAd) {
            callbacks.activity.unlockAd.isLoaded()
        } else {
            callbacks.isRewardAdLoaded()
        }
    }

    override fun onCountdownReady(ready: Boolean) {
        // True shows unlockAd and false shows unlockPicAd, both on the callbacks' activity.
        if (ready) {
            callbacks.activity.unlockAd.show(callbacks.activity, null)
        } else {
            callbacks.activity.unlockPicAd.show(callbacks.activity, null)
        }
    }

    override fun onUnlockAllClicked() {
        // The promotion screen's result comes back to the activity under request code 102.
        startActivityForResultSafely(
            activity,
            ChristmasPromotionActivity.IntentFactory.buildIntent(context, false, null, null, "unlock_all", 56),
            102
        )
    }

    override fun onWatchAdClicked(useAdTicket: Boolean) {
        callbacks.showRewardAd(brief, useAdTicket)
    }

    override fun onUseDiamondClicked(): Boolean {
        val haveTicket: Boolean
        // With ad tickets enabled one ticket is spent; otherwise the promotion diamond amount is.
        // A failed spend returns false and changes nothing.
        if (BooleanConstants.enableAdTicket) {
            haveTicket = activity.adTicketViewModel.consumeTicket()
        } else {
            haveTicket = activity.diamondViewModel.consumeDiamonds(DiamondCounter.promoAmount)
        }

        // After a successful spend the brief is marked as having shown its entry ad and its ad
        // placement is recorded before the task is prepared.
        if (haveTicket) {
            callbacks.markEnterAdShown(brief.id, true)
            AdConfig2.recordAdShown(
                callbacks.getAdPlacement(
                    brief
                )
            )
            RecommendListCallbacks.prepareTask(callbacks, brief)
        }

        return haveTicket
    }

    override fun onRewardGranted() {
        callbacks.openTask(brief, true)
    }

    override fun onRemoveAdPurchased() {
        callbacks.openTask(brief, true)
    }

    companion object {
        // Starts the activity only for a non-null intent, reporting the call to SafeDK first.
        @JvmStatic
        fun startActivityForResultSafely(activity: ComponentActivity, intent: Intent?, requestCode: Int) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V")
            // A null intent returns right after the log line, so no activity starts.
            if (intent == null) {
                return
            }
            // The intent goes through BrandSafetyUtils before the launch.
            BrandSafetyUtils.detectAdClick(intent, "bolts")
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
