/*
 * Adds 100 pumpkins when a rewarded ad completes, then shows a badge dialog for that amount
 * through the daily badge fragment's child fragment manager.
 */
package com.norsalix.art.activity.fragment;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import com.ixvonix.lib.AdManager;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class PumpkinRewardCallback extends AdManager.AdEventListener {

  public final DailyBadgeFragment fragment;
  public final Activity activity;

  public PumpkinRewardCallback(DailyBadgeFragment dailyBadgeFragment, Activity activity) {
    this.fragment = dailyBadgeFragment;
    this.activity = activity;
  }

  @Override
  public final void onUserRewarded(int amount, @Nullable String type) {
    // The 100 added here and the 100 passed to the dialog are separate literals, so changing the
    // reward means changing both.
    fragment.getCoinViewModel().addPumpkins(activity, 100L);
    BaseDialogFragment newInstance = DailyBadgeDialog2.BadgeDialogFactory.newInstance(100);
    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
    newInstance.show(childFragmentManager, "reward_pumpkin_dialog");
  }
}
