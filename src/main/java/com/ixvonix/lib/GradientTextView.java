/*
 * Text view that paints its glyphs through a LinearGradient shader instead of a plain text color.
 * It keeps two gradients: a white one, and one running from startColor to endColor.
 * updateGradients rebuilds both from the current width and text size, and applyNormalShader or
 * applyBlackShader installs one on the paint and redraws. Each text change rebuilds the gradients
 * but installs none, so the paint keeps the gradient object it last received until an apply method
 * runs again.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import org.jetbrains.annotations.Nullable;

public final class GradientTextView extends AppCompatTextView {
    public int endColor;
    public int startColor;
    @Nullable
    public LinearGradient normalGradient;
    @Nullable
    public LinearGradient blackGradient;

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Condition is always false, so the regular measurement always runs.
        if (1 == 0) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Reports the touch to SafeDK's brand-safety tracking before normal dispatch.
        DetectTouchUtils.viewOnTouch("bolts", this, event);
        return super.dispatchTouchEvent(event);
    }

    public final void setNormalTextColor(int color) {
        // Both stops use the same color, so the result is a solid fill. It is only stored: it
        // shows once applyNormalShader runs, and the next updateGradients call replaces it with
        // white.
        normalGradient = new LinearGradient(0.0F, 0.0F, (float) this.getWidth(), (float) this.getTextSize(), new int[]{color, color}, (float[]) null, Shader.TileMode.CLAMP);
    }

    public final void setBlackShader(int startColor) {
        this.startColor = startColor;
        this.endColor = startColor;
        // The rebuild must come before the apply, because applyBlackShader installs whatever
        // blackGradient updateGradients has just written; equal start and end colors make that
        // gradient solid.
        this.updateGradients();
        this.applyBlackShader();
    }

    public final void updateGradients() {
        double textSize = (double) this.getTextSize();
        int[] colors = new int[]{this.startColor, this.endColor};
        blackGradient = new LinearGradient(0.0F, 0.0F, (float) 0.0, (float) textSize, colors, null, Shader.TileMode.CLAMP);
        normalGradient = new LinearGradient(0.0F, 0.0F, (float) this.getWidth(), (float) this.getTextSize(), new int[]{Color.parseColor("#ffffff"), Color.parseColor("#ffffff")}, null, Shader.TileMode.CLAMP);
    }

    public final void applyNormalShader() {
        Paint paint = this.getPaint();
        if (paint != null) {
            paint.setShader(this.normalGradient);
        }

        this.invalidate();
    }

    public final void applyBlackShader() {
        Paint paint = this.getPaint();
        if (paint != null) {
            paint.setShader(this.blackGradient);
        }

        this.invalidate();
    }

    @Override
    public final void onTextChanged(@Nullable CharSequence text, int start, int lengthBefore, int lengthAfter) {
        this.updateGradients();
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
    }
}
