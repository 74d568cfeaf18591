/*
 * Handles the user's confirmation of a diamond unlock for a painting task. onConfirm asks the
 * activity's diamond view model whether position diamonds are available. If they are, it runs an
 * acknowledge task on the IO scheduler and, once that completes, spends the diamonds, uploads or
 * prompts login, and opens the task. Otherwise it shows an insufficient-diamonds toast. position
 * is used as the price throughout.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.ModuleDetailActivity;
import com.norsalix.art.activity.fragment.DiamondPurchaseConfirmDialog;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.PaintingTaskBrief;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class DiamondUnlockListener implements DiamondPurchaseConfirmDialog.OnConfirmListener {
    public final ModuleDetailActivity activity;
    public final int position;
    public final PaintingTaskBrief brief;

    @Override
    public final void onConfirm() {
        DiamondViewModel viewModel = this.activity.diamondViewModel;
        boolean canAfford;
        // A missing view model counts as not enough diamonds, so the toast branch runs.
        if (viewModel != null && viewModel.hasEnoughDiamonds(this.position)) {
            canAfford = true;
        } else {
            canAfford = false;
        }

        if (canAfford) {
            ModuleDetailActivity activity = this.activity;
            PaintingTaskBrief brief = this.brief;
            int price = this.position;
            AcknowledgeCallback callback = new AcknowledgeCallback(7, activity, brief);
            // Nothing is spent until this Completable completes; on error the failure is only
            // logged, so no diamonds are spent and the task is not opened.
            Completable subscribed = new TaskHolder(callback).subscribeOn(Schedulers.io());
            // Completion is observed on the main scheduler, where the diamonds are spent, the
            // unlock is synced and the task opens.
            Scheduler mainScheduler = AndroidSchedulers.mainThread();
            subscribed.observeOn(mainScheduler).subscribe(() -> {
                viewModel.consumeDiamonds(price);
                CloudSyncManager.uploadDataOrPromptLogin(activity, "type_unlock_task");
                activity.openTaskActivity(brief, true);
            }, error -> AppLog.error("DiamondUnlockListener", "unlock failed", error));
        } else {
            ToastHelper.Companion.makeText(this.activity, R.string.diamond_insufficient, 1).show();
        }
    }

    public DiamondUnlockListener(ModuleDetailActivity activity, int position, PaintingTaskBrief brief) {
        super();
        this.activity = activity;
        this.position = position;
        this.brief = brief;
    }
}
