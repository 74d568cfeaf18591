package com.norsalix.art.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The my-works pager: a ViewPager whose swiping between pages can be switched off (while a page
 * is in its collect mode); page changes through setCurrentItem still work.
 */
public final class CustomViewPager extends ViewPager {
    private boolean pageScrollEnabled = true;

    public CustomViewPager(@NotNull Context context) {
        super(context);
    }

    public CustomViewPager(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setPageScrollEnabled(boolean enabled) {
        this.pageScrollEnabled = enabled;
    }

    public final boolean isPageScrollEnabled() {
        return pageScrollEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While disabled the pager never intercepts, so child views keep the whole gesture.
        return pageScrollEnabled && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false also marks the event as unhandled, so it goes on to the parent.
        return pageScrollEnabled && super.onTouchEvent(ev);
    }
}
