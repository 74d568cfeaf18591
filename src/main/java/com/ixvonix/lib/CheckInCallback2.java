/*
 * Reacts to the result of loading a rewarded ad for one check-in day. A failed load shows a toast
 * and hides the loading view. A successful load shows the ad through the activity's task runner,
 * using an inner callback. The inner callback shares a boolean box with onAdLoaded: the reward
 * event sets it and the close event reads it. The day reaches the adapter only if the reward
 * arrived before the close.
 */
package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.CheckInActivity;
import com.norsalix.art.activity.CheckInRewardAdapter;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

// Shows the rewarded ad for a check-in day; hides the loading view when the ad fails or closes
// and marks the day in the festival adapter once the reward was earned.
public final class CheckInCallback2 extends NativeAdManager.Callback2 {
    public final CheckInActivity activity;
    /**
     * Day number copied into the adapter's pendingDay after a rewarded close.
     */
    public final int day;

    public CheckInCallback2(CheckInActivity activity2, int i) {
        this.activity = activity2;
        this.day = i;
    }

    @Override
    public final void onAdFailed(int code, @Nullable String str) {
        ToastHelper.Companion.makeText(this.activity, R.string.toast_message_reward_fail, 0).show();
        View view = this.activity.loadingView;
        if (view != null) {
            view.setVisibility(8);
        } else {
            // loadingView is a lateinit property, so an unset view throws
            // UninitializedPropertyAccessException here instead of being skipped.
            Intrinsics.throwUninitializedPropertyAccessException("loadingView");
            throw null;
        }
    }

    @Override
    public final void onAdLoaded() {
        // A fresh box is made for each loaded ad and starts false, so a reward from an earlier
        // show never marks this one.
        Ref.BooleanRef booleanHolder = new Ref.BooleanRef();
        this.activity.taskRunner.show(this.activity, new NativeAdManager.Callback2() {
            public final CheckInActivity checkInActivity = activity;
            public final Ref.BooleanRef rewardEarned = booleanHolder;

            @Override
            public final void onUserRewarded(int i, @Nullable String str) {
                this.rewardEarned.element = true;
            }

            @Override
            public final void onAdClosed() {
                View view = this.checkInActivity.loadingView;
                if (view != null) {
                    view.setVisibility(8);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                    throw null;
                }
                if (this.rewardEarned.element) {
                    CheckInRewardAdapter festivalAdapter = this.checkInActivity.festivalAdapter;
                    if (festivalAdapter != null) {
                        festivalAdapter.pendingDay = CheckInCallback2.this.day;
                        // Only item 0 is redrawn after pendingDay changes; the flag is then
                        // cleared so a repeated close cannot mark the day twice.
                        festivalAdapter.notifyItemChanged(0);
                        this.rewardEarned.element = false;
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("festivalAdapter");
                    throw null;
                }
            }
        });
    }
}
