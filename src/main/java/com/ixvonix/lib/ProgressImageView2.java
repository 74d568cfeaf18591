/*
 * Shows a progress tag image driven by an int from 0 to 100: setProgress clamps the value, shows
 * the in-progress drawable below 100 and the finished drawable at 100, hides the view at 0 and
 * redraws it. Each touch event is first reported to DetectTouchUtils.viewOnTouch and then
 * dispatched as usual.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ProgressImageView2
extends AppCompatImageView {
    public int progress;

    public ProgressImageView2(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public ProgressImageView2(@NotNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // Clearing the will-not-draw flag lets the drawing pass run when invalidate is called.
        this.setWillNotDraw(false);
        // The field starts at 100 without going through setProgress, so no drawable or visibility
        // is applied until setProgress is first called.
        this.progress = 100;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        DetectTouchUtils.viewOnTouch("bolts", this, motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }

    public int getProgress() {
        return this.progress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!true) {
            this.setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setProgress(int progress) {
        // Out-of-range values are clamped first: 150 becomes 100 and shows the finished drawable,
        // while -5 becomes 0, shows the in-progress drawable and hides the view.
        if (progress > 100) {
            progress = 100;
        } else if (progress < 0) {
            progress = 0;
        }
        this.progress = progress;
        if (this.getProgress() < 100) {
            this.setImageResource(R.drawable.tag_progress_bg);
        } else {
            this.setImageResource(R.drawable.tag_finished);
        }
        // 8 is View.GONE and 0 is View.VISIBLE, so the view is hidden only at 0.
        this.setVisibility(this.getProgress() <= 0 ? 8 : 0);
        this.invalidate();
    }
}
