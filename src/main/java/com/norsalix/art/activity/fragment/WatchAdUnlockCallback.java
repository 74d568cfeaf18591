package com.norsalix.art.activity.fragment;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ixvonix.lib.BooleanConstants;
import com.ixvonix.lib.DiamondCounter;
import com.norsalix.art.activity.ChristmasPromotionActivity;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * The watch-ad-to-unlock dialog's callback on the badge detail screen: the fragment's rewarded ad
 * slot unlocks the picture, an ad ticket or diamonds can pay instead, and a granted reward or a
 * remove-ads purchase opens the picture.
 */
public final class WatchAdUnlockCallback implements RewardLoadingDialog.Callback {
    public final BadgeDetailFragment fragment;
    public final FragmentActivity activity;
    public final BadgeDetailFragment.TaskClickListener listener;
    public final PaintingTaskBrief task;
    public final FragmentManager fragmentManager;

    public WatchAdUnlockCallback(BadgeDetailFragment fragment, FragmentActivity activity, BadgeDetailFragment.TaskClickListener listener, PaintingTaskBrief task, FragmentManager fragmentManager) {
        this.fragment = fragment;
        this.activity = activity;
        this.listener = listener;
        this.task = task;
        this.fragmentManager = fragmentManager;
    }

    /** Not enough diamonds: the store is offered when diamonds can be bought. */
    @Override
    public void onCloseClicked() {
        if (StoreDialogFragment.Factory.isIabDiamondAvailable(activity)) {
            StoreDialogFragment.Factory.newInstance("purchase").show(fragmentManager, "promotion_store_dialog");
        }
    }

    /** Only the screen's own rewarded ad counts; there is no additional ad here. */
    @Override
    public boolean isAdReady(boolean useAdditionalAd) {
        return !useAdditionalAd && fragment.rewardedAd.isLoaded();
    }

    /** The slot is loaded again while the dialog counts down, if it has no ad yet. */
    @Override
    public void onCountdownReady(boolean ready) {
        if (!fragment.rewardedAd.isLoaded()) {
            fragment.rewardedAd.load(activity, null);
        }
    }

    @Override
    public void onUnlockAllClicked() {
        Intent intent = ChristmasPromotionActivity.IntentFactory.buildIntent(activity, false, null, null, "unlock_all", 56);
        if (intent != null) {
            BadgeDetailFragment.safeStartActivity(activity, intent);
        }
    }

    @Override
    public void onWatchAdClicked(boolean useAdditionalAd) {
        listener.trackTaskClick(task.getId());
        fragment.rewardedAd.show(activity, new ClaimRewardCallback(listener, task));
    }

    /** Spends one ad ticket when tickets are on, else the promo amount of diamonds. */
    @Override
    public boolean onUseDiamondClicked() {
        if (BooleanConstants.enableAdTicket) {
            return fragment.adTicketViewModel.consumeTicket();
        }
        return fragment.diamondViewModel.consumeDiamonds(DiamondCounter.promoAmount);
    }

    @Override
    public void onRewardGranted() {
        listener.startPaintingTask(task);
    }

    @Override
    public void onRemoveAdPurchased() {
        listener.startPaintingTask(task);
    }
}
