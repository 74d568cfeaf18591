/*
 * Charges diamonds for a picture when the user confirms a purchase, and on success marks that
 * picture unlocked. Diamond spending goes through the fragment's view model. The unlock runs on an
 * IO thread, and its completion is handed to an observer on the main thread. If the spend fails, a
 * toast reports that there are too few diamonds. All inputs are captured in the constructor, so
 * the listener acts on the fragment, item and picture it was built for.
 */
package com.norsalix.art.activity.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.DiamondViewModel;
import com.ixvonix.lib.PuzzleViewModel;
import com.ixvonix.lib.ToastHelper;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.PaintingTaskBrief;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class DiamondPurchaseCallback2 implements DiamondPurchaseConfirmDialog.OnConfirmListener {
   public final PaintingTaskFragment fragment;
   /**
    * Passed unchanged to consumeDiamonds, so the price it selects is decided by the view model.
    */
   public final int position;
   public final PaintingTaskBrief brief;
   public final FragmentActivity activity;

   public DiamondPurchaseCallback2(PaintingTaskFragment $receiver, int $position, PaintingTaskBrief $brief, FragmentActivity $activity) {
      super();
      this.fragment = $receiver;
      this.position = $position;
      this.brief = $brief;
      this.activity = $activity;
   }

   @Override
   public void onConfirm() {
      DiamondViewModel viewModel = this.fragment.unlockViewModel;
      // consumeDiamonds runs first and must succeed; a null view model is treated the same as
      // too few diamonds.
      if (viewModel != null && viewModel.consumeDiamonds(this.position)) {
         Fragment owner = this.fragment;
         PaintingTaskBrief taskBrief = this.brief;
         // The activity is read from the fragment at confirm time, not the one passed in, so the
         // observer gets whatever activity currently hosts the fragment.
         FragmentActivity ownerActivity = owner.getActivity();
         if (ownerActivity != null) {
            // The picture is recorded as unlocked with diamonds.
            io.reactivex.CompletableOnSubscribe task = emitter -> { PuzzleViewModel.unlockTask(taskBrief.getId(), "diamond"); emitter.onComplete(); };
            // subscribeOn keeps unlockTask off the main thread; observeOn below moves completion
            // back to the main thread so the observer may touch the UI.
            Completable source = Completable.create(task).subscribeOn(Schedulers.io());
            Scheduler mainScheduler = AndroidSchedulers.mainThread();
            source.observeOn(mainScheduler).subscribe(new UnlockTaskActivityObserver(ownerActivity));
         }
      } else {
         // This uses the activity captured at construction rather than the fragment's current one.
         ToastHelper.Companion.makeText(this.activity, R.string.diamond_insufficient, 1).show();
      }
   }
}
