/*
 * Turns a Bitmap already in memory into a fetch result. The nested factory casts its input to
 * Bitmap and pairs it with the request options. fetch later reads the context from those options
 * to build the drawable entry. Nothing is decoded or loaded, so the continuation is never used.
 */
package com.ixvonix.lib;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.coroutines.Continuation;

public final class BitmapFetcher implements ImageFetcher {
    @NotNull
    public final Bitmap bitmap;
    @NotNull
    public final ImageOptions options;

    public BitmapFetcher(@NotNull Bitmap bitmap, @NotNull ImageOptions options) {
        this.bitmap = bitmap;
        this.options = options;
    }

    @Override
    @Nullable
    public final Object fetch(@NotNull Continuation<? super Base> continuation) {
        // Wraps the bitmap in a BitmapDrawable built with the context's resources, without
        // suspending.
        Bitmap source = this.bitmap;
        Resources resources = this.options.context.getResources();
        return new DrawableEntry(new BitmapDrawable(resources, source), false, 2);
    }

    public static final class BitmapFetcherFactory implements ImageFetcher.Factory<Bitmap> {
        @Override
        public final ImageFetcher create(Object obj, ImageOptions options) {
            // The cast throws ClassCastException if the factory is given anything other than a
            // Bitmap.
            return new BitmapFetcher((Bitmap) obj, options);
        }
    }
}
