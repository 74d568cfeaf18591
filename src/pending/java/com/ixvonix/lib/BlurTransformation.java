package com.ixvonix.lib;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Radius 25 and sampling 1 are fixed by the only constructor. equals, hashCode and the disk cache
 * key all derive from these two fields and must stay in step.
 */
public final class BlurTransformation extends BitmapTransformation {

    public final int radius;
    public final int sampling;

    public BlurTransformation() {
        radius = 25;
        sampling = 1;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof BlurTransformation
                && ((BlurTransformation) o).radius == radius
                && ((BlurTransformation) o).sampling == sampling;
    }

    @Override
    public final int hashCode() {
        // With the defaults: 25 * 1000 + 737513610 + 1 * 10 = 737538620.
        int hash = radius * 1000 + 737513610;
        return sampling * 10 + hash;
    }

    @Override
    public final String toString() {
        return "BlurTransformation(radius=" + radius + ", sampling=" + sampling + ")";
    }

    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The numbers are joined as text, not added, so the defaults give the suffix ".1251".
        messageDigest.update(("jp.wasabeef.glide.transformations.BlurTransformation." + 1 + radius + sampling).getBytes(Key.CHARSET));
    }

}
