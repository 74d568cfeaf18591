/*
 * Implements the reward-loading dialog's callbacks for one painting task in LocalTaskListFragment.
 * Each button or state becomes an unlock path: a rewarded ad, paying with an ad ticket or
 * diamonds, opening the store, or launching the promotion screen. The boolean passed to isAdReady,
 * onCountdownReady and onWatchAdClicked chooses between the additional-ad path and the normal one,
 * and most ad steps first check isMaxMediation for the "unlock" placement. A granted reward or a
 * remove-ads purchase opens the task. Shared state, such as the unlock timer and the view models,
 * lives on the fragments it is given.
 */
package com.norsalix.art.activity.fragment;

import android.content.Intent;
import android.os.CountDownTimer;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ixvonix.lib.RewardedAdManager;
import com.ixvonix.lib.AdTicketViewModel;
import com.ixvonix.lib.AdConfig2;
import com.ixvonix.lib.BooleanConstants;
import com.ixvonix.lib.DiamondCounter;
import com.ixvonix.lib.DiamondViewModel;
import com.ixvonix.lib.RewardedAdManager;
import com.norsalix.art.activity.ChristmasPromotionActivity;
import com.norsalix.art.ad.AdManager;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;
import kotlin.jvm.internal.Intrinsics;

public final class TaskClickHandler implements RewardLoadingDialog.Callback {
    /**
     * The ad paths take their activity from this closure's fragment, not from the fragment field
     * below.
     */
    public final LocalTaskListFragmentTaskClickListenerClosure listener;
    public final PaintingTaskBrief task;
    public final LocalTaskListFragment fragment;
    public final FragmentActivity hostActivity;
    public final FragmentManager fragmentManager;

