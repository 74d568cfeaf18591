package com.ixvonix.lib;

import com.norsalix.art.activity.fragment.PrincessEventFragment;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PrincessEventInfo;
import com.norsalix.art.view.PrincessEventTaskView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Purchase results seen by the princess event fragment: buying the event's unlock product
 * ("1.99_unlock_event_pics") unlocks every event picture and refreshes the buttons and locks.
 */
public final class PrincessPurchaseResultHandler extends Lambda implements Function1 {
    public final PrincessEventFragment fragment;

    public PrincessPurchaseResultHandler(PrincessEventFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // Any other value, or a purchase without the unlock product, is ignored.
        if (!(value instanceof Purchase2) || !((Purchase2) value).skus.contains("1.99_unlock_event_pics")) {
            return Unit.INSTANCE;
        }
        // The unlock is recorded even when the fragment is detached; only the refresh below needs
        // it added.
        PrincessEventInfo.Companion.getPrincessEventInfo().unlockAll();
        if (this.fragment.isAdded()) {
            this.fragment.updateFloatingButtons();
            // Walks the seven task slots; a slot with no view or no brief stays as it is.
            for (int i = 0; i < 7; i++) {
                PrincessEventTaskView taskView = this.fragment.getTaskView(i);
                PaintingTaskBrief brief = taskView != null ? taskView.getTaskBrief() : null;
                if (brief != null) {
                    taskView.setLock(false);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
