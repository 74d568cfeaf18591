/*
 * Glide request listener bound to one thumbnail holder: once the image resource is ready it hides
 * that holder's loading view, and it does nothing when loading fails. Both callbacks return false,
 * so Glide still passes the resource or the error on to the target as it normally would.
 */
package com.norsalix.art.activity.fragment;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import org.jetbrains.annotations.Nullable;

/**
 * Hides the holder's loading view once the image is ready.
 */
public final class HideOnLoadListener implements RequestListener {
    public final SkinPreviewPage.ThumbnailHolder holder;

    public HideOnLoadListener(SkinPreviewPage.ThumbnailHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @Nullable Target target, boolean isFirstResource) {
        // The loading view is left as it is on failure, and returning false lets the target's own
        // failure handling run.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        holder.loadingView.setVisibility(View.GONE);

        return false;
    }
}
