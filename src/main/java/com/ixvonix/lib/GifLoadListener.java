/*
 * Glide listener for a banner's GIF load. On success it hides the holder's loading view; on
 * failure it posts a ReloadRunnable with the holder, url and callback.
 */
package com.ixvonix.lib;

import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GifLoadListener implements RequestListener<GifDrawable> {

    public final BannerAdapter.BaseBannerViewHolder holder;
    public final String url;
    public final Function1<Integer, Unit> callback;

    public GifLoadListener(BannerAdapter.BaseBannerViewHolder holder, String url, Function1<Integer, Unit> callback) {
        this.holder = holder;
        this.url = url;
        this.callback = callback;
    }

    /**
     * Posting to the main looper runs the ReloadRunnable on the main thread after this callback
     * returns, whatever thread reported the failure. Returning false lets Glide go on to the
     * target's own failure handling.
     */
    @Override
    public final boolean onLoadFailed(@Nullable GlideException exception, @Nullable Object model,
            @Nullable Target<GifDrawable> target, boolean isFirstResource) {
        Handler handler = new Handler(Looper.getMainLooper());
        BannerAdapter.BaseBannerViewHolder holder = this.holder;
        String url = this.url;
        Function1<Integer, Unit> callback = this.callback;
        handler.post(new ReloadRunnable(19, holder, url, callback));
        return false;
    }

    /**
     * 8 is View.GONE. Returning false lets Glide still deliver the drawable to the target.
     */
    @Override
    public final boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource source,
            boolean isFirstResource) {
        GifDrawable drawable = resource;
        holder.loadingView.setVisibility(8);
        return false;
    }
}
