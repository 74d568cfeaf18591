package com.ixvonix.lib;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norsalix.art.view.ConstellationsTaskView;

import org.jetbrains.annotations.Nullable;

/**
 * Hides the constellation task's loading view once the image is ready. Returning false in both
 * callbacks lets Glide go on with its normal handling.
 */
public final class ConstellationsImageListener implements RequestListener {
    public final ConstellationsTaskView taskView;

    @Override // com.bumptech.glide.request.RequestListener
    public final boolean onLoadFailed(@Nullable GlideException e, @Nullable Object obj, @Nullable Target target, boolean z) {
        return false;
    }

    @Override // com.bumptech.glide.request.RequestListener
    public final boolean onResourceReady(Object obj, Object model, Target target, DataSource dataSource, boolean z) {
        // The cast throws ClassCastException unless the request loads a Drawable, so attach this
        // listener only to Drawable loads.
        Drawable resource = (Drawable) obj;
        // On failure the loading view stays visible.
        this.taskView.loadingView.setVisibility(View.GONE);
        return false;
    }

    public ConstellationsImageListener(ConstellationsTaskView taskView) {
        this.taskView = taskView;
    }
}
