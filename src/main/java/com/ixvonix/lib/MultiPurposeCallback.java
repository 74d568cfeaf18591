package com.ixvonix.lib;

import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;
import com.norsalix.art.view.ColorDoneLottieAnimationView;

/**
 * A Lottie value callback whose value is a tint color. mode is read by none of this code: its only
 * readers were three BidMachine media3 and tracking interfaces that have no source here.
 */
public final class MultiPurposeCallback implements SimpleLottieValueCallback<ColorFilter> {
    public final int mode;
    public final int value;

    public MultiPurposeCallback(int value, int mode) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final ColorFilter getValue(LottieFrameInfo<ColorFilter> frameInfo) {
        int color = this.value;
        int companion = ColorDoneLottieAnimationView.companionValue;
        // SRC_ATOP tints only the opaque pixels with the color, so transparency is kept.
        return new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }
}
