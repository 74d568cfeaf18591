/*
 * Runs after the badge event's guide image has been checked. It receives a Boolean load result.
 * When the result is true, it builds the badge guide dialog for the stored event id, attaches
 * event and dismiss listeners, and shows the dialog under the tag "badge_event_guide". It then
 * raises the guide manager's show count and marks the BADGE guide as shown. A false result does
 * nothing, and Unit is returned either way.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.activity.fragment.BadgeEventDialog;
import com.norsalix.art.model.EventType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BadgeGuideCallback extends Lambda implements Function1 {
    public final String eventId;
    public final PaintingTaskListActivity activity;

    public BadgeGuideCallback(PaintingTaskListActivity activity, String eventId) {
        super(1);
        this.eventId = eventId;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is unboxed directly, so a null result throws NullPointerException.
        final boolean isSuccess = (Boolean) obj;
        if (isSuccess) {
            BadgeEventDialog dialog = BadgeEventDialog.Factory.newGuideInstance(eventId);
            dialog.eventListener = new BadgeEventListener(activity, eventId);
            dialog.dismissListener = new BadgeEventDismissListener();
            dialog.show(activity.getSupportFragmentManager(), "badge_event_guide");
            // Both counters are updated only after show() is called, so a guide counts as shown
            // only on the success path.
            activity.getGuideManager().incrementShowCount();
            EventType.BADGE.recordShownGuideDialog();
        }
        return Unit.INSTANCE;
    }
}
