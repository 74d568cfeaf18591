/*
 * Handles confirmation of a diamond purchase for a locked painting task in LocalTaskListFragment.
 * onConfirm tries to spend cost diamonds through the fragment's DiamondViewModel. On success it
 * unlocks the task by id on the IO scheduler, delivers completion on the main thread to
 * TaskUnlockCallback4, and logs the purchase. Otherwise it shows a long toast saying diamonds are
 * insufficient.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.reactivex.Completable;
import com.ixvonix.lib.DiamondViewModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.completable.CompletableObserveOn;
import com.ixvonix.lib.PuzzleViewModel;
import io.reactivex.functions.Action;
import com.ixvonix.lib.ToastHelper;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.PaintingTaskBrief;
import kotlin.jvm.internal.Intrinsics;

public final class TaskPurchaseClickListener implements DiamondPurchaseConfirmDialog.OnConfirmListener {
    public final LocalTaskListFragment fragment;
    public final int cost;
    public final LocalTaskListFragmentTaskClickListenerClosure taskClickListener;
    public final PaintingTaskBrief brief;
    public final FragmentActivity activity;

    public TaskPurchaseClickListener(LocalTaskListFragment fragment, int cost,
            LocalTaskListFragmentTaskClickListenerClosure taskClickListener, PaintingTaskBrief brief,
            FragmentActivity activity) {
        this.fragment = fragment;
        this.cost = cost;
        this.taskClickListener = taskClickListener;
        this.brief = brief;
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        DiamondViewModel diamondViewModel = this.fragment.activityViewModel;
        // The fragment's view model must be set before a confirm arrives, or this throws.
        if (diamondViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("diamondViewModel");
            throw null;
        }
        // 消耗钻石
        if (diamondViewModel.consumeDiamonds(cost)) {  // 钻石足够
            LocalTaskListFragment listFragment = taskClickListener.getFragment();
            Action action = () -> PuzzleViewModel.unlockTask(brief.getId(), "diamond");
            // The Completable is lazy, so nothing runs until subscribe. subscribe then runs
            // unlockTask on an IO thread and hands completion to the main thread.
            Completable task = new CompletableFromAction(action).subscribeOn(Schedulers.io());
            Scheduler mainScheduler = AndroidSchedulers.mainThread();
            new CompletableObserveOn(task, mainScheduler).subscribe(new TaskUnlockCallback4(taskClickListener.getFragment(), brief));
            Bundle data = new Bundle();
            // This is logged right after subscribing, so the event fires before the unlock
            // completes.
            data.putString("cardName", brief.getId());
            EventLogger.logEvent(data, "Gallery_ImagePurchase_onCreate");
        } else {  // 钻石不足
            ToastHelper.Companion.makeText(activity, R.string.diamond_insufficient, Toast.LENGTH_LONG).show();
        }

    }
}
