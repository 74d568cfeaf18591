/*
 * A launch-queue task that shows a pending achievement-finish screen. The screen is identified by
 * an id stored under "prefAchieveFinishId". shouldRun only checks that the key exists. run reads
 * the id, and if it is valid opens the screen for users who are not confirmed premium. It then
 * always deletes the key and hands control to the next queued task.
 */
package com.norsalix.art.activity;

import android.content.Context;
import android.content.Intent;

import com.ixvonix.lib.BillingViewModel;
import com.ixvonix.lib.LaunchTask;
import com.ixvonix.lib.LaunchTaskQueue;
import com.ixvonix.lib.PreferenceUtils;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;
import kotlin.jvm.internal.Intrinsics;

public final class AchievementFinishListener implements LaunchTask {
    public final PaintingTaskListActivity activity;

    public AchievementFinishListener(PaintingTaskListActivity paintingTaskListActivity) {
        this.activity = paintingTaskListActivity;
    }

    @Override
    public final int getPriority() {
        // Fixed priority value reported to the launch queue.
        return 50;
    }

    @Override
    public final void run() {
        // getInt returns whatever default the helper uses when the key is missing. isValid decides
        // whether that id may be shown.
        int e = PreferenceUtils.getInt(this.activity, "prefAchieveFinishId");
        if (AchievementFinishActivity.Companion.isValid(e)) {
            BillingViewModel billingViewModel = this.activity.mBillingViewModel;
            if (billingViewModel == null) {
                // The billing model is a late-initialised property. Reading it before it is set
                // throws here.
                Intrinsics.throwUninitializedPropertyAccessException("mBillingViewModel");
                throw null;
            }
            // premium users with loaded billing state skip the screen
            if (!billingViewModel.isReady() || !billingViewModel.isPremium()) {
                PaintingTaskListActivity paintingTaskListActivity = this.activity;
                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(paintingTaskListActivity, AchievementFinishActivity.Companion.createIntent(e, paintingTaskListActivity));
            }
        }
        // The key is removed whether or not the screen was shown. A later shouldRun then sees no
        // key and the task is not repeated.
        PreferenceUtils.remove(this.activity, "prefAchieveFinishId");
        // The queue only advances when a task calls next. Skipping this would stall every task
        // after this one.
        LaunchTaskQueue.Companion.next();
    }

    @Override
    public final boolean shouldRun(boolean flag) {
        // The boolean argument is ignored. The decision rests only on whether the preference key
        // is present.
        return PreferenceUtils.getDefaultPrefs().contains("prefAchieveFinishId");
    }

    /**
     * Logs, returns on a null intent, runs the ad-click check, then starts the activity.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }
}
