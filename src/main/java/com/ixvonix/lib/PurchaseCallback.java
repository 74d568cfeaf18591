/*
 * Handles the result of a purchase made on a card event screen. When the result is true, it
 * refreshes the activity's floating button and recomputes the lock state of each task view from
 * the event's saved list of unlocked task ids. When the result is false, nothing changes.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.CardEventActivity;
import com.norsalix.art.model.CardEventInfo;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.CardEventTaskView;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

public final class PurchaseCallback extends Lambda implements Function1 {
    public final CardEventActivity activity;
    public final CardEventInfo info;

    public PurchaseCallback(CardEventActivity cardEventActivity, CardEventInfo cardEventInfo) {
        super(1);
        this.activity = cardEventActivity;
        this.info = cardEventInfo;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        invoke((Boolean) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Boolean bool) {
        // A null result throws here, before any view is touched.
        Intrinsics.checkNotNullExpressionValue(bool, "purchased");
        if (bool.booleanValue()) {
            CardEventActivity cardEventActivity = this.activity;
            String tag = CardEventActivity.TAG;
            cardEventActivity.updateFloatingButton();
            // Only slots 0 to 9 are scanned, and a slot with no view is skipped. A view is
            // unlocked only if its brief's id appears in the unlocked list; a view without a brief
            // is looked up with a null id.
            for (int i = 0; i < 10; i++) {
                CardEventTaskView taskView = this.activity.getTaskView(i);
                if (taskView != null) {
                    List unlockedTaskIdList = this.info.getCardEventSaveInfo().getUnlockedTaskIdList();
                    PaintingTaskBrief taskBrief = taskView.getTaskBrief();
                    taskView.setLock(!CollectionsKt.contains(unlockedTaskIdList, taskBrief != null ? taskBrief.getId() : null));
                }
            }
        }
    }
}
