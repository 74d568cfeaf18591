/*
 * Glide request listener that hides the loading indicator of a CardEventTaskView once its image
 * has been delivered. On success it sets the view's loadingView to GONE; on failure it changes
 * nothing, so the indicator stays visible.
 */
package com.ixvonix.lib;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norsalix.art.view.CardEventTaskView;

import org.jetbrains.annotations.Nullable;

/**
 * Loading background image view listener
 */
public final class CardEventImageListener implements RequestListener {
    public final CardEventTaskView view;

    public CardEventImageListener(CardEventTaskView view) {
        this.view = view;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        this.view.loadingView.setVisibility(View.GONE); // remove loading view if image has been set
        // Returning false tells Glide the event was not consumed, so Glide still puts the drawable
        // into its target as usual.
        return false;
    }

    @Override
    public final boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @Nullable Target target, boolean isFirstResource) {
        // False leaves Glide's own failure handling in place, such as showing any error drawable
        // set on the request.
        return false;
    }
}
