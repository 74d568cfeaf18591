package com.ixvonix.lib;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.norsalix.art.activity.fragment.TaskDetailDialog;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;

/**
 * Runs one of several deferred calls, picked by kind, with target and argument cast to the types
 * that case expects. The app's own cases are kept: 2 loads the task detail dialog's ads again and
 * restarts its preview animation; 4 shows a finished picture's saved animation gif on its list
 * item, sized to the preview. Any other kind does nothing.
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
            case 4:
                PaintingTaskAdapter.PaintingTaskViewHolder holder = (PaintingTaskAdapter.PaintingTaskViewHolder) this.target;
                String gifPath = (String) this.argument;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(gifPath, "$path");
                // Loading is skipped once the view's activity is no longer alive, so Glide never
                // gets a dead context.
                if (ContextUtils.isActivityAlive(holder.getPreviewView().getContext())) {
                    // Width is capped at 512 and falls back to 512 before layout, when the width
                    // is 0. Item type 1 uses about a 16:9 height, so 512 wide gives (int) 910.2 =
                    // 910.
                    int targetWidth = holder.getPreviewView().getWidth() > 0 ? Math.min(holder.getPreviewView().getWidth(), 512) : 512;
                    int targetHeight = (int) (targetWidth * (holder.getItemType() == 1 ? 1.7777778f : 1.0f));
                    ((RequestBuilder) Glide.with(holder.getPreviewView().getContext()).asGif().load(new File(gifPath)).addListener(new GifLoadListener2(holder)).override(targetWidth, targetHeight)).into(holder.getPreviewView());
                    return;
                }
                return;
            default:
                return;
        }
    }
}
