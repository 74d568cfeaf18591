package com.ixvonix.lib;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.Set;

/**
 * Load of a module event part's gift image: when it fails the gift and its reward view are hidden,
 * since there is nothing to show; a loaded image is set by Glide as usual.
 */
public final class GiftLoadListener implements RequestListener<Drawable> {
    public final Set<Integer> enabledPositions;
    public final EventDetailAdapter.TaskViewHolder holder;

    public GiftLoadListener(Set<Integer> enabledPositions, EventDetailAdapter.TaskViewHolder holder) {
        this.enabledPositions = enabledPositions;
        this.holder = holder;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // The animator is stopped first so it does not keep running on a view that is about to be
        // hidden.
        holder.giftAnimator.cancel();
        holder.ivGift.setVisibility(View.GONE);
        holder.clGiftReward.setVisibility(View.GONE);
        // False lets Glide go on to its own failure handling on the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // False: Glide sets the drawable on the target itself.
        return false;
    }
}
