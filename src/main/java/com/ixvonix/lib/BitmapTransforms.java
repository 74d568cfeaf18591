package com.ixvonix.lib;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;

/**
 * Bitmap copies with rounded corners.
 */
public final class BitmapTransforms {

    private BitmapTransforms() {
    }

    /** A copy of src with all four corners rounded by radius pixels. */
    public static Bitmap roundCorners(Bitmap src, int radius) {
        return roundCorners(src, radius, true, true);
    }

    /**
     * A copy of src whose left corners (roundLeft) and right corners (roundRight) are rounded by
     * radius pixels; the other side keeps square corners.
     */
    public static Bitmap roundCorners(Bitmap src, int radius, boolean roundLeft, boolean roundRight) {
        int width = src.getWidth();
        int height = src.getHeight();
        // ARGB_8888 so the corners cut away by the rounded rectangle stay transparent.
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLAMP repeats edge pixels; since out is src's size, the shader maps each pixel to
        // itself.
        paint.setShader(new BitmapShader(src, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // Square off the corners of a side that is not rounded.
        if (!roundLeft) {
            // Paints the left strip again with the same shader, covering its rounded corners; min
            // keeps it inside narrow bitmaps, e.g. radius 12 on width 8 paints 0 to 8.
            canvas.drawRect(0, 0, Math.min(radius, width), height, paint);
        }
        if (!roundRight) {
            // max keeps the strip from starting left of 0 when radius exceeds the width.
            canvas.drawRect(Math.max(width - radius, 0), 0, width, height, paint);
        }
        return out;
    }

    /** The view drawn into a bitmap of its laid-out size; null when it has no size yet. */
    public static Bitmap viewToBitmap(View view) {
        // A view that has not been laid out has size 0, and createBitmap throws for a zero width
        // or height.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
