package com.ixvonix.lib;

import android.os.CountDownTimer;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.fragment.ApplySkinDialog;
import com.norsalix.art.coloring.color.number.paint.princess.R;

/**
 * Waits up to 7 s for the skin unlock's rewarded ad. The listener was set on RewardedAdManager
 * beforehand, so this timer only shows the ad once it is ready, or gives up with a toast.
 */
public final class UnlockMaxAdTimer extends CountDownTimer {
    public final ApplySkinDialog dialog;
    public final FragmentActivity activity;

    public UnlockMaxAdTimer(ApplySkinDialog dialog, FragmentActivity activity) {
        // 7000 / 10 gives a 700 ms tick.
        super(7000, 7000L / 10);
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (RewardedAdManager.isReady("unlock")) {
            // Cancelling first keeps later ticks and onFinish from showing the ad a second time or
            // toasting a failure.
            cancel();
            this.dialog.showLoading(false);
            RewardedAdManager.show("unlock");
        }
    }

    @Override
    public void onFinish() {
        // The loading view is hidden either way. The ad is still shown when it became ready after
        // the last tick.
        this.dialog.showLoading(false);
        if (RewardedAdManager.isReady("unlock")) {
            RewardedAdManager.show("unlock");
        } else {
            ToastHelper.Companion.makeText(this.activity, R.string.toast_message_unlock_fail, Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
