/*
 * Glide request listener that makes a given view disappear when a load succeeds and leaves it
 * untouched when a load fails.
 */
package com.ixvonix.lib;

import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import org.jetbrains.annotations.Nullable;

public final class ViewHider implements RequestListener {

    public final View view;

    public ViewHider(View view) {
        this.view = view;
    }

    // Hides the view once the image has loaded; lets Glide handle the resource.
    @Override // com.bumptech.glide.request.RequestListener
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource,
            boolean isFirstResource) {
        // 8 is View.GONE, so the view also stops taking layout space instead of just not drawing.
        this.view.setVisibility(8);
        return false;
    }

    @Override // com.bumptech.glide.request.RequestListener
    public final boolean onLoadFailed(@Nullable GlideException exception, @Nullable Object model,
            @Nullable Target target, boolean isFirstResource) {
        // Returning false keeps Glide's default failure handling; the view's visibility is not
        // changed.
        return false;
    }
}
