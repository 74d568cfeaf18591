package com.norsalix.art.activity.fragment;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import org.jetbrains.annotations.Nullable;

/**
 * Glide listener that hides a preview holder's loading view once its image has loaded.
 */
public final class PreviewImageListener implements RequestListener {
    
    public final SkinPreviewPage.PreviewHolder previewHolder;
    
    public PreviewImageListener(SkinPreviewPage.PreviewHolder holder) {
        previewHolder = holder;
    }
    
    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable)resource;
        // Success hides the spinner; returning false lets Glide still set the image on its target.
        previewHolder.loadingView.setVisibility(View.GONE);
        return false;
    }
    
    @Override
    public final boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @Nullable Target target, boolean isFirstResource) {
        // Returning false leaves failure handling to Glide, and the loading view keeps its current
        // visibility.
        return false;
    }
}
