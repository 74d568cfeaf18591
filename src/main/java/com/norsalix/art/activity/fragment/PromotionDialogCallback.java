/*
 * Answers the buttons and queries of the RewardLoadingDialog that appears before a daily task is
 * unlocked, routing each choice back through TaskClickListener. The user can watch an ad, pay with
 * a ticket or diamonds, buy ad removal or open the unlock-all promotion. Reward and purchase
 * events open the task through processTask. The useMediation flag selects either the Max chain
 * over PaintingTaskListFragment.unlockAdLocations or the single unlock ad slot.
 */
package com.norsalix.art.activity.fragment;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ixvonix.lib.AdConfig2;
import com.ixvonix.lib.BooleanConstants;
import com.ixvonix.lib.DiamondCounter;
import com.norsalix.art.activity.ChristmasPromotionActivity;
import com.norsalix.art.ad.AdManager;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

public final class PromotionDialogCallback implements RewardLoadingDialog.Callback {
    public final DailyTaskFragment fragment;
    public final TaskClickListener listener;
    public final FragmentActivity activity;
    public final PaintingTaskBrief brief;
    public final FragmentManager fragmentManager;

    public PromotionDialogCallback(DailyTaskFragment dailyTaskFragment, TaskClickListener taskClickListener, FragmentActivity fragmentActivity, PaintingTaskBrief paintingTaskBrief, FragmentManager fragmentManager) {
        this.fragment = dailyTaskFragment;
        this.listener = taskClickListener;
        this.activity = fragmentActivity;
        this.brief = paintingTaskBrief;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onCloseClicked() {
        // Offers the diamond store only when in-app diamond purchase is available; otherwise
        // closing does nothing more here.
        if (StoreDialogFragment.Factory.isIabDiamondAvailable(this.activity)) {
            StoreDialogFragment dialog = StoreDialogFragment.Factory.newInstance("purchase");
            dialog.show(this.fragmentManager, "promotion_store_dialog");
        }
    }

    @Override
    public boolean isAdReady(boolean useMediation) {
        // With mediation, the ad counts as ready only if the unlock slot uses Max mediation and
        // some listed location has an ad; without mediation, this defers to
        // TaskClickListener.canShowAd.
        boolean ready = false;
        if (useMediation) {
            FragmentActivity parentActivity = this.listener.fragment.getActivity();
            if (parentActivity != null) {
                if (AdManager.isMaxMediation("unlock")) {
                    ready = AdManager.isAnyAdReady(parentActivity, PaintingTaskListFragment.unlockAdLocations);
                }
            }
        } else {
            ready = this.listener.canShowAd();
        }
        return ready;
    }

    @Override
    public void onCountdownReady(boolean useMediation) {
        // With mediation, starts the Max ad chain for the unlock locations; without it, only hides
        // the fragment's loading view.
        if (useMediation) {
            FragmentActivity parentActivity = this.fragment.getActivity();
            if (parentActivity != null) {
                AdManager adManager = AdManager.INSTANCE;
                if (AdManager.isMaxMediation("unlock")) {
                    AdManager.startAdChain(adManager, parentActivity, "unlock", PaintingTaskListFragment.unlockAdLocations);
                }
            }
        } else {
            DailyTaskFragment.setLoadingAdVisible(this.fragment, false);
        }
    }

    @Override
    public void onUnlockAllClicked() {
        if (this.fragment.isAdded()) {
            DailyTaskFragment dailyTaskFragment = this.fragment;
            // Stores the brief on the fragment before the promotion screen opens for request code
            // 102; nothing is launched if the fragment is not added.
            dailyTaskFragment.pendingBrief = this.brief;
            safedk_Fragment_startActivityForResult_6fd6bf7695baae8f1a141a4d4340bbe1(dailyTaskFragment, ChristmasPromotionActivity.IntentFactory.buildIntent(this.activity, false, null, null, "unlock_all", 56), 102);
        }
    }

    @Override
    public void onWatchAdClicked(boolean useMediation) {
        // Without mediation, the Max path picks the timer-based or reward-based unlock by the
        // remote A/B flag, and the non-Max path shows through AdManager with
        // DailyTaskUnlockAdCallback. With mediation, only Max shows an ad, using
        // UnlockAdRetryCallback; otherwise the click does nothing.
        if (!useMediation) {
            if (AdManager.isMaxMediation("unlock")) {
                if (FirebaseRemoteConfigManager.getInstanceWithContext(this.activity).isUnlockAdAbtestInter()) {
                    this.listener.unlockWithTimer(this.activity, this.brief);
                    return;
                } else {
                    this.listener.unlockWithRewardAd(this.activity, this.brief);
                    return;
                }
            } else {
                AdManager.showAd(this.activity, "unlock", PaintingTaskListFragment.unlockAdLocations, new DailyTaskUnlockAdCallback(this.fragment, this.listener, this.brief));
                return;
            }
        } else {
            if (AdManager.isMaxMediation("unlock")) {
                AdManager.showAd(this.activity, "unlock", PaintingTaskListFragment.unlockAdLocations, new UnlockAdRetryCallback(this.fragment, this.listener, this.brief));
            }
        }
    }

    @Override
    public boolean onUseDiamondClicked() {
        boolean paid;
        // Pays with a ticket when tickets are enabled, otherwise with DiamondCounter.promoAmount
        // diamonds; the result tells the dialog whether payment succeeded.
        if (BooleanConstants.enableAdTicket) {
            paid = this.fragment.purchaseViewModel.consumeTicket();
        } else {
            paid = this.fragment.sharedViewModel.consumeDiamonds(DiamondCounter.promoAmount);
        }
        if (paid) {
            // force=true stores the task as shown even when enableShownEnterAd is off, so the paid
            // unlock is remembered.
            this.listener.markTaskShown(this.brief.getId(), true);
            TaskClickListener taskClickListener = this.listener;
            AdConfig2.recordAdShown(taskClickListener.getAdPlacement(this.brief));
        }
        return paid;
    }

    @Override
    public void onRewardGranted() {
        this.listener.processTask(this.brief, true);
    }

    @Override
    public void onRemoveAdPurchased() {
        this.listener.processTask(this.brief, true);
    }

    public static void safedk_Fragment_startActivityForResult_6fd6bf7695baae8f1a141a4d4340bbe1(Fragment fragment, Intent intent,
            int requestCode) {
        // Logs the call, returns without launching on a null intent, reports the intent to
        // BrandSafetyUtils, then starts the activity for the given request code.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        fragment.startActivityForResult(intent, requestCode);
    }
}
