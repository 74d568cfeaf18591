/*
 * Handles the ad shown before a task is opened from the ranking list. onAdShown sets taskClicked,
 * and onAdClosed hides the loading view and, once the ad has been shown, records its placement and
 * opens the task.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.AdConfig2;
import com.ixvonix.lib.AdManager;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.Nullable;

public final class RankingTaskCallback extends AdManager.AdCallback {
  public boolean taskClicked;
  public final PaintingTaskBrief brief;
  public final RankingFragment fragment;
  public final RankingFragment$taskClickListener$1 clickListener;

  public RankingTaskCallback(RankingFragment fragment, RankingFragment$taskClickListener$1 clickListener, PaintingTaskBrief brief) {
    super();
    this.fragment = fragment;
    this.clickListener = clickListener;
    this.brief = brief;
  }

  @Override
  public void onAdClosed() {
    this.fragment.setLoadingAdVisibility(false);
    // A close with no prior onAdShown only hides the loading view.
    if (this.taskClicked) {
      String adPlacement = this.clickListener.getAdPlacement(this.brief);
      AdConfig2.recordAdShown(adPlacement);
      RankingFragment$taskClickListener$1.openTask(this.clickListener, this.brief);
    }
  }

  @Override
  public void onAdShown(int adFlag, @Nullable String errorMsg) {
    this.taskClicked = true;
    this.clickListener.markEnterAdShown(this.brief.getId(), false);
  }
}
