package com.ixvonix.lib;

import com.norsalix.art.activity.fragment.EasterEventFragment;
import com.norsalix.art.view.EasterCheckInDayView;

import org.jetbrains.annotations.Nullable;

/**
 * Makes up the missed day only after the ad's reward arrived, once the ad is closed.
 */
public final class UnlockListener extends AdManager.AdEventListener {
    // Despite its name, set when the ad's reward arrives (onUserRewarded).
    public boolean failed;
    public final EasterEventFragment fragment;
    public final EasterCheckInDayView dayView;

    public UnlockListener(EasterEventFragment easterEventFragment, EasterCheckInDayView easterCheckInDayView) {
        this.fragment = easterEventFragment;
        this.dayView = easterCheckInDayView;
    }

    @Override
    public final void onAdClosed() {
        // The loading view the fragment showed for this ad's load is hidden once the ad is gone.
        this.fragment.loadingView.setVisibility(8);
        if (this.failed) {
            // The flag is cleared first, so a second close without a new reward does nothing.
            this.failed = false;
            EasterEventFragment.onCheckIn(this.fragment, this.dayView, false);
        }
    }

    @Override
    public final void onUserRewarded(int code, @Nullable String message) {
        // Only records the reward; the make-up check-in runs in onAdClosed.
        this.failed = true;
    }
}
