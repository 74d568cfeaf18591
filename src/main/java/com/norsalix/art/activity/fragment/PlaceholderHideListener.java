/*
 * Glide listener for the bonus-reward image load. When the drawable is ready it marks the
 * BonusRewardDialogFragment as claimed and hides the placeholder view.
 */
package com.norsalix.art.activity.fragment;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import org.jetbrains.annotations.Nullable;

public final class PlaceholderHideListener implements RequestListener<Drawable> {
    public final BonusRewardDialogFragment this$0;
    public final View val$placeholderView;

    public PlaceholderHideListener(BonusRewardDialogFragment bonusRewardDialogFragment, View view) {
        this.this$0 = bonusRewardDialogFragment;
        this.val$placeholderView = view;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException glideException, @Nullable Object obj, @Nullable Target<Drawable> target, boolean z) {
        // Returning false lets Glide handle the failure as usual. The placeholder stays visible
        // and claimed is left unchanged.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable obj, Object obj2, Target<Drawable> target, DataSource dataSource, boolean z) {
        Drawable drawable = (Drawable) obj;
        this.this$0.claimed = true;
        View view = this.val$placeholderView;
        // The placeholder may be null, and then only the claimed flag changes.
        if (view != null) {
            view.setVisibility(8);
        }
        // false lets Glide still put the drawable into its target.
        return false;
    }
}
