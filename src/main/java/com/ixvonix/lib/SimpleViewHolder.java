/*
 * View holder that adds nothing to NewsBannerViewHolder and only forwards itemView to it.
 */
package com.ixvonix.lib;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public final class SimpleViewHolder extends NewsBannerViewHolder {
    public SimpleViewHolder(@NotNull View itemView) {
        super(itemView);
    }
}
