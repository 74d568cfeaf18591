/*
 * Glide request listener tied to one EventListAdapter row that hides the row's loading view when
 * the image resource is ready. Both methods return false, so Glide still does its own handling: it
 * places the resource into the target or applies its error handling.
 */
package com.norsalix.art.activity.fragment;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import org.jetbrains.annotations.Nullable;

public final class BadgeImageLoadListener implements RequestListener {

    public final EventListAdapter.EventItemViewHolder badgeHolder;

    public BadgeImageLoadListener(final EventListAdapter.EventItemViewHolder badgeHolder) {
        this.badgeHolder = badgeHolder;
    }

    @Override
    public boolean onLoadFailed(@Nullable final GlideException exception,
                                @Nullable final Object model,
                                @Nullable final Target target,
                                final boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(final Object resource,
                                   final Object model,
                                   final Target target,
                                   final DataSource dataSource,
                                   final boolean isFirstResource) {
        final Drawable badgeImage = (Drawable) resource;
        // The view is hidden only on success, so a failed load keeps the loading view showing.
        badgeHolder.itemLoadingView.setVisibility(View.GONE);
        return false;
    }
}
