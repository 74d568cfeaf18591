/*
 * CoordinatorLayout behavior that lets the user drag a child vertically by changing its top/bottom
 * offset, then fling it with an OverScroller. onInterceptTouchEvent decides when to take over a
 * gesture. onTouchEvent moves the child on each move and starts a fling on release. FlingRunnable
 * then applies the scroller position every animation frame until it stops, and calls
 * onFlingFinished. Both touch methods share the drag fields, which are reset on up or cancel. A
 * drag only starts if a subclass overrides canDragView to return true.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.math.MathUtils;
import androidx.core.view.ViewCompat;

public abstract class HeaderFlingBehavior<V extends View> extends ViewOffsetBehavior<V> {
    @Nullable
    public FlingRunnable flingRunnable;
    /**
     * Created on the first release and reused by later flings.
     */
    public OverScroller scroller;

    public boolean isBeingDragged;
    public int lastTouchY;
    /**
     * -1 means no pointer is being tracked.
     */
    public int activePointerId = -1;
    /**
     * -1 until the first intercept call reads the platform's scaled touch slop.
     */
    public int touchSlop = -1;
    @Nullable
    public VelocityTracker velocityTracker;

    public final class FlingRunnable implements Runnable {
        public final V child;
        public final CoordinatorLayout parent;

        public FlingRunnable(CoordinatorLayout parent, V view) {
            this.parent = parent;
            this.child = view;
        }

        @Override
        public final void run() {
            if (this.child != null && HeaderFlingBehavior.this.scroller != null) {
                // While the scroller is still moving, the runnable applies its current y and
                // reposts itself for the next frame. scrollToOffset passes the full int range, so
                // fling positions are not clamped there.
                if (HeaderFlingBehavior.this.scroller.computeScrollOffset()) {
                    HeaderFlingBehavior.this.scrollToOffset(this.parent, this.child, HeaderFlingBehavior.this.scroller.getCurrY());
                    ViewCompat.postOnAnimation(this.child, this);
                    return;
                }
                HeaderFlingBehavior.this.onFlingFinished(this.child, this.parent);
            }
        }
    }

    public HeaderFlingBehavior() {
    }

    public HeaderFlingBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Returns false by default, so ACTION_DOWN never starts a drag.
     */
    public boolean canDragView(V v) {
        return false;
    }

    public final void scrollToOffset(CoordinatorLayout coordinatorLayout, View v, int newOffset) {
        setHeaderTopBottomOffset(coordinatorLayout, (V) v, newOffset, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    @Override
    public final boolean onInterceptTouchEvent(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V view, @NonNull MotionEvent motionEvent) {
        if (this.touchSlop < 0) {
            this.touchSlop = ViewConfiguration.get(coordinatorLayout.getContext()).getScaledTouchSlop();
        }
        // On ACTION_MOVE during a drag, the gesture is intercepted once the finger has moved more
        // than the touch slop from lastTouchY. Example: slop 8, last 300, y 291 gives a distance
        // of 9 > 8, so it intercepts and stores 291.
        if (motionEvent.getActionMasked() == 2 && this.isBeingDragged) {
            int pointerId = this.activePointerId;
            if (pointerId == -1) {
                return false;
            }
            int findPointerIndex = motionEvent.findPointerIndex(pointerId);
            if (findPointerIndex == -1) {
                return false;
            }
            int y = (int) motionEvent.getY(findPointerIndex);
            if (Math.abs(y - this.lastTouchY) > this.touchSlop) {
                this.lastTouchY = y;
                return true;
            }
        }
        // ACTION_DOWN clears the tracked pointer. A drag starts only when canDragView agrees and
        // the point lies inside the child.
        if (motionEvent.getActionMasked() == 0) {
            boolean force = false;
            this.activePointerId = -1;
            int i = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            if (canDragView(view) && coordinatorLayout.isPointInChildBounds(view, i, y)) {
                force = true;
            }
            this.isBeingDragged = force;
            if (this.isBeingDragged) {
                this.lastTouchY = y;
                this.activePointerId = motionEvent.getPointerId(0);
                if (this.velocityTracker == null) {
                    this.velocityTracker = VelocityTracker.obtain();
                }
                // A down during a running fling stops the fling and intercepts at once. This early
                // return skips adding the event to the velocity tracker.
                if (!(this.scroller == null || this.scroller.isFinished())) {
                    this.scroller.abortAnimation();
                    return true;
                }
            }
        }
        if (this.velocityTracker != null) {
            this.velocityTracker.addMovement(motionEvent);
        }
        return false;
    }

    @Override
    public final boolean onTouchEvent(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V view, @NonNull MotionEvent motionEvent) {
        int scrollRange;
        boolean scroll;
        switch (motionEvent.getActionMasked()) {
            // ACTION_UP measures velocity in pixels per second (units of 1000 ms). It flings from
            // the current offset within [-getScrollRange, 0]; a 200 px high view gives [-200, 0].
            case 1:
                if (this.velocityTracker != null) {
                    this.velocityTracker.addMovement(motionEvent);
                    this.velocityTracker.computeCurrentVelocity(1000);
                    float yVelocity = this.velocityTracker.getYVelocity(this.activePointerId);
                    scrollRange = -getScrollRange(view);
                    // The old frame callback is removed so two runnables never drive the scroller
                    // at the same time.
                    if (this.flingRunnable != null) {
                        view.removeCallbacks(this.flingRunnable);
                        this.flingRunnable = null;
                    }
                    if (this.scroller == null) {
                        this.scroller = new OverScroller(view.getContext());
                    }
                    this.scroller.fling(0, getTopAndBottomOffset(), 0, Math.round(yVelocity), 0, 0, scrollRange, 0);
                    // When the scroller reports nothing to animate, the fling finishes immediately
                    // without posting a runnable.
                    if (this.scroller.computeScrollOffset()) {
                        this.flingRunnable = new FlingRunnable(coordinatorLayout, view);
                        ViewCompat.postOnAnimation(view, this.flingRunnable);
                    } else {
                        onFlingFinished(view, coordinatorLayout);
                    }
                    scroll = true;
                } else {
                    scroll = false;
                }
                // The drag state is reset after release. The tracker is recycled and nulled, so
                // the addMovement call below is skipped.
                this.isBeingDragged = false;
                this.activePointerId = -1;
                if (this.velocityTracker != null) {
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                }
                break;
            case 2:
                scroll = false;
                int findPointerIndex2 = motionEvent.findPointerIndex(this.activePointerId);
                // An unknown pointer returns false without feeding the tracker.
                if (findPointerIndex2 == -1) {
                    return false;
                }
                findPointerIndex2 = (int) motionEvent.getY(findPointerIndex2);
                // Delta is lastTouchY minus y, so moving the finger up makes the offset more
                // negative. Example: offset -20, last 300, y 290 gives delta 10 and requests -30,
                // clamped to [getMinOffset, 0].
                scrollRange = this.lastTouchY - findPointerIndex2;
                this.lastTouchY = findPointerIndex2;
                findPointerIndex2 = getMinOffset(view);
                setHeaderTopBottomOffset(coordinatorLayout, view, getTopBottomOffset() - scrollRange, findPointerIndex2, 0);
                break;
            case 3:
                // ACTION_CANCEL resets the drag without starting a fling.
                scroll = false;
                this.isBeingDragged = false;
                this.activePointerId = -1;
                if (this.velocityTracker != null) {
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                    break;
                }
                break;
            case 6:
                scroll = false;
                // ACTION_POINTER_UP moves tracking to pointer 0, or to pointer 1 when pointer 0 is
                // the one lifting. The new y is rounded by adding 0.5 before truncation.
                scrollRange = motionEvent.getActionIndex() == 0 ? 1 : 0;
                this.activePointerId = motionEvent.getPointerId(scrollRange);
                this.lastTouchY = (int) (motionEvent.getY(scrollRange) + 0.5f);
                break;
            default:
                scroll = false;
                break;
        }
        if (this.velocityTracker != null) {
            this.velocityTracker.addMovement(motionEvent);
        }
        // The event is consumed while dragging, or when the release just started a fling.
        if (!this.isBeingDragged) {
            if (!scroll) {
                return false;
            }
        }
        return true;
    }

    /**
     * With the defaults the drag range is [-height, 0]. A zero-height view gives a minOffset of 0,
     * which setHeaderTopBottomOffset treats as no movement.
     */
    public int getMinOffset(@NonNull V v) {
        return -v.getHeight();
    }

    public int getScrollRange(@NonNull V v) {
        return v.getHeight();
    }

    public int getTopBottomOffset() {
        return getTopAndBottomOffset();
    }

    /**
     * Returns the distance consumed, curOffset minus newOffset, or 0 when nothing changes.
     * Example: cur -20, request -30, min -200, max 0 sets -30 and returns 10.
     */
    public int setHeaderTopBottomOffset(CoordinatorLayout coordinatorLayout, V child, int newOffset, int minOffset, int maxOffset) {
        int curOffset = getTopAndBottomOffset();
        // Rejects a minOffset of 0, and any current offset already outside [minOffset, maxOffset].
        if (minOffset == 0 || curOffset < minOffset || curOffset > maxOffset) {
            return 0;
        }
        newOffset = MathUtils.clamp(newOffset, minOffset, maxOffset);
        if (curOffset == newOffset) {
            return 0;
        }
        // Writes through the offset helper when one exists; otherwise it stores the value in
        // topAndBottomOffset.
        if (this.offsetHelper != null) {
            this.offsetHelper.setTopAndBottomOffset(newOffset);
        } else {
            this.topAndBottomOffset = newOffset;
        }
        return curOffset - newOffset;
    }

    /**
     * Hook for subclasses. It is called both when the runnable's scroller stops and when a release
     * has nothing to animate.
     */
    public void onFlingFinished(View child, CoordinatorLayout coordinatorLayout) {
        // nothing to do
    }
}
