/*
 * Glide request listener that hides a module row's loading animation once that row's image is
 * ready.
 */
package com.norsalix.art.view;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import org.jetbrains.annotations.Nullable;

public final class ItemLoadingHideListener2 implements RequestListener {
    public final ModuleThemeAdapter.BaseViewHolder2 holder;

    public ItemLoadingHideListener2(ModuleThemeAdapter.BaseViewHolder2 holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onLoadFailed(@Nullable GlideException p0, @Nullable Object p1, @Nullable Target p2, boolean p3) {
        return false;
    }

    @Override
    public final boolean onResourceReady(Object o, Object o2, Target target, DataSource p3, boolean p4) {
        Drawable drawable = (Drawable) o;
        ItemLoadingView itemLoadingView = holder.loadingView;
        if (itemLoadingView != null) {
            itemLoadingView.setVisibility(View.GONE);
        }
        return false;
    }
}
