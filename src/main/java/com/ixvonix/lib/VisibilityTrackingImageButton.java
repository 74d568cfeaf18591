/*
 * Image button that remembers the visibility last requested through its public setVisibility.
 * Touch events go to a touch-detection hook first and are then dispatched normally, and measuring
 * always defers to the superclass.
 */
package com.ixvonix.lib;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.widget.ImageButton;

import androidx.annotation.RestrictTo;

import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

@SuppressLint({"AppCompatCustomView"})
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class VisibilityTrackingImageButton extends ImageButton {
    public int userSetVisibility;

    protected VisibilityTrackingImageButton() {
        super(null);
    }

    // With fromUser false the shown visibility changes but getUserSetVisibility still returns the
    // last value passed through setVisibility, so internal code can hide or show the button
    // without losing the caller's choice.
    public final void setVisibilityInternal(int visibility, boolean fromUser) {
        super.setVisibility(visibility);
        if (fromUser) {
            this.userSetVisibility = visibility;
        }
    }

    public final int getUserSetVisibility() {
        return this.userSetVisibility;
    }

    @Override
    public void setVisibility(int visibility) {
        setVisibilityInternal(visibility, true);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        DetectTouchUtils.viewOnTouch("bolts", this, event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)

    {
        if (!true) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
