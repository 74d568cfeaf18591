/*
 * RelativeLayout that hosts a banner. A callback passed to setBannerListener is wrapped in a
 * BannerListenerAdapter, which getMraidListener later returns. Every touch that reaches the view
 * is first reported to DetectTouchUtils and then dispatched as usual.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

public class BannerView2 extends RelativeLayout {

    /**
     * Null until setBannerListener is called, so getMraidListener returns null before then.
     */
    public BannerListenerAdapter bannerListener;

    public BannerView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBannerListener(BannerCallback bannerListener) {
        // Each call replaces the previous adapter with a new one.
        this.bannerListener = new BannerListenerAdapter(bannerListener);
    }

    public ExtraMarker getMraidListener() {
        return bannerListener;
    }

    public void setOxMraid(MraidHandler mraidHandler) {
    }

    private Activity getActivity() {
        Context context = getContext();
        // Returns null when the view's context is not an Activity, such as an application context
        // or a theme wrapper.
        return context instanceof Activity ? (Activity) context : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (1 == 0) {
            setMeasuredDimension(0, 0);
        } else {
            // The size is always measured by RelativeLayout's own onMeasure.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public MraidHandler getOxMraid() {
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The touch is reported under the tag "bolts" before dispatch, and the report does not
        // change the handled result that is returned.
        DetectTouchUtils.viewOnTouch("bolts", this, ev);
        return super.dispatchTouchEvent(ev);
    }
}
