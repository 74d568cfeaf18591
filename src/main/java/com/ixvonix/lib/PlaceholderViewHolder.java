package com.ixvonix.lib;

import android.view.View;

import org.jetbrains.annotations.NotNull;

/**
 * A NewsBannerViewHolder subtype that adds nothing and only passes the view to its parent.
 */
public final class PlaceholderViewHolder extends NewsBannerViewHolder {
    public PlaceholderViewHolder(@NotNull View view) {
        super(view);
    }
}
