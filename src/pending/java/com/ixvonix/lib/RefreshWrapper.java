/*
 * Adapts a plain view or an existing refresh component for use in a SmartRefreshLayout, with
 * subclasses choosing the header or footer role by the interfaces they implement. Most callbacks
 * are forwarded to wrappedComponent only when it is set and is not the wrapper itself, since
 * forwarding to itself would call the same method again without end. With nothing to forward to,
 * the wrapper answers on its own: layout params drive initialization and spinner style, and
 * onFinish returns 0. When a header wraps a footer or the reverse, the wrapped view is mirrored
 * and its refresh states are remapped.
 */
package com.ixvonix.lib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Wraps a view as a refresh component and forwards the calls to it when it is one.
 */
public abstract class RefreshWrapper extends RelativeLayout implements RefreshComponent {

   /**
    * Null when built through the (Context, AttributeSet) constructor; getView then returns the
    * wrapper itself.
    */
   public View wrappedView;
    /**
     * Set only when the wrapped view itself implements RefreshComponent, otherwise null, which
     * turns the forwarding methods into no-ops.
     */
    public RefreshComponent wrappedComponent;
    /**
     * Cached result of getSpinnerStyle once resolved from layout params or the fallbacks; a value
     * taken from wrappedComponent is not cached.
     */
    public SpinnerStyle spinnerStyle;

    public RefreshWrapper(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    /**
     * A Scale-style footer wrapped as a header, or header wrapped as a footer, gets scaleY -1 so
     * its view draws mirrored top to bottom; the instanceof tests also rule out a null component.
     */
    public RefreshWrapper(@NonNull View wrappedView) {
        super(wrappedView.getContext(), null, 0);
        this.wrappedView = wrappedView;
        this.wrappedComponent = wrappedView instanceof RefreshComponent ? (RefreshComponent) wrappedView : null;
        if (this instanceof RefreshHeader && this.wrappedComponent instanceof RefreshFooter && this.wrappedComponent.getSpinnerStyle() == SpinnerStyle.Scale) {
            //noinspection ConstantConditions
            this.wrappedComponent.getView().setScaleY(-1);
        } else if (this instanceof RefreshFooter && this.wrappedComponent instanceof RefreshHeader && this.wrappedComponent.getSpinnerStyle() == SpinnerStyle.Scale) {
            this.wrappedComponent.getView().setScaleY(-1);
        }
    }

    @SuppressLint("RestrictedApi")
    public boolean setDragEnabled(boolean enabled) {
        // Returns false unless the component is a RefreshHeader; the && short-circuit makes the
        // cast safe to perform.
        return this.wrappedComponent instanceof RefreshHeader
                && ((RefreshHeader)this.wrappedComponent).setDragEnabled(enabled);
    }

    @Override
    public final void onPulling(float percent, int offset, int endSpinner) {
        if ((this.wrappedComponent != null) && (this.wrappedComponent != this)) {
            this.wrappedComponent.onPulling(percent, offset, endSpinner);
        }
    }

    @Override
    public final boolean isHorizontalDrag() {
        return this.wrappedComponent != null
                && this.wrappedComponent != this
                && this.wrappedComponent.isHorizontalDrag();
    }

    @Override
    public final boolean equals(Object obj) {
        // Besides identity, counts any RefreshComponent with the same view as equal; two wrappers
        // around one view, for example, both return that view from getView.
        return super.equals(obj)
                || (obj instanceof RefreshComponent
                && this.getView() == ((RefreshComponent) obj).getView());
    }

    @Override
    public int onFinish(@NonNull HasLayout layout, boolean success) {
        if ((this.wrappedComponent != null) && (this.wrappedComponent != this)) {
            return this.wrappedComponent.onFinish(layout, success);
        } else {
            return 0;
        }
    }

    /**
     * Without a separate component, passes this wrapper and the a field of the wrapped view's
     * layout params to kernel.c, but only when those params are SmartRefreshLayout.h; other params
     * do nothing.
     */
    @Override
    public void onInitialized(@NonNull SmartRefreshLayout.i kernel, int height, int maxDragHeight) {
        if ((this.wrappedComponent != null) && (this.wrappedComponent != this)) {
            this.wrappedComponent.onInitialized(kernel, height, maxDragHeight);
        } else if (this.wrappedView != null) {
            ViewGroup.LayoutParams lp = this.wrappedView.getLayoutParams();
            if (lp instanceof SmartRefreshLayout.h) {
                SmartRefreshLayout.h slp = (SmartRefreshLayout.h) lp;
                kernel.c(this, slp.a);
            }
        }
    }

    @Override
    public void onStartAnimator(@NonNull HasLayout layout, int endSpinner, int maxDragHeight) {
        if ((this.wrappedComponent != null) && (this.wrappedComponent != this)) {
            this.wrappedComponent.onStartAnimator(layout, endSpinner, maxDragHeight);
        }
    }

    @Override
    public void onReleased(@NonNull HasLayout layout, int endSpinner, int maxDragHeight) {
        if ((this.wrappedComponent != null) && (this.wrappedComponent != this)) {
            this.wrappedComponent.onReleased(layout, endSpinner, maxDragHeight);
        }
    }

    @Override
    public final void onMoving(boolean isDragging, float percent, int offset, int endSpinner, int maxDragHeight) {
        if ((this.wrappedComponent != null) && (this.wrappedComponent != this)) {
            this.wrappedComponent.onMoving(isDragging, percent, offset, endSpinner, maxDragHeight);
        }
    }

    /**
     * Resolution order: the cached field, then the component's style, then field b of
     * SmartRefreshLayout.h params, then for a height of 0 or -1 (MATCH_PARENT) the first
     * SpinnerStyle in VALUES flagged isDefault, else Translate. Example: a plain wrapped view with
     * height 120 and no style in its params resolves to Translate, which is then cached and
     * returned on later calls even if its layout params change.
     */
    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        if (this.spinnerStyle != null) {
            return this.spinnerStyle;
        } else {
            if ((this.wrappedComponent != null) && (this.wrappedComponent != this)) {
                return this.wrappedComponent.getSpinnerStyle();
            } else {
                if (this.wrappedView != null) {
                    SmartRefreshLayout.h lp
                            = this.wrappedView.getLayoutParams() instanceof SmartRefreshLayout.h ? (SmartRefreshLayout.h) this.wrappedView.getLayoutParams()
                            : null;
                    if (lp != null) {
                        this.spinnerStyle = lp.b;
                        if (this.spinnerStyle != null) {
                            return this.spinnerStyle;
                        }
                    }
                    if (this.wrappedView.getLayoutParams() != null) {
                        int height = this.wrappedView.getLayoutParams().height;
                        if ((height == 0) || (height == -1)) {
                            SpinnerStyle[] st = SpinnerStyle.VALUES;

                            for (SpinnerStyle style : st) {
                                if (style.isDefault) {
                                    this.spinnerStyle = style;
                                    return this.spinnerStyle;
                                }
                            }
                        }
                    }
                }

                return this.spinnerStyle = SpinnerStyle.Translate;
            }
        }
    }

