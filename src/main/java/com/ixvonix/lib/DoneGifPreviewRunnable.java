package com.ixvonix.lib;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

/**
 * Posted to a finished picture's preview view: shows the picture's saved animation gif, sized to
 * the view.
 */
public final class DoneGifPreviewRunnable implements Runnable {
    public final PaintingTaskListAdapter.PaintingTaskViewHolder holder;
    public final String gifPath;

    public DoneGifPreviewRunnable(PaintingTaskListAdapter.PaintingTaskViewHolder holder, String gifPath) {
        this.holder = holder;
        this.gifPath = gifPath;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PaintingTaskListAdapter.PaintingTaskViewHolder holder = this.holder;
        String gifPath = this.gifPath;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(gifPath, "$path");
        // Loading is skipped once the view's activity is no longer alive, so Glide never gets a
        // dead context.
        if (ContextUtils.isActivityAlive(holder.getPreviewView().getContext())) {
            // Width is capped at 512 and falls back to 512 before layout, when the width is 0.
            // Item type 1 uses about a 16:9 height, so 512 wide gives (int) 910.2 = 910.
            int targetWidth = holder.getPreviewView().getWidth() > 0 ? Math.min(holder.getPreviewView().getWidth(), 512) : 512;
            int targetHeight = (int) (targetWidth * (holder.getItemType() == 1 ? 1.7777778f : 1.0f));
            ((RequestBuilder) Glide.with(holder.getPreviewView().getContext()).asGif().load(new File(gifPath)).addListener(new GifLoadListener2(holder)).override(targetWidth, targetHeight)).into(holder.getPreviewView());
        }
    }
}
