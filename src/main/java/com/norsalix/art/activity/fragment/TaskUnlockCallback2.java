/*
 * Handles the choices of a reward-loading dialog for one painting task on the badge detail screen:
 * watching a rewarded ad, paying with an ad ticket or diamonds, opening the unlock-all promotion,
 * or opening the store. The fragment, its activity, the fragment's task click listener, the task
 * and a fragment manager are all fixed at construction. The rewarded ad lives on the fragment, so
 * readiness checks, loading and showing all act on that one instance. A successful payment
 * launches DiamondUnlockContinuation on the IO dispatcher to unlock the task, while a granted
 * reward or a remove-ads purchase starts the task directly.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;

import com.ixvonix.lib.AdConfig2;
import com.ixvonix.lib.AdTicketViewModel;
import com.ixvonix.lib.BooleanConstants;
import com.ixvonix.lib.DiamondCounter;
import com.ixvonix.lib.DiamondViewModel;
import kotlinx.coroutines.Dispatchers;
import com.norsalix.art.activity.ChristmasPromotionActivity;
import com.norsalix.art.model.PaintingTaskBrief;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TaskUnlockCallback2 implements RewardLoadingDialog.Callback {
    public final BadgeDetailFragment fragment;
    public final FragmentActivity activity;
    public final BadgeDetailFragment.TaskClickListener taskClickListener;
    public final PaintingTaskBrief task;
    public final FragmentManager fragmentManager;

    public TaskUnlockCallback2(BadgeDetailFragment badgeDetailFragment, FragmentActivity fragmentActivity, BadgeDetailFragment.TaskClickListener taskClickListener, PaintingTaskBrief paintingTaskBrief, FragmentManager fragmentManager) {
        this.fragment = badgeDetailFragment;
        this.activity = fragmentActivity;
        this.taskClickListener = taskClickListener;
        this.task = paintingTaskBrief;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void onCloseClicked() {
        // When in-app diamond purchases are not available, nothing opens.
        if (StoreDialogFragment.Factory.isIabDiamondAvailable(this.activity)) {
            StoreDialogFragment.Factory.newInstance("purchase").show(this.fragmentManager, "promotion_store_dialog");
        }
    }

    @Override
    public final boolean isAdReady(boolean z) {
        return this.fragment.rewardedAd.isLoaded();
    }

    @Override
    public final void onCountdownReady(boolean z) {
        // Starts loading that same rewarded ad, with no load listener.
        this.fragment.rewardedAd.load(this.activity, null);
    }

    @Override
    public final void onUnlockAllClicked() {
        // Runs only while the fragment is attached, because startActivityForResult on a detached
        // fragment throws; the result comes back with request code 102.
        if (this.fragment.isAdded()) {
            BadgeDetailFragment badgeDetailFragment = this.fragment;
            safedkStartActivityForResult(badgeDetailFragment,
                    ChristmasPromotionActivity.IntentFactory.buildIntent(this.activity, false, null, null, "unlock_all", 56), 102);
        }
    }

    @Override
    public final void onWatchAdClicked(boolean z) {
        BadgeDetailFragment.TaskClickListener taskClickListener = this.taskClickListener;
        PaintingTaskBrief paintingTaskBrief = this.task;
        // getClass() serves as a null check on the listener.
        taskClickListener.getClass();
        Intrinsics.checkNotNullParameter(paintingTaskBrief, "task");
        FragmentActivity fragmentActivity = this.fragment.getActivity();
        // With no activity, no ad is shown and no event is logged.
        if (fragmentActivity != null) {
            this.fragment.rewardedAd.show(fragmentActivity, new ClaimRewardCallback(taskClickListener, paintingTaskBrief));
            EventLogger.logEvent("unlock");
        }
    }

    @Override
    public final boolean onUseDiamondClicked() {
        boolean consumed;
        // The flag picks the currency: a ticket, or DiamondCounter.promoAmount diamonds. The
        // consume call's result says whether the user could pay, and a view model not yet assigned
        // throws.
        if (BooleanConstants.enableAdTicket) {
            AdTicketViewModel adTicketViewModel = this.fragment.adTicketViewModel;
            if (adTicketViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adTicketViewModel");
                throw null;
            }
            consumed = adTicketViewModel.consumeTicket();
        } else {
            DiamondViewModel diamondViewModel = this.fragment.diamondViewModel;
            if (diamondViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("diamondViewModel");
                throw null;
            }
            consumed = diamondViewModel.consumeDiamonds(DiamondCounter.promoAmount);
        }
        // Only a successful payment unlocks the task and records the placement; the return value
        // tells the dialog whether payment went through.
        if (consumed) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, new DiamondUnlockContinuation(this.fragment, this.task, null));
            AdConfig2.INSTANCE.getClass();
            AdConfig2.recordAdShown("ad_special_card");
        }
        return consumed;
    }

    @Override
    public final void onRewardGranted() {
        // A granted reward and a remove-ads purchase both start the task at once.
        this.taskClickListener.startPaintingTask(this.task);
    }

    @Override
    public final void onRemoveAdPurchased() {
        this.taskClickListener.startPaintingTask(this.task);
    }

    // Logs the call and reports the intent to SafeDK before starting the activity; a null intent is ignored.
    public static void safedkStartActivityForResult(Fragment fragment, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        fragment.startActivityForResult(intent, requestCode);
    }
}
