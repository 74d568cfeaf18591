package com.norsalix.art.view;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.Set;

import org.jetbrains.annotations.Nullable;

/**
 * Hides a search row's loading view and records its adapter position once the GIF preview is ready.
 */
public final class PreviewGifListener implements RequestListener {
    public final SearchResultsAdapter.TaskBriefHolder holder;
    public final Set<Integer> loadedPositions;

    public PreviewGifListener(SearchResultsAdapter.TaskBriefHolder holder, Set<Integer> loadedPositions) {
        this.holder = holder;
        this.loadedPositions = loadedPositions;
    }

    @Override
    public final boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @Nullable Target target, boolean isFirstResource) {
        // Returning false lets Glide carry on with its normal failure handling on the target.
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        ItemLoadingView loadingView = holder.getLoadingView();
        if (loadingView != null) {
            loadingView.setVisibility(8);
        }
        if (loadedPositions != null) {
            loadedPositions.add(Integer.valueOf(holder.getPosition()));
        }
        // Returning false lets Glide still deliver the drawable to the target.
        return false;
    }
}
