package com.ixvonix.lib;

import android.view.View;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norsalix.art.view.ItemLoadingView;

import org.jetbrains.annotations.Nullable;

/**
 * Loads a row's local preview file into its preview view once the view is laid out. A task still
 * being painted changes on disk, so with skipCache its preview bypasses Glide's caches.
 */
public final class TaskPreviewLoadRunnable implements Runnable {
    public final PaintingTaskListAdapter.PaintingTaskViewHolder holder;
    public final String previewPath;
    public final boolean skipCache;

    public TaskPreviewLoadRunnable(PaintingTaskListAdapter.PaintingTaskViewHolder holder, String previewPath, boolean skipCache) {
        this.holder = holder;
        this.previewPath = previewPath;
        this.skipCache = skipCache;
    }

    @Override
    public void run() {
        // The posted runnable may run after the activity is gone, and Glide refuses to start a
        // load for a destroyed activity.
        if (!ContextUtils.isActivityAlive(holder.getPreviewView().getContext())) {
            return;
        }
        // Width is capped at 512 px and falls back to 512 while the view is still unmeasured.
        int width = holder.getPreviewView().getWidth() > 0 ? Math.min(holder.getPreviewView().getWidth(), 512) : 512;
        // Item type 1 gets a tall 9:16 box; every other type is square.
        int height = (int) (width * (holder.getItemType() == 1 ? 1.7777778F : 1.0F));
        // For example, a 400 px wide view of item type 1 is loaded at 400 x 711. With skipCache
        // both the memory and disk caches are off, so every load reads the file again.
        RequestBuilder request = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) GlideRequests.load(holder.getPreviewView(), previewPath)
                .transform(new TaskPreviewTransformation())).addListener(new LoadedListener(holder)).skipMemoryCache(skipCache))
                .diskCacheStrategy(skipCache ? DiskCacheStrategy.NONE : DiskCacheStrategy.AUTOMATIC)).override(width, height);
        request.into(holder.getPreviewView());
    }

    /**
     * Hides the row's loading view once the preview is ready; returning false lets Glide still set
     * the image on the target.
     */
    public static final class LoadedListener implements RequestListener {
        public final PaintingTaskListAdapter.PaintingTaskViewHolder holder;

        public LoadedListener(PaintingTaskListAdapter.PaintingTaskViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
            ItemLoadingView loadingView = holder.getLoadingView();
            // A row may have no loading view.
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            }
            return false;
        }

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @Nullable Target target, boolean isFirstResource) {
            // Only a ready image hides the loading view, so it stays visible when the load fails.
            return false;
        }
    }
}
