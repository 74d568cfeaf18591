package com.ixvonix.lib;

import com.norsalix.art.activity.SearchActivity;
import com.norsalix.art.activity.fragment.DiamondPurchaseConfirmDialog;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.PaintingTaskBrief;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The search screen's diamond unlock: on confirm, unlocks the task with diamonds if the balance
 * covers the price, then spends them and opens the task. Otherwise it shows the
 * insufficient-diamonds toast.
 */
public final class SearchDiamondUnlockListener implements DiamondPurchaseConfirmDialog.OnConfirmListener {
    public final SearchActivity activity;
    public final int price;
    public final PaintingTaskBrief brief;

    public SearchDiamondUnlockListener(SearchActivity activity, int price, PaintingTaskBrief brief) {
        this.activity = activity;
        this.price = price;
        this.brief = brief;
    }

    @Override
    public final void onConfirm() {
        DiamondViewModel viewModel = this.activity.diamondViewModel;
        // A missing view model counts as too few diamonds. The balance is only checked here and is
        // spent after the unlock is stored.
        if (viewModel != null && viewModel.hasEnoughDiamonds(this.price)) {
            SearchActivity activity = this.activity;
            PaintingTaskBrief brief = this.brief;
            int price = this.price;
            // The unlock is stored on the io scheduler; the diamonds are spent and the task opens
            // on the main scheduler once it completes.
            Completable subscribed = Completable.fromAction(() -> PuzzleViewModel.unlockTask(brief.getId(), "diamond")).subscribeOn(Schedulers.io());
            Scheduler mainScheduler = AndroidSchedulers.mainThread();
            subscribed.observeOn(mainScheduler).subscribe(() -> {
                // Runs only when the unlock completes. On an error the diamonds stay, the task
                // does not open, and the failure is only logged.
                viewModel.consumeDiamonds(price);
                CloudSyncManager.uploadDataOrPromptLogin(activity, "type_unlock_task");
                activity.openTask(brief);
            }, error -> AppLog.error("SearchDiamondUnlockListener", "unlock failed", error));
        } else {
            ToastHelper.Companion.makeText(this.activity, R.string.diamond_insufficient, 1).show();
        }
    }
}
