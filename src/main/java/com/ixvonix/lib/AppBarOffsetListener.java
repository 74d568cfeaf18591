/*
 * Watches the app bar's scroll offset for a task detail dialog. When the preview animation view
 * has scrolled fully out of sight while the preview is running, it stops that animation and loads
 * the Lottie preview named by previewName.
 */
package com.ixvonix.lib;

import android.graphics.Rect;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.norsalix.art.activity.fragment.TaskDetailDialog;
import kotlin.jvm.internal.Intrinsics;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final TaskDetailDialog dialog;
    public final String previewName;

    public AppBarOffsetListener(TaskDetailDialog taskDetailDialog, String previewName) {
        this.dialog = taskDetailDialog;
        this.previewName = previewName;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        TaskDetailDialog taskDetailDialog = this.dialog;
        View view = taskDetailDialog.ivPreviewAnimation;
        // The view is a late-initialized property, so reading it before it is set throws instead
        // of yielding null.
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ivPreviewAnimation");
            throw null;
        }
        // getGlobalVisibleRect returns false only when no part of the view is on screen, so a
        // partly visible preview keeps running.
        boolean globalVisibleRect = view.getGlobalVisibleRect(new Rect());
        if (taskDetailDialog.isPreviewRunning && !globalVisibleRect) {
            taskDetailDialog.stopPreviewAnimation();
            taskDetailDialog.loadLottiePreview(this.previewName);
        }
    }
}
