/*
 * Draws a progress overlay for a coloring item by compositing into an offscreen bitmap that is
 * built lazily on the first draw at a non-zero size and reused on every later frame. Each frame
 * the background drawable is drawn scaled into bounds, and a progress fill is painted over it with
 * SRC_ATOP so the fill takes the background's shape. The fill is a bar from the left, a pie wedge
 * from the top, or a bar from the right, chosen by feature flags and fillFromLeft. The bitmap is
 * then drawn to the screen with the percentage text centred on it. At exactly 100 the superclass
 * draws instead, with no overlay or text.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.ProgressImageView2;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public class ProgressImageView extends ProgressImageView2 {

    /**
     * Drawable for the background layer, taken from styleable index 0 with tag_progress_bg as the
     * default; it is decoded only when the offscreen bitmap is first built, so later changes do
     * not reach the screen.
     */
    public int bgResId;
    // Vertical offset that centres the percentage text on the view's middle.
    public float textOffsetY;
    /**
     * Read from styleable index 1; it only matters when neither the linear nor the circular theme
     * is on, and it anchors the bar at the left instead of the right.
     */
    public boolean fillFromLeft;
    /**
     * Set together with progressBitmap and progressCanvas on the first draw that has a non-zero
     * size.
     */
    @Nullable
    public Bitmap backgroundBitmap;
    @Nullable
    public Bitmap progressBitmap;
    @Nullable
    public Canvas progressCanvas;
    @NotNull
    public final Paint bitmapPaint = new Paint(1);
    /**
     * Uses SRC_ATOP, so the fill only colours pixels that the background already covers and takes
     * their alpha.
     */
    @NotNull
    public final Paint progressPaint;
    @NotNull
    public final TextPaint textPaint;
    /**
     * Destination rectangle for the background, kept equal to the view's size by onSizeChanged.
     */
    @NotNull
    public final Rect bounds;
    /**
     * Computed on first access and then fixed, so it reflects the view size at the first circular
     * draw.
     */
    @NotNull
    public final Lazy oval;

    public ProgressImageView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Paint paint = new Paint(1);
        this.progressPaint = paint;

        // The linear theme wins over the cyan theme; if neither is on, a third fixed colour is
        // used.
        paint.setColor(Color.parseColor(FeatureFlags.isLinearProgressTheme() ? "#5DD027" : (FeatureFlags.isCyanProgressTheme() ? "#56FFEB" : "#A2E182")));
        this.progressPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        Rect bounds = new Rect();
        this.bounds = bounds;
        TextPaint textPaint = new TextPaint(1);
        // 10 scaled pixels plus half a pixel, e.g. scaledDensity 3 gives 30.5 px.
        textPaint.setTextSize(this.getResources().getDisplayMetrics().scaledDensity * 10 + 0.5F);
        int textColor;
        if (FeatureFlags.isCircularProgressTheme()) {
            textColor = Color.parseColor("#333333");
        } else {
            // -1 is opaque white as an ARGB int.
            textColor = -1;
        }

        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setShadowLayer(5.0F, 0.0F, 0.0F, Color.parseColor("#EEEEEE"));
        this.textPaint = textPaint;
        this.oval = LazyKt.lazy(new OvalSupplier());
        this.textOffsetY = 10.0F;
        this.bgResId = R.drawable.tag_progress_bg;
        // ascent is negative and descent is positive, e.g. ascent -28 and descent 7 give |-21| / 2
        // = 10.5.
        this.textOffsetY = Math.abs(textPaint.ascent() + textPaint.descent()) / 2.0F;

        // If reading the attributes fails, the exception goes to Crashlytics and fillFromLeft
        // stays false while bgResId keeps its default.
        try {
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ProgressImageView);
            this.fillFromLeft = attributes.getBoolean(1, false);
            this.bgResId = attributes.getResourceId(0, R.drawable.tag_progress_bg);
            attributes.recycle();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public ProgressImageView(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private RectF getOval() {
        return (RectF) this.oval.getValue();
    }

    @Override
    public final void onDraw(@NotNull Canvas canvas) {
        // At 100 the superclass draws and the method returns without an overlay or text.
        if (this.getProgress() == 100) {
            super.onDraw(canvas);
        } else {

            if (this.progressBitmap == null) {
                // Bitmap.createBitmap rejects zero dimensions, so drawing is skipped until layout
                // has given the view a size.
                if (this.getWidth() == 0 || this.getHeight() == 0) {
                    return;
                }

                this.progressBitmap = Bitmap.createBitmap(this.getWidth(), this.getHeight(), Bitmap.Config.ARGB_4444);

                Bitmap bitmap = this.progressBitmap;
                Intrinsics.checkNotNull(bitmap);

                Canvas offscreenCanvas = new Canvas(bitmap);

                this.progressCanvas = offscreenCanvas;

                // Decoded at its natural size; drawBitmap below scales it into bounds.
                Bitmap background = BitmapFactory.decodeResource(this.getResources(), this.bgResId);
                this.backgroundBitmap = background;
            }

            Canvas progressCanvas = this.progressCanvas;
            if (progressCanvas != null) {
                Bitmap background = this.backgroundBitmap;
                Intrinsics.checkNotNull(background);
                // The background must be drawn before the fill, because the SRC_ATOP fill can only
                // land on pixels the background has drawn.
                progressCanvas.drawBitmap(background, null, this.bounds, this.bitmapPaint);
            }

            if (FeatureFlags.isLinearProgressTheme()) {
                progressCanvas = this.progressCanvas;
                if (progressCanvas != null) {
                    float width = this.getWidth();
                    // E.g. progress 40 on a 200 px wide view fills x from 0 to 80.
                    progressCanvas.drawRect(0.0F, 0.0F, this.getProgress() / 100.0F * width, (float) this.getHeight(), this.progressPaint);
                }
            } else {
                if (FeatureFlags.isCircularProgressTheme()) {
                    progressCanvas = this.progressCanvas;
                    if (progressCanvas != null) {
                        // Starts at -90° (the top) and sweeps progress × 3.6° clockwise; useCenter
                        // makes a pie wedge, so 25 gives a 90° quarter.
                        progressCanvas.drawArc(this.getOval(), -90.0F, this.getProgress() * 3.6F, true, this.progressPaint);
                    }
                } else {
                    // The fallback branch fills from the left if either the theme flag or
                    // fillFromLeft is set, and from the right otherwise.
                    if (FeatureFlags.isLeftToRightProgressTheme() || this.fillFromLeft) {
                        progressCanvas = this.progressCanvas;
                        if (progressCanvas != null) {
                            float width = this.getWidth();
                            progressCanvas.drawRect(0.0F, 0.0F, this.getProgress() / 100.0F * width, (float) this.getHeight(), this.progressPaint);
                        }
                    } else {
                        progressCanvas = this.progressCanvas;
                        if (progressCanvas != null) {
                            float width = this.getWidth();
                            // The bar is anchored at the right edge: progress 40 on a 200 px wide
                            // view fills x from 120 to 200.
                            progressCanvas.drawRect((1 - this.getProgress() / 100.0F) * width, 0.0F, (float) this.getWidth(), (float) this.getHeight(), this.progressPaint);
                        }
                    }
                }
            }

            Bitmap bitmap = this.progressBitmap;
            Intrinsics.checkNotNull(bitmap);
            canvas.drawBitmap(bitmap, 0.0F, 0.0F, this.bitmapPaint);
            // The save and restore keep the translate below from reaching later drawing on this
            // canvas.
            canvas.save();
            Context context = this.getContext();
            Object[] args = new Object[1];
            args[0] = this.getProgress();

            // The n_percentage string resource is formatted with the progress as its only
            // argument.
            String text = context.getString(R.string.n_percentage, args);
            // Moves the origin to the centre, where the CENTER text align centres the text
            // horizontally and textOffsetY centres it vertically.
            canvas.translate(this.getWidth() / 2.0F, this.getHeight() / 2.0F);
            canvas.drawText(text, 0.0F, this.textOffsetY, this.textPaint);
            canvas.restore();
        }
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        this.bounds.set(0, 0, width, height);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        // Each touch event is passed to DetectTouchUtils under the label "bolts" before normal
        // dispatch, and the superclass result is returned unchanged.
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

    // Square bounds centred in the view, used for the circular progress arc.
    private final class OvalSupplier extends Lambda implements Function0 {
        public OvalSupplier() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // Half the width and half the height give the centre. The radius is the smaller of the
            // two, e.g. 300×200 gives centre (150,100), radius 100 and RectF(50,0,250,200).
            float width = (float) ProgressImageView.this.getWidth() / 2.0F;
            float height = (float) ProgressImageView.this.getHeight() / 2.0F;
            float radius = width > height ? height : width;
            return new RectF(width - radius, height - radius, width + radius, height + radius);
        }
    }
}
