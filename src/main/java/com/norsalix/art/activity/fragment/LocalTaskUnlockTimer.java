/*
 * Polls for up to seven seconds for a rewarded ad on the "unlock" placement. As soon as one is
 * ready, it shows that ad with the given unlock callback and hides the fragment's loading
 * indicator. If no ad is ready when time runs out, a failure toast and an error event are raised
 * instead. A tick that shows the ad cancels the timer, so onFinish does not show it a second time.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.app.Activity;
import android.os.CountDownTimer;

import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.BundleFactory;
import com.ixvonix.lib.RewardedAdManager;
import com.ixvonix.lib.ToastHelper;
import com.norsalix.art.coloring.color.number.paint.princess.R;

public final class LocalTaskUnlockTimer extends CountDownTimer {
  public final LocalTaskListFragment fragment;

  public final TaskUnlockCallback5 unlockCallback;

  public final Activity activity;

  public LocalTaskUnlockTimer(LocalTaskListFragment fragment, TaskUnlockCallback5 unlockCallback, FragmentActivity activity, long countDownInterval) {
    // Example: an interval of 1000 ms gives about seven readiness checks before onFinish runs.
    super(7000L, countDownInterval);
    this.fragment = fragment;
    this.unlockCallback = unlockCallback;
    this.activity = activity;
  }
  
  @Override
  public final void onTick(long millisUntilFinished) {
    // Skip this tick while the fragment is detached or not resumed; polling continues.
    if (this.fragment.getActivity() == null || !this.fragment.isResumed()) {
      return;
    } 
    RewardedAdManager adManager = RewardedAdManager.INSTANCE;
    // isReady is called statically while show goes through INSTANCE; both use the same "unlock"
    // placement key.
    if (RewardedAdManager.isReady("unlock")) {
      adManager.show(this.unlockCallback, "unlock", false);
      this.fragment.setLoadingAdVisible(false);
      // Cancelling inside onTick stops later ticks and prevents onFinish from running.
      cancel();
    } 
  }
  
  @Override
  public final void onFinish() {
    // If the fragment is not resumed at timeout, only the loading indicator is hidden and nothing
    // is shown.
    this.fragment.setLoadingAdVisible(false);
    if (!this.fragment.isResumed())
      return; 
    RewardedAdManager adManager = RewardedAdManager.INSTANCE;
    if (RewardedAdManager.isReady("unlock")) {
      adManager.show(this.unlockCallback, "unlock", false);
    } else {
      ToastHelper.Companion.makeText(this.activity, R.string.toast_message_unlock_fail, 0).show();
      EventLogger.logEvent(BundleFactory.bundleOf("type", "Ad is not ready"), "ErrorMessage_onCreate");
    } 
    cancel();
  }
}
