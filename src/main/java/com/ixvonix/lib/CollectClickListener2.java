/*
 * Handles touches on a daily-list collect icon, acting only when the finger lifts but consuming
 * every event. On release it flips the item's collect flag and starts a background
 * UnlockItemAction with the new value, whose result goes to CollectStatusObserver on the main
 * thread. It then updates the local item and icon at once, notifies the optional listener, and
 * logs the change. The four fields are fixed at construction and tie the listener to one row.
 */
package com.ixvonix.lib;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.credentials.playservices.controllers.BeginSignIn.CredentialProviderBeginSignInController$$ExternalSyntheticOutline0;

import com.norsalix.art.coloring.color.number.paint.princess.R;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.norsalix.art.model.PaintingTaskBrief;
import kotlin.jvm.internal.Intrinsics;

public final class CollectClickListener2 implements View.OnTouchListener {
    public final AppCompatImageView ivCollect;
    public final PaintingTaskBrief item;
    public final DailyListAdapter.DailyItemListener listener;
    public final int position;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        AppCompatImageView appCompatImageView = this.ivCollect;
        PaintingTaskBrief paintingTaskBrief = this.item;
        DailyListAdapter.DailyItemListener dailyItemListener = this.listener;
        int i = this.position;
        Intrinsics.checkNotNullParameter(appCompatImageView, "$ivCollect");
        Intrinsics.checkNotNullParameter(paintingTaskBrief, "$item");
        // Action 1 is MotionEvent.ACTION_UP; returning true for down and move events as well keeps
        // this view receiving the rest of the gesture.
        if (motionEvent.getAction() != 1) return true;
        int[] point = {0, 0};
        // The icon's window position is read before anything changes so that onScroll can be told
        // where the icon sits.
        appCompatImageView.getLocationInWindow(point);
        // Toggles between 0 (not collected) and 1 (collected)
        int newCollectStatus = (paintingTaskBrief.isCollect() + 1) % 2;
        // The task gets the already-toggled status, so it and the local item below hold the same
        // value; the local write and icon change do not wait for the task.
        new TaskHolder(new UnlockItemAction(paintingTaskBrief, newCollectStatus, i)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CollectStatusObserver(appCompatImageView));
        paintingTaskBrief.setCollect(newCollectStatus);

        if (paintingTaskBrief.isCollect() == 0) {
            appCompatImageView.setImageResource(R.drawable.ic_collect_inactivated);
        } else {
            appCompatImageView.setImageResource(R.drawable.ic_collect_activated);
            // onScroll fires only when the item has just become collected, using the coordinates
            // captured above.
            if (dailyItemListener != null) dailyItemListener.onScroll(point[0], point[1]);
        }

        if (dailyItemListener != null) dailyItemListener.onTaskPreviewClick(paintingTaskBrief);
        // The logged type follows the new state: going from 0 to 1 logs "collect", from 1 to 0
        // logs "cancel".
        String type = paintingTaskBrief.isCollect() == 0 ? "cancel" : "collect";
        Bundle bundle = CredentialProviderBeginSignInController$$ExternalSyntheticOutline0.m("page", "daily", "type", type);
        EventLogger.logEvent(bundle, "Collect_Button_onClick");

        return true;
    }

    public CollectClickListener2(AppCompatImageView ivCollect, PaintingTaskBrief item, DailyListAdapter.DailyItemListener dailyItemListener, int i) {
        this.ivCollect = ivCollect;
        this.item = item;
        this.listener = dailyItemListener;
        this.position = i;
    }
}
