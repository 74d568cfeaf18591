package com.ixvonix.lib;

import com.norsalix.art.activity.PaintingTaskListActivity;

/**
 * Each of the three callbacks calls decrementPending exactly once.
 */
public final class CalendarGuideDialogListener implements DialogCallback {

    public final PaintingTaskListActivity activity;

    public CalendarGuideDialogListener(PaintingTaskListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPositive() {
        // Both buttons store the shown flag and switch to the calendar tab. Dismissal only
        // decrements.
        PrefsStore.putBoolean3(this.activity, "prefAlreadyShowCalendarGuideDialog", true);
        PaintingTaskListActivity.switchTab(this.activity, TaskIdentifier.CALENDAR, null, false, 30);
        ListenerRegistrar.registry.decrementPending();
    }

    @Override
    public final void onNegative() {
        PrefsStore.putBoolean3(this.activity, "prefAlreadyShowCalendarGuideDialog", true);
        PaintingTaskListActivity.switchTab(this.activity, TaskIdentifier.CALENDAR, null, false, 30);
        ListenerRegistrar.registry.decrementPending();
    }

    @Override
    public final void onDismiss() {
        ViewStackManager manager = ListenerRegistrar.registry;
        ListenerRegistrar.registry.decrementPending();
    }
}
