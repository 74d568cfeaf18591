/*
 * Reacts to zoom and pan changes on the activity's PaintingTaskView. Both events first clear
 * transient touch feedback: the section-reveal image is reset and hidden, and the touch animation
 * is stopped and hidden. A scale change also decides whether the reset-scale button is shown, by
 * comparing the scaled content size with the view's laid-out size. Every view is read from a
 * PaintingTaskActivity field, and any field still null throws Kotlin's uninitialized-property
 * exception instead of being skipped.
 */
package com.norsalix.art.activity;

import android.graphics.PointF;
import android.view.View;

import com.norsalix.art.view.PaintingRevealImageView;
import com.norsalix.art.view.PaintingTaskView;

import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class PaintingTaskViewListener implements PaintingTaskView.TaskViewStateListener {
    /**
     * Owner of all the views this listener touches; no view is cached, and each one is read again
     * from the activity on every event.
     */
    public final PaintingTaskActivity activity;

    public PaintingTaskViewListener(PaintingTaskActivity paintingTaskActivity) {
        this.activity = paintingTaskActivity;
    }

    @Override // com.norsalix.art.view.PaintingTaskView.TaskViewStateListener
    public final void onScaleChanged(float newScale, int origin) {
        PaintingRevealImageView paintingRevealImageView = this.activity.ivSectionReveal;
        if (paintingRevealImageView != null) {
            paintingRevealImageView.reset();
            View view = this.activity.ivSectionReveal;
            // hasLayoutSize starts true and turns false if the task view has zero width or height,
            // as happens before its first layout. In that case the reset button keeps its current
            // visibility and no division by that size takes place.
            boolean hasLayoutSize = true;
            if (view != null) {
                view.setVisibility(View.GONE);
                View view2 = this.activity.ivTouchAnimation;
                if (view2 != null) {
                    // Stops any running touch animation before hiding the view.
                    view2.clearAnimation();
                    View view3 = this.activity.ivTouchAnimation;
                    if (view3 != null) {
                        view3.setVisibility(View.GONE);
                        PaintingTaskView paintingTaskView = this.activity.taskView;
                        if (paintingTaskView != null) {
                            if (paintingTaskView.getWidth() <= 0) {
                                hasLayoutSize = false;
                            }
                            if (hasLayoutSize) {
                                PaintingTaskView paintingTaskView2 = this.activity.taskView;
                                if (paintingTaskView2 != null) {
                                    if (paintingTaskView2.getHeight() <= 0) {
                                        hasLayoutSize = false;
                                    }
                                    if (hasLayoutSize) {
                                        PaintingTaskView paintingTaskView3 = this.activity.taskView;
                                        if (paintingTaskView3 != null) {
                                            // The ratio is scaled content size over view size. For
                                            // example, sWidth 1000 at newScale 1.2 over width 600 gives
                                            // 2.0. sHeight 800 at newScale 1.2 over height 1000 gives
                                            // 0.96.
                                            float sWidth = ((float) paintingTaskView3.getSWidth()) * newScale;
                                            PaintingTaskView paintingTaskView4 = this.activity.taskView;
                                            if (paintingTaskView4 != null) {
                                                float width = sWidth / ((float) paintingTaskView4.getWidth());
                                                PaintingTaskView paintingTaskView5 = this.activity.taskView;
                                                if (paintingTaskView5 != null) {
                                                    float sHeight = ((float) paintingTaskView5.getSHeight()) * newScale;
                                                    PaintingTaskView paintingTaskView6 = this.activity.taskView;
                                                    if (paintingTaskView6 != null) {
                                                        // The larger of the two ratios decides. In the
                                                        // example above, max(2.0, 0.96) is 2.0, which is
                                                        // above 1.5, so the reset button shows. At newScale
                                                        // 1.0 with content that fits the view, both ratios
                                                        // are at most 1 and the button stays hidden.
                                                        float max = Math.max(width, sHeight / ((float) paintingTaskView6.getHeight()));
                                                        View view4 = this.activity.ivResetScale;
                                                        if (view4 != null) {
                                                            // The test is strictly greater than, so a ratio of
                                                            // exactly 1.5 still hides the button.
                                                            view4.setVisibility(max > 1.5f ? View.VISIBLE : View.GONE);
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("ivResetScale");
                                                            throw null;
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("taskView");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("taskView");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("taskView");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("taskView");
                                            throw null;
                                        }
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("taskView");
                                    throw null;
                                }
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("taskView");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("ivTouchAnimation");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("ivTouchAnimation");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("ivSectionReveal");
                throw null;
            }
        } else {
            // Every else branch calls Intrinsics.throwUninitializedPropertyAccessException, which
            // always throws, so the throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("ivSectionReveal");
            throw null;
        }
    }

    @Override // com.norsalix.art.view.PaintingTaskView.TaskViewStateListener
    public final void onCenterChanged(int origin, @Nullable PointF newCenter) {
        // A pan does the same clearing as a zoom but leaves the reset-scale button as it is.
        PaintingRevealImageView paintingRevealImageView = this.activity.ivSectionReveal;
        if (paintingRevealImageView != null) {
            paintingRevealImageView.reset();
            View view = this.activity.ivSectionReveal;
            if (view != null) {
                view.setVisibility(View.GONE);
                View view2 = this.activity.ivTouchAnimation;
                if (view2 != null) {
                    view2.clearAnimation();
                    View view3 = this.activity.ivTouchAnimation;
                    if (view3 != null) {
                        view3.setVisibility(View.GONE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("ivTouchAnimation");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("ivTouchAnimation");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("ivSectionReveal");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("ivSectionReveal");
            throw null;
        }
    }
}
