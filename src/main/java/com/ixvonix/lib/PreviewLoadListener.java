package com.ixvonix.lib;

import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.Set;

import org.jetbrains.annotations.Nullable;

/**
 * Glide listener for an event task's preview picture: once it is ready, the loading view is hidden
 * and the holder's adapter position is added to the shared set.
 */
public final class PreviewLoadListener implements RequestListener {
    public final View loadingView;
    public final Set<Integer> positions;
    public final EventDetailAdapter.TaskViewHolder holder;

    public PreviewLoadListener(View loadingView, Set<Integer> positions, EventDetailAdapter.TaskViewHolder holder) {
        this.loadingView = loadingView;
        this.positions = positions;
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @Nullable Target target, boolean isFirstResource) {
        // A failed load leaves the loading view showing and records no position.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        loadingView.setVisibility(View.GONE);
        // The position is read when the picture arrives, so a recycled holder adds its current
        // position; a position already in the set is ignored.
        positions.add(holder.getPosition());
        // False lets Glide still deliver the picture to its target.
        return false;
    }
}
