/*
 * Handles the reward-unlock dialog's callbacks for one recommended task on
 * TaskFinishedWithRecommendListActivity. Most of the work goes to a RecommendListCallbacks handler
 * and the ads held on its activity. The newUser flag decides which ad is checked for readiness and
 * which is shown when the countdown ends. A ticket or diamond payment records the spend and an
 * unlock event but opens nothing. A removed-ads purchase opens the task, and a granted reward
 * opens it only when iabDiamond is set.
 */
package com.norsalix.art.activity;

import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentManager;

import com.ixvonix.lib.AdConfig2;
import com.ixvonix.lib.BooleanConstants;
import com.ixvonix.lib.DiamondCounter;
import com.norsalix.art.activity.fragment.RewardLoadingDialog;
import com.norsalix.art.activity.fragment.StoreDialogFragment;
import com.norsalix.art.model.PaintingTaskBrief;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

public final class TaskFinishedAdCallback implements RewardLoadingDialog.Callback {

    public final TaskFinishedWithRecommendListActivity activity;
    public final FragmentManager fragmentManager;
    public final TaskFinishedWithRecommendListActivity activity1;
    public final RecommendListCallbacks recommendHandler;
    public final PaintingTaskBrief brief;

    /**
     * activity is used for payment checks and for starting the promotion screen, while activity1
     * builds its intent and checks store availability.
     */
    public TaskFinishedAdCallback(
            RecommendListCallbacks recommendHandler,
            PaintingTaskBrief brief,
            TaskFinishedWithRecommendListActivity activity,
            int position,
            String tag,
            TaskFinishedWithRecommendListActivity activity1,
            FragmentManager fragmentManager) {
        this.recommendHandler = recommendHandler;
        this.brief = brief;
        this.activity = activity;
        this.activity1 = activity1;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public boolean isAdReady(boolean newUser) {
        // New users are checked against the activity's unlockPicAd and others against the
        // handler's rewarded ad. onCountdownReady follows the same split, showing unlockPicAd or
        // unlockAd.
        if (newUser) {
            return recommendHandler.activity.unlockPicAd.isLoaded();
        } else {
            return recommendHandler.isRewardAdLoaded();
        }
    }

    @Override
    public void onWatchAdClicked(boolean newUser) {
        // The handler receives newUser and picks the ad itself.
        recommendHandler.showRewardAd(brief, newUser);
    }

    @Override
    public void onRemoveAdPurchased() {
        recommendHandler.openTask(brief, true);
    }

    @Override
    public boolean onUseDiamondClicked() {
        boolean afford;
        // With enableAdTicket set, only an available ad ticket counts. Otherwise the diamonds must
        // cover DiamondCounter.promoAmount.
        if (BooleanConstants.enableAdTicket) {
            afford = activity.adTicketViewModel.hasAvailableTicket();
        } else {
            afford = activity.diamondViewModel.hasEnoughDiamonds(DiamondCounter.promoAmount);
        }
        // On success the task is marked as shown, the placement is recorded and the unlock is
        // tracked, in that order. The caller acts on the returned flag.
        if (afford) {
            recommendHandler.markEnterAdShown(brief.getId(), true);

            AdConfig2.recordAdShown(recommendHandler.getAdPlacement(brief));
            recommendHandler.trackUnlock(brief.getId());
        }
        return afford;
    }

    @Override
    public void onUnlockAllClicked() {
        Intent intent = ChristmasPromotionActivity.IntentFactory.buildIntent(activity1, false, null, null, "unlock_all", 56);
        // Request code 102 identifies this promotion launch when its result comes back to the
        // activity.
        safedkStartActivityForResult(activity, intent, 102);
    }

    @Override
    public void onCountdownReady(boolean newUser) {
        if (newUser) {
            recommendHandler.activity.unlockPicAd.show(recommendHandler.activity, null);
        } else {
            recommendHandler.activity.unlockAd.show(recommendHandler.activity, null);
        }
    }

    @Override
    public void onCloseClicked() {
        // The store dialog appears only when in-app diamond purchase is available.
        if (StoreDialogFragment.Factory.isIabDiamondAvailable(activity1)) {
            StoreDialogFragment dialog = StoreDialogFragment.Factory.newInstance("purchase");
            dialog.show(fragmentManager, "promotion_store_dialog");
        }
    }

    @Override
    public void onRewardGranted() {
        // Without iabDiamond, a granted reward does not open the task from this callback.
        if (BooleanConstants.iabDiamond) {
            recommendHandler.openTask(brief, true);
        }
    }

    /**
     * Logs the call and ignores a null intent. Otherwise it runs detectAdClick and then starts the
     * activity for result.
     */
    public static void safedkStartActivityForResult(ComponentActivity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        activity.startActivityForResult(intent, requestCode);
    }
}
