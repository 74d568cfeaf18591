/*
 * Glide transformation that keeps the full width of the source and its top rows in the output's
 * aspect ratio, scaled into a pooled bitmap of the requested size. Every instance equals every
 * other, and the hash and disk cache key both come from one fixed name string, so Glide treats all
 * instances as the same transformation.
 */
package com.ixvonix.lib;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TaskPreviewTransformation extends BitmapTransformation {
    @NotNull
    public final String transformKey;
    @NotNull
    public final byte[] keyBytes;

    public TaskPreviewTransformation() {
        transformKey = "com.norsalix.art.glide.TaskPreviewTransformation";
        keyBytes = "com.norsalix.art.glide.TaskPreviewTransformation".getBytes(Charset.forName("UTF-8"));
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        return other instanceof TaskPreviewTransformation;
    }

    @Override
    public final int hashCode() {
        return transformKey.hashCode();
    }

    @Override
    @NotNull
    public final Bitmap transform(@NotNull BitmapPool pool, @NotNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap result = pool.get(outWidth, outHeight, toTransform.getConfig());
        Canvas canvas = new Canvas(result);
        // Source keeps the full width and the height that matches the output aspect ratio
        Rect srcRect = new Rect(0, 0, toTransform.getWidth(),
                result.getHeight() * toTransform.getWidth() / result.getWidth());
        // Example: a 1000x2000 source into 300x400 takes rows 0 to 1333 (400*1000/300, truncated)
        // and stretches them over the whole result.
        Rect dstRect = new Rect(0, 0, result.getWidth(), result.getHeight());
        canvas.drawBitmap(toTransform, srcRect, dstRect, new Paint());
        return result;
    }

    @Override
    public final void updateDiskCacheKey(@NotNull MessageDigest messageDigest) {
        // Uses the same fixed name as hashCode, so cached results are shared across instances.
        messageDigest.update(keyBytes);
    }
}
