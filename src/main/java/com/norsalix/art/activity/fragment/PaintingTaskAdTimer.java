/*
 * Waits up to seven seconds for any ad among the daily ad locations to become ready. It then asks
 * the list click listener to show a reward ad for the stored position, brief and tag. A successful
 * show records an "ad_new_card" display and marks the entry ad as shown for the brief. If time
 * runs out with no ad ready while the fragment is resumed, the user gets a failure toast and an
 * error event is logged.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.os.CountDownTimer;

import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.AdConfig2;
import com.ixvonix.lib.BundleFactory;
import com.ixvonix.lib.ToastHelper;
import com.norsalix.art.ad.AdManager;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.PaintingTaskBrief;

public final class PaintingTaskAdTimer extends CountDownTimer {
  public final PaintingTaskListFragment fragment;

  public final FragmentActivity activity;

  public final PaintingTaskListClickListener listener;

  public final PaintingTaskBrief brief;

  public final String tag;

  public final int position;

  public PaintingTaskAdTimer(PaintingTaskListFragment fragment, FragmentActivity activity, PaintingTaskListClickListener listener, PaintingTaskBrief brief, String tag, int pos, long countDownInterval) {
    super(7000L, countDownInterval);
    this.fragment = fragment;
    this.activity = activity;
    this.listener = listener;
    this.brief = brief;
    this.tag = tag;
    this.position = pos;
  }
  
  @Override
  public final void onTick(long millisUntilFinished) {
    // Ticks while the fragment is not resumed are skipped, but polling continues until the seven
    // seconds end.
    if (!this.fragment.isResumed())
      return; 
    if (AdManager.isAnyAdReady(this.activity, DailyFragment.dailyAdLocations)) {
      // showRewardAd can return false. Then nothing is recorded, yet the timer still stops below,
      // so no second attempt follows.
      if (this.listener.showRewardAd(this.position, this.brief, this.tag)) {
        AdConfig2.recordAdShown("ad_new_card");
        this.listener.markEnterAdShown(this.brief, false);
      } 
      this.fragment.setLoadingAdVisible(false);
      cancel();
    } 
  }
  
  @Override
  public final void onFinish() {
    PaintingTaskListFragment paintingTaskListFragment = this.fragment;
    // The loading indicator is hidden before the resumed check, so it is cleared even when nothing
    // else happens.
    paintingTaskListFragment.setLoadingAdVisible(false);
    if (!this.fragment.isResumed())
      return; 
    if (AdManager.isAnyAdReady(this.activity, DailyFragment.dailyAdLocations)) {
      if (this.listener.showRewardAd(this.position, this.brief, this.tag)) {
        this.listener.markEnterAdShown(this.brief, false);
        AdConfig2.recordAdShown("ad_new_card");
      } 
    } else {
      ToastHelper.Companion.makeText(this.activity, R.string.toast_message_unlock_fail, 0).show();
      EventLogger.logEvent(BundleFactory.bundleOf("type", "Ad is not ready"), "ErrorMessage_onCreate");
    } 
    cancel();
  }
}
