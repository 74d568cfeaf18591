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
    public final void onClosed() {
        final DiamondRewardFinishActivity activity = this.activity;
        // loadingAdView must be set before this callback, or this throws.
        View view = activity.loadingAdView;
        if (view != null) {
            view.setVisibility(8);
            // Clears the flag set by onRewarded, so it is reset after each close.
            if (activity.adDismissed) {
                activity.adDismissed = false;
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("loadingAdView");
        throw null;
    }

    @Override
    public final void onRewarded(int i, @Nullable String str) {
        DiamondRewardFinishActivity activity = this.activity;
        // The flag is set before finishing, so a later onClosed sees the rewarded close.
        activity.adDismissed = true;
        // Reward type 0 triples baseReward and any other type doubles it; a base of 10 gives 30 or
        // 20.
        activity.finishWithResult(DiamondRewardFinishActivity.getRewardType() == 0 ? activity.baseReward * 3 : activity.baseReward * 2);
    }
}
