/*
 * Ad event listener that, once the ad is closed, opens the painting task it was built with. It
 * does this through RankingFragmentTaskClickListenerClosure.openTask, passing the stored click
 * listener and task brief.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.AdManager;
import com.norsalix.art.model.PaintingTaskBrief;

public final class RankingTaskClickAction extends AdManager.AdEventListener {
    public final RankingFragmentTaskClickListenerClosure clickListener;
    public final PaintingTaskBrief brief;

    public RankingTaskClickAction(RankingFragmentTaskClickListenerClosure clickListener, PaintingTaskBrief paintingTaskBrief) {
        this.clickListener = clickListener;
        this.brief = paintingTaskBrief;
    }

    @Override
    public void onAdClosed() {
        RankingFragmentTaskClickListenerClosure.openTask(this.clickListener, this.brief);
    }
}
