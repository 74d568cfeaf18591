/*
 * Runnable that loads a preview image from a URI into a painting task fragment's preview ImageView
 * using Glide. The second constructor sets mode 1 and stores the fragment, the activity, the URI
 * and a flag that says whether to apply the preview transformation. run reads these back from the
 * generic Object fields. The request is square, with a width capped at 512 pixels, and a listener
 * tied to the fragment receives the load outcome.
 */
package com.ixvonix.lib;

import android.app.Activity;

import androidx.appcompat.widget.AppCompatImageView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.norsalix.art.activity.fragment.PaintingTaskFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ImageLoadRunnable implements Runnable {
    public final Object target;
    public final boolean flag;
    public final Object parent;
    public final Object data;
    public final int mode;

    public ImageLoadRunnable(boolean flag, MaxAdListener maxAdListener, MaxAd maxAd, MaxError maxError) {
        this.mode = 0;
        this.flag = flag;
        this.target = maxAdListener;
        this.parent = maxAd;
        this.data = maxError;
    }

    public ImageLoadRunnable(Activity activity, PaintingTaskFragment paintingTaskFragment, String uri, boolean transform) {
        this.mode = 1;
        this.target = paintingTaskFragment;
        this.flag = transform;
        this.parent = activity;
        this.data = uri;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            default:
                PaintingTaskFragment paintingTaskFragment = (PaintingTaskFragment) this.target;
                boolean transform = this.flag;
                Activity activity = (Activity) this.parent;
                String uri = (String) this.data;
                Intrinsics.checkNotNullParameter(paintingTaskFragment, "this$0");
                Intrinsics.checkNotNullParameter(activity, "$parentActivity");
                Intrinsics.checkNotNullParameter(uri, "$uri");
                AppCompatImageView appCompatImageView = paintingTaskFragment.previewImage;
                // When the fragment has no preview view, nothing is loaded.
                if (appCompatImageView != null) {
                    // 512 is used when the view has not been laid out yet (width 0); a 300 px wide
                    // view gives 300, and a 1080 px one gives 512.
                    int i = 512;
                    if (appCompatImageView.getWidth() > 0) {
                        i = Math.min(appCompatImageView.getWidth(), 512);
                    }
                    // The factor is 1.0, so the height equals the width and the override is
                    // square, e.g. 300 x 300.
                    int height = (int) (((float) i) * 1.0f);
                    // Both branches attach the same listener and size; they differ only in the
                    // transform step.
                    if (transform) {
                        ((RequestBuilder) ((RequestBuilder) Glide.with(activity).load(uri).transform(new TaskPreviewTransformation())).addListener(new PreviewImageLoadListener(paintingTaskFragment)).override(i, height)).into(appCompatImageView);
                        return;
                    } else {
                        ((RequestBuilder) Glide.with(activity).load(uri).addListener(new PreviewImageLoadListener(paintingTaskFragment)).override(i, height)).into(appCompatImageView);
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
