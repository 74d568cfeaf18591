/*
 * Handles the outcome of loading an ad for a missed check-in day. On failure it shows an
 * unlock-failed toast and hides the fragment's loading view. On success it asks the fragment's
 * bgmController to show the ad, with an UnlockListener bound to the same fragment and day view.
 */
package com.ixvonix.lib;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.fragment.EasterEventFragment;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.view.EasterCheckInDayView;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class CheckInCallback extends AdManager.AdEventListener {
    public final EasterEventFragment fragment;
    public final FragmentActivity activity;
    public final EasterCheckInDayView dayView;

    public CheckInCallback(EasterEventFragment easterEventFragment, FragmentActivity fragmentActivity, EasterCheckInDayView easterCheckInDayView) {
        this.fragment = easterEventFragment;
        this.activity = fragmentActivity;
        this.dayView = easterCheckInDayView;
    }

    @Override
    public final void onAdError(@Nullable String message) {
        ToastHelper.Companion.makeText(activity, R.string.toast_message_unlock_fail, 0).show();
        View view = this.fragment.loadingView;
        if (view != null) {
            // 8 is View.GONE, so the loading view disappears after the failed load.
            view.setVisibility(8);
        } else {
            // A null loadingView means the fragment's late-initialized property was never set, so
            // this throws rather than failing silently.
            Intrinsics.throwUninitializedPropertyAccessException("loadingView");
            throw null;
        }
    }

    @Override
    public final void onAdLoaded(@Nullable Object result) {
        EasterEventFragment easterEventFragment = this.fragment;
        // UnlockListener makes up the day later, and only after a reward.
        easterEventFragment.bgmController.show(this.activity, new UnlockListener(easterEventFragment, this.dayView));
    }
}
