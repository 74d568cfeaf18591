/*
 * Ad-load callback for the second-day login reward fragment, gated by a flag fixed at
 * construction. With rewarded true, success asks the fragment to load its reward ad and failure
 * shows a reward-failure toast. With rewarded false, both callbacks do nothing.
 */
package com.ixvonix.lib;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.fragment.SecondDayLoginRewardFragment;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.Nullable;

public final class RewardCallback extends NativeAdManager.AdEventListener {
    public final SecondDayLoginRewardFragment fragment;
    public final FragmentActivity activity;
    public final boolean rewarded;

    public RewardCallback(boolean rewarded, SecondDayLoginRewardFragment fragment, FragmentActivity activity) {
        this.rewarded = rewarded;
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onSuccess(@Nullable Object extra) {
        if (rewarded) {
            fragment.loadRewardAd();
        }
    }

    @Override
    public void onFailure(@Nullable String errorMsg) {
        if (rewarded) {
            ToastHelper.Companion.makeText(activity, R.string.toast_message_reward_fail, 0).show();
        }
    }
}
