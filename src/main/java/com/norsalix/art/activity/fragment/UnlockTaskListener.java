/*
 * Handles the callbacks of a RewardLoadingDialog for unlocking one painting task from a
 * RankingFragment. Each callback maps a user choice to an action: opening the store, spending an
 * ad ticket or diamonds, preloading or showing an "unlock" ad, opening the promotion screen, or
 * opening the task once a reward or an ad removal arrives. The ad paths reach the fragment through
 * taskClickListener.rankingFragment and branch on whether the "unlock" placement uses MAX
 * mediation. In several callbacks, the boolean argument selects a second branch.
 */
package com.norsalix.art.activity.fragment;

import android.content.Intent;
import android.os.CountDownTimer;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ixvonix.lib.AdConfig2;
import com.ixvonix.lib.BooleanConstants;
import com.ixvonix.lib.DiamondCounter;
import com.ixvonix.lib.RewardedAdManager;
import com.norsalix.art.ad.AdManager;
import com.norsalix.art.activity.ChristmasPromotionActivity;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import kotlin.jvm.internal.Ref;

public final class UnlockTaskListener implements RewardLoadingDialog.Callback {
    public final FragmentActivity activity;
    public final FragmentManager manager;
    public final PaintingTaskBrief task;
    public final RankingFragment fragment;

    /**
     * Provides the ranking fragment, the ad bookkeeping and the task opening that the callbacks
     * use.
     */
    public final RankingFragmentTaskClickListenerClosure taskClickListener;

