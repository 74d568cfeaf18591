package com.ixvonix.lib;

import android.view.View;

import androidx.annotation.Nullable;

import com.norsalix.art.activity.BadgeEventActivity;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * Unlock-ad callback of a badge event picture: a rewarded ad records the picture as unlocked and
 * opens it once the ad closes; a failed ad only hides the loading view.
 */
public final class VipOverrideUnlock extends AdManager.AdEventListener {
    public final BadgeEventActivity activity;
    public final PaintingTaskBrief brief;
    public boolean rewarded;

    public VipOverrideUnlock(BadgeEventActivity activity, PaintingTaskBrief brief) {
        this.activity = activity;
        this.brief = brief;
    }

    @Override
    public void onUserRewarded(int amount, @Nullable String type) {
        this.rewarded = true;
        PuzzleViewModel.unlockTask(this.brief.getId(), "ad");
    }

    @Override
    public void onAdClosed() {
        hideLoading();
        if (this.rewarded) {
            this.activity.openTask(this.brief);
        }
    }

    @Override
    public void onAdFailed(@Nullable String message) {
        hideLoading();
    }

    private void hideLoading() {
        View loadingView = this.activity.loadingView;
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }
}
