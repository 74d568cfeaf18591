/*
 * A view holder that adds nothing to NewsBannerViewHolder and only passes the item view on.
 */
package com.ixvonix.lib;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public final class ItemViewHolder2 extends NewsBannerViewHolder {
    public ItemViewHolder2(@NotNull View view) {
        super(view);
    }
}
