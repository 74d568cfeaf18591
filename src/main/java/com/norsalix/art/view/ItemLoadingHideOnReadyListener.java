/*
 * Glide request listener that hides a search result row's loading animation when its image
 * arrives, and leaves the animation showing if the load fails.
 */
package com.norsalix.art.view;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import org.jetbrains.annotations.Nullable;

public final class ItemLoadingHideOnReadyListener implements RequestListener {

    public final SearchResultsAdapter.TaskBriefHolder holder;

    public ItemLoadingHideOnReadyListener(SearchResultsAdapter.TaskBriefHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean z) {
        Drawable drawable = (Drawable) resource;
        ItemLoadingView loadingView = holder.getLoadingView();
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        return false;
    }

    @Override
    public final boolean onLoadFailed(@Nullable GlideException glideException, @Nullable Object obj, @Nullable Target target, boolean z) {
        return false;
    }

}
