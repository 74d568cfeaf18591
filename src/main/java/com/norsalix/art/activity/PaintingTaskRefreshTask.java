/*
 * NativeAdManager callback that, when the ad flow completes, has PaintingTaskActivity carry on by
 * calling its autoPaintNext method.
 */
package com.norsalix.art.activity;

import com.ixvonix.lib.NativeAdManager;

public final class PaintingTaskRefreshTask extends NativeAdManager.CompletionCallback {
    public final PaintingTaskActivity activity;

    public PaintingTaskRefreshTask(PaintingTaskActivity paintingTaskActivity) {
        this.activity = paintingTaskActivity;
    }

    @Override
    public final void onComplete() {
        PaintingTaskActivity paintingTaskActivity = this.activity;
        paintingTaskActivity.autoPaintNext();
    }
}
