package com.ixvonix.lib;

import android.content.DialogInterface;

import com.norsalix.art.activity.PaintingTaskListActivity;

/**
 * Told when the home screen's rate-us dialog goes away: the screen does not offer it again this
 * session, and the pop-up queue may show its next entry.
 */
public final class RateUsDismissListener implements DialogInterface.OnDismissListener {
    public final PaintingTaskListActivity activity;

    public RateUsDismissListener(PaintingTaskListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // This is set whether the user rated or not, so any dismissal counts as shown.
        this.activity.isShowRateUs = true;
        // The pending count drops before popTo asks the queue for its next entry.
        ListenerRegistrar.registry.decrementPending();
        ListenerRegistrar.registry.popTo(this.activity.activityRefHolder, false);
    }
}
