/*
 * Glide request listener that hides the given view holder's loading view once an image resource is
 * ready.
 */
package com.ixvonix.lib;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import org.jetbrains.annotations.Nullable;

public final class PlaceholderHideListener implements RequestListener {
    public final EventAdapter.EventItemViewHolder viewHolder;

    public PlaceholderHideListener(EventAdapter.EventItemViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable placeholder = (Drawable) resource;
        viewHolder.loading.setVisibility(View.GONE);
        // Returning false lets Glide go on to deliver the resource to the target as usual.
        return false;
    }

    @Override
    public final boolean onLoadFailed(@Nullable GlideException e, @Nullable Object o, @Nullable Target target, boolean b) {
        // On failure the loading view is left as it is, and Glide's default failure handling still
        // runs.
        return false;
    }
}
