/*
 * A Runnable that loads a preview image from a URI into a painting task view holder with Glide. It
 * caps the decode width at 512 pixels and derives the height from the holder's item type. The
 * switch on kind has only a default branch, so every kind runs the same load, casting target,
 * argument and extra to a holder, a URI string and a set.
 */
package com.ixvonix.lib;

import com.bumptech.glide.RequestBuilder;

import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class MediaLoadTask implements Runnable {
    public final boolean flag;
    public final int kind;
    public final Object argument;
    public final Object extra;
    public final Object target;

    /**
     * Fields are stored untyped; run casts them, so they must be a view holder, a non-null String
     * and a Set.
     */
    public MediaLoadTask(boolean flag, Object target, Object argument, Object extra, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public void run() {
        int width;
        switch (this.kind) {
            default:
                PaintingTaskListAdapter.PaintingTaskViewHolder paintingTaskViewHolder = (PaintingTaskListAdapter.PaintingTaskViewHolder) this.target;
                boolean withTransform = this.flag;
                String uri = (String) this.argument;
                Set loadSet = (Set) this.extra;
                Intrinsics.checkNotNullParameter(paintingTaskViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(uri, "$uri");
                // The load runs only while the preview view's context passes the activity-alive
                // check; otherwise run does nothing.
                if (ContextUtils.isActivityAlive(paintingTaskViewHolder.getPreviewView().getContext())) {
                    // A 300-pixel view gives width 300, an 800-pixel one gives 512, and an
                    // unmeasured view (width 0) falls back to 512.
                    if (paintingTaskViewHolder.getPreviewView().getWidth() > 0) {
                        width = Math.min(paintingTaskViewHolder.getPreviewView().getWidth(), 512);
                    } else {
                        width = 512;
                    }
                    // Item type 1 scales by 1.7777778, so width 512 gives height 910 after
                    // truncation; other types stay square.
                    int height = (int) (((float) width) * (paintingTaskViewHolder.getItemType() == 1 ? 1.7777778f : 1.0f));
                    // Both branches attach the same listener with the holder and set and fix the
                    // decode size; only this one adds the preview transformation.
                    if (withTransform) {
                        ((RequestBuilder) ((RequestBuilder) GlideRequests.load(paintingTaskViewHolder.getPreviewView(), uri).transform(new TaskPreviewTransformation())).addListener(new ImageLoadListener2(paintingTaskViewHolder, loadSet)).override(width, height)).into(paintingTaskViewHolder.getPreviewView());
                        return;
                    }
                    ((RequestBuilder) GlideRequests.load(paintingTaskViewHolder.getPreviewView(), uri).addListener(new ImageLoadListener2(paintingTaskViewHolder, loadSet)).override(width, height)).into(paintingTaskViewHolder.getPreviewView());
                    return;
                }
                return;
        }
    }

    /**
     * Typed constructor; kind is fixed at 2, which takes the same branch as any other value.
     */
    public MediaLoadTask(PaintingTaskListAdapter.PaintingTaskViewHolder paintingTaskViewHolder, boolean flag, String uri, LinkedHashSet linkedHashSet) {
        this.kind = 2;
        this.target = paintingTaskViewHolder;
        this.flag = flag;
        this.argument = uri;
        this.extra = linkedHashSet;
    }
}
