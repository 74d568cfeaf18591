/*
 * Handles a click in a task detail dialog in one of two ways, chosen by the mode fixed at
 * construction. Mode 0 sets the dialog's pending flag, opens a non-cancelable watermark-removal
 * dialog on the activity's fragment manager, gives it a confirmation callback bound to the same
 * task dialog, and logs an event. Any other mode continues the task, first showing a rewarded ad
 * when that is possible, and then logs a click event named after the dialog's status.
 */
package com.ixvonix.lib;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.norsalix.art.activity.fragment.ConfirmActionCallback;
import com.norsalix.art.activity.fragment.ReloadTask;
import com.norsalix.art.activity.fragment.RemoveWatermarkDialogFragment;
import com.norsalix.art.activity.fragment.TaskDetailDialog;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentClickListener3 implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 for the watermark dialog, any other value for the continue
     * path.
     */
    public final int mode;
    public final TaskDetailDialog fragment;
    public final FragmentActivity parentActivity;

    public FragmentClickListener3(TaskDetailDialog taskDetailDialog, FragmentActivity requireActivity, int i) {
        this.mode = i;
        this.fragment = taskDetailDialog;
        this.parentActivity = requireActivity;
    }

    @Override
    public final void onClick(View view) {
        FragmentManager supportFragmentManager;

        switch (mode) {

            case 0:
                TaskDetailDialog fragment = this.fragment;
                FragmentActivity parentActivity = this.parentActivity;
                String tag = TaskDetailDialog.TAG;
                // These checks throw NullPointerException if the dialog or the activity is null,
                // before any state changes.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(parentActivity, "$parentActivity");

                // The flag is set before the new dialog is shown, so it is already true whenever
                // the confirmation callback later runs.
                fragment.pendingFlag = true;
                supportFragmentManager = parentActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "parentActivity.supportFragmentManager");
                RemoveWatermarkDialogFragment dialogFragment = new RemoveWatermarkDialogFragment();
                dialogFragment.setCancelable(false);
                dialogFragment.listener = new ConfirmActionCallback(fragment);
                dialogFragment.show(supportFragmentManager, "remove_watermark");
                EventLogger.logEvent("Continue_WaterMark_CloseButton_onClick");
                break;
            default:
                fragment = this.fragment;
                parentActivity = this.parentActivity;
                tag = TaskDetailDialog.TAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(parentActivity, "$parentActivity");

                AdConfig.instance.getClass();
                // Three cases go straight to continueTask: ads are disabled, the reward ad refuses
                // to show, or the ad is not loaded yet. The ad is shown only when all three checks
                // pass, with a ReloadTask bound to this dialog as its callback.
                if (!AdsFlags.adsEnabled) {
                    fragment.continueTask();
                } else if (!fragment.rewardAd.canShow(true)) {
                    fragment.continueTask();
                } else {
                    EventLogger.logEvent("MyWork_Continue_AdShouldShow");
                    if (fragment.rewardAd.isLoaded()) {
                        EventLogger.logEvent("MyWork_Continue_onAdDisplayed");
                        fragment.rewardAd.show(parentActivity, new ReloadTask(fragment));
                    } else {
                        fragment.continueTask();
                    }
                }
                // This runs on every continue click, whichever branch ran above; the event name is
                // "MyWorks", then the status suffix, then "_onClick", and it is logged with
                // button=continue.
                StringBuilder sb = FileUtils.newStringBuilder("MyWorks");
                sb.append(fragment.getStatusSuffix());
                sb.append("_onClick");
                String eventName = sb.toString();
                Bundle bundleOf = BundleFactory.bundleOf("button", "continue");
                EventLogger.logEvent(bundleOf, eventName);
                break;
        }
    }
}
