/*
 * A Runnable that loads an animated GIF preview into an image view with Glide. It keeps its inputs
 * in five untyped slots and uses a kind number to choose what to do. Only kind 1 does any work:
 * run casts the slots back to the image view, the loading view, the URL string, the position set
 * and the view holder. It skips loading when the view's context reports that its activity is not
 * alive. Otherwise it attaches a listener built from the loading view, the set and the holder. The
 * five-argument constructor fixes kind at 1 and fills the slots in the order run reads them.
 */
package com.ixvonix.lib;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class GifPreviewTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object third;
    public final Object second;
    public final Object fourth;
    public final Object fifth;

    public GifPreviewTask(Object first, Object second, Object third, Object fourth, Object fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final void run() {
        // Any kind other than 1 returns without doing anything.
        switch (kind) {
            case 1: {
                AppCompatImageView ivPreview = (AppCompatImageView) first;
                String preview = (String) third;
                View ivLoading = (View) second;
                Set enablePosition = (Set) fourth;
                EventDetailAdapter.TaskViewHolder holder = (EventDetailAdapter.TaskViewHolder) fifth;
                Intrinsics.checkNotNullParameter(ivPreview, "$ivPreview");
                Intrinsics.checkNotNullParameter(ivLoading, "$ivLoading");
                Intrinsics.checkNotNullParameter(enablePosition, "$enablePosition");
                Intrinsics.checkNotNullParameter(holder, "this$0");
                if (ActivityUtils.isActivityAlive(ivPreview.getContext())) {
                    RequestBuilder asDrawable = Glide.with(ivPreview.getContext()).asGif().addListener(new HideViewOnGifReadyListener(ivLoading, enablePosition, holder)).load(preview);
                    Intrinsics.checkNotNullExpressionValue(asDrawable, "private fun setPreviewGi\u2026}\n            }\n        }");
                    // A view has zero width before layout, so the size override is set only after
                    // the view has been measured.
                    if (ivPreview.getWidth() > 0) {
                        // The requested size is capped at 512 pixels and kept square: a
                        // 300-pixel-wide view asks for 300x300, and a 1080-pixel one asks for
                        // 512x512.
                        int min = Math.min(ivPreview.getWidth(), 512);
                        asDrawable = (RequestBuilder) asDrawable.override(min, (int) (((float) min) * 1.0f));
                    }
                    asDrawable.into(ivPreview);
                }
                return;
            }
            default:
                return;
        }
    }

    /**
     * Puts the preview URL in slot three and the loading view in slot two, which matches the casts
     * in run.
     */
    public GifPreviewTask(AppCompatImageView ivPreview, String preview, AppCompatImageView ivLoading, LinkedHashSet enablePosition, EventDetailAdapter.TaskViewHolder holder) {
        this.kind = 1;
        this.first = ivPreview;
        this.third = preview;
        this.second = ivLoading;
        this.fourth = enablePosition;
        this.fifth = holder;
    }
}