    public TaskClickHandler(LocalTaskListFragmentTaskClickListenerClosure clickListener, PaintingTaskBrief paintingTaskBrief, LocalTaskListFragment localTaskListFragment, FragmentActivity fragmentActivity, FragmentManager fragmentManager) {
        this.listener = clickListener;
        this.task = paintingTaskBrief;
        this.fragment = localTaskListFragment;
        this.hostActivity = fragmentActivity;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public boolean isAdReady(boolean useAdditionalAd) {
        if (useAdditionalAd) {
            FragmentActivity activity = this.listener.fragment.getActivity();
            if (activity != null) {
                AdManager adManager = AdManager.INSTANCE;
                adManager.getClass();
                if (AdManager.isMaxMediation("unlock")) {
                    return AdManager.isAnyAdReady(activity, PaintingTaskListFragment.unlockAdLocations);
                }
            }
            return false;
        }
        return this.listener.canShowRewardAd();
    }

    @Override
    public void onCloseClicked() {
        StoreDialogFragment.Factory factory = StoreDialogFragment.Factory;
        // The store dialog opens only when in-app diamond purchase is available; otherwise a close
        // does nothing more here.
        if (factory.isIabDiamondAvailable(this.hostActivity)) {
            factory.newInstance("purchase").show(this.fragmentManager, "promotion_store_dialog");
        }
    }

    @Override
    public void onCountdownReady(boolean ready) {
        // The two branches swap roles. When ready, only an isMaxMediation placement starts the ad
        // chain. When not ready, an isMaxMediation placement loads a rewarded ad instead, and any
        // other placement starts the chain. For example, ready false with isMaxMediation true
        // calls load(activity, "unlock", false, 12).
        if (ready) {
            FragmentActivity activity = this.listener.fragment.getActivity();
            if (activity != null) {
                AdManager adManager = AdManager.INSTANCE;
                adManager.getClass();
                if (AdManager.isMaxMediation("unlock")) {
                    AdManager.startAdChain(adManager, activity, "unlock", PaintingTaskListFragment.unlockAdLocations);
                    return;
                }
                return;
            }
            return;
        }
        FragmentActivity activity2 = this.listener.fragment.getActivity();
        if (activity2 != null) {
            AdManager adManager2 = AdManager.INSTANCE;
            adManager2.getClass();
            if (AdManager.isMaxMediation("unlock")) {
                RewardedAdManager.load(activity2, "unlock", false, 12);
            } else {
                AdManager.startAdChain(adManager2, activity2, "unlock", PaintingTaskListFragment.unlockAdLocations);
            }
        }
    }

    @Override
    public void onUnlockAllClicked() {
        // Starting an activity for result from a fragment that is not attached throws
        // IllegalStateException, so the launch is skipped unless the fragment is added.
        if (this.fragment.isAdded()) {
            LocalTaskListFragment localTaskListFragment = this.fragment;
            FragmentActivity fragmentActivity = this.hostActivity;
            // The result returns to the fragment under request code 102. The final 56 is passed
            // unchanged to the intent builder.
            safeStartActivityForResult(localTaskListFragment, ChristmasPromotionActivity.IntentFactory.buildIntent(fragmentActivity, false, (String) null, (Intent) null, "unlock_all", 56), 102);
        }
    }

    @Override
    public void onWatchAdClicked(boolean useAdditionalAd) {
        // With useAdditionalAd, the ad is shown only for an isMaxMediation placement, through
        // showAd with a TaskRewardCallback; otherwise nothing happens. Without it, an
        // isMaxMediation placement goes through either the remote-config reward test or the
        // listener's showRewardedUnlock, and any other placement uses the same showAd call.
        if (useAdditionalAd) {
            LocalTaskListFragmentTaskClickListenerClosure clickListener = this.listener;
            PaintingTaskBrief paintingTaskBrief = this.task;
            FragmentActivity activity = clickListener.fragment.getActivity();
            if (activity != null) {
                AdManager.INSTANCE.getClass();
                if (AdManager.isMaxMediation("unlock")) {
                    AdManager.showAd(activity, "unlock", PaintingTaskListFragment.unlockAdLocations, new TaskRewardCallback(clickListener.fragment, clickListener, paintingTaskBrief));
                    return;
                }
                return;
            }
            return;
        }
        LocalTaskListFragmentTaskClickListenerClosure clickListener2 = this.listener;
        PaintingTaskBrief paintingTaskBrief2 = this.task;
        FragmentActivity activity2 = clickListener2.fragment.getActivity();
        if (activity2 != null) {
            AdManager.INSTANCE.getClass();
            if (AdManager.isMaxMediation("unlock")) {
                // When the remote-config reward test is on, a ready ad is shown at once. If the ad
                // is not ready, a load starts and a timer waits for it.
                if (FirebaseRemoteConfigManager.InstanceProvider.getInstanceWithContext(activity2).isUnlockAdRewardTestEnabled()) {
                    Intrinsics.checkNotNullParameter(paintingTaskBrief2, "task");
                    TaskUnlockCallback5 rewardListener = new TaskUnlockCallback5(clickListener2, paintingTaskBrief2, clickListener2.fragment, activity2);
                    RewardedAdManager rewardedAdManager = RewardedAdManager.INSTANCE;
                    if (RewardedAdManager.isReady("unlock")) {
                        rewardedAdManager.show(rewardListener, "unlock", false);
                    } else {
                        RewardedAdManager.load(activity2, "unlock", false, 12);
                        // Poll for the ad while it loads; the timer gives up after a fixed wait.
                        clickListener2.fragment.unlockTimer = new LocalTaskUnlockTimer(clickListener2.fragment, rewardListener, activity2, 7000 / ((long) 10));
                        // The interval passed is 7000 / 10, which as a long is exactly 700 ms. The
                        // timer is read back from the fragment field and started only if it is
                        // non-null.
                        CountDownTimer countDownTimer = clickListener2.fragment.unlockTimer;
                        if (countDownTimer != null) {
                            countDownTimer.start();
                        }
                        // The loading indicator is turned on only on this waiting path; the branch
                        // that shows the ad at once leaves it alone.
                        clickListener2.fragment.setLoadingAdVisible(true);
                    }
                } else {
                    clickListener2.showRewardedUnlock(activity2, paintingTaskBrief2);
                }
            } else {
                AdManager.showAd(activity2, "unlock", PaintingTaskListFragment.unlockAdLocations, new TaskRewardCallback(clickListener2.fragment, clickListener2, paintingTaskBrief2));
            }
        }
    }

    @Override
    public boolean onUseDiamondClicked() {
        boolean paid;
        Boolean bool = BooleanConstants.enableAdTicket;
        // Throws if the flag is null, before it is unboxed.
        Intrinsics.checkNotNullExpressionValue(bool, "enableAdTicket");
        if (bool.booleanValue()) {
            AdTicketViewModel adTicketViewModel = this.fragment.unlockViewModel;
            if (adTicketViewModel != null) {
                paid = adTicketViewModel.consumeTicket();
            } else {
                // An unset lateinit view model throws UninitializedPropertyAccessException, so the
                // throw null is never reached. The diamond branch below works the same way.
                Intrinsics.throwUninitializedPropertyAccessException("adTicketViewModel");
                throw null;
            }
        } else {
            DiamondViewModel diamondViewModel = this.fragment.activityViewModel;
            if (diamondViewModel != null) {
                paid = diamondViewModel.consumeDiamonds(DiamondCounter.promoAmount);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("diamondViewModel");
                throw null;
            }
        }
        if (paid) {
            this.listener.markShownEnterAd(this.task.getId(), true);
            AdConfig2 adUnlockTracker = AdConfig2.INSTANCE;
            String adUnlockPlacement = this.listener.getAdUnlockPlacement(this.task);
            adUnlockTracker.getClass();
            AdConfig2.recordAdShown(adUnlockPlacement);
        }
        return paid;
    }

    @Override
    public void onRewardGranted() {
        // A granted reward and a remove-ads purchase end in the same openTask call.
        this.fragment.openTask(this.task);
    }

    @Override
    public void onRemoveAdPurchased() {
        this.fragment.openTask(this.task);
    }

    // Ignores a null intent and runs ad-click detection before launching.
    public static void safeStartActivityForResult(Fragment fragment, Intent intent, int requestCode) {
        // The debug log line is written on every call, even when the intent turns out to be null.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        fragment.startActivityForResult(intent, requestCode);
    }
}
