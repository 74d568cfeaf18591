/*
 * Waits five seconds and then acts once on the owning fragment's state. If the fragment's adLoader
 * has an ad loaded, it shows that ad with a reward callback; if not, it shows a load-failure
 * toast. In both cases it then dismisses the fragment's pumpkin dialog.
 */
package com.norsalix.art.activity.fragment;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.coloring.color.number.paint.princess.R;

public final class AdCountdownTimer extends CountDownTimer {
  public final DailyBadgeFragment owner;

  public AdCountdownTimer(DailyBadgeFragment owner) {
    // The total time is 5000 ms with a 1000 ms interval. The ticks do nothing, so only the finish
    // has an effect.
    super(5000L, 1000L);
    this.owner = owner;
  }
  
  @Override
  public final void onTick(long millisUntilFinished) {}
  
  @Override
  public final void onFinish() {
    if (this.owner.adLoader.isLoaded()) {
      FragmentActivity fragmentActivity = this.owner.getActivity();
      if (fragmentActivity != null) {
        this.owner.adLoader.show(fragmentActivity, new PumpkinRewardCallback(this.owner, fragmentActivity));
      }
    } else {
      Context activity = this.owner.getActivity();
      if (activity != null)
        Toast.makeText(activity, activity.getResources().getString(R.string.load_ad_fail), 0)
          .show(); 
    } 
    // The dialog is dismissed on both branches, even when the ad was not shown because no activity
    // was attached.
    BaseDialogFragment baseDialogFragment = this.owner.pumpkinDialog;
    if (baseDialogFragment != null)
      baseDialogFragment.dismissAllowingStateLoss(); 
  }
}
