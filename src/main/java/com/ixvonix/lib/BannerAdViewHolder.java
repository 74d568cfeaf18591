package com.ixvonix.lib;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The banner ad row of the finish screen's recommended list (layout_finish_banner_ad). The row is
 * the banner's container; the layout has no divider of its own.
 */
public final class BannerAdViewHolder extends RecyclerView.ViewHolder {
    @Nullable
    public final View bannerContainer;
    @Nullable
    public final View bannerDivider;

    public BannerAdViewHolder(@NotNull View view) {
        super(view);
        // The whole row view is the banner container.
        this.bannerContainer = view;
        // Always null, so callers must check it before use.
        this.bannerDivider = null;
    }
}
