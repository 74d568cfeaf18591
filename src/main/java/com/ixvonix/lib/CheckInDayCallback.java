package com.ixvonix.lib;

import android.view.View;

import androidx.annotation.Nullable;

import com.norsalix.art.activity.CheckInActivity;
import com.norsalix.art.activity.CheckInRewardAdapter;

/**
 * Checks in a calendar day once the check-in screen's ad space has answered (loaded or not): the
 * loading view goes away and the calendar header checks the day in on its next bind.
 */
public final class CheckInDayCallback extends AdManager.AdEventListener {
    public final CheckInActivity activity;
    public final int day;

    public CheckInDayCallback(CheckInActivity activity, int day) {
        this.activity = activity;
        this.day = day;
    }

    @Override
    public void onAdLoaded() {
        checkIn();
    }

    @Override
    public void onAdError(@Nullable String message) {
        checkIn();
    }

    private void checkIn() {
        if (activity.loadingView != null) {
            activity.loadingView.setVisibility(View.GONE);
        }
        CheckInRewardAdapter adapter = activity.festivalAdapter;
        if (adapter != null) {
            adapter.pendingDay = day;
            // The header (position 0) checks the pending day in when it is bound.
            adapter.notifyItemChanged(0);
        }
    }
}
