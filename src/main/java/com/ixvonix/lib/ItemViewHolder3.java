/*
 * Adds no behavior of its own; it is a NewsBannerViewHolder built from the given item view.
 */
package com.ixvonix.lib;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public final class ItemViewHolder3 extends NewsBannerViewHolder {
    public ItemViewHolder3(@NotNull View itemView) {
        super(itemView);
    }
}
