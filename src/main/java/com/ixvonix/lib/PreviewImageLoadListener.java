package com.ixvonix.lib;

import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norsalix.art.activity.fragment.PaintingTaskFragment;

/**
 * Hides the daily picture's loading animation once its preview image is shown; on failure the
 * animation stays. Returning false lets Glide deliver the result to the target as usual.
 */
public final class PreviewImageLoadListener implements RequestListener {
    public final PaintingTaskFragment fragment;

    public PreviewImageLoadListener(PaintingTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // animationView can be null, and then there is nothing to hide.
        View animation = fragment.animationView;
        if (animation != null) {
            animation.setVisibility(View.GONE);
        }
        return false;
    }

    @Override
    public final boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, Target target, boolean isFirstResource) {
        // On failure the animation stays visible; false lets Glide go on to the target's own
        // failure handling.
        return false;
    }
}
