/*
 * Handles the button callbacks of the low-pumpkin dialog opened from the daily badge fragment.
 * Confirm tries to show a reward ad, and cancel opens the painting task list; onShow and onDismiss
 * do nothing. Every action goes through the fragment and activity captured at construction. When
 * the fragment's ad is not loaded yet, the dialog is switched to a loading state and a countdown
 * timer held by the fragment is started, instead of showing the ad.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.activity.fragment.BaseDialogFragment;
import com.norsalix.art.activity.fragment.DailyBadgeFragment;
import com.norsalix.art.activity.fragment.LowPumpkinDialog;
import com.norsalix.art.activity.fragment.PumpkinRewardCallback;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

public final class RewardAdCallback2 implements DailyAdListener {

    public final DailyBadgeFragment fragment;
    public final Activity activity;

    public RewardAdCallback2(DailyBadgeFragment dailyBadgeFragment, FragmentActivity fragmentActivity) {
        this.fragment = dailyBadgeFragment;
        this.activity = fragmentActivity;
    }

    @Override
    public final void onShow() {
    }

    /** The dialog's "Get" button: watch an ad for pumpkins. */
    @Override
    public final void onConfirm() {
        onRetryOrShowAd();
    }

    /** The dialog's "Gallery" button: back to the library. */
    @Override
    public final void onCancel() {
        openTaskList();
    }

    public final void onDismiss() {
    }

    public final void onRetryOrShowAd() {
        // When no ad is loaded, the loading view is made VISIBLE (0) and the watch-ad icon GONE
        // (8); views that are null are skipped. The value held by adapterProvider$delegate is then
        // cast to CountDownTimer and started, and the method returns without showing anything.
        if (!this.fragment.adLoader.isLoaded()) {
            this.fragment.showEnterAd();
            LowPumpkinDialog lowPumpkinDialog = this.fragment.pumpkinDialog;
            if (lowPumpkinDialog != null) {
                View view = lowPumpkinDialog.loadingView;
                if (view != null) {
                    view.setVisibility(0);
                }
                View view2 = lowPumpkinDialog.watchAdIcon;
                if (view2 != null) {
                    view2.setVisibility(8);
                }
            }
            ((CountDownTimer) this.fragment.adapterProvider$delegate.getValue()).start();
            return;
        }
        // The dialog is dismissed before the ad is shown, so it is not left open underneath.
        // Allowing state loss avoids the exception a plain dismiss raises after the activity's
        // state is saved.
        BaseDialogFragment baseDialogFragment = this.fragment.pumpkinDialog;
        if (baseDialogFragment != null) {
            baseDialogFragment.dismissAllowingStateLoss();
        }
        // The reward callback is bound to the same fragment and activity, so the reward is applied
        // to them.
        this.fragment.adLoader.show(this.activity, new PumpkinRewardCallback(this.fragment, this.activity));
    }

    public final void openTaskList() {
        int flag = PaintingTaskListActivity.DEFAULT_FLAG;
        // Builds the task list intent with an empty string as its second argument.
        Intent intent = PaintingTaskListActivity.createIntent(this.activity, "");
        startActivityChecked(this.activity, intent);
    }

    // Starts the activity through SafeDK's ad-click tracking
    public static void startActivityChecked(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        activity.startActivity(intent);
    }
}
