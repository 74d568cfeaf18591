/*
 * Glide request listener that, once a GIF has loaded, hides a given view and records the holder's
 * adapter position in a shared set. Failed loads are left to Glide's default handling.
 */
package com.ixvonix.lib;

import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.Set;

import org.jetbrains.annotations.Nullable;

public final class HideViewOnGifReadyListener implements RequestListener {
    public final View view;
    /**
     * Shared set of positions whose GIFs have loaded; a position added twice is stored once.
     */
    public final Set<Integer> positions;
    public final EventDetailAdapter.TaskViewHolder positionSource;


    public HideViewOnGifReadyListener(View view, Set<Integer> positions, EventDetailAdapter.TaskViewHolder positionSource) {
        this.view = view;
        this.positions = positions;
        this.positionSource = positionSource;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @Nullable Target target, boolean isFirstResource) {
        // Returning false lets Glide go on to notify the target of the failure.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // The cast throws ClassCastException before the view is hidden if the resource is not a
        // GifDrawable.
        GifDrawable gifDrawable = (GifDrawable) resource;
        view.setVisibility(View.GONE);
        positions.add(positionSource.getPosition());
        return false;
    }

}
