/*
 * NativeAdManager callback that, when the ad flow completes, opens the stored painting task on
 * ThemeDetailActivity by calling openTask(brief, true); both references are fixed at construction.
 */
package com.norsalix.art.activity;

import com.ixvonix.lib.NativeAdManager;
import com.norsalix.art.model.PaintingTaskBrief;

public final class ThemeDetailBriefTask extends NativeAdManager.CompletionCallback {
    public final ThemeDetailActivity activity;
    public final PaintingTaskBrief brief;

    public ThemeDetailBriefTask(ThemeDetailActivity themeDetailActivity, PaintingTaskBrief paintingTaskBrief) {
        this.activity = themeDetailActivity;
        this.brief = paintingTaskBrief;
    }

    @Override
    public final void onComplete() {
        this.activity.openTask(this.brief, true);
    }
}
