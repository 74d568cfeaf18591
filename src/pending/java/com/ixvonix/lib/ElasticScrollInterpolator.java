/*
 * Animation interpolator bundled with static helpers for nested scrolling. getInterpolation passes
 * input through easeOutExpo and rescales it so that input 1 maps to 1. The helpers measure a
 * view's natural height, convert dp to pixels, classify scroll containers and hit-test a point
 * against a child. The two deep checks use that hit test to descend from a view into the child
 * under the point.
 */
package com.ixvonix.lib;

import android.content.res.Resources;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.ScrollingView;
import androidx.viewpager.widget.ViewPager;

public final class ElasticScrollInterpolator implements Interpolator {
    /**
     * 屏幕密度
     */
    public static float density = Resources.getSystem().getDisplayMetrics().density;
    /**
     * Makes easeOutExpo(1) * scale equal 1.
     */
    public static final float scale = 1f / easeOutExpo(1);
    /**
     * Whatever float rounding leaves of 1 minus that product; it is added only to positive
     * results.
     */
    public static final float offset = 1f - easeOutExpo(1f) * scale;

    /**
     * 缓动曲线，输入取值 0~1
     */
    public static float easeOutExpo(float f) {
        // Input is scaled by 8, so only inputs below 0.125 take this branch; e.g. 0.0625 becomes
        // 0.5 and returns 0.5 - (1 - e^-0.5), about 0.107.
        if ((f *= 8) < 1) {
            return f - (1 - (float) Math.exp(-f));
        }
        return MiscHelpers.lerp(1, (float) Math.exp(1 - f), 0.63212055882f, 0.36787944117f);
    }

    @Override
    public float getInterpolation(float f) {
        // Input 0 gives 0, which is not positive, so it is returned without the offset.
        if ((f = easeOutExpo(f) * scale) > 0) {
            return f + offset;
        }
        return f;
    }

    /**
     * 测量View的高度
     */
    public static int measureHeight(View view) {
        ViewGroup.LayoutParams layoutParams1 = view.getLayoutParams();
        if (layoutParams1 == null) {
            layoutParams1 = new ViewGroup.LayoutParams(-1, -2);
        }
        int widthSpec = ViewGroup.getChildMeasureSpec(0, 0, layoutParams1.width);
        int lpHeight = layoutParams1.height;
        // Only a positive fixed height is measured exactly; match-parent, wrap-content and 0
        // become unspecified, so the view reports its natural height.
        if (lpHeight > 0) {
            lpHeight = View.MeasureSpec.makeMeasureSpec(lpHeight, View.MeasureSpec.EXACTLY);
        } else {
            // makeMeasureSpec: 通过指定大小和模式创建一个值
            lpHeight = View.MeasureSpec.makeMeasureSpec(0, 0);
        }
        // measure: 让view根据传递的参数计算自身的大小。必须要调用否则关联的子view的度量也不会完成。
        // getMeasuredHeight: view度量的高和宽
        view.measure(widthSpec, lpHeight);
        return view.getMeasuredHeight();
    }

    /**
     * dp转px
     */
    public static  int dpToPx(final float dp) {
        // Adding 0.5 before truncation rounds positive values to nearest, e.g. 10 dp at density
        // 2.75 gives 28 px.
        return (int) (dp * density + 0.5f);
    }

    /**
     * 是否属于小范围滚动容器
     * AbsListView, ScrollView, ScrollingView, WebView, NestedScrollingChild, ViewPager, NestedScrollingParent
     */
    public static boolean isScrollContainer(View view) {
        boolean container =
                (view instanceof AbsListView) || (view instanceof ScrollView) ||
                        (view instanceof ScrollingView) || (view instanceof WebView) ||
                        (view instanceof NestedScrollingChild);

        return container || (view instanceof ViewPager) || (view instanceof NestedScrollingParent);
    }

    /**
     * 在 viewparent中 坐标x,y 是否命中 viewchild ，如果有偏移量，放入 point中
     */
    //判断是否命中子view
    public static boolean hitTestChild(@NonNull View parent, @NonNull View child, float x, float y, PointF point) {
        if (child.getVisibility() != View.VISIBLE) {
            return false;
        }
        float[] localXY = new float[]{x, y};
        // Converts to child-local coordinates, including the parent's scroll; e.g. x 50, scrollX 0
        // and child left 20 give 30, so point gets -20.
        localXY[0] += parent.getScrollX() - child.getLeft();
        localXY[1] += parent.getScrollY() - child.getTop();
        final boolean inChild = localXY[0] >= 0 && localXY[1] >= 0
                && localXY[0] < child.getWidth() && localXY[1] < child.getHeight();
        if (inChild) {
            point.set(localXY[0] - x, localXY[1] - y);
        }
        return inChild;
    }

    /**
     * 判断view是否已不能继续向下滑
     */
    public static boolean canScrollDownDeep(@NonNull View content, PointF point, boolean isLeftScrollingEnable) {
        // A visible view that can still scroll in the positive direction ends the check with
        // false.
        if (content.canScrollVertically(1) && content.getVisibility() == View.VISIBLE) {
            return false;
        } else if (content instanceof ViewGroup && point != null && !( //不是滚动容器时才检查子view
                (content instanceof AbsListView) || (content instanceof ScrollView) ||
                        (content instanceof ScrollingView) || (content instanceof WebView) ||
                        (content instanceof NestedScrollingChild))) {
            ViewGroup parent = ((ViewGroup) content);
            PointF p = new PointF();
            // Children are walked last to first, so the one drawn on top wins, and only the first
            // hit is examined.
            for (int i = parent.getChildCount(); i > 0; ) {
                View child = parent.getChildAt(--i);
                if (hitTestChild(parent, child, point.x, point.y, p)) {
                    Object tag = child.getTag(ki3.srl_tag);
                    // A fixed or fixed-top tag under ki3.srl_tag stops the descent with false.
                    if ("fixed".equals(tag) || "fixed-top".equals(tag)) {
                        return false;
                    }
                    // The point is shifted into child coordinates for the recursion and shifted
                    // back afterwards, leaving the caller's point unchanged.
                    point.offset(p.x, p.y);
                    boolean can = canScrollDownDeep(child, point, isLeftScrollingEnable);
                    point.offset(-p.x, -p.y);
                    return can;
                }
            }
        }
        // Reached whenever no hit child was descended into.
        return isLeftScrollingEnable || content.canScrollVertically(-1);
    }

    /**
     * 判断view是否已不能继续向上滑
     */
    public static boolean canScrollUpDeep(@NonNull View content, PointF point) {
        if (content.canScrollVertically(-1) && content.getVisibility() == View.VISIBLE) {
            return false;
        } else if (content instanceof ViewGroup && point != null) {
            ViewGroup parent = ((ViewGroup) content);
            PointF p = new PointF();
            for (int i = parent.getChildCount(); i > 0; ) {
                View child = parent.getChildAt(--i);
                if (hitTestChild(parent, child, point.x, point.y, p)) {
                    Object tag = child.getTag(ki3.srl_tag);
                    if ("fixed".equals(tag) || "fixed-bottom".equals(tag)) {
                        return false;
                    }
                    point.offset(p.x, p.y);
                    boolean can = canScrollUpDeep(child, point);
                    point.offset(-p.x, -p.y);
                    return can;
                }
            }
        }
        return true;
    }
}
