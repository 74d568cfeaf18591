package com.ixvonix.lib;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Fallback of a banner whose GIF failed (GifLoadListener, kind 19): the banner's still image (url)
 * is loaded into the holder instead; the loading view is hidden when that load ends either way,
 * and callback is told the result (1 loaded, 0 failed). Nothing happens for a blank url or a
 * finished activity.
 */
public final class ReloadRunnable implements Runnable {
    public final int kind;
    public final BannerAdapter.BaseBannerViewHolder holder;
    public final String url;
    public final Function1<Integer, Unit> callback;

    public ReloadRunnable(int kind, BannerAdapter.BaseBannerViewHolder holder, String url, Function1<Integer, Unit> callback) {
        this.kind = kind;
        this.holder = holder;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {
        // For a null or blank url, or a dead activity, only the loading view is hidden. The
        // callback is not called in this case.
        if (url == null || url.trim().isEmpty() || !ContextUtils.isActivityAlive(holder.getImageView().getContext())) {
            holder.loadingView.setVisibility(View.GONE);
            return;
        }
        // The loading view stays up until one of the two listener methods below runs.
        Glide.with(holder.getImageView()).load(url).addListener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                holder.loadingView.setVisibility(View.GONE);
                callback.invoke(0);
                // Returning false lets Glide go on to apply its usual failure handling to the
                // target.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                holder.loadingView.setVisibility(View.GONE);
                callback.invoke(1);
                // Returning false lets Glide set the drawable on the image view itself.
                return false;
            }
        }).into(holder.getImageView());
    }
}
