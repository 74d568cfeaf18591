/*
 * A NewsBannerViewHolder subclass whose constructor only passes its view to the superclass.
 */
package com.ixvonix.lib;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public final class SimpleViewHolder2 extends NewsBannerViewHolder {
    public SimpleViewHolder2(@NotNull View view) {
        super(view);
    }
}