    /**
     * The wrapped view stands in for the wrapper whenever one exists, which is also what equals
     * compares.
     */
    @NonNull
    @Override
    public View getView() {
        return this.wrappedView == null ? this : this.wrappedView;
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
        if ((this.wrappedComponent != null) && (this.wrappedComponent != this)) {
            wrappedComponent.setPrimaryColors(colors);
        }
    }

    /**
     * The remapping relies on RefreshState's declaration order: a matching, non-finishing state
     * becomes the enum constant one ordinal lower (or higher in the footer case), so a
     * header-action newState with ordinal 5 is passed on as values()[4]. Finishing states and
     * states of the other kind pass through unchanged, and reordering the enum would change the
     * mapping.
     */
    @Override
    public void onStateChanged(@NonNull HasLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        if (wrappedComponent != null && wrappedComponent != this) {
            if (this instanceof RefreshHeader && wrappedComponent instanceof RefreshFooter) {
                // A footer wrapped as a header sees header states shifted one step back
                if (oldState.isHeaderAction && oldState.isHeaderAction) {
                    if (!oldState.isFinishing) {
                        oldState = RefreshState.values()[oldState.ordinal() - 1];
                    }
                }
                if (newState.isHeaderAction && newState.isHeaderAction) {
                    if (!newState.isFinishing) {
                        newState = RefreshState.values()[newState.ordinal() - 1];
                    }
                }
            } else if (this instanceof RefreshFooter && wrappedComponent instanceof RefreshHeader) {
                // A header wrapped as a footer sees footer states shifted one step forward
                if (oldState.isFooterAction && oldState.isFooterAction) {
                    if (!oldState.isFinishing) {
                        oldState = RefreshState.values()[oldState.ordinal() + 1];
                    }
                }
                if (newState.isFooterAction && newState.isFooterAction) {
                    if (!newState.isFinishing) {
                        newState = RefreshState.values()[newState.ordinal() + 1];
                    }
                }
            }
            if (wrappedComponent != null) {
                wrappedComponent.onStateChanged(layout, oldState, newState);
            }
        }
    }


    /**
     * Reports every touch to DetectTouchUtils.viewOnTouch with this view before normal dispatch,
     * whose result is returned unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        DetectTouchUtils.viewOnTouch("bolts", this, ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final boolean enable = true;
        if (!enable) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
