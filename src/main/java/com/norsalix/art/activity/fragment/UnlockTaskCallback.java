/*
 * Listens to a rewarded ad shown to unlock a painting task and opens the task when the ad closes,
 * but only if the reward was earned. state is shared with the code that created this listener.
 */
package com.norsalix.art.activity.fragment;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.ixvonix.lib.AdConfig2;
import com.ixvonix.lib.AdManager;
import com.ixvonix.lib.RewardedAdManager;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Ref;

public final class UnlockTaskCallback extends AdManager.AdEventListener {
  public final Activity activity;
  public final Ref.BooleanRef state;
  public final PaintingTaskBrief brief;
  public final ModuleListFragment owner;
  public final ModuleClickListener taskHandler;

  public UnlockTaskCallback(ModuleListFragment owner, FragmentActivity activity, Ref.BooleanRef state, PaintingTaskBrief brief, ModuleClickListener taskHandler) {
    super();
    this.owner = owner;
    this.activity = activity;
    this.state = state;
    this.brief = brief;
    this.taskHandler = taskHandler;
  }

  @Override
  public void onAdClosed() {
    this.owner.setLoadingAdVisibility(false);
    RewardedAdManager.load(this.activity, "unlock", false, 12);
    // A close that comes before any reward, or with no reward at all, only hides the loading view
    // and reloads the ad.
    if (this.state.element) {
      this.owner.openPaintingTask(this.brief);
    }
  }

  @Override
  public void onUserRewarded(int adFlag, @Nullable String errorMsg) {
    // Records the reward in the shared flag first, so the later close opens the task.
    this.state.element = true;
    this.taskHandler.recordShownEnterAd(this.brief.getId(), false);
    String adPlacement = ModuleClickListener.getAdPlacement(this.brief);
    AdConfig2.recordAdShown(adPlacement);
  }
}
