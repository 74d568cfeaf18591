/*
 * Glide request listener that hides a task view's loading indicator when its image is ready. Both
 * callbacks return false, so Glide still hands the resource or the failure to the target as usual.
 */
package com.ixvonix.lib;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norsalix.art.view.PrincessEventTaskView;

import org.jetbrains.annotations.Nullable;

public final class ViewHideListener implements RequestListener {
    public final PrincessEventTaskView view;

    public ViewHideListener(PrincessEventTaskView princessEventTaskView) {
        this.view = princessEventTaskView;
    }

    @Override
    public final boolean onLoadFailed(@Nullable GlideException e, @Nullable Object obj, @Nullable Target target, boolean z) {
        // On failure the loading view is left visible.
        return false;
    }

    @Override
    public final boolean onResourceReady(Object obj, Object obj2, Target target, DataSource dataSource, boolean z) {
        Drawable drawable = (Drawable) obj;
        // 8 is View.GONE, so the loading view also stops taking layout space.
        this.view.loadingView.setVisibility(8);
        return false;
    }
}
