/*
 * Glide request listener tied to one event-list view holder: when the image resource is ready it
 * hides the holder's loading view, and on failure it leaves that view as it is.
 */
package com.norsalix.art.activity.fragment;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import org.jetbrains.annotations.Nullable;

public final class BadgeImageLoadListener2 implements RequestListener {
    public final EventListAdapter.EventViewHolder holder;

    public BadgeImageLoadListener2(EventListAdapter.EventViewHolder eventViewHolder) {
        this.holder = eventViewHolder;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException glideException, @Nullable Object obj, @Nullable Target target, boolean z) {
        return false;
    }

    @Override
    public boolean onResourceReady(Object obj, Object obj2, Target target, DataSource dataSource, boolean z) {
        Drawable drawable = (Drawable) obj;
        this.holder.loadingView.setVisibility(8);
        // Returning false from both callbacks lets Glide go on and apply the resource or error to
        // the target as it normally would.
        return false;
    }
}
