/*
 * Ad listener that opens a recommended task on TaskFinishedWithRecommendListActivity once the ad
 * closes. It uses the position, brief and tag captured at construction, and acts on every close
 * because no other event is handled.
 */
package com.norsalix.art.activity;

import com.ixvonix.lib.AdManager;
import com.norsalix.art.model.PaintingTaskBrief;

public final class RecommendLoadTask extends AdManager.AdEventListener  {

    public final int position;
    public final PaintingTaskBrief brief;
    public final TaskFinishedWithRecommendListActivity activity;
    public final String tag;

    public RecommendLoadTask(TaskFinishedWithRecommendListActivity activity, PaintingTaskBrief brief, String tag, int position) {
        this.activity = activity;
        this.brief = brief;
        this.tag = tag;
        this.position = position;
    }

    @Override
    public void onAdClosed() {
        activity.openTask(position, brief, tag);
    }
}
