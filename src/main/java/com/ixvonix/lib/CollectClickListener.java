/*
 * Toggles an item's collected state when a finger is lifted on a painting-task row. On ACTION_UP
 * it flips the model's isCollect between 0 and 1 and writes the change on the io scheduler.
 * Meanwhile it updates the model, the icon and the TaskActionListener at once on the calling
 * thread, then logs a Collect_Button_onClick event. pageType chooses the page label for that
 * event.
 */
package com.ixvonix.lib;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.credentials.playservices.controllers.BeginSignIn.CredentialProviderBeginSignInController$$ExternalSyntheticOutline0;

import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.PaintingTaskBrief;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.completable.CompletableCreate;
import io.reactivex.internal.operators.completable.CompletableObserveOn;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;

public final class CollectClickListener implements View.OnTouchListener {
    public final PaintingTaskListAdapter.PaintingTaskViewHolder viewHolder;
    public final PaintingTaskBrief item;
    public final int pageType;

    public CollectClickListener(PaintingTaskListAdapter.PaintingTaskViewHolder viewHolder, PaintingTaskBrief item, int pageType) {
        this.viewHolder = viewHolder;
        this.item = item;
        this.pageType = pageType;
    }

    /**
     * Returns true for every event, so the touch is always consumed, but only action 1 (ACTION_UP)
     * does any work.
     */
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean collected;
        PaintingTaskListAdapter.PaintingTaskViewHolder paintingTaskViewHolder = this.viewHolder;
        PaintingTaskBrief paintingTaskBrief = this.item;
        int pageType = this.pageType;
        Intrinsics.checkNotNullParameter(paintingTaskViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(paintingTaskBrief, "$item");
        if (motionEvent.getAction() == 1) {
            // The collect icon's window position is read before the state changes; it goes to
            // onOffsetChanged only when the item becomes collected.
            int[] location = {0, 0};
            paintingTaskViewHolder.getCollectView().getLocationInWindow(location);
            // (isCollect + 1) % 2 flips the flag: 0 becomes 1 and 1 becomes 0.
            int isCollect = (paintingTaskBrief.isCollect() + 1) % 2;
            // CollectUpdate runs on Schedulers.io() and CollectResultObserver gets the outcome on
            // the main thread; the model below is changed without waiting for the write.
            new CompletableObserveOn(new CompletableCreate(new CollectUpdate(paintingTaskBrief, isCollect, 1)).subscribeOn(Schedulers.io()), AndroidSchedulers.mainThread()).subscribe(new CollectResultObserver(paintingTaskViewHolder));
            paintingTaskBrief.setCollect(isCollect);
            if (paintingTaskBrief.isCollect() == 0) {
                paintingTaskViewHolder.getCollectView().setImageResource(R.drawable.ic_collect_inactivated);
            } else {
                paintingTaskViewHolder.getCollectView().setImageResource(R.drawable.ic_collect_activated);
                PaintingTaskListAdapter.TaskActionListener taskActionListener = paintingTaskViewHolder.getListener();
                if (taskActionListener != null) {
                    taskActionListener.onOffsetChanged(location[0], location[1]);
                }
            }
            PaintingTaskListAdapter.TaskActionListener taskActionListener2 = paintingTaskViewHolder.getListener();
            if (taskActionListener2 != null) {
                if (isCollect == 1) {
                    collected = true;
                } else {
                    collected = false;
                }
                taskActionListener2.onItemClick(paintingTaskBrief, collected);
            }
            // pageType 0 maps to gallery, 1 to daily and any other value to mywork.
            String page = "gallery";
            if (pageType != 0) {
                page = pageType != 1 ? "mywork" : "daily";
            }
            // The type follows the new state: collect after collecting, cancel after uncollecting.
            String type = "cancel";
            if (paintingTaskBrief.isCollect() != 0) {
                type = "collect";
            }
            Bundle bundle = CredentialProviderBeginSignInController$$ExternalSyntheticOutline0.m("page", page, "type", type);
            EventLogger.logEvent(bundle, "Collect_Button_onClick");
        }
        return true;
    }
}
