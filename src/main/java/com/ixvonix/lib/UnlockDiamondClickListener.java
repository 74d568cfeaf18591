/*
 * Handles confirmation in the diamond purchase dialog for the item at position in a
 * ModuleDetailActivity. It asks the activity's diamondViewModel to consume diamonds for that
 * position. On success it starts the unlock Completable; otherwise it shows the
 * diamond_insufficient toast.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.ModuleDetailActivity;
import com.norsalix.art.activity.fragment.DiamondPurchaseConfirmDialog;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class UnlockDiamondClickListener implements DiamondPurchaseConfirmDialog.OnConfirmListener {
    public final ModuleDetailActivity activity;
    public final int position;

    public UnlockDiamondClickListener(ModuleDetailActivity moduleDetailActivity, int i) {
        this.activity = moduleDetailActivity;
        this.position = i;
    }

    @Override
    public final void onConfirm() {
        boolean paid;
        DiamondViewModel diamondViewModel = this.activity.diamondViewModel;
        // A null view model counts as not paid and consumeDiamonds is not called, so the toast
        // shows.
        if (diamondViewModel == null || !diamondViewModel.consumeDiamonds(this.position)) {
            paid = false;
        } else {
            paid = true;
        }
        if (paid) {
            final ModuleDetailActivity activity = this.activity;
            // The callback binds the activity with the constant 12, and TaskHolder wraps it into
            // the Completable below.
            DispatchingCallback2 callback = new DispatchingCallback2(activity, 12);
            // Unlock work starts only after diamonds were consumed. It runs on Schedulers.io() and
            // UnlockTaskObserver sees the outcome on the main thread.
            Completable task = new TaskHolder(callback).subscribeOn(Schedulers.io());
            Scheduler scheduler = AndroidSchedulers.mainThread();
            task.observeOn(scheduler).subscribe(new UnlockTaskObserver(activity));
            return;
        }
        // Also reached when consumeDiamonds returns false; nothing else happens in that case.
        ToastHelper.Companion.makeText(this.activity, R.string.diamond_insufficient, 1).show();
    }
}
