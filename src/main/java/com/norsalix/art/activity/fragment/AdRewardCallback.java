/*
 * Handles the events of a rewarded ad played from the card unlock dialog. onUserRewarded marks the
 * reward and starts an unlock job for the dialog's task_id argument. onAdClosed comes later: it
 * hides the loading view and, only if the reward flag is set, passes the task id to the dialog's
 * listener and closes the dialog. The rewarded field carries that state between the two calls.
 */
package com.norsalix.art.activity.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.ixvonix.lib.AdManager;
import kotlinx.coroutines.Dispatchers;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AdRewardCallback extends AdManager.AdEventListener {
    public final CardEventUnlockDialog dialog;
    public final FragmentActivity activity;

    /**
     * Set by onUserRewarded and cleared on close, so one reward leads to one listener call.
     */
    public boolean rewarded;
    public AdRewardCallback(CardEventUnlockDialog dialog, FragmentActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }
    @Override
    public void onAdClosed () {
        View view = this.dialog.loadingProgress;
        if (view != null) {
            view.setVisibility(View.GONE);
            // A close without a reward leaves the dialog open with its loading view hidden.
            if (this.rewarded) {
                this.rewarded = false;
                Bundle arguments = this.dialog.getArguments();
                if (arguments != null) {
                    String string = arguments.getString("task_id");
                    if (string != null) {
                        CardEventUnlockDialog.CardEventListener listener = this.dialog.listener;
                        if (listener != null) {
                            listener.onCardAction(string);
                        }
                        try {
                            // Failures while dismissing are ignored, because the listener has
                            // already been told.
                            this.dialog.dismissAllowingStateLoss();
                            return;
                        } catch (Exception ignored) {
                            return;
                        }
                    }
                    return;
                }
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("loadingView");
        throw null;
    }
    @Override
    public void onUserRewarded (int amount, @Nullable String type) {
        this.rewarded = true;
        Bundle arguments = this.dialog.getArguments();
        if (arguments != null) {
            String string = arguments.getString("task_id");
            if (string != null) {
                // The unlock runs on the IO dispatcher in the dialog's lifecycle scope, so it is
                // cancelled if the dialog is destroyed first.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.dialog), Dispatchers.getIO(), CoroutineStart.DEFAULT, new AdRewardUnlockCoroutine(this.activity,string,null));
            }
        }
    }
}
