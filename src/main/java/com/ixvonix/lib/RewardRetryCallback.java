package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.DiamondRewardFinishActivity;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class RewardRetryCallback extends NativeAdManager.Callback2 {
    public final DiamondRewardFinishActivity activity;

    public RewardRetryCallback(DiamondRewardFinishActivity diamondRewardFinishActivity) {
        super();
        this.activity = diamondRewardFinishActivity;
    }

    @Override
    public final void onAdClosed() {
        final DiamondRewardFinishActivity activity = this.activity;
        // loadingAd must be set before this callback, or this throws.
        View view = activity.loadingAd;
        if (view != null) {
            view.setVisibility(8);
            // Clears the flag set by onUserRewarded, so it is reset after each close.
            if (activity.adDismissed) {
                activity.adDismissed = false;
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("loadingAd");
        throw null;
    }

    @Override
    public final void onUserRewarded(int i, @Nullable String str) {
        DiamondRewardFinishActivity activity = this.activity;
        // The flag is set before finishing, so a later onAdClosed sees the rewarded close.
        activity.adDismissed = true;
        // Reward type 0 triples baseReward and any other type doubles it; a base of 10 gives 30 or
        // 20.
        activity.finishWithResult(DiamondRewardFinishActivity.getRewardType() == 0 ? activity.baseReward * 3 : activity.baseReward * 2);
    }
}
