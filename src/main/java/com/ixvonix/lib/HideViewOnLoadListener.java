/*
 * Glide request listener that sets the given view to GONE once an image is ready and leaves it as
 * it is when loading fails. Both callbacks return false, so Glide still delivers the result or
 * failure to its target as usual.
 */
package com.ixvonix.lib;

import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import org.jetbrains.annotations.Nullable;

public final class HideViewOnLoadListener implements RequestListener {
    public final View view;

    public HideViewOnLoadListener(View view) {
        this.view = view;
    }

    @Override
    public final boolean onResourceReady(Object o, Object o2, Target target, DataSource dataSource, boolean b) {
        view.setVisibility(View.GONE);
        return false;
    }

    @Override
    public final boolean onLoadFailed(@Nullable GlideException e, @Nullable Object o, @Nullable Target target, boolean b) {
        return false;
    }
}
