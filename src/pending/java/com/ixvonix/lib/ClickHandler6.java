/*
 * Click handler for PaintingTaskActivity whose action depends on type: 0 calls onBackPressed, and
 * any other value runs the double-hints action. That action shows the full ad if it is loaded,
 * otherwise the resume ad if it is loaded, passing showInterstitial a hint count. If neither ad is
 * ready, it shows a toast, calls loadExitAd and resumeAd.load, and restarts guideTimer. In every
 * case it then hides the double-hints view and logs a click event.
 */
package com.ixvonix.lib;

import android.os.Bundle;
import android.view.View;

import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler6 implements View.OnClickListener {
   public final int type;
   public final PaintingTaskActivity activity;

   public ClickHandler6(PaintingTaskActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch (this.type) {
         case 0: {
            PaintingTaskActivity activity = this.activity;
            String tag = PaintingTaskActivity.TAG;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            activity.onBackPressed();
            return;
         }
         default: {
            PaintingTaskActivity activity = this.activity;
            String tag = PaintingTaskActivity.TAG;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            if (activity.isFullAdLoaded()) {
               // The multiplier comes from getRewardDoubleHintCount only when the network is
               // available and threeHintsMode is on; otherwise it is a fixed 2. For example, with
               // hintRefillAmount 5 and a reward count of 3, the count is 15 in the first case and
               // 10 in the second.
               if (NetworkUtils.isNetworkAvailable() && activity.threeHintsMode) {
                  GameConstants.instance.getClass();
                  int hintRefillAmount = GameConstants.hintRefillAmount;
                  PaintingTaskActivity.showInterstitial$default(activity, activity.getRewardDoubleHintCount() * hintRefillAmount, false, false, 6);
               } else {
                  GameConstants.instance.getClass();
                  PaintingTaskActivity.showInterstitial$default(activity, GameConstants.hintRefillAmount * 2, false, false, 6);
               }

               // The "type" value records which ad path ran: "rewarded" for the full ad and
               // "interstitial" for the resume ad.
               Bundle bundle = BundleFactory.bundleOf("type", "rewarded");
               Unit unit = Unit.INSTANCE;
               EventLogger.logEvent(bundle, "DoubleHints_Icon_AdShow");
            } else if (activity.resumeAd.isLoaded()) {
               // Same count rule as the full-ad path, but this call passes true as the second
               // flag.
               if (NetworkUtils.isNetworkAvailable() && activity.threeHintsMode) {
                  GameConstants.instance.getClass();
                  int hintRefillAmount = GameConstants.hintRefillAmount;
                  PaintingTaskActivity.showInterstitial$default(activity, activity.getRewardDoubleHintCount() * hintRefillAmount, false, true, 2);
               } else {
                  GameConstants.instance.getClass();
                  PaintingTaskActivity.showInterstitial$default(activity, GameConstants.hintRefillAmount * 2, false, true, 2);
               }

               Bundle bundle = BundleFactory.bundleOf("type", "interstitial");
               Unit unit = Unit.INSTANCE;
               EventLogger.logEvent(bundle, "DoubleHints_Icon_AdShow");
            } else {
               int toastDuration = ToastHelper.$stable;
               // Neither ad is ready. hintTimerPending is set, and guideTimer is cancelled before
               // it is started so its countdown begins again from the start.
               ToastHelper.Companion.makeText(activity, R.string.toast_message_double_hints_not_ready, 0).show();
               activity.loadExitAd();
               activity.resumeAd.load(activity, null);
               activity.hintTimerPending = true;
               activity.guideTimer.cancel();
               activity.guideTimer.start();
            }

            View doubleHintsView = activity.clDoubleHints;
            // clDoubleHints is only assigned elsewhere in the activity, so a click before that
            // happens throws.
            if (doubleHintsView == null) {
               Intrinsics.throwUninitializedPropertyAccessException("clDoubleHints");
               throw null;
            }

            // The double-hints view is hidden on every path, including the one where no ad was
            // ready.
            doubleHintsView.setVisibility(8);
            Bundle bundle = new Bundle();
            // "type" is added only when the network is available, so an offline click logs the
            // event with an empty bundle.
            if (NetworkUtils.isNetworkAvailable()) {
               if (activity.threeHintsMode) {
                  bundle.putString("type", "3hints");
               } else {
                  bundle.putString("type", "2hints");
               }
            }

            Unit unit = Unit.INSTANCE;
            EventLogger.logEvent(bundle, "DoubleHints_Icon_onClick");
            return;
         }
      }
   }
}
