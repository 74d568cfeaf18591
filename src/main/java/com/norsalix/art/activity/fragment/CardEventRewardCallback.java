/*
 * Reacts to the load result of a reward ad for the card unlock dialog. On success it plays the ad
 * through the dialog's resumeTracker, hands the playback events to an AdRewardCallback, and logs
 * the show. On failure it hides the loading view, shows a toast, and uses the dialog's isPending
 * flag to decide whether to close.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.AdManager;
import com.ixvonix.lib.AdLoader;
import com.ixvonix.lib.ToastHelper;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class CardEventRewardCallback extends AdManager.AdEventListener {
    public final CardEventUnlockDialog dialog;
    public final FragmentActivity activity;

    public CardEventRewardCallback(CardEventUnlockDialog dialog, FragmentActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }
    @Override
    public void onAdFailed (@Nullable String message) {
        View view = this.dialog.loadingProgress;
        if (view != null) {
            view.setVisibility(View.GONE);
            ToastHelper.Companion.makeText(this.activity, R.string.toast_message_reward_fail, 0).show();
            // When isPending is false, the failure only sets it and the dialog stays open; when it
            // is already true, the listener's onClose runs and the dialog is dismissed. Example:
            // starting from false, a first failure keeps the dialog open and a second one closes
            // it.
            if (!this.dialog.isPending) {
                this.dialog.isPending = true;
            } else {
                CardEventUnlockDialog.CardEventListener listener = this.dialog.listener;
                if (listener != null) {
                    listener.onClose();
                }
                try {
                    this.dialog.dismissAllowingStateLoss();
                } catch (Exception ignored) {
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("loadingView");
            throw null;
        }
    }
    @Override
    public void onAdLoaded (@Nullable Object ad) {
        CardEventUnlockDialog dialog = this.dialog;
        AdLoader resumeTracker = dialog.resumeTracker;
        FragmentActivity activity = this.activity;
        resumeTracker.show(activity, new AdRewardCallback(dialog, activity));
        EventLogger.logAdShow("cardevent_pic");
    }

    /** The ad space reports how its load round ended through these; each goes on to the handler above. */
    @Override
    public void onAdFailed(int code, @Nullable String message) {
        // The numeric code is dropped; only the message is passed on.
        onAdFailed(message);
    }

    @Override
    public void onAdLoaded() {
        onAdLoaded(null);
    }
}
