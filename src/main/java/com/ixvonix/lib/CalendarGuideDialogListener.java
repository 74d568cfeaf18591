/*
 * Handles the outcomes of the calendar guide dialog for a PaintingTaskListActivity. Confirm and
 * cancel both record the guide as seen, move to the daily tab and decrement the registry's pending
 * count. Dismiss only decrements and pops back to the activity's reference holder.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.PaintingTaskListActivity;

public final class CalendarGuideDialogListener implements DialogCallback {

    public final PaintingTaskListActivity activity;

    public CalendarGuideDialogListener(PaintingTaskListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        // Setting this key makes CalendarGuideHelper.canShow return false from then on.
        PreferenceUtils.putBoolean(this.activity, "prefAlreadyShowCalendarGuideDialog", true);
        this.activity.switchTab(TabInfo.TAB_INFO_DAILY, null, false);
        ListenerRegistrar.registry.decrementPending();
    }

    @Override
    public final void onCancel() {
        PreferenceUtils.putBoolean(this.activity, "prefAlreadyShowCalendarGuideDialog", true);
        this.activity.switchTab(TabInfo.TAB_INFO_DAILY, null, false);
        ListenerRegistrar.registry.decrementPending();
    }

    @Override
    public final void onDismiss() {
        ViewStackManager manager = ListenerRegistrar.registry;
        ListenerRegistrar.registry.decrementPending();
        manager.popTo(this.activity.activityRefHolder, false);
    }
}
