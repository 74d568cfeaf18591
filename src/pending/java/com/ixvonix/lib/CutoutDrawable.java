/*
 * Draws the shape from ShapeDrawableBase, then erases the rectangle set through setRect, leaving a
 * transparent cutout. The erase uses a DST_OUT paint, which needs an offscreen layer: a host View
 * is switched to a hardware layer, otherwise draw itself wraps the drawing in saveLayer and
 * restoreToCount.
 */
package com.ixvonix.lib;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CutoutDrawable extends ShapeDrawableBase {
    @NonNull
    public final RectF bounds;

    @NonNull
    public final Paint clearPaint;
    public int saveCount;

    @Override
    public final void draw(@NonNull Canvas canvas) {
        Drawable.Callback callback = getCallback();
        if (callback instanceof View) {
            View view = (View) callback;
            // Layer type 2 is View.LAYER_TYPE_HARDWARE; it stays on the view after drawing, so it
            // is set only when missing.
            if (view.getLayerType() != 2) {
                view.setLayerType(2, null);
            }
        } else {
            // Without this layer, DST_OUT would also erase whatever was already drawn on the
            // canvas below this drawable.
            this.saveCount = canvas.saveLayer(0.0f, 0.0f, canvas.getWidth(), canvas.getHeight(), null);
        }
        super.draw(canvas);
        canvas.drawRect(this.bounds, this.clearPaint);
        if (!(getCallback() instanceof View)) {
            canvas.restoreToCount(this.saveCount);
        }
    }

    public final void setRect(float f, float f2, float f3, float f4) {
        RectF rectF = this.bounds;
        // Invalidates only when an edge changes, so repeated calls with the same rectangle cause
        // no redraw.
        if (f != rectF.left || f2 != rectF.top || f3 != rectF.right || f4 != rectF.bottom) {
            this.bounds.set(f, f2, f3, f4);
            invalidateSelf();
        }
    }

    public CutoutDrawable() {
        this(null);
    }

    public CutoutDrawable(@Nullable ShapeAppearance shapeAppearance) {
        super(shapeAppearance == null ? new ShapeAppearance() : shapeAppearance);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG. The color -1 is opaque white; with DST_OUT only its
        // alpha counts, so the rectangle is cleared fully.
        this.clearPaint = new Paint(1);
        this.bounds = new RectF();
        this.clearPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.clearPaint.setColor(-1);
        this.clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }
}
