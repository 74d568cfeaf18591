package com.ixvonix.lib;

import com.norsalix.art.activity.ModuleDetailActivity;
import com.norsalix.art.activity.fragment.DiamondPurchaseConfirmDialog;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * On confirm, unlocks the task with diamonds if the balance covers this position. Otherwise it
 * shows the insufficient-diamonds toast.
 */
public final class DiamondUnlockListener implements DiamondPurchaseConfirmDialog.OnConfirmListener {
    public final ModuleDetailActivity activity;
    public final int position;
    public final PaintingTaskBrief brief;

    @Override
    public final void onConfirm() {
        DiamondViewModel viewModel = this.activity.diamondViewModel;
        boolean canAfford;
        // A missing view model counts as unable to afford.
        if (viewModel != null && viewModel.canAfford(this.position)) {
            canAfford = true;
        } else {
            canAfford = false;
        }

        if (canAfford) {
            ModuleDetailActivity activity = this.activity;
            PaintingTaskBrief brief = this.brief;
            AcknowledgeCallback callback = new AcknowledgeCallback(7, activity, brief);
            Completable subscribed = new ActionCompletable(callback).n0(WorkerSchedulers.io);
            // Completion is observed on the main scheduler, so TaskUnlockObserver gets its
            // callbacks on the main thread.
            Scheduler mainScheduler = UiSchedulers.mainThread();
            (new ObserveOnCompletable(subscribed, mainScheduler)).subscribe(new TaskUnlockObserver(activity, brief));
        } else {
            ToastMaker.Companion.makeText(this.activity, R.string.diamond_insufficient, 1).show();
        }
    }

    public DiamondUnlockListener(ModuleDetailActivity activity, int position, PaintingTaskBrief brief) {
        super();
        this.activity = activity;
        this.position = position;
        this.brief = brief;
    }
}
