/*
 * Accessibility action that dismisses a view the swipe behavior allows to be dismissed. It slides
 * the view a full width sideways and makes it transparent.
 */
package com.ixvonix.lib;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.behavior.SwipeDismissBehavior;

public final class SwipeDismissAccessibilityCommand implements AccessibilityViewCommand {
    public final SwipeDismissBehavior behavior;

    public SwipeDismissAccessibilityCommand(SwipeDismissBehavior swipeDismissBehavior) {
        this.behavior = swipeDismissBehavior;
    }

    @Override
    public final boolean a(@NonNull View view) {
        if (!this.behavior.canSwipeDismissView(view)) {
            return false;
        }
        boolean isRtl = ViewCompat.getLayoutDirection(view) == 1;
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        int swipeDirection = swipeDismissBehavior.swipeDirection;
        // The view slides left (-1) for swipeDirection 0 in right-to-left layout or 1 in
        // left-to-right layout, and right otherwise; e.g. width 300, direction 1, left-to-right
        // gives an offset of -300.
        int direction = ((swipeDirection == 0 && isRtl) || (swipeDirection == 1 && !isRtl)) ? -1 : 1;
        view.offsetLeftAndRight(view.getWidth() * direction);
        view.setAlpha(0.0f);
        return true;
    }
}
