package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.AdManager;
import com.norsalix.art.model.DailyItem;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * Reward ad listener that opens the painting task for its card once the ad is closed.
 */
public final class OpenTaskAction extends AdManager.AdEventListener {
    public final DailyFragment fragment;
    public final PaintingTaskBrief brief;
    public final DailyItem item;

    public OpenTaskAction(DailyFragment fragment, PaintingTaskBrief brief, DailyItem item) {
        super();
        this.fragment = fragment;
        this.brief = brief;
        this.item = item;
    }

    @Override
    public final void onAdClosed() {
        fragment.openPaintingTask(brief, item);
    }
}
