package com.ixvonix.lib;

import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.fragment.PrincessEventFragment;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * Unlock ad of a princess event picture: shows the ad once it has loaded; a reward followed by the
 * close records the unlock and opens the picture. A failed load hides the loading view and says so.
 */
public final class PrincessTaskCallback extends AdManager.AdEventListener {
    public final PrincessEventFragment fragment;
    public final FragmentActivity activity;
    public final PaintingTaskBrief brief;
    public boolean rewarded;

    public PrincessTaskCallback(PrincessEventFragment fragment, FragmentActivity activity, PaintingTaskBrief brief) {
        this.fragment = fragment;
        this.activity = activity;
        this.brief = brief;
    }

    @Override
    public void onAdLoaded() {
        fragment.adManager.show(activity, this);
    }

    @Override
    public void onAdError(@Nullable String message) {
        fragment.hideLoading();
        ToastHelper.makeText(activity, R.string.toast_message_unlock_fail, Toast.LENGTH_SHORT).show();
    }

    /** The ad space reports a failed load (or its timeout) this way; it goes on to the handler above. */
    @Override
    public void onAdFailed(int code, @Nullable String message) {
        onAdError(message);
    }

    @Override
    public void onUserRewarded(int amount, @Nullable String type) {
        rewarded = true;
        AdConfig2.recordAdShown("ad_special_card");
    }

    @Override
    public void onAdClosed() {
        fragment.hideLoading();
        if (!rewarded) {
            return;
        }
        rewarded = false;
        PuzzleViewModel.unlockTask(brief.getId(), "ad");
        fragment.startPaintingTask(brief);
    }
}
