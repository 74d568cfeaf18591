/*
 * Runs after the puzzle event's guide image check. When passed true, it builds the puzzle guide
 * dialog directly, makes it non-cancelable, and passes the event id in its arguments. It attaches
 * the event and dismiss listeners and shows the dialog as "puzzle_event_guide". It then marks the
 * PUZZLE guide as shown and raises the guide manager's show count. A false result only returns
 * Unit.
 */
package com.ixvonix.lib;

import android.os.Bundle;

import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.activity.fragment.PuzzleEventGuideDialog;
import com.norsalix.art.model.EventType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PuzzleGuideCallback extends Lambda implements Function1 {
    public final String eventId;
    public final PaintingTaskListActivity activity;

    public PuzzleGuideCallback(PaintingTaskListActivity activity, String eventId) {
        super(1);
        this.eventId = eventId;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing a null argument here throws NullPointerException.
        final boolean isSuccess = (Boolean) obj;
        if (isSuccess) {
            String eventId = this.eventId;
            PuzzleEventGuideDialog dialog = new PuzzleEventGuideDialog();
            // A non-cancelable DialogFragment is not dismissed by the back button or by touching
            // outside it, so the user has to leave through the dialog's own controls.
            dialog.setCancelable(false);

            Bundle bundle = new Bundle();
            // The id travels under the key "id" in the fragment arguments, so the dialog can still
            // find it when it is recreated.
            bundle.putString("id", eventId);
            dialog.setArguments(bundle);

            dialog.eventListener = new PuzzleEventListener(activity, eventId);
            dialog.dismissListener = new PuzzleEventDismissListener();
            dialog.show(activity.getSupportFragmentManager(), "puzzle_event_guide");
            EventType.PUZZLE.recordShownGuideDialog();
            activity.getGuideManager().incrementShowCount();
        }
        return Unit.INSTANCE;
    }
}
