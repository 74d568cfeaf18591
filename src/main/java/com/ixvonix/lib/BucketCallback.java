/*
 * Ad listener for a paint bucket request made from PaintingTaskActivity. When e receives its
 * callback, it shows the activity's interstitial ad and passes a DoubleBucketCallback that carries
 * the same activity and bucket type and applies the reward. c ignores its string argument.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.PaintingTaskActivity;

import org.jetbrains.annotations.Nullable;

public final class BucketCallback extends NativeAdManager.Listener {
    public final PaintingTaskActivity activity;
    public final int bucketType;

    public BucketCallback(PaintingTaskActivity activity, int bucketType) {
        this.activity = activity;
        this.bucketType = bucketType;
    }

    @Override
    public final void c(@Nullable String str) {
    }

    @Override
    public final void e(@Nullable Object obj) {
        PaintingTaskActivity paintingTaskActivity = this.activity;
        // bucketType is passed on unchanged, so the reward branch chosen later matches this
        // request.
        paintingTaskActivity.interstitialAd.show(paintingTaskActivity, new DoubleBucketCallback(paintingTaskActivity, this.bucketType));
    }
}
