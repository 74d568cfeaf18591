/*
 * Reacts to the stages of a PaintingRenderer's drawing-resource setup on behalf of a
 * PaintingTaskActivity, with both set once in the constructor and read by every callback. onStart
 * shows the loading UI while the activity is alive. onError shows a short toast with the failure
 * message, logs an ErrorMessage_onCreate event and closes the activity. onComplete gives the
 * renderer to the activity's task view and, unless a task is pending, reports loading as done.
 */
package com.ixvonix.lib;

import android.os.Bundle;
import android.widget.Toast;

import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.view.PaintingTaskView;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class PaintingResourceCallback implements PaintingRenderer.RenderCallback {
    public final PaintingTaskActivity activity;
    public final PaintingRenderer renderer;

    public PaintingResourceCallback(PaintingTaskActivity paintingTaskActivity, PaintingRenderer paintingRenderer) {
        this.activity = paintingTaskActivity;
        this.renderer = paintingRenderer;
    }

    @Override
    public final void onError(@NotNull Throwable throwable) {
        PaintingTaskActivity paintingTaskActivity = this.activity;
        String string = paintingTaskActivity.getString(R.string.toast_message_prepare_drawing_resource_error, new Object[]{throwable.getMessage()});
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.toast\u2026esource_error, e.message)");
        ToastHelper.Companion.makeText(paintingTaskActivity, string, Toast.LENGTH_SHORT).show();
        Bundle bundle = new Bundle();
        bundle.putString("type", FileUtils.newStringBuilder("Fail to setup drawing resource: ").append(throwable.getMessage()).toString());
        EventLogger.logEvent(bundle, "ErrorMessage_onCreate");
        // Finishing comes after the toast and the log, so both are issued before the activity
        // closes.
        this.activity.finish();
    }

    @Override
    public final void onStart() {
        if (ContextUtils.isActivityAlive(this.activity)) {
            PaintingTaskActivity paintingTaskActivity = this.activity;
            // runOnUiThread runs showLoading at once when already on the main thread and otherwise
            // posts it there, so the view is touched only on that thread.
            paintingTaskActivity.runOnUiThread(paintingTaskActivity::showLoading);
        }
    }

    @Override
    public final void onComplete() {
        PaintingTaskView taskView = this.activity.taskView;
        if (taskView != null) {
            taskView.setDrawingFacility(this.renderer);
            if (!this.activity.isPendingTask()) {
                PaintingTaskActivity.onLoadingComplete(this.activity);
                return;
            }
            return;
        }
        // A null taskView means the late-initialized property was never set, so this throws
        // Kotlin's uninitialized-property exception and the following throw is not reached.
        Intrinsics.throwUninitializedPropertyAccessException("taskView");
        throw null;
    }
}
