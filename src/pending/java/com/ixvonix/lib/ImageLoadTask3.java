/*
 * Runnable with two unrelated jobs chosen by kind. Kind 0 uses Glide to load a square, transformed
 * preview image into a painting fragment's preview view, optionally bypassing both caches. Kind 1
 * passes a flag and two strings to MRAIDPresenter.g. The fields are typed Object so both jobs can
 * share them.
 */
package com.ixvonix.lib;

import android.app.Activity;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norsalix.art.activity.fragment.PaintingTaskFragment;
import com.vungle.ads.internal.presenter.MRAIDPresenter;

public final class ImageLoadTask3 implements Runnable {

    public final int kind; // 0 = PaintingTask, 1 = MRAID
    public final Object target;
    public final Object source;
    public final String path;
    public final boolean flag;

    public ImageLoadTask3(Activity activity, PaintingTaskFragment fragment, String image1Path, boolean removeDiskCache0) {
        this.kind = 0;
        this.target = fragment;
        this.source = activity;
        this.path = image1Path;
        this.flag = removeDiskCache0;
    }

    public ImageLoadTask3(MRAIDPresenter mraidPresenter, boolean z, String str, String str2) {
        this.kind = 1;
        this.target = mraidPresenter;
        this.flag = z;
        this.path = str;
        // In this form source holds a String rather than an Activity.
        this.source = str2;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                PaintingTaskFragment paintingTaskFragment = (PaintingTaskFragment) target;
                Activity activity = (Activity) source;

                AppCompatImageView previewImage = paintingTaskFragment.previewImage;
                // Skips the load when the preview view is gone or the activity is no longer alive.
                if (previewImage != null && ContextUtils.isActivityAlive(activity)) {
                    // Width is capped at 512 and falls back to 512 before layout gives a width;
                    // e.g. 300 gives 300, while 800 or 0 gives 512.
                    int originalWidth = 512;
                    if (previewImage.getWidth() > 0) {
                        originalWidth = Math.min(previewImage.getWidth(), 512);
                    }
                    // Height copies width, making the override square. When flag is true, the
                    // request chain that follows skips the memory cache and uses
                    // DiskCacheStrategy.NONE; otherwise it uses AUTOMATIC.
                    int originalHeight = (int) (originalWidth * 1.0f);
                    ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) GlideLoader.load(previewImage, path)
                            .transform(new TaskPreviewTransformation()))
                            .addListener(new PreviewLoadListener(paintingTaskFragment))
                            .skipMemoryCache(flag))
                            .diskCacheStrategy(flag ? DiskCacheStrategy.NONE : DiskCacheStrategy.AUTOMATIC))
                            .override(originalWidth, originalHeight))
                            .into(previewImage);
                }
                return;
            }
            default:
                MRAIDPresenter.g((MRAIDPresenter) target, flag, path, (String) source);
                return;
        }
    }
}
