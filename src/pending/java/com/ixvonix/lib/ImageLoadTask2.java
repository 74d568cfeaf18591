/*
 * Loads a preview image into a view at a capped size when posted as a Runnable. Mode 0 treats the
 * view as an AppCompatImageView. Any other mode treats it as a FuriousRacingTaskView, loads into
 * its previewImageView and attaches a PreviewLoadListener. Both paths skip the load when
 * ContextUtils.isAlive is false for the view's context.
 */
package com.ixvonix.lib;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norsalix.art.view.FuriousRacingTaskView;
import kotlin.jvm.internal.Intrinsics;

public final class ImageLoadTask2 implements Runnable {
    public final int mode;
    public final View view;
    public final int scaleType;
    public final String previewPath;
    public final boolean skipCache;

    public ImageLoadTask2(View view, int scaleType, String previewPath, boolean skipCache, int mode) {
        this.mode = mode;
        this.view = view;
        this.scaleType = scaleType;
        this.previewPath = previewPath;
        this.skipCache = skipCache;
    }

    @Override
    public final void run() {
        // scaleType 1 loads a 16:9 preview, any other value a square one
        float wideRatio = 1.7777778F;
        // Kept when the view is not laid out yet: width 0 leaves 512, giving 512 × 910 for
        // scaleType 1.
        int width = 512;
        switch (this.mode) {
            case 0: {
                // Throws ClassCastException if mode 0 is paired with a view of another type; the
                // default branch has the same rule for FuriousRacingTaskView.
                AppCompatImageView imageView = (AppCompatImageView) this.view;
                Intrinsics.checkNotNullParameter(imageView, "$view");
                Intrinsics.checkNotNullParameter(this.previewPath, "$previewPath");
                if (ContextUtils.isAlive(imageView.getContext())) {
                    if (imageView.getWidth() > 0) {
                        width = Math.min(imageView.getWidth(), 512);
                    }
                    // For a 300-pixel-wide view with scaleType 1, height is (int)(300 × 1.7777778)
                    // = 533; any other scaleType gives 300 × 300.
                    int height = (int) (width * (this.scaleType != 1 ? 1.0F : wideRatio));
                    ImageRequests.load(imageView, this.previewPath)
                            .transform(new PreviewTransformation())
                            .skipMemoryCache(this.skipCache)
                            .diskCacheStrategy(this.skipCache ? DiskCacheStrategy.NONE : DiskCacheStrategy.AUTOMATIC)
                            .override(width, height)
                            .into(imageView);
                }
                return;
            }
            default: {
                FuriousRacingTaskView taskView = (FuriousRacingTaskView) this.view;
                Intrinsics.checkNotNullParameter(taskView, "this$0");
                Intrinsics.checkNotNullParameter(this.previewPath, "$previewPath");
                if (ContextUtils.isAlive(taskView.previewImageView.getContext())) {
                    if (taskView.previewImageView.getWidth() > 0) {
                        width = Math.min(taskView.previewImageView.getWidth(), 512);
                    }
                    int height = (int) (width * (this.scaleType != 1 ? 1.0F : wideRatio));
                    ImageRequests.load(taskView.previewImageView, this.previewPath)
                            .transform(new PreviewTransformation())
                            .addListener(new PreviewLoadListener(taskView))
                            .skipMemoryCache(this.skipCache)
                            .diskCacheStrategy(this.skipCache ? DiskCacheStrategy.NONE : DiskCacheStrategy.AUTOMATIC)
                            .override(width, height)
                            .into(taskView.previewImageView);
                }
                return;
            }
        }
    }
}
