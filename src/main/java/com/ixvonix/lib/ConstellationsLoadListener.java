/*
 * Glide request listener that hides the task view's loading indicator once an image is ready; on
 * failure it leaves the view alone, and both callbacks return false.
 */
package com.ixvonix.lib;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norsalix.art.view.ConstellationsTaskView;

import org.jetbrains.annotations.Nullable;

public final class ConstellationsLoadListener implements RequestListener {
    public final ConstellationsTaskView view;

    public ConstellationsLoadListener(ConstellationsTaskView constellationsTaskView) {
        this.view = constellationsTaskView;
    }

    @Override
    public final boolean onResourceReady(Object obj, Object obj2, Target target, DataSource dataSource, boolean z) {
        Drawable drawable = (Drawable) obj;
        // 8 is View.GONE, so the indicator stops taking layout space as well as being hidden.
        this.view.loadingView.setVisibility(8);
        // Returning false lets Glide go on to deliver the result to the target as usual.
        return false;
    }

    @Override
    public final boolean onLoadFailed(@Nullable GlideException glideException, @Nullable Object obj, @Nullable Target target, boolean z) {
        // The loading indicator stays as it was when a load fails.
        return false;
    }
}
