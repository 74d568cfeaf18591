/*
 * Holds one color int and exposes it three ways: as an argument given to a consumed object, as a
 * supplied value, and as a color filter.
 */
package com.ixvonix.lib;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import com.norsalix.art.view.ColorDoneLottieAnimationView;

import io.bidmachine.nativead.view.MediaView$h;
import io.bidmachine.utils.lazy.LazyValue;

public final class ColorValueHolder implements ObjectConsumer, ValueSupplier, LazyValue {
    public final int color;

    public ColorValueHolder(int color) {
        this.color = color;
    }

    @Override
    public final void accept(Object obj) {
        // The consumed object must be of the cast type; its d method receives the stored color.
        int color = this.color;
        ((com.google.android.exoplayer2.drm.e.a) obj).d(color);
    }

    @Override
    public final Object get() {
        return MediaView$h.c(this.color);
    }

    @Override
    public final Object getValue() {
        int color = this.color;
        int companionValue = ColorDoneLottieAnimationView.companionValue;
        // SRC_ATOP paints the color over the target's pixels while keeping their alpha. A new
        // filter is built on every call.
        return new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }
}
