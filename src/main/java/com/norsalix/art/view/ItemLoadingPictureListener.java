/*
 * Hides an item loading view once Glide has loaded the picture. The view is left visible if
 * loading fails.
 */
package com.norsalix.art.view;

import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import org.jetbrains.annotations.Nullable;

public final class ItemLoadingPictureListener implements RequestListener {
    public final ItemLoadingView itemLoadingView;

    public ItemLoadingPictureListener(ItemLoadingView itemLoadingView) {
        this.itemLoadingView = itemLoadingView;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        this.itemLoadingView.setVisibility(View.GONE);
        // False tells Glide to continue and set the resource on the target as usual.
        return false;
    }

    @Override
    public final boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @Nullable Target target, boolean isFirstResource) {
        // Nothing is hidden on failure; returning false leaves the rest to Glide.
        return false;
    }
}
