/*
 * Hides the cover holder's loading view once Glide delivers the image. When the load fails, the
 * loading view stays as it is.
 */
package com.norsalix.art.view;

import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import org.jetbrains.annotations.Nullable;

public final class HideOnLoadListener implements RequestListener {
    public final ModuleContentAdapter.CoverViewHolder holder;

    public HideOnLoadListener(ModuleContentAdapter.CoverViewHolder coverViewHolder) {
        this.holder = coverViewHolder;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        this.holder.loadingView.setVisibility(View.GONE);
        // Returning false lets Glide go on to put the resource on the target. True would mean this
        // listener had already handled it, and the image would not be shown.
        return false;
    }

    @Override
    public final boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @Nullable Target target, boolean isFirstResource) {
        // False leaves failure handling to Glide, so any error placeholder still applies.
        return false;
    }
}
