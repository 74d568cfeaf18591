/*
 * Draws a moving gradient over its bounds. When the bounds change, it rebuilds a linear or radial
 * shader from the shimmer settings and starts the animator if allowed. Each animator frame
 * invalidates the drawable, and draw reads the animator's current value to rotate and translate
 * the shader's local matrix before filling the bounds. The shimmer, the animator and the paint's
 * shader must all be set before anything animates.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.shimmer.Shimmer;

public final class ShimmerDrawable extends Drawable {
    /**
     * Invalidating on every animator update is what makes draw run again with a new animated
     * value.
     */
    public final ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public final void onAnimationUpdate(ValueAnimator valueAnimator) {
            ShimmerDrawable.this.invalidateSelf();
        }
    };
    @Nullable
    public ValueAnimator animator;
    /**
     * Copy of the bounds from the last onBoundsChange, used by draw.
     */
    public final Rect bounds = new Rect();
    public final Matrix matrix = new Matrix();
    public final Paint paint = new Paint();
    @Nullable
    public Shimmer shimmer;

    @Override
    public final void draw(@NonNull Canvas canvas) {
        // Nothing is drawn until both a shimmer and a shader exist, and updateShader only sets a
        // shader for non-empty bounds.
        if (this.shimmer != null && this.paint.getShader() != null) {
            float tan = (float) Math.tan(Math.toRadians((double) this.shimmer.m));
            // Each extent grows by the other side times the tangent of shimmer.m in degrees. With
            // m at 0 the extents equal the plain height and width, for example 50 and 100 for a
            // 100 by 50 rect.
            float height = ((float) this.bounds.height()) + (((float) this.bounds.width()) * tan);
            float width = ((float) this.bounds.width()) + (tan * ((float) this.bounds.height()));
            ValueAnimator valueAnimator = this.animator;
            float translateX = 0.0f;
            // Without an animator, the value 0 is used.
            float floatValue = valueAnimator != null ? ((Float) valueAnimator.getAnimatedValue()).floatValue() : 0.0f;
            int direction = this.shimmer.c;
            // shimmer.c selects the axis. Values 1 and 3 move along y using the height extent,
            // while 2 and any other value move along x using the width extent, and the other
            // offset is 0 in each case. The variable height is reused as the y offset.
            if (direction != 1) {
                if (direction != 2) {
                    if (direction == 3) {
                        height = MiscHelpers.lerp(-height, height, floatValue, height);
                    } else {
                        float negativeWidth = -width;
                        translateX = MiscHelpers.lerp(width, negativeWidth, floatValue, negativeWidth);
                        height = 0.0f;
                    }
                } else {
                    translateX = MiscHelpers.lerp(-width, width, floatValue, width);
                    height = 0.0f;
                }
            } else {
                float negativeHeight = -height;
                height = MiscHelpers.lerp(height, negativeHeight, floatValue, negativeHeight);
            }
            // The matrix is reset before rotating about the rect's center by shimmer.m and then
            // translating, so offsets do not accumulate across frames.
            this.matrix.reset();
            this.matrix.setRotate(this.shimmer.m, ((float) this.bounds.width()) / 2.0f, ((float) this.bounds.height()) / 2.0f);
            this.matrix.postTranslate(translateX, height);
            // Only the shader's matrix moves; the drawn rectangle stays at the fixed bounds.
            this.paint.getShader().setLocalMatrix(this.matrix);
            canvas.drawRect(this.bounds, this.paint);
        }
    }

    @Override
    public final int getOpacity() {
        Shimmer config = this.shimmer;
        // Returns -3 (PixelFormat.TRANSLUCENT) when config.n or config.p is set, and -1
        // (PixelFormat.OPAQUE) otherwise or when there is no shimmer.
        return (config == null || !(config.n || config.p)) ? -1 : -3;
    }

    @Override
    public final void setAlpha(int i) {
    }

    @Override
    public final void setColorFilter(@Nullable ColorFilter colorFilter) {
    }

    public ShimmerDrawable() {
        this.paint.setAntiAlias(true);
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        this.bounds.set(rect);
        updateShader();
        startAnimationIfNeeded();
    }

    public final void updateShader() {
        Shader shader;
        Rect currentBounds = getBounds();
        int width = currentBounds.width();
        int height = currentBounds.height();
        if (width != 0 && height != 0 && this.shimmer != null) {
            // A positive g or h is used as an absolute size; otherwise the size scales the bounds
            // by i or j, so a width of 200 with i at 0.5 gives 100.
            int shaderWidth = this.shimmer.g > 0 ? this.shimmer.g : Math.round(((float) width) * this.shimmer.i);
            int shaderHeight = this.shimmer.h > 0 ? this.shimmer.h : Math.round(((float) height) * this.shimmer.j);
            // Any f other than 1 builds a linear gradient, running along y for c of 1 or 3 and
            // along x otherwise; an f of 1 builds a radial gradient.
            if (this.shimmer.f != 1) {
                int direction = this.shimmer.c;
                boolean vertical = true;
                if (direction != 1 && direction != 3) {
                    vertical = false;
                }
                shader = new LinearGradient(0.0f, 0.0f, vertical ? 0.0f : (float) shaderWidth, vertical ? (float) shaderHeight : 0.0f, this.shimmer.b, this.shimmer.a, Shader.TileMode.CLAMP);
            } else {
                // The radius is the larger side divided by the square root of 2, so a 200 by 100
                // shader gets a radius of about 141.4.
                shader = new RadialGradient(((float) shaderWidth) / 2.0f, ((float) shaderHeight) / 2.0f, (float) (((double) Math.max(shaderWidth, shaderHeight)) / Math.sqrt(2.0d)), this.shimmer.b, this.shimmer.a, Shader.TileMode.CLAMP);
            }
            // With empty bounds or no shimmer this step is skipped and any earlier shader stays in
            // place.
            this.paint.setShader(shader);
        }
    }

    public final void startAnimationIfNeeded() {
        ValueAnimator valueAnimator = this.animator;
        // Starts the animator only if it is not already started, a Drawable callback is attached
        // and shimmer.o is set; otherwise it stays idle until a later bounds change retries.
        if (valueAnimator != null && !valueAnimator.isStarted() && this.shimmer != null && this.shimmer.o && getCallback() != null) {
            this.animator.start();
        }
    }
}
