/*
 * An image view that draws a bitmap over its normal content, then clears a circle of the given
 * radius at revealPoint so the pixels there become transparent. Callers set bitmap, left, top,
 * revealPoint and radius through public fields and run the public animator; onDraw reads those
 * fields on every draw. When the animator ends, the view hides itself and recycles the bitmap, the
 * same cleanup reset() performs. Once a bitmap is handed to this view, it is freed here.
 */
package com.norsalix.art.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixvonix.lib.AppLog;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class PaintingRevealImageView extends AppCompatImageView {
    @NotNull
    public Paint paint;
    @NotNull
    public final Paint clearPaint;

    public float radius;
    @Nullable
    public Bitmap bitmap;
    public float left;
    public float top;
    public static final int DEFAULT_VALUE = 0;
    @NotNull
    public final ValueAnimator animator;
    @NotNull
    public final PointF revealPoint;

    public PaintingRevealImageView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * The bitmap is set to null after recycle, so a later onDraw skips drawing instead of touching
     * a recycled bitmap.
     */
    public final void reset() {
        clearAnimation();
        setVisibility(View.GONE);
        if (bitmap != null) {
            bitmap.recycle();
        }
        bitmap = null;
    }

    public PaintingRevealImageView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // Flag 1 is Paint.ANTI_ALIAS_FLAG. A color of -1 is opaque white in ARGB.
        paint = (new Paint(1));

        paint.setColor(-1);
        paint.setStyle(Paint.Style.FILL);

        // software layer so the CLEAR xfermode punches through the drawn bitmap
        clearPaint = (new Paint());
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        clearPaint.setColor(0);
        // CLEAR sets every pixel the circle covers to transparent, whatever the paint color.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        // No duration, value range or update listener is set here, so callers must configure the
        // animator before starting it.
        ValueAnimator animator = new ValueAnimator();
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public final void onAnimationStart(@NotNull Animator animation) {
                Intrinsics.checkNotNullParameter(animation, "animation");
            }

            @Override
            public final void onAnimationEnd(@NotNull Animator animation) {
                Intrinsics.checkNotNullParameter(animation, "animation");
                // ValueAnimator also calls onAnimationEnd after a cancel, so this cleanup runs
                // whether the animation finishes or is cancelled.
                setVisibility(View.GONE);
                if (bitmap != null) {
                    bitmap.recycle();
                }
                bitmap = null;
            }

            @Override
            public final void onAnimationCancel(@NotNull Animator animation) {
                Intrinsics.checkNotNullParameter(animation, "animation");
            }

            @Override
            public final void onAnimationRepeat(@NotNull Animator animation) {
                Intrinsics.checkNotNullParameter(animation, "animation");
            }
        });
        this.animator = animator;
        this.revealPoint = new PointF();
    }

    @Override
    public final void onDraw(@NotNull Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        // Logs the reveal state on every draw, which means once per animation frame while the view
        // redraws.
        AppLog.log("PaintingRevealImageView", "onDraw revealPoint.x " + this.revealPoint.x + ", revealPoint.y " + this.revealPoint.y + ", radius " + radius);
        if (this.bitmap != null) {
            // The bitmap is drawn first and the circle cleared second. In the opposite order, the
            // bitmap would paint over the hole.
            canvas.drawBitmap(this.bitmap, left, top, paint);
            canvas.drawCircle(this.revealPoint.x, this.revealPoint.y, radius, clearPaint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        // Each touch event goes to DetectTouchUtils.viewOnTouch first, then to normal dispatch.
        DetectTouchUtils.viewOnTouch("bolts", this, me);
        return super.dispatchTouchEvent(me);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (1 == 0) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
