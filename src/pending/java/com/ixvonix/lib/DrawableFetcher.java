/*
 * Returns a drawable that is already loaded as an image fetch result. Vector drawables are drawn
 * into a bitmap using the request's config, size and scale, then wrapped in a bitmap drawable; all
 * other drawables pass through unchanged. The nested factory builds one fetcher for each pair of
 * drawable and options.
 */
package com.ixvonix.lib;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;

public final class DrawableFetcher implements Fetcher {

    @NotNull
    public final Drawable drawable;

    @NotNull
    public final Options request;

    public DrawableFetcher(@NotNull Drawable drawable, @NotNull Options options) {
        this.drawable = drawable;
        this.request = options;
    }

    @Override
    @Nullable
    public final Object fetch(@NotNull Continuation<? super FetchResult> continuation) {
        Drawable drawable = this.drawable;
        // Reading the configs makes sure the image utilities are initialised first.
        Bitmap.Config[] configs = ImageUtils.VALID_TRANSFORMATION_CONFIGS;
        // The platform vector class and the compat vector class both count as vectors.
        boolean isVector = drawable instanceof VectorDrawable || drawable instanceof VectorDrawableCompat;
        if (isVector) {
            Options options = this.request;
            // The bitmap drawable is built with the request context's resources, which sets its
            // target density from those resources.
            drawable = new BitmapDrawable(options.context.getResources(), Assertions2.convertToBitmap(drawable, options.config, options.size, options.scale, options.allowInexactSize));
        }
        // The second argument is true only when a vector was drawn into a bitmap above.
        return new DrawableResult(drawable, isVector, 2);
    }

    public static final class Factory implements Fetcher.Factory<Drawable> {
        public Factory() {
        }

        @Override
        public final Fetcher create(Drawable drawable, Options options) {
            return new DrawableFetcher(drawable, options);
        }
    }
}
