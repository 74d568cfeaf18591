package com.ixvonix.lib;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.fragment.TaskDetailDialog;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;

/**
 * Runs one of several deferred calls, picked by kind, with target and argument cast to the types
 * that case expects. The app's own case is kept: 2 loads the task detail dialog's ads again and
 * restarts its preview animation. Any other kind does nothing.
 */
public final class ActionRunnable6 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ActionRunnable6(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 2:
                TaskDetailDialog dialog = (TaskDetailDialog) this.target;
                String screenPath = (String) this.argument;
                String tag = TaskDetailDialog.TAG;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                FragmentActivity activity = dialog.getActivity();
                if (activity != null) {
                    // The ad coroutine and the preview only start while the dialog is attached to
                    // an activity. A detached dialog does nothing.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(JobKt.Job(null)), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadAdCoroutine(dialog, activity));
                    dialog.loadLottiePreview(screenPath);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
