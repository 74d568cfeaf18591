/*
 * Ad callback for unlocking a painting task in BikiniEventFragment. onUserRewarded sets a shared
 * flag and saves the task id as one whose ad was shown. onUnlockSuccess, which
 * RewardedShowListener calls when the ad closes, first calls DialogHelper.showDialog. Only if the
 * flag was set does it record the unlock ad as shown and open the task, so closing the ad without
 * a reward opens nothing.
 */
package com.ixvonix.lib;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.fragment.BikiniEventFragment;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Ref;

public final class UnlockRewardCallback2 extends AdManager.AdEventListener {
    public final FragmentActivity activity;
    /**
     * A mutable box, so the value set in onUserRewarded is read later in onUnlockSuccess and is
     * seen by anything else holding the same box.
     */
    public final Ref.BooleanRef unlockFlagHolder;
    public final BikiniEventFragment fragment;
    public final PaintingTaskBrief brief;

    public UnlockRewardCallback2(
            FragmentActivity activity,
            Ref.BooleanRef unlockFlagHolder,
            BikiniEventFragment fragment,
            PaintingTaskBrief brief) {
        this.activity = activity;
        this.unlockFlagHolder = unlockFlagHolder;
        this.fragment = fragment;
        this.brief = brief;
    }

    @Override
    public final void onUnlockSuccess() {
        DialogHelper.showDialog(this.activity, "unlock", false, 12);
        if (this.unlockFlagHolder.element) {
            AdConfig2 adConfig = AdConfig2.INSTANCE;
            AdConfig2.recordAdShown("unlock");
            BikiniEventFragment bikiniEventFragment = this.fragment;
            PaintingTaskBrief paintingTaskBrief = this.brief;
            String str = BikiniEventFragment.TAG;
            bikiniEventFragment.openPaintingTask(paintingTaskBrief);
        }
    }

    @Override
    public final void onUserRewarded(int amount, @Nullable String type) {
        this.unlockFlagHolder.element = true;
        BikiniEventFragment.saveShownAdTask(this.fragment, this.brief.getId());
    }
}
