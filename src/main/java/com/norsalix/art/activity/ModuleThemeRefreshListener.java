package com.norsalix.art.activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvonix.lib.EventLogger;
import com.ixvonix.lib.StatusViewModel;
import kotlin.jvm.internal.Intrinsics;

/** Pull-to-refresh of the module theme list: marks the screen busy and reloads the list. */
public final class ModuleThemeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ModuleThemeActivity activity;

    public ModuleThemeRefreshListener(ModuleThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // Busy is set before the model check, so it stays set when model was never assigned and
        // the throw below follows.
        activity.isBusy = true;
        StatusViewModel statusViewModel = activity.model;
        if (statusViewModel == null) {
            // Throws Kotlin's UninitializedPropertyAccessException naming "model"; the throw null
            // after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
        }
        statusViewModel.load(false);
        EventLogger.logEvent("NoData_Refresh_onCreate");
    }
}
