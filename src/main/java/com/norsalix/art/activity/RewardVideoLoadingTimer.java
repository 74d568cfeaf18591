package com.norsalix.art.activity;

import com.ixvonix.lib.EventLogger;
import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.ixvonix.lib.BundleFactory;
import com.ixvonix.lib.DialogHelper;
import com.ixvonix.lib.RewardedAdManager;
import com.ixvonix.lib.ToastHelper;
import com.norsalix.art.coloring.color.number.paint.princess.R;

/**
 * Polls for up to 7 seconds for the "unlock" rewarded ad. The seconds argument is actually the
 * tick interval in milliseconds.
 */
public final class RewardVideoLoadingTimer extends CountDownTimer {
    public final Activity context;
    public final ModuleEventDetailActivity activity;

    /**
     * activity drives the resumed check and the loading indicator; context is used only for the
     * failure toast.
     */
    public RewardVideoLoadingTimer(ModuleEventDetailActivity activity, ModuleEventDetailActivity context, long seconds) {
        super(7_000, seconds);
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Skip this tick while the activity is not resumed; polling continues.
        if (!activity.resumed) {
            return;
        }

        if (RewardedAdManager.isReady("unlock")) {
            DialogHelper.showDialogWithoutActivity("unlock", false, 6);
            EventLogger.logEvent("RewardVideo_SpecialCard_show");
            ModuleEventDetailActivity.setLoadingAdVisible(activity, false);
            // Cancelling stops further ticks and keeps onFinish from showing the dialog a second
            // time.
            cancel();
        }
    }

    @Override
    public void onFinish() {
        ModuleEventDetailActivity activity = this.activity;
        // If the activity is no longer resumed, the loading indicator is hidden and no ad or
        // toast is shown.
        ModuleEventDetailActivity.setLoadingAdVisible(activity, false);
        if (!(activity.resumed)) {
            return;
        }
        // A last readiness check at the deadline catches an ad that became ready after the final
        // tick or while ticks were skipped.
        if (RewardedAdManager.isReady("unlock")) {
            DialogHelper.showDialogWithoutActivity("unlock", false, 6);
            EventLogger.logEvent("RewardVideo_SpecialCard_show");
        } else {
            ToastHelper.Companion.makeText(context, R.string.toast_message_unlock_fail, 0).show();
            Bundle bundle = BundleFactory.bundleOf("type", "Ad is not ready");
            EventLogger.logEvent(bundle, "ErrorMessage_onCreate");
        }
        cancel();
    }
}
