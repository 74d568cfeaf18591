package com.norsalix.art.activity.fragment;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ixvonix.lib.AdConfig2;
import com.ixvonix.lib.AdTicketViewModel;
import com.ixvonix.lib.BooleanConstants;
import com.ixvonix.lib.DiamondCounter;
import com.ixvonix.lib.DiamondViewModel;
import com.ixvonix.lib.RewardedAdManager;
import com.norsalix.art.activity.ChristmasPromotionActivity;
import com.norsalix.art.ad.AdManager;
import com.norsalix.art.model.PaintingTaskBrief;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;
import kotlin.jvm.internal.Intrinsics;

/**
 * Promotion dialog button callback
 */
public final class PaintingTaskPromotionDialogCallback implements RewardLoadingDialog.Callback {
    /**
     * Handles the buttons of the promotion unlock dialog for a single task.
     */
    public final FragmentActivity activity;
    public final PaintingTaskFragment host;
    public final PaintingTaskBrief taskBrief;
    public final FragmentManager fragmentManager;

    /**
     * Keeps the activity for dialogs and intents, the host fragment whose view models and ad
     * helpers are used, and the one task the dialog was opened for.
     */
    public PaintingTaskPromotionDialogCallback(FragmentActivity activity, PaintingTaskFragment host, PaintingTaskBrief taskBrief, FragmentManager fragmentManager) {
        this.activity = activity;
        this.host = host;
        this.taskBrief = taskBrief;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final boolean onUseDiamondClicked() {
        // enableAdTicket is a boxed Boolean. The check below throws with a named message before
        // unboxing, instead of a bare unboxing NullPointerException.
        Boolean enableAdTicket = BooleanConstants.enableAdTicket;
        Intrinsics.checkNotNullExpressionValue(enableAdTicket, "enableAdTicket");
        boolean state;
        // With ad tickets enabled, a ticket is spent instead of diamonds.
        if (enableAdTicket) {
            AdTicketViewModel adTicketViewModel = this.host.adViewModel;
            if (adTicketViewModel == null) {
                // The ticket view model must already be set on the host; it is read as lateinit.
                Intrinsics.throwUninitializedPropertyAccessException("adTicketViewModel");
                throw null;
            }
            // The ticket result alone becomes the return value, so the dialog sees false when no
            // ticket could be spent.
            state = adTicketViewModel.consumeTicket();
        } else {
            DiamondViewModel diamondViewModel = this.host.unlockViewModel;
            // A missing diamond view model counts as a failed payment.
            if (diamondViewModel != null) {
                // The price is read from DiamondCounter.promoAmount at click time, not when the
                // callback is built.
                state = diamondViewModel.consumeDiamonds(DiamondCounter.promoAmount);
            } else {
                state = false;
            }
        }

        // The unlock is recorded only when payment succeeded.
        if (state) {
            // The paid path passes true here, while the reward callbacks in this package pass
            // false for the same kind of mark.
            this.host.markEnterAdShown(this.taskBrief.getId(), true);
            // The paid unlock is recorded under the task's unlock ad placement, as if that ad had
            // been shown.
            String key = PaintingTaskFragment.getUnlockAdPlacement(this.host, this.taskBrief);
            AdConfig2.recordAdShown(key);
        }

        // False means nothing was recorded for this task.
        return state;
    }

    @Override
    public final void onRewardGranted() {
        // Cancel and close both open the task anyway.
        PaintingTaskFragment.openTask(this.host, this.taskBrief);
    }

    @Override
    public final void onCloseClicked() {
        // The store only opens when in-app diamond purchase is available.
        if (StoreDialogFragment.Factory.isIabDiamondAvailable(this.activity)) {
            // "promotion_store_dialog" is the tag under which the store dialog is added to the
            // fragment manager.
            StoreDialogFragment.Factory.newInstance("purchase").show(this.fragmentManager, "promotion_store_dialog");
        }
    }

    @Override
    public final void onRemoveAdPurchased() {
        // A remove-ads purchase opens the task directly, with no payment and no ad record.
        PaintingTaskFragment.openTask(this.host, this.taskBrief);
    }

    @Override
    public final boolean isAdReady(boolean claimWithVideo) {
        boolean claimed;
        // The video path claims only under Max mediation with an attached activity; otherwise it
        // returns false.
        if (claimWithVideo) {
            Fragment hostFragment = this.host;
            // A detached host has no activity, so the video path reports not ready.
            FragmentActivity hostActivity = hostFragment.getActivity();
            claimed = false;
            if (hostActivity != null) {
                if (AdManager.isMaxMediation("unlock")) {
                    claimed = AdManager.isAnyAdReady(hostActivity, PaintingTaskListFragment.unlockAdLocations);
                }
            }
        } else {
            // Without video, readiness is left entirely to the host's unlock ad check.
            claimed = PaintingTaskFragment.isUnlockAdReady(this.host);
        }

        return claimed;
    }

    @Override
    public final void onUnlockAllClicked() {
        // Stored so the task can be resumed when the promotion activity returns with request code
        // 104.
        this.host.pendingTask = this.taskBrief;
        safedk_Fragment_startActivityForResult_6fd6bf7695baae8f1a141a4d4340bbe1(this.host,
                ChristmasPromotionActivity.IntentFactory.buildIntent(this.activity, false, null, null, "unlock_all", 56), 104);
    }

    @Override
    public final void onWatchAdClicked(boolean claimWithVideo) {
        // With video and no Max mediation, no dialog is shown.
        if (claimWithVideo) {
            if (AdManager.isMaxMediation("unlock")) {
                this.host.unlockTaskWithReward(this.activity, this.taskBrief);
            }
        } else {
            // Without video, Max mediation uses the rewarded ad flow and every other setup uses
            // unlockTaskWithReward.
            if (AdManager.isMaxMediation("unlock")) {
                this.host.unlockWithRewardedAd(this.activity, this.taskBrief);
            } else {
                this.host.unlockTaskWithReward(this.activity, this.taskBrief);
            }
        }
    }

    @Override
    public final void onCountdownReady(boolean claimWithVideo) {
        AdManager adManager = AdManager.INSTANCE;
        // Mirrors showUnlockDialog: it loads or shows the ad matching the dialog that will appear.
        if (claimWithVideo) {
            // The preload must match onWatchAdClicked. Max without video preloads the rewarded
            // "unlock" ad, and the other shown cases start the ad chain over unlockAdLocations.
            if (AdManager.isMaxMediation("unlock")) {
                AdManager.startAdChain(adManager, this.activity, "unlock", PaintingTaskListFragment.unlockAdLocations);
            }
        } else {
            if (AdManager.isMaxMediation("unlock")) {
                RewardedAdManager.load(this.activity, "unlock", false, 12);
            } else {
                AdManager.startAdChain(adManager, this.activity, "unlock", PaintingTaskListFragment.unlockAdLocations);
            }
        }
    }

    /**
     * Logs the call and passes the intent to BrandSafetyUtils.detectAdClick before the fragment
     * starts it. The request code goes through unchanged.
     */
    public static void safedk_Fragment_startActivityForResult_6fd6bf7695baae8f1a141a4d4340bbe1(Fragment fragment, Intent intent,
            int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivityForResult(Landroid/content/Intent;I)V");
        // A null intent is dropped without starting anything.
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        fragment.startActivityForResult(intent, requestCode);
    }
}
