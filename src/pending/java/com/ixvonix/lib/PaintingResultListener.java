package com.ixvonix.lib;

import com.norsalix.art.view.PaintingTaskView;
import kotlin.jvm.internal.Intrinsics;

public final class PaintingResultListener implements ResultListener {

    public final PaintingSettings settings;

    public final PaintingTaskView paintingView;

    /**
     * Applies a settings result, redraws the task view, then notifies, so listeners see the
     * refreshed view.
     */
    @Override
    public final void onResult(Object value) {
        PaintingSettings settings = this.settings;
        PaintingTaskView view = this.paintingView;
        SettingsResult result = (SettingsResult) value;
        Intrinsics.checkNotNullParameter(settings, "$this_apply");
        Intrinsics.checkNotNullParameter(view, "this$0");
        // Order matters: the view must refresh from the new settings before the update is
        // announced.
        settings.applyResult(result);
        view.refreshTask();
        settings.notifyUpdated();
    }

    public PaintingResultListener(PaintingSettings settings, PaintingTaskView paintingView) {
        this.settings = settings;
        this.paintingView = paintingView;
    }
}
