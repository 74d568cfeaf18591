package com.ixvonix.lib;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.fragment.StoreDialogFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Outcome of the store dialog's diamond video: a watched video adds the reward to the diamonds, and
 * once the ad is gone the video button shows again and the next ad is loaded.
 */
public final class RewardVideoCallback extends AdManager.AdEventListener {
    /** Diamonds one watched video gives, as the store dialog shows. */
    public static final int VIDEO_REWARD = 10;

    @NotNull
    public final StoreDialogFragment fragment;
    @NotNull
    public final FragmentActivity activity;
    public final int reward;

    public RewardVideoCallback(@NotNull StoreDialogFragment fragment, @NotNull FragmentActivity activity, int reward) {
        this.fragment = fragment;
        this.activity = activity;
        this.reward = reward;
    }

    @Override
    public void onUserRewarded(int amount, @Nullable String type) {
        // The diamonds added are the constructor's reward, whatever amount the ad reports.
        fragment.storeViewModel.addDiamonds(reward);
    }

    @Override
    public void onAdError(@Nullable String message) {
        // isAdded skips UI work once the dialog has closed.
        if (fragment.isAdded()) {
            fragment.showAdVideoReady();
        }
    }

    @Override
    public void onAdClosed() {
        if (fragment.isAdded()) {
            fragment.showAdVideoReady();
            // The next ad loads only after the current one closes, and only while the dialog is
            // still attached.
            fragment.rewardedAdManager.load(activity, null);
        }
    }
}
