package com.ixvonix.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Draws an overlay, such as the watermark shown over a finished picture, onto a mutable bitmap.
 */
public final class ImageOverlayHelper {
    private ImageOverlayHelper() {
    }

    /**
     * Stretches the overlay over the whole bitmap. A null or recycled overlay leaves the bitmap
     * unchanged.
     */
    public static void drawOverlay(Context context, Bitmap bitmap, Bitmap overlay) {
        if (overlay == null || overlay.isRecycled()) {
            return;
        }
        // The canvas draws straight into [bitmap], so the bitmap must be mutable.
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // A null source rect takes the whole overlay and scales it to the full bitmap. For
        // example, a 100x100 overlay on a 400x300 bitmap is stretched 4x across and 3x down,
        // filtered by FILTER_BITMAP_FLAG.
        canvas.drawBitmap(overlay, null, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), paint);
    }
}
