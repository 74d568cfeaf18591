/*
 * Reacts to the outcome of loading a rewarded ad for one painting task on a
 * ConstellationsFragment. When the ad loads, it is shown with a RewardAdListener built from the
 * same fragment and brief, and that listener then handles the reward and close events. When
 * loading fails, the user sees an unlock-failure toast and the fragment's loading view is hidden.
 */
package com.ixvonix.lib;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.fragment.ConstellationsFragment;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class RewardAdCallback4 extends AdManager.AdEventListener {
    public final ConstellationsFragment fragment;
    public final FragmentActivity activity;
    public final PaintingTaskBrief brief;

    public RewardAdCallback4(ConstellationsFragment constellationsFragment, FragmentActivity fragmentActivity, PaintingTaskBrief paintingTaskBrief) {
        this.fragment = constellationsFragment;
        this.activity = fragmentActivity;
        this.brief = paintingTaskBrief;
    }

    @Override
    public final void onAdLoaded() {
        ConstellationsFragment constellationsFragment = this.fragment;
        FragmentActivity fragmentActivity = this.activity;
        // The brief is passed on so the reward handler can unlock and then start this same task.
        constellationsFragment.adHelper.show(fragmentActivity, new RewardAdListener(constellationsFragment, this.brief));
    }

    @Override
    public final void onAdFailed(int code, @Nullable String str) {
        ToastHelper.Companion.makeText(this.activity, R.string.toast_message_unlock_fail, 0).show();
        ConstellationsFragment constellationsFragment = this.fragment;
        View view = constellationsFragment.loadingView;
        // A loadingView that was never set ends in an uninitialized-property exception after the
        // toast has already been shown.
        if (view != null) {
            view.setVisibility(8);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("loadingView");
            throw null;
        }
    }
}
