package com.ixvonix.lib;

import com.norsalix.art.activity.ThemeDetailActivity;
import com.norsalix.art.activity.fragment.DiamondPurchaseConfirmDialog;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.PaintingTaskBrief;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs after the user confirms spending diamonds on a theme. position is both the value handed to
 * the diamond check and the one stored with the brief.
 */
public final  class ThemeUnlockCallback2 implements DiamondPurchaseConfirmDialog.OnConfirmListener {
    public final ThemeDetailActivity activity;

    public final PaintingTaskBrief brief;

    public final int position;

    public ThemeUnlockCallback2(ThemeDetailActivity themeDetailActivity, int i, PaintingTaskBrief paintingTaskBrief) {
        activity = themeDetailActivity;
        position = i;
        brief = paintingTaskBrief;
    }

    @Override 
    public final void onConfirm() {
        DiamondViewModel diamondViewModel = activity.diamondViewModel;
        // A missing view model is treated like too few diamonds, so the user sees the toast
        // instead of the unlock running.
        if (diamondViewModel != null && diamondViewModel.hasEnoughDiamonds(position)) {
            // The consume work runs on the IO scheduler. The completion listener is observed on
            // the main thread, where it can touch the activity.
            // The diamonds are spent and the picture waits for the unlocked list, which opens it.
            diamondViewModel.consumeDiamonds(position);
            activity.pendingTask = brief;
            Completable task = Completable.fromAction(() -> PuzzleViewModel.unlockTask(brief.getId(), "diamond")).subscribeOn(Schedulers.io());
            Scheduler mainThread = AndroidSchedulers.mainThread();
            task.observeOn(mainThread).subscribe(new UnlockCompleteListener(activity, brief));
        } else {
            ToastHelper.Companion.makeText(activity, R.string.diamond_insufficient, 1).show();
        }
    }
}
