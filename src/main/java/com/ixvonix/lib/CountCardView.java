/*
 * A CardView that reports every touch event to DetectTouchUtils.viewOnTouch under the tag "bolts"
 * before the card handles it, and measures through CardView's own onMeasure.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.cardview.widget.CardView;

import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

public final class CountCardView extends CardView {

    @Override
    protected void onMeasure(int i, int i2) {
        if (0 != 0) {
            setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(i, i2);
        }
    }

    public final void setPicsCount(int i) {
        getContext().getString(R.string.multiply_n, new Object[]{Integer.valueOf(i)});
        throw null;
    }

    public final void setHintCount(int i) {
        getContext().getString(R.string.multiply_n, new Object[]{Integer.valueOf(i)});
        throw null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // The report comes first and its result is ignored. The return value is whatever
        // CardView's dispatch decides, so touch handling itself is unchanged.
        DetectTouchUtils.viewOnTouch("bolts", this, motionEvent);
        return super.dispatchTouchEvent(motionEvent);
    }

    /**
     * The two-argument form is the one used when the card is inflated from XML.
     */
    public CountCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
