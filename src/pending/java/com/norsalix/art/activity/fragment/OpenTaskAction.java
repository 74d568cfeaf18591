package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.AnimationHelper;
import com.norsalix.art.model.DailyItem;
import com.norsalix.art.model.PaintingTaskBrief;

/**
 * Animation end listener that opens the painting task for its card once the animation finishes.
 */
public final class OpenTaskAction extends AnimationHelper.EndListener {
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
    public final void onAnimationEnd() {
        fragment.openPaintingTask(brief, item);
    }
}
