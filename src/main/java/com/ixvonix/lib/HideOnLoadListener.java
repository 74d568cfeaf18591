/*
 * Glide listener that hides a today-row holder's loading view once its image is ready. Both
 * callbacks return false, so Glide still does its own handling: setting the drawable on the
 * target, or its error handling on failure.
 */
package com.ixvonix.lib;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import org.jetbrains.annotations.Nullable;

public final class HideOnLoadListener implements RequestListener<Drawable> {
    public final DailyLegacyAdapter.TodayViewHolder holder;

    public HideOnLoadListener(DailyLegacyAdapter.TodayViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @Nullable Target<Drawable> target, boolean isFirstResource) {
        // On failure the loading view stays visible.
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean firstResource) {
        // Runs before Glide sets the drawable, since returning false lets Glide continue with its
        // normal target update.
        this.holder.loadingView.setVisibility(View.GONE);
        return false;
    }
}
