/*
 * Ad callback tied to one brief. Each onAdEvent sets hasError and calls markTaskShown with false
 * for the brief's id. When the ad closes, the wait overlay is hidden. Only if an event was seen
 * does it record an ad shown for the brief's placement and then process the brief with true.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.AdConfig2;
import com.ixvonix.lib.NativeAdManager;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.Nullable;

public final class UnlockAdRetryCallback extends NativeAdManager.AdCallback {
    public final DailyTaskFragment fragment;
    public final TaskClickListener taskClickListener;
    public final PaintingTaskBrief brief;
    public boolean hasError;

    public UnlockAdRetryCallback(DailyTaskFragment dailyTaskFragment, TaskClickListener taskClickListener2, PaintingTaskBrief paintingTaskBrief) {
        this.fragment = dailyTaskFragment;
        this.taskClickListener = taskClickListener2;
        this.brief = paintingTaskBrief;
    }

    @Override
    public final void onAdClosed() {
        DailyTaskFragment.setLoadingAdVisible(this.fragment, false);
        if (this.hasError) {
            AdConfig2.recordAdShown(this.taskClickListener.getAdPlacement(this.brief));
            this.taskClickListener.processTask(this.brief, true);
        }
    }

    @Override
    public final void onAdEvent(int i, @Nullable String str) {
        this.hasError = true;
        this.taskClickListener.markTaskShown(this.brief.getId(), false);
    }
}