    public UnlockTaskListener(final RankingFragmentTaskClickListenerClosure taskClickListener, final PaintingTaskBrief task, final RankingFragment fragment, final int position, final String source,
                       final FragmentActivity activity, final FragmentManager manager) {
        this.taskClickListener = taskClickListener;
        this.task = task;
        this.fragment = fragment;
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public final void onCloseClicked() {
        // The store dialog opens only when diamond in-app purchases are available; otherwise the
        // close click has no effect here.
        if (StoreDialogFragment.Factory.isIabDiamondAvailable(this.activity)) {
            StoreDialogFragment.Factory.newInstance("purchase").show(this.manager, "promotion_store_dialog");
        }
    }

    @Override
    public final boolean isAdReady(final boolean b) {
        if (b) {
            final FragmentActivity activity = this.taskClickListener.rankingFragment.getActivity();
            // Returns true only when there is an attached activity, MAX mediation is used for
            // "unlock" and some ad is ready for the list's ad source.
            return activity != null && AdManager.isMaxMediation("unlock") && AdManager.isAnyAdReady(activity, PaintingTaskListFragment.adSource);
        }
        // Without the flag, readiness is delegated to the click listener.
        return this.taskClickListener.canShowUnlockAd();
    }

    @Override
    public final boolean onUseDiamondClicked() {
        boolean b2;
        // This global flag picks the currency to spend: one ad ticket, or
        // DiamondCounter.promoAmount diamonds.
        if (BooleanConstants.enableAdTicket) {
            b2 = this.fragment.adTicketViewModel.consumeTicket();
        } else {
            b2 = this.fragment.diamondViewModel.consumeDiamonds(DiamondCounter.promoAmount);
        }
        // A successful spend is recorded as if the unlock ad had been watched: the task is marked
        // and its placement's ad display is recorded. A failed spend records nothing and returns
        // false.
        if (b2) {
            this.taskClickListener.markEnterAdShown(this.task.getId(), true);
            AdConfig2.recordAdShown(this.taskClickListener.getAdPlacement(this.task));
        }
        return b2;
    }

    @Override
    public final void onCountdownReady(final boolean b) {
        // With the flag set, the ad chain starts only under MAX mediation. With it off, MAX
        // preloads a rewarded ad with the value 12, and any other mediation starts the chain.
        if (b) {
            final FragmentActivity activity = this.taskClickListener.rankingFragment.getActivity();
            if (activity != null) {
                if (AdManager.isMaxMediation("unlock")) {
                    AdManager.startAdChain(AdManager.INSTANCE, activity, "unlock", PaintingTaskListFragment.adSource);
                }
            }
        } else {
            final FragmentActivity activity = this.taskClickListener.rankingFragment.getActivity();
            if (activity != null) {
                if (!AdManager.isMaxMediation("unlock")) {
                    AdManager.startAdChain(AdManager.INSTANCE, activity, "unlock", PaintingTaskListFragment.adSource);
                } else {
                    RewardedAdManager.load(activity, "unlock", false, 12);
                }
            }
        }
    }

    @Override
    public final void onWatchAdClicked(final boolean b) {
        // With the flag set, an ad is shown only under MAX mediation and nothing happens
        // otherwise. With it off, the remote-config and fallback paths below apply.
        if (b) {
            final FragmentActivity activity = this.taskClickListener.rankingFragment.getActivity();
            if (activity != null) {
                if (AdManager.isMaxMediation("unlock")) {
                    AdManager.showAd(activity, "unlock", PaintingTaskListFragment.adSource,
                            new RankingUnlockAdCallback(this.taskClickListener.rankingFragment, this.taskClickListener, this.task));
                }
            }
        } else {
            final FragmentActivity activity = this.taskClickListener.rankingFragment.getActivity();
            if (activity != null) {
                if (AdManager.isMaxMediation("unlock")) {
                    // Under MAX, remote config selects the direct rewarded-ad path; without it,
                    // the special card ad is shown instead.
                    if (FirebaseRemoteConfigManager.getInstance(activity).isUnlockAdRewardTestEnabled()) {
                        // The callback receives a new BooleanRef that starts as false, along with
                        // the fragment, the activity, the click listener and the task.
                        final UnlockRewardCallback listener = new UnlockRewardCallback(this.taskClickListener.rankingFragment, activity, new Ref.BooleanRef(), this.taskClickListener, this.task);
                        if (RewardedAdManager.isReady("unlock")) {
                            RewardedAdManager.show(listener, "unlock", false);
                        } else {
                            // Start loading the ad and wait for it with a timer
                            RewardedAdManager.load(activity, "unlock", false, 12);
                            final RankingFragment rankingFragment = this.taskClickListener.rankingFragment;
                            // The interval is 700, a tenth of 7000. The timer is kept in the
                            // fragment's countDownTimer field and started at once, and the
                            // fragment shows its loading state while the ad loads.
                            final long interval = 7000L / 10;
                            rankingFragment.countDownTimer = new RankingUnlockCountDownTimer(this.taskClickListener.rankingFragment, activity, interval);
                            final CountDownTimer timer = this.taskClickListener.rankingFragment.countDownTimer;
                            if (timer != null) {
                                timer.start();
                            }
                            this.taskClickListener.rankingFragment.showLoading(true);
                        }
                    } else {
                        this.taskClickListener.showSpecialCardAd(activity, this.task);
                    }
                } else {
                    AdManager.showAd(activity, "unlock", PaintingTaskListFragment.adSource,
                            new RankingUnlockAdCallback(this.taskClickListener.rankingFragment, this.taskClickListener, this.task));
                }
            }
        }
    }

    @Override
    public final void onRewardGranted() {
        // A granted reward and an ad-removal purchase both open the same task.
        RankingFragmentTaskClickListenerClosure.openTask(this.taskClickListener, this.task);
    }

    @Override
    public final void onRemoveAdPurchased() {
        RankingFragmentTaskClickListenerClosure.openTask(this.taskClickListener, this.task);
    }

    @Override
    public final void onUnlockAllClicked() {
        // Launching for a result needs the fragment to be attached; startActivityForResult throws
        // IllegalStateException otherwise. Request code 102 marks this launch in the fragment's
        // result handling.
        if (this.fragment.isAdded()) {
            startActivityForResultWithTracking(this.fragment, ChristmasPromotionActivity.IntentFactory.buildIntent(this.activity, false, null, null, "unlock_all", 56), 102);
        }
    }

    // Routes the call through SafeDK's ad-click detection before starting the activity.
    public static void startActivityForResultWithTracking(Fragment fragment, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivityForResult(Landroid/content/Intent;I)V");
        // A null intent returns after the log line without starting anything.
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        fragment.startActivityForResult(intent, requestCode);
    }
}
