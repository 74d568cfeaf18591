/*
 * Runs after the card event's guide image check. When passed true, it creates the card guide
 * dialog through its factory with the stored event id, attaches the listeners, and shows it as
 * "card_event_guide". It then marks the CARD guide as shown and raises the guide manager's show
 * count. A false result only returns Unit.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.activity.fragment.CardEventGuideDialog;
import com.norsalix.art.model.EventType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CardGuideCallback extends Lambda implements Function1 {
    public final String eventId;
    public final PaintingTaskListActivity activity;

    public CardGuideCallback(PaintingTaskListActivity activity, String eventId) {
        super(1);
        this.eventId = eventId;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing a null argument here throws NullPointerException.
        final boolean isSuccess = (Boolean) obj;
        if (isSuccess) {
            CardEventGuideDialog dialog = CardEventGuideDialog.Factory.newInstance(eventId);
            dialog.eventListener = new CardEventListener(activity, eventId);
            dialog.dismissListener = new CardEventDismissListener();
            dialog.show(activity.getSupportFragmentManager(), "card_event_guide");
            EventType.CARD.recordShownGuideDialog();
            activity.getGuideManager().incrementShowCount();
        }
        return Unit.INSTANCE;
    }
}
