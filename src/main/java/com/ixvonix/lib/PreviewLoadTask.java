/*
 * Loads an image from a URI string into a preview view through Glide, with a PreviewLoadListener
 * that receives the loading view, the position set and the task view holder. Nothing is requested
 * once ContextUtils.isActivityAlive reports the view's context as no longer alive. The requested
 * size is capped at 512 pixels, but only after the view has been laid out.
 */
package com.ixvonix.lib;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.RequestBuilder;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

/**
 * Loads an event task's preview image (mode 1). The fields are untyped, so the constructor fixes
 * which casts run() may make.
 */
public final class PreviewLoadTask implements Runnable {
    public final int mode;
    public final Object primary;
    public final String text;
    public final Object extra;
    public final Object payload;
    public final Object callback;

    @Override // java.lang.Runnable
    public final void run() {
        // The switch has only a default branch, so every mode value, including the 1 that the
        // constructor sets, takes this path.
        switch (this.mode) {
            default:
                AppCompatImageView appCompatImageView = (AppCompatImageView) this.primary;
                String str = this.text;
                View view = (View) this.extra;
                Set enablePosition = (Set) this.payload;
                EventDetailAdapter.TaskViewHolder taskViewHolder = (EventDetailAdapter.TaskViewHolder) this.callback;
                int i = EventDetailAdapter.TaskViewHolder.STABLE;
                // These checks throw if any captured value is null, before any request is built.
                Intrinsics.checkNotNullParameter(appCompatImageView, "$ivPreview");
                Intrinsics.checkNotNullParameter(str, "$uri");
                Intrinsics.checkNotNullParameter(view, "$ivLoading");
                Intrinsics.checkNotNullParameter(enablePosition, "$enablePosition");
                Intrinsics.checkNotNullParameter(taskViewHolder, "this$0");
                // When the context is reported dead, run returns without starting a load.
                if (ContextUtils.isActivityAlive(appCompatImageView.getContext())) {
                    RequestBuilder listener = GlideRequests.load(appCompatImageView, str).addListener(new PreviewLoadListener(view, enablePosition, taskViewHolder));
                    Intrinsics.checkNotNullExpressionValue(listener, "private fun setPreviewFr\u2026)\n            }\n        }");
                    // Width is zero before layout, so no override is applied then and the request
                    // keeps its default sizing.
                    if (appCompatImageView.getWidth() > 0) {
                        int min = Math.min(appCompatImageView.getWidth(), 512);
                        // Requests a square of side min(width, 512): a 900-pixel-wide view gives
                        // override(512, 512), and a 300-pixel-wide view gives 300 by 300.
                        listener = (RequestBuilder) listener.override(min, (int) (min * 1.0f));
                    }
                    listener.into(appCompatImageView);
                    return;
                }
                return;
        }
    }

    public PreviewLoadTask(AppCompatImageView appCompatImageView, String str, AppCompatImageView ivLoading, LinkedHashSet enablePosition, EventDetailAdapter.TaskViewHolder taskViewHolder) {
        this.mode = 1;
        this.primary = appCompatImageView;
        this.text = str;
        this.extra = ivLoading;
        this.payload = enablePosition;
        this.callback = taskViewHolder;
    }
}
