/*
 * An immutable bundle of image loading settings: a dispatcher for each stage, a transformation,
 * precision, bitmap settings, fallback drawables and three cache policies. The constructor fills
 * every field from fixed defaults, so every instance holds the same values. equals and hashCode
 * cover all fifteen fields, so two default instances are equal and hash alike.
 */
package com.ixvonix.lib;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;

public final class ImageOptions {
    /**
     * The only dispatcher taken from DispatcherProvider; the other three all end up as the IO
     * dispatcher.
     */
    @NotNull
    public final Dispatcher fetchDispatcher;
    @NotNull
    public final Dispatcher decodeDispatcher;
    @NotNull
    public final Dispatcher transformDispatcher;
    @NotNull
    public final Dispatcher cacheDispatcher;
    @NotNull
    public final Transformation transformation;
    /**
     * Stored as an int code, 3 by default, and compared by value.
     */
    @NotNull
    public final int precision;
    @NotNull
    public final Bitmap.Config bitmapConfig;
    /**
     * By default hardware bitmaps are allowed and RGB_565 is not.
     */
    public final boolean allowHardware;
    public final boolean allowRgb565;
    /**
     * The drawables may be null; hashCode counts a null one as 0.
     */
    @Nullable
    public final Drawable placeholder;
    @Nullable
    public final Drawable error;
    @Nullable
    public final Drawable fallback;
    /**
     * The three policies are int codes, all 1 by default.
     */
    @NotNull
    public final int memoryCachePolicy;
    @NotNull
    public final int diskCachePolicy;
    @NotNull
    public final int networkCachePolicy;

    public ImageOptions(int mask) {
        DefaultDispatcher defaultDispatcher = Dispatchers.getDefault();
        ProvidedDispatcher providedDispatcher = DispatcherProvider.INSTANCE.getDispatcher();
        IoDispatcher ioDispatcher = Dispatchers.getIO();
        TransformationHolder.Kind identity = Transformation.IDENTITY;
        Bitmap.Config defaultConfig = ImageDefaults.defaultConfig;

        this.fetchDispatcher = providedDispatcher;
        this.decodeDispatcher = ioDispatcher;
        // The chained assignments give decode, transform and cache the same IO dispatcher, so
        // changing the decode source changes all three.
        this.transformDispatcher = this.decodeDispatcher;
        this.cacheDispatcher = this.transformDispatcher;

        this.transformation = identity;

        this.precision = 3;

        this.bitmapConfig = defaultConfig;

        this.allowHardware = true;
        this.allowRgb565 = false;

        this.placeholder = null;
        this.error = null;
        this.fallback = null;

        this.memoryCachePolicy = 1;
        this.diskCachePolicy = 1;
        this.networkCachePolicy = 1;
    }

    @Override
    public final boolean equals(@Nullable Object object){
        if (this == object) {
            return true;
        } else {
            if (object instanceof ImageOptions) {
                ImageOptions other = (ImageOptions)object;
                // Object fields use the null-safe areEqual, while primitives and the Bitmap.Config
                // enum use ==. An object of any other type is never equal.
                if (Intrinsics.areEqual(this.fetchDispatcher, other.fetchDispatcher) && Intrinsics.areEqual(this.decodeDispatcher, other.decodeDispatcher) && Intrinsics.areEqual(this.transformDispatcher, other.transformDispatcher) && Intrinsics.areEqual(this.cacheDispatcher, other.cacheDispatcher) && Intrinsics.areEqual(this.transformation, other.transformation) && this.precision == other.precision && this.bitmapConfig == other.bitmapConfig && this.allowHardware == other.allowHardware && this.allowRgb565 == other.allowRgb565 && Intrinsics.areEqual(this.placeholder, other.placeholder) && Intrinsics.areEqual(this.error, other.error) && Intrinsics.areEqual(this.fallback, other.fallback) && this.memoryCachePolicy == other.memoryCachePolicy && this.diskCachePolicy == other.diskCachePolicy && this.networkCachePolicy == other.networkCachePolicy) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public final int hashCode(){
        // Each step adds a field's hash and multiplies by 31, so the order of the fields affects
        // the result.
        int result = this.fetchDispatcher.hashCode() * 31;
        result = (this.decodeDispatcher.hashCode() + result) * 31;
        result = (this.transformDispatcher.hashCode() + result) * 31;
        result = (this.cacheDispatcher.hashCode() + result) * 31;
        result = (this.transformation.hashCode() + result) * 31;

        // The primitive fields are folded in by helpers that are given the running result and 31.
        result = IntHash.combine(this.precision, result, 31);

        result = (this.bitmapConfig.hashCode() + result) * 31;
        result = BoolHash.combine(this.allowHardware, result, 31);
        result = BoolHash.combine(this.allowRgb565, result, 31);

        Drawable drawable = this.placeholder;
        // A null drawable adds 0, but the running value is still multiplied by 31.
        result = (result + (drawable != null ? drawable.hashCode() : 0)) * 31;

        drawable = this.error;
        result = (result + (drawable != null ? drawable.hashCode() : 0)) * 31;

        drawable = this.fallback;
        result = (result + (drawable != null ? drawable.hashCode() : 0)) * 31;

        result = IntHash.combine(this.memoryCachePolicy, result, 31);
        result = IntHash.combine(this.diskCachePolicy, result, 31);

        // The last field is added without a final multiply.
        return BundleFactory.hashCodeOf(this.networkCachePolicy) + result;
    }

    /**
     * Delegates with mask 0, so every field gets the defaults above.
     */
    public ImageOptions() {
        this(0);
    }
}
