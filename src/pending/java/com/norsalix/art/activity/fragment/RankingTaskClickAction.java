package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.AdManager;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * Runs the ranking task click only after the ad flow finishes.
 */
public final class RankingTaskClickAction extends AdManager.AdEventListener {
    public final RankingFragment$taskClickListener$1 clickListener;
    public final PaintingTaskBrief brief;

    public RankingTaskClickAction(RankingFragment$taskClickListener$1 clickListener, PaintingTaskBrief paintingTaskBrief) {
        this.clickListener = clickListener;
        this.brief = paintingTaskBrief;
    }

    @Override
    public void onAdClosed() {
        RankingFragment$taskClickListener$1.handleTaskClick(this.clickListener, this.brief);
    }
}
