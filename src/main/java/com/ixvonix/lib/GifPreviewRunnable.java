package com.ixvonix.lib;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.Set;

/**
 * Loads a row's animated (GIF) preview into its preview view once the view is laid out. Nothing is
 * loaded when the view's activity is gone.
 */
public final class GifPreviewRunnable implements Runnable {
    public final PaintingTaskListAdapter.PaintingTaskViewHolder holder;
    public final String url;
    public final Set<Integer> updateImages;

    public GifPreviewRunnable(PaintingTaskListAdapter.PaintingTaskViewHolder holder, String url, Set<Integer> updateImages) {
        this.holder = holder;
        this.url = url;
        this.updateImages = updateImages;
    }

    @Override
    public void run() {
        // Glide cannot start a load for a destroyed activity.
        if (!ContextUtils.isActivityAlive(holder.getPreviewView().getContext())) {
            return;
        }
        // Width is 0 before layout, so 512 is the fallback; a laid-out view is capped at 512.
        int width = holder.getPreviewView().getWidth();
        int targetWidth = width > 0 ? Math.min(width, 512) : 512;
        // Item type 1 (video rows) is 16:9 tall; every other type is square.
        int targetHeight = (int) (targetWidth * (holder.getItemType() == 1 ? 1.7777778f : 1.0f));
        ((RequestBuilder) Glide.with(holder.getPreviewView().getContext()).asGif().load(url)
                .addListener(new ImageLoadListener2(holder, updateImages)).override(targetWidth, targetHeight)).into(holder.getPreviewView());
    }
}
