/*
 * Glide request callback that toggles a task row's default icon, passing visibility value 0 when
 * loading fails and 8 when an image is ready. Both callbacks return false, so Glide still passes
 * the result on to the request's target.
 */
package com.ixvonix.lib;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import org.jetbrains.annotations.Nullable;

public final class GlideRequestListener implements RequestListener {
    public final TaskViewHolder holder;

    public GlideRequestListener(TaskViewHolder taskViewHolder) {
        this.holder = taskViewHolder;
    }

    @Override
    public final boolean onLoadFailed(@Nullable GlideException glideException, @Nullable Object model, @Nullable Target target, boolean isFirstResource) {
        this.holder.setDefaultIconVisibility(0);
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        this.holder.setDefaultIconVisibility(8);
        return false;
    }
}
