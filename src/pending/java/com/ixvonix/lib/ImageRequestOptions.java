/*
 * Holds fifteen image request settings fixed in the constructor and compares them as a value.
 * equals checks reference fields with Intrinsics.areEqual, which treats two nulls as equal, and
 * checks the int and enum fields with ==. hashCode folds the same fields in the same order with
 * null or 0 contributing 0, so instances that are equal always produce the same hash.
 */
package com.ixvonix.lib;

import android.graphics.Bitmap;

import androidx.lifecycle.Lifecycle;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable value object holding image request settings. equals and hashCode cover every field, so
 * instances can serve as map keys.
 */
public final class ImageRequestOptions {
    /**
     * lifecycle and target may be null; both equals and hashCode tolerate that.
     */
    public final Lifecycle lifecycle;
    public final ResultCallback2 target;
    /**
     * The int fields size, scale and the three cache policies use 0 for "not set"; hashCode gives
     * 0 for them and passes any other value through BundleFactory.ordinal.
     */
    public final int size;
    /**
     * The four DrawableProvider fields are compared with DrawableProvider's own equals, so two
     * separately built providers count as equal only if that class defines equality beyond
     * identity.
     */
    public final DrawableProvider placeholder;
    public final DrawableProvider error;
    public final DrawableProvider fallback;
    public final DrawableProvider transformation;
    public final SizeResolver sizeResolver;
    public final int scale;
    /**
     * bitmapConfig is compared with == because it is an enum.
     */
    public final Bitmap.Config bitmapConfig;
    /**
     * Boxed Booleans give three states, and null is distinct from false: areEqual(null, FALSE) is
     * false, and null hashes to 0 while Boolean.FALSE hashes to 1237.
     */
    public final Boolean allowConversion;
    public final Boolean allowRgb565;
    public final int memoryCachePolicy;
    public final int diskCachePolicy;
    public final int networkCachePolicy;
    /**
     * Arguments are stored as given, with no null or range checks and no copying, so nulls and
     * zeros are accepted.
     */
    public ImageRequestOptions(Lifecycle lifecycle, ResultCallback2 target, int size, DrawableProvider placeholder, DrawableProvider error, DrawableProvider fallback, DrawableProvider transformation, SizeResolver sizeResolver, int scale, Bitmap.Config bitmapConfig, Boolean allowConversion, Boolean allowRgb565, int memoryCachePolicy, int diskCachePolicy, int networkCachePolicy) {
        this.lifecycle = lifecycle;
        this.target = target;
        this.size = size;
        this.placeholder = placeholder;
        this.error = error;
        this.fallback = fallback;
        this.transformation = transformation;
        this.sizeResolver = sizeResolver;
        this.scale = scale;
        this.bitmapConfig = bitmapConfig;
        this.allowConversion = allowConversion;
        this.allowRgb565 = allowRgb565;
        this.memoryCachePolicy = memoryCachePolicy;
        this.diskCachePolicy = diskCachePolicy;
        this.networkCachePolicy = networkCachePolicy;
    }



    @Override // java.lang.Object
    public final boolean equals(@Nullable Object other) {
        // The identity shortcut returns before any field is read.
        if (this == other) {
            return true;
        }
        // instanceof also rejects null, and because the class is final only exact
        // ImageRequestOptions instances get past it.
        if (!(other instanceof ImageRequestOptions)) {
            return false;
        }
        ImageRequestOptions coilRequestOptions = (ImageRequestOptions) other;
        // All fifteen fields must match, including lifecycle and target by equals.
        return Intrinsics.areEqual(this.lifecycle, coilRequestOptions.lifecycle) && Intrinsics.areEqual(this.target, coilRequestOptions.target) && this.size == coilRequestOptions.size && Intrinsics.areEqual(this.placeholder, coilRequestOptions.placeholder) && Intrinsics.areEqual(this.error, coilRequestOptions.error) && Intrinsics.areEqual(this.fallback, coilRequestOptions.fallback) && Intrinsics.areEqual(this.transformation, coilRequestOptions.transformation) && Intrinsics.areEqual(this.sizeResolver, coilRequestOptions.sizeResolver) && this.scale == coilRequestOptions.scale && this.bitmapConfig == coilRequestOptions.bitmapConfig && Intrinsics.areEqual(this.allowConversion, coilRequestOptions.allowConversion) && Intrinsics.areEqual(this.allowRgb565, coilRequestOptions.allowRgb565) && this.memoryCachePolicy == coilRequestOptions.memoryCachePolicy && this.diskCachePolicy == coilRequestOptions.diskCachePolicy && this.networkCachePolicy == coilRequestOptions.networkCachePolicy;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Standard 31-multiplier fold in field order; changing the order changes hash values but
        // not equality.
        int hashCode = (this.lifecycle != null ? this.lifecycle.hashCode() : 0) * 31;
        ResultCallback2 target2 = this.target;
        hashCode = (hashCode + (target2 != null ? target2.hashCode() : 0)) * 31;
        // The int settings go through BundleFactory.ordinal only when nonzero, so an unset value
        // never reaches that call.
        hashCode = (hashCode + (this.size != 0 ? BundleFactory.ordinal(this.size) : 0)) * 31;
        hashCode = (hashCode + (this.placeholder != null ? this.placeholder.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.error != null ? this.error.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.fallback != null ? this.fallback.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.transformation != null ? this.transformation.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.sizeResolver != null ? this.sizeResolver.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.scale != 0 ? BundleFactory.ordinal(this.scale) : 0)) * 31;
        hashCode = (hashCode + (this.bitmapConfig != null ? this.bitmapConfig.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.allowConversion != null ? this.allowConversion.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.allowRgb565 != null ? this.allowRgb565.hashCode() : 0)) * 31;
        hashCode = (hashCode + (this.memoryCachePolicy != 0 ? BundleFactory.ordinal(this.memoryCachePolicy) : 0)) * 31;
        hashCode = (hashCode + (this.diskCachePolicy != 0 ? BundleFactory.ordinal(this.diskCachePolicy) : 0)) * 31;
        // The last field is added without a final multiplication by 31, so each of the other
        // fourteen fields is multiplied one more time than the field after it.
        return hashCode + (this.networkCachePolicy != 0 ? BundleFactory.ordinal(this.networkCachePolicy) : 0);
    }
}
