/*
 * A Glide request listener tied to one painting-task view holder. When a load succeeds it hides
 * that holder's loading view. When a load fails it does nothing. Both callbacks return false, so
 * Glide still runs its default handling: it delivers the resource, or the error, to the target.
 */
package com.ixvonix.lib;

import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norsalix.art.view.ItemLoadingView;

import org.jetbrains.annotations.Nullable;

public final class GifLoadListener2 implements RequestListener {
    public final PaintingTaskListAdapter.PaintingTaskViewHolder holder;

    public GifLoadListener2(PaintingTaskListAdapter.PaintingTaskViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onResourceReady(Object resource, Object o, Target target, DataSource dataSource, boolean z) {
        // The resource is cast without a check, so this listener suits only requests that decode
        // GIFs. Any other resource type throws ClassCastException here.
        GifDrawable gifDrawable = (GifDrawable) resource;
        ItemLoadingView itemLoadingView = this.holder.getLoadingView();
        // The holder may have no loading view, so the null case is skipped quietly.
        if (itemLoadingView != null) {
            itemLoadingView.setVisibility(View.GONE);
        }
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object o, @Nullable Target target, boolean z) {
        // On failure the loading view is left as it is, so it stays visible.
        return false;
    }
}
