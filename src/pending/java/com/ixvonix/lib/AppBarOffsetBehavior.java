/*
 * Places a scrolling child below a header inside a CoordinatorLayout, where the header is whatever
 * findHeader picks from the child's dependencies. onMeasureChild gives a MATCH_PARENT or
 * WRAP_CONTENT child the parent's height adjusted by the header. layoutChild puts the child under
 * the header's bottom edge, applies gravity, lifts it by an overlap offset and records
 * childOffset. Subclasses supply findHeader and may change getOverlapRatio and getChildHeight.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.math.MathUtils;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

public abstract class AppBarOffsetBehavior extends ViewOffsetBehavior<View> {
    /**
     * The most the child may be lifted to overlap the header, in pixels; 0 disables the overlap.
     */
    public int offsetRange;
    public final Rect tmpRect;
    public final Rect outRect;
    /**
     * The gap between the header's bottom and the child's top from the last layout, measured
     * before the overlap lift; it is 0 when no header was found.
     */
    public int childOffset = 0;

    @Nullable
    public abstract AppBarLayout findHeader(ArrayList list);

    public float getOverlapRatio(@NonNull View view) {
        return 1.0f;
    }

    public int getChildHeight(@NonNull View view) {
        return view.getMeasuredHeight();
    }

    public AppBarOffsetBehavior() {
        this.tmpRect = new Rect();
        this.outRect = new Rect();
    }

    public AppBarOffsetBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.tmpRect = new Rect();
        this.outRect = new Rect();
    }

    @Override
    public final boolean onMeasureChild(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View view, int i, int i2, int i3) {
        int height = view.getLayoutParams().height;
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT. A fixed height returns false, so
        // CoordinatorLayout measures the child itself.
        if (height != -1 && height != -2) {
            return false;
        }
        View findHeader = findHeader(new ArrayList(coordinatorLayout.getDependencies(view)));
        if (findHeader == null) {
            return false;
        }
        int size = View.MeasureSpec.getSize(i3);
        if (size <= 0) {
            size = coordinatorLayout.getHeight();
        } else if (ViewCompat.getFitsSystemWindows(findHeader)) {
            WindowInsetsCompat lastWindowInsets = coordinatorLayout.getLastWindowInsets();
            if (lastWindowInsets != null) {
                size = (size + lastWindowInsets.getSystemWindowInsetTop()) + lastWindowInsets.getSystemWindowInsetBottom();
            }
        }
        int childHeight = getChildHeight(findHeader);
        // MATCH_PARENT measures exactly, WRAP_CONTENT at most
        int mode = 1073741824;
        if (height != -1) {
            mode = Integer.MIN_VALUE;
        }
        // Height is size plus getChildHeight(header) minus the header's measured height. With the
        // default getChildHeight these cancel, so size 1000 with a 200 header gives 1000, while a
        // subclass returning 300 gives 1100.
        coordinatorLayout.onMeasureChild(view, i, i2, View.MeasureSpec.makeMeasureSpec((size + childHeight) - findHeader.getMeasuredHeight(), mode), 0);
        return true;
    }

    @Override
    public final void layoutChild(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View view, int i) {
        int newOffset;
        int offset = 0;
        View findHeader = findHeader(new ArrayList(coordinatorLayout.getDependencies(view)));
        if (findHeader != null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
            Rect rect = this.tmpRect;
            // The frame starts at the header's bottom and reaches one parent height below it,
            // matching the height measured above.
            rect.set(coordinatorLayout.getPaddingLeft() + layoutParams.leftMargin, findHeader.getBottom() + layoutParams.topMargin, (coordinatorLayout.getWidth() - coordinatorLayout.getPaddingRight()) - layoutParams.rightMargin, ((coordinatorLayout.getHeight() + findHeader.getBottom()) - coordinatorLayout.getPaddingBottom()) - layoutParams.bottomMargin);
            WindowInsetsCompat lastWindowInsets = coordinatorLayout.getLastWindowInsets();
            // Horizontal insets are taken off only when the parent fits system windows and the
            // child does not.
            if (lastWindowInsets != null && ViewCompat.getFitsSystemWindows(coordinatorLayout) && !ViewCompat.getFitsSystemWindows(view)) {
                rect.left += lastWindowInsets.getSystemWindowInsetLeft();
                rect.right -= lastWindowInsets.getSystemWindowInsetRight();
            }
            Rect rect2 = this.outRect;
            int gravity = layoutParams.gravity;
            if (gravity == 0) {
                // A zero gravity means none was set, so a fixed default is used and GravityCompat
                // always has a rule.
                gravity = 8388659;
            }
            GravityCompat.apply(gravity, view.getMeasuredWidth(), view.getMeasuredHeight(), rect, rect2, i);
            if (this.offsetRange != 0) {
                // For example, offsetRange 60 with the default ratio 1.0 lifts 60 px, ratio 0.5
                // lifts 30, and any ratio above 1 is clamped back to 60.
                offset = MathUtils.clamp((int) (getOverlapRatio(findHeader) * ((float) this.offsetRange)), 0, this.offsetRange);
            }
            view.layout(rect2.left, rect2.top - offset, rect2.right, rect2.bottom - offset);
            newOffset = rect2.top - findHeader.getBottom();
        } else {
            coordinatorLayout.onLayoutChild(view, i);
            newOffset = 0;
        }
        this.childOffset = newOffset;
    }
}
