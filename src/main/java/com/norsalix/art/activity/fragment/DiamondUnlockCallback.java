/*
 * Handles the confirm step of a diamond purchase for one task. It asks the fragment's diamond
 * helper to spend diamonds. On success, it runs the unlock action for the brief on an I/O thread
 * and delivers completion on the main thread to an observer bound to the fragment's current
 * activity. If the diamonds cannot be spent, a long toast reports that there are not enough
 * diamonds.
 */
package com.norsalix.art.activity.fragment;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.Completable;
import com.ixvonix.lib.DiamondViewModel;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.operators.completable.CompletableObserveOn;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import com.ixvonix.lib.ToastHelper;
import com.ixvonix.lib.UnlockTaskAction;
import io.reactivex.Scheduler;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.PaintingTaskBrief;

public final class DiamondUnlockCallback implements DiamondPurchaseConfirmDialog.OnConfirmListener {
  public final DailyBadgeFragment fragment;

  public final int position;

  public final PaintingTaskBrief brief;

  public final FragmentActivity activity;

  public DiamondUnlockCallback(DailyBadgeFragment fragment, int position, PaintingTaskBrief brief, FragmentActivity activity) {
    this.fragment = fragment;
    this.position = position;
    this.brief = brief;
    this.activity = activity;
  }

  @Override
  public final void onConfirm() {
    DailyBadgeFragment dailyBadgeFragment;
    PaintingTaskBrief brief;
    DiamondViewModel diamondViewModel2 = this.fragment.diamondHelper;
    boolean result = false;
    // A null helper counts as failure, the same as a refused consumption. The stored position is
    // the value passed to consumeDiamonds.
    if (diamondViewModel2 != null && 
      diamondViewModel2.consumeDiamonds(this.position))
      result = true; 
    if (result) {
      dailyBadgeFragment = this.fragment;
      brief = this.brief;
      FragmentActivity fragmentActivity = dailyBadgeFragment.getActivity();
      // With no activity attached at this point, the diamonds have already been consumed and no
      // unlock action is started.
      if (fragmentActivity != null) {
        Completable task = new CompletableFromAction(new UnlockTaskAction(18, dailyBadgeFragment, brief))
          .subscribeOn(Schedulers.io());
        Scheduler scheduler = AndroidSchedulers.mainThread();
        // subscribeOn moves the unlock action onto the io scheduler. The CompletableObserveOn
        // wrapper makes the observer receive completion or error on the Android main thread.
        new CompletableObserveOn(task, scheduler).subscribe(new UnlockTaskActivityObserver(fragmentActivity));
      }
    } else {
      // This path uses the activity captured at construction, not the fragment's current activity
      // checked above.
      ToastHelper.Companion.makeText(this.activity, R.string.diamond_insufficient, 1).show();
    } 
  }
}
