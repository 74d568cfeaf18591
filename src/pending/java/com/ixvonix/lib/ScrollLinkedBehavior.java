/*
 * Ties a scrollable target view to a vertical offset. It decides whether scrolling up or down is
 * allowed, moves the root, sticky header or footer, and optional header and footer views by that
 * offset, and drives the target's scroll position from a ValueAnimator. prepareScroll stores the
 * baseline that onAnimationUpdate measures each animated step against, so it has to succeed before
 * the animator runs.
 */
package com.ixvonix.lib;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public final class ScrollLinkedBehavior implements NestedScrollTarget, ValueAnimator.AnimatorUpdateListener {

    public View targetView;
    public View rootView;
    public View scrollTarget;

    public int lastScrollY = 0;

    public boolean downEnabled = true;
    public boolean upEnabled = true;

    public View headerView;
    public View footerView;

    public ScrollChecker scrollChecker = new ScrollChecker();

    public ScrollLinkedBehavior(@NonNull View view) {
        targetView = view;
        rootView = view;
        scrollTarget = view;
    }

    /**
     * Walks the view hierarchy depth-first, from the topmost child down,
     * looking for the child that contains the supplied point.
     *
     * @param view        The View to test
     * @param coord       the current point to test, relative to the view.
     * @param defaultView the view to return when no child matches
     * @return view
     */
    public static View findScrollTarget(View view,
                                        PointF coord,
                                        View defaultView) {
        // A view that is not a group has no children, so the search ends here with the fallback.
        if (!(view instanceof ViewGroup)) {
            return defaultView;
        }

        ViewGroup parent = (ViewGroup) view;
        int childCount = parent.getChildCount();
        PointF tempPoint = new PointF();
        // We reverse the child list because later Views are painted on top
        // of earlier ones.
        for (int i = childCount - 1; i >= 0; i--) {
            View child = parent.getChildAt(i);
            if (ElasticScrollInterpolator.hitTestChild(parent, child, coord.x, coord.y, tempPoint)) {
                // A ViewPager or a view that is not a scroll container itself
                // is searched further for a nested target.
                if (child instanceof ViewPager ||
                        !ElasticScrollInterpolator.isScrollContainer(child)) {

                    // The point is shifted into the child's coordinates before recursing and
                    // shifted back afterwards, so the caller's PointF comes back unchanged.
                    coord.offset(tempPoint.x, tempPoint.y);
                    child = findScrollTarget(child, coord, defaultView);
                    coord.offset(-tempPoint.x, -tempPoint.y);
                }
                // When the hit child was searched further, this returns the result of that search,
                // which is defaultView if nothing inside matched, not the child itself.
                return child;
            }
        }
        // We found no matching children.
        return defaultView;
    }

    public final boolean canScrollUp() {
        // Both the enable flag and the checker must agree. The checker tests scrollTarget, which
        // starts as the view given to the constructor.
        return upEnabled && scrollChecker.canScrollUp(scrollTarget);
    }

    public final boolean canScrollDown() {
        return downEnabled && scrollChecker.canScrollDown(scrollTarget);
    }

    public final void applyTranslation(int y, int stickyHeaderId, int stickyFooterId) {

        boolean sticky = false;

        if (stickyHeaderId != View.NO_ID) {
            View stickyHeader = rootView.findViewById(stickyHeaderId);
            if (stickyHeader != null) {
                // Positive offsets go to the sticky header and negative ones to the sticky footer.
                // A sticky view on the other side is reset only if it still holds a leftover
                // offset in its own direction.
                if (y > 0) {
                    stickyHeader.setTranslationY(y);
                    sticky = true;
                } else if (stickyHeader.getTranslationY() > 0) {
                    stickyHeader.setTranslationY(0);
                }
            }
        }
        if (stickyFooterId != View.NO_ID) {
            View stickyFooter = rootView.findViewById(stickyFooterId);
            if (stickyFooter != null) {
                if (y < 0) {
                    stickyFooter.setTranslationY(y);
                    sticky = true;
                } else if (stickyFooter.getTranslationY() < 0) {
                    stickyFooter.setTranslationY(0);
                }
            }
        }

        // If a sticky view took the offset, the root is pinned at 0 so the content is not moved
        // twice. For example, y = 30 with a sticky header moves only the header by 30; without
        // one, the root moves by 30.
        if (!sticky) {
            rootView.setTranslationY(y);
        } else {
            rootView.setTranslationY(0);
        }

        // The header follows only positive offsets and the footer only negative ones, so for y =
        // -20 the header stays at 0 and the footer moves to -20.
        if (headerView != null) {
            float translation = Math.max(0, y);
            headerView.setTranslationY(translation);
        }
        if (footerView != null) {
            float translation = Math.min(0, y);
            footerView.setTranslationY(translation);
        }
    }

    public final ScrollLinkedBehavior prepareScroll(int dy) {
        if (targetView != null && dy != 0) {
            // A negative dy needs the target to be able to scroll further down, and a positive dy
            // further up. A dy of 0, a null target or no room returns null, and dy is stored as
            // the baseline only on success.
            if (dy < 0 && targetView.canScrollVertically(1) ||
                    dy > 0 && targetView.canScrollVertically(-1)) {
                lastScrollY = dy;
                return this;
            }
        }
        return null;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // This cast assumes an integer-valued animator and sits outside the try, so a float
        // animator throws here.
        int newScrollY = (int) animation.getAnimatedValue();
        try {
            // Each frame scrolls by the change since the previous frame, scaled by scaleY. For
            // example, last 10, new 25 and scale 1 scrolls by 15.
            float offsetY = (newScrollY - lastScrollY) * targetView.getScaleY();
            if (targetView instanceof AbsListView) {
                float density = ElasticScrollInterpolator.density;
                ((AbsListView) targetView).scrollListBy((int) offsetY);
            } else {
                targetView.scrollBy(0, (int) offsetY);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // The baseline advances even if scrolling threw, so a failed frame is not repeated on the
        // next one.
        lastScrollY = newScrollY;
    }
}
