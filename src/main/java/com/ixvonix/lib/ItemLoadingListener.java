/*
 * Glide request listener that hides an ItemLoadingView once the image drawable is ready, while a
 * failed load leaves the view as it was.
 */
package com.ixvonix.lib;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norsalix.art.view.ItemLoadingView;

import org.jetbrains.annotations.Nullable;

public final class ItemLoadingListener implements RequestListener<Drawable> {
    public final ItemLoadingView loadingView;


    public ItemLoadingListener(ItemLoadingView loadingView) {
        this.loadingView = loadingView;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @Nullable Target<Drawable> target, boolean isFirstResource) {
        // Returning false here and on success lets Glide go on with its own handling, so it still
        // sets the result or failure on the target itself.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        loadingView.setVisibility(View.GONE);
        return false;
    }
}
