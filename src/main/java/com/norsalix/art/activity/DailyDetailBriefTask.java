/*
 * Callback given to NativeAdManager that opens the stored painting task through
 * DailyDetailActivity.openTask once the ad is closed; the activity and brief are fixed at
 * construction.
 */
package com.norsalix.art.activity;

import com.ixvonix.lib.NativeAdManager;
import com.norsalix.art.model.PaintingTaskBrief;

public final class DailyDetailBriefTask extends NativeAdManager.CompletionCallback {
    public final DailyDetailActivity activity;
    public final PaintingTaskBrief brief;

    public DailyDetailBriefTask(DailyDetailActivity dailyDetailActivity, PaintingTaskBrief paintingTaskBrief) {
        this.activity = dailyDetailActivity;
        this.brief = paintingTaskBrief;
    }

    @Override
    public final void onAdClosed() {
        this.activity.openTask(this.brief);
    }
}
