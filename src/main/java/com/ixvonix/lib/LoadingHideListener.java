/*
 * Glide request listener that hides an item's loading view once its image is ready.
 */
package com.ixvonix.lib;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norsalix.art.view.ItemLoadingView;

import org.jetbrains.annotations.Nullable;

public final class LoadingHideListener implements RequestListener {
    public final ItemLoadingView loadingView;

    public LoadingHideListener(ItemLoadingView itemLoadingView) {
        this.loadingView = itemLoadingView;
    }

    @Override
    public final boolean onResourceReady(Object obj, Object obj2, Target target, DataSource dataSource, boolean z) {
        Drawable drawable = (Drawable) obj;
        // 8 is View.GONE, so the hidden view also gives up its layout space.
        this.loadingView.setVisibility(8);
        // Returning false lets Glide still deliver the drawable to the target.
        return false;
    }

    @Override
    public final boolean onLoadFailed(@Nullable GlideException glideException, @Nullable Object obj, @Nullable Target target, boolean z) {
        // On failure the loading view stays visible, and false leaves Glide's own error handling
        // in place.
        return false;
    }
}
