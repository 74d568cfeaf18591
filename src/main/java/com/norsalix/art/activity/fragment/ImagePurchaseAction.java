/*
 * Runs when the user confirms buying a ranking task with diamonds. onConfirm asks the fragment's
 * DiamondViewModel to consume diamondCost. On success it unlocks the task id with source "diamond"
 * on the io scheduler and delivers completion on the Android main thread to a
 * PendingTaskUnlockObserver. It then logs a purchase event carrying the card name. Otherwise it
 * shows a long insufficient-diamonds toast.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.internal.operators.completable.CompletableFromAction;
import com.ixvonix.lib.DiamondViewModel;
import com.ixvonix.lib.PuzzleViewModel;
import io.reactivex.functions.Action;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.completable.CompletableObserveOn;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Completable;
import io.reactivex.Scheduler;
import com.ixvonix.lib.ToastHelper;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.PaintingTaskBrief;
import kotlin.jvm.internal.Intrinsics;

public final class ImagePurchaseAction implements DiamondPurchaseConfirmDialog.OnConfirmListener {
    public final /* synthetic */ RankingFragment fragment;
    public final /* synthetic */ int diamondCost;
    public final /* synthetic */ RankingFragmentTaskClickListenerClosure taskClickListener;
    public final /* synthetic */ PaintingTaskBrief brief;
    public final /* synthetic */ FragmentActivity activity;

    @Override  // com.norsalix.art.activity.fragment.DiamondPurchaseConfirmDialog.OnConfirmListener
    public final void onConfirm() {
        RankingFragment rankingFragment = fragment;
        DiamondViewModel diamondViewModel = rankingFragment.diamondViewModel;
        // diamondViewModel is a late-initialised property. If onConfirm runs before the fragment
        // sets it, the helper throws UninitializedPropertyAccessException, so the throw null after
        // it is never reached.
        if (diamondViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("diamondViewModel");
            throw null;
        }
        // Only a true result from consumeDiamonds leads to the unlock and the event. A false
        // result shows the toast and nothing else happens in this method.
        if (diamondViewModel.consumeDiamonds(diamondCost)) {
            RankingFragmentTaskClickListenerClosure listener = taskClickListener;
            RankingFragment outerFragment = listener.rankingFragment;
            // The lambda captures brief, so unlockTask reads the id when the Completable runs on
            // the io thread, not when the lambda is built.
            Action action = () -> PuzzleViewModel.unlockTask(brief.getId(), "diamond");
            // save on the io scheduler, then report back on the main thread
            Completable subscribed = new CompletableFromAction(action).subscribeOn(Schedulers.io());
            Scheduler mainThread = AndroidSchedulers.mainThread();
            // Nothing runs until subscribe. The observer gets the listener's rankingFragment, not
            // this class's fragment field.
            new CompletableObserveOn(subscribed, mainThread).subscribe(new PendingTaskUnlockObserver(listener.rankingFragment, brief));
            Bundle bundle = new Bundle();
            // cardName holds the task id, the same value passed to unlockTask.
            bundle.putString("cardName", brief.getId());
            EventLogger.logEvent(bundle, "Ranking_ImagePurchase_onCreate");
        } else {
            ToastHelper.Companion.makeText(activity, R.string.diamond_insufficient, 1).show();
        }
    }

    public ImagePurchaseAction(RankingFragment rankingFragment, int diamondCost, RankingFragmentTaskClickListenerClosure taskClickListener, PaintingTaskBrief brief, FragmentActivity activity) {
        this.fragment = rankingFragment;
        this.diamondCost = diamondCost;
        this.taskClickListener = taskClickListener;
        this.brief = brief;
        this.activity = activity;
    }
}
