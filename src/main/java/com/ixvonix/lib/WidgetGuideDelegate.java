/*
 * Guide step that decides from stored preferences whether the widget guide may appear and then
 * shows it as a dialog. canShow gates the display, and show opens the dialog and then calls
 * decrementPending on the shared registry.
 */
package com.ixvonix.lib;

import androidx.fragment.app.FragmentManager;

import com.norsalix.art.PaintingApplication;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.activity.fragment.WidgetGuideDialog;
import kotlin.jvm.internal.Intrinsics;

/**
 * Guide step that shows the widget guide; getPriority ranks it 3.
 */
public final class WidgetGuideDelegate implements GuideTask {

    public final PaintingTaskListActivity activity;

    public WidgetGuideDelegate(PaintingTaskListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void show() {
        WidgetGuideDialog widgetGuideDialog = new WidgetGuideDialog();
        // Not cancelable, so back presses and taps outside the dialog do not close it.
        widgetGuideDialog.setCancelable(false);
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        widgetGuideDialog.show(supportFragmentManager, "widget_guide");
        ViewStackManager viewStackManager = ListenerRegistrar.registry;
        // Called as soon as the dialog is asked to show, not when it is closed.
        ListenerRegistrar.registry.decrementPending();
    }

    @Override
    public final boolean canShow(boolean isWidgetEmpty) {
        RemoteConfigCheckViewModel rewardViewModel = (RemoteConfigCheckViewModel) this.activity.rewardViewModel.getValue();
        PaintingTaskListActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "context");
        boolean isWidgetFeatureOn = NetworkUtils.isWidgetSupported();
        // The stored show count must be zero or less, so a user whose count is already positive is
        // never offered the guide here.
        if (isWidgetFeatureOn &&
                PreferenceUtils.getInt(activity, 0, "prefWidgetGuideDialogShowCount") <= 0) {
            // On the first launch the user is recorded as a widget new user and false is returned,
            // so the dialog can only come on a later launch.
            if (PaintingApplication.isFirstLaunch) {
                PreferenceUtils.putInt(activity, 1, "prefIsWidgetNewUser");
            } else {
                int prefIsWidgetNewUser = PreferenceUtils.getInt(activity, -1, "prefIsWidgetNewUser");
                // -1 means the flag was never written; both it and 1 qualify, while any other
                // stored value blocks the guide.
                if (prefIsWidgetNewUser == -1 || prefIsWidgetNewUser == 1) {
                    if (PreferenceUtils.getInt(activity, 0, "prefWidgetGuideDialogShowCount") <= 0) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int getPriority() {
        return 3;
    }
}
