/*
 * Blurs a bitmap for Glide. transform shrinks the source by the integer sampling factor into a
 * pooled ARGB_8888 bitmap, runs boxBlur over an int copy of its pixels, and writes the result
 * back. equals, hashCode and updateDiskCacheKey are built only from radius and sampling, so Glide
 * treats instances with equal values as the same transformation.
 */
package com.ixvonix.lib;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public final class BlurTransformation extends BitmapTransformation {

    /**
     * Half-width of the averaging window; each output channel is the mean of radius * 2 + 1
     * samples, which is 51 with the default of 25.
     */
    public final int radius;
    /**
     * Divisor for both dimensions and for the canvas scale, so it must not be zero; 1 keeps the
     * full size.
     */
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
        int hash = radius * 1000 + 737513610;
        return sampling * 10 + hash;
    }

    @Override
    public final String toString() {
        return "BlurTransformation(radius=" + radius + ", sampling=" + sampling + ")";
    }

    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The string on the left turns the concatenation into text, so 1, radius and sampling are
        // appended as decimal digits, giving the suffix 1251 for the defaults.
        messageDigest.update(("jp.wasabeef.glide.transformations.BlurTransformation." + 1 + radius + sampling).getBytes(Key.CHARSET));
    }


    // Scales the source down by sampling, then blurs it with a box blur of the given radius run
    // horizontally and vertically (twice each, close to a gaussian look).
    @Override
    protected final Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Integer division can reach zero for small sources, e.g. width 3 with sampling 4, so the
        // floor of 1 keeps the bitmap and arrays non-empty.
        int width = Math.max(1, toTransform.getWidth() / sampling);
        int height = Math.max(1, toTransform.getHeight() / sampling);
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(1.0f / sampling, 1.0f / sampling);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(toTransform, 0.0f, 0.0f, paint);
        int[] pixels = new int[width * height];
        int[] buffer = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // The horizontal pass reads pixels into buffer and the vertical pass reads buffer back
        // into pixels, so each iteration ends with the result in pixels, which setPixels reads.
        for (int pass = 0; pass < 2; pass++) {
            boxBlur(pixels, buffer, width, height, radius, true);
            boxBlur(buffer, pixels, width, height, radius, false);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    // One box-blur pass along rows (horizontal) or columns, reading src and writing dst.
    private static void boxBlur(int[] src, int[] dst, int width, int height, int radius, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        for (int line = 0; line < lines; line++) {
            int a = 0, r = 0, g = 0, b = 0;
            // Primes the window for output 0 with indices clamped to the line, so the edge pixel
            // repeats; radius 2 reads positions 0, 0, 0, 1, 2.
            for (int i = -radius; i <= radius; i++) {
                int c = src[index(line, Math.min(Math.max(i, 0), length - 1), width, horizontal)];
                a += c >>> 24; r += (c >> 16) & 0xff; g += (c >> 8) & 0xff; b += c & 0xff;
            }
            int count = radius * 2 + 1;
            for (int i = 0; i < length; i++) {
                dst[index(line, i, width, horizontal)] = ((a / count) << 24) | ((r / count) << 16) | ((g / count) << 8) | (b / count);
                // Slides the window one step by dropping the sample at i - radius and adding the
                // one at i + radius + 1, both clamped to the line's ends.
                int out = src[index(line, Math.max(i - radius, 0), width, horizontal)];
                int in = src[index(line, Math.min(i + radius + 1, length - 1), width, horizontal)];
                a += (in >>> 24) - (out >>> 24);
                r += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                g += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                b += (in & 0xff) - (out & 0xff);
            }
        }
    }

    private static int index(int line, int i, int width, boolean horizontal) {
        return horizontal ? line * width + i : i * width + line;
    }
}
