package com.norsalix.art.activity.fragment;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.ToastHelper;
import com.ixvonix.lib.AdManager;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Rewarded-ad callback for the check-in reward dialog: it shows the ad once it loads, and on
 * failure it toasts and hides the loading view.
 */
public final class CheckInUnlockAdCallback extends AdManager.AdEventListener {
    public final CheckInRewardDialog dialog;
    public final FragmentActivity activity;

    public CheckInUnlockAdCallback(CheckInRewardDialog checkInRewardDialog, FragmentActivity fragmentActivity) {
        this.dialog = checkInRewardDialog;
        this.activity = fragmentActivity;
    }

    /**
     * A failed load leaves the dialog open and only hides its loading view.
     */
    @Override
    public final void onAdFailed(@Nullable String str) {
        ToastHelper.Companion.makeText(this.activity, R.string.toast_message_unlock_fail, 0).show();
        View loadingView = this.dialog.loadingView;
        if (loadingView != null) {
            // 8 is View.GONE, so the hidden loading view takes no layout space.
            loadingView.setVisibility(8);
        } else {
            // An unset loadingView throws here, after the toast has already been shown.
            Intrinsics.throwUninitializedPropertyAccessException("loadingView");
            throw null;
        }
    }

    @Override
    public final void onAdLoaded(@Nullable Object obj) {
        // A fresh dismiss callback is made per showing, so the rewarded flag starts false each
        // time.
        this.dialog.adLoader.show(this.activity, new AdDismissCallback(this.dialog));
    }
}
