/*
 * Receives the outcome of restarting a finished painting task and decides where the user goes
 * next. A failure shows a toast and logs an error event. On success, a jigsaw task is relaunched
 * through JigsawLauncher, from its stored brief when one exists. Any other task is restarted with
 * the theme and module extras copied from the activity's intent. That restart goes through
 * LoginHelper when the network is enabled, and otherwise opens PaintingTaskActivity directly and
 * finishes the current screen.
 */
package com.norsalix.art.activity;

import com.ixvonix.lib.EventLogger;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import com.ixvonix.lib.BundleFactory;
import com.ixvonix.lib.JigsawLauncher;
import com.ixvonix.lib.LoginHelper;
import com.ixvonix.lib.NetworkUtils;
import com.ixvonix.lib.PaintingTaskManager;
import com.ixvonix.lib.ToastHelper;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

public final class RestartResultCallback implements PaintingTaskManager.RefreshListener {
    public final TaskFinishedWithRecommendListActivity activity;
    public final PaintingTask task;

    public RestartResultCallback(TaskFinishedWithRecommendListActivity activity, PaintingTask paintingTask, FragmentManager fragmentManager) {
        this.activity = activity;
        this.task = paintingTask;
    }

    @Override
    public void onStateChanged(boolean z) {
        TaskFinishedWithRecommendListActivity activity = this.activity;
        // A false state means the restart failed: the user sees a short toast, and an
        // ErrorMessage_onCreate event records the failure type.
        if (!z) {
            int i = ToastHelper.$stable;
            ToastHelper.Companion.makeText(activity, R.string.toast_message_restart_task_fail, 0).show();
            EventLogger.logEvent(BundleFactory.bundleOf("type", "Restart task failed"), "ErrorMessage_onCreate");
        } else if (task.isJigsaw()) {
            PaintingTaskManager.PaintingTaskStore paintingTaskStore = PaintingTaskManager.STORE;
            String id = task.getId();
            paintingTaskStore.getClass();
            // The stored brief for the task is looked up by id.
            PaintingTaskBrief findTaskBrief = PaintingTaskManager.PaintingTaskStore.findTaskBrief(id);
            // With no stored brief, the jigsaw is launched by id alone under the
            // "my_works_continue" source.
            if (findTaskBrief == null) {
                JigsawLauncher.launchById(activity, task.getId(), "my_works_continue");
                return;
            }
            JigsawLauncher.launch(findTaskBrief);
            return;
        } else {
            // Each of the five extras falls back to an empty string when the intent is absent or
            // lacks the key, so the launch calls below never get null for them; for example, a
            // missing extra_theme_name gives str3 = "".
            Intent intent = activity.getIntent();
            String str = "";
            String stringExtra = intent != null ? intent.getStringExtra("extra_theme_key") : "";
            String str2 = stringExtra == null ? str : stringExtra;
            Intent intent2 = activity.getIntent();
            String stringExtra2 = intent2 != null ? intent2.getStringExtra("extra_theme_name") : "";
            String str3 = stringExtra2 == null ? str : stringExtra2;
            Intent intent3 = activity.getIntent();
            String stringExtra3 = intent3 != null ? intent3.getStringExtra("extra_theme_brief") : "";
            String str4 = stringExtra3 == null ? str : stringExtra3;
            Intent intent4 = activity.getIntent();
            String stringExtra4 = intent4 != null ? intent4.getStringExtra("extra_theme_preivew") : "";
            String str5 = stringExtra4 == null ? str : stringExtra4;
            Intent intent5 = activity.getIntent();
            String stringExtra5 = intent5 != null ? intent5.getStringExtra("extra_module_key") : "";
            if (stringExtra5 != null) {
                str = stringExtra5;
            }
            PaintingTaskManager.PaintingTaskStore paintingTaskStore2 = PaintingTaskManager.STORE;
            String id2 = task.getId();
            paintingTaskStore2.getClass();
            PaintingTaskBrief findTaskBrief2 = PaintingTaskManager.PaintingTaskStore.findTaskBrief(id2);
            // Online, the restart goes through LoginHelper with the "my_works_restart" source, and
            // the current screen stays open.
            if (NetworkUtils.isEnabled()) {
                LoginHelper.startPaintingTask(activity, task.getId(), "my_works_restart", str2, str3, str4, str5, str);
                return;
            }
            String str6 = PaintingTaskActivity.TAG;
            // Without a stored brief, a brief holding only the task id is used
            if (findTaskBrief2 == null) {
                findTaskBrief2 = new PaintingTaskBrief(task.getId(), null, null, null, null, null, null, null, null, null, 0, null, 0, 0, 0, 0, null, 0, null, null, 0, 0, null, null, null, null, null, null, 0, 0L, 0, null, 0, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0L, -2, 2097151, null);
            }
            // Offline, PaintingTaskActivity is opened directly with the same source and extras as
            // the online path.
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(activity, PaintingTaskActivity.Companion.buildIntent(activity, findTaskBrief2, "my_works_restart", str2, str3, str4, str5, str, null, 768));
            // Only this offline path finishes the current screen; the failure, jigsaw and online
            // paths return without finishing it.
            activity.finish();
        }
    }

    // Starts the activity after SafeDK's ad-click check; a null intent is ignored
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }
}
