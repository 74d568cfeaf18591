/*
 * Smooth-scrolls a RecyclerView so the target item ends up centered in the parent rather than
 * aligned to an edge. Once the scroller reaches the target view, onTargetFound picks a vertical or
 * horizontal OrientationHelper from the layout manager. It then measures how far the view's
 * decorated center lies from the parent's center and hands that distance to the action as a 300 ms
 * linear scroll on the matching axis.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class CenterSmoothScroller extends LinearSmoothScroller {
   public CenterSmoothScroller(@NotNull Context context) {
      super(context);
   }

   // Scrolls so that the center of the target view lines up with the center of the parent.
   @Override
   public final void onTargetFound(
      @NotNull View targetView, @NotNull RecyclerView.State state, @NotNull RecyclerView.SmoothScroller.Action action
   ) {
      Intrinsics.checkNotNullParameter(targetView, "targetView");
      Intrinsics.checkNotNullParameter(state, "state");
      Intrinsics.checkNotNullParameter(action, "action");
      RecyclerView.LayoutManager layoutManager = this.getLayoutManager();
      if (layoutManager != null) {
         OrientationHelper helper = null;
         // Vertical is checked first, so a layout manager that scrolls both ways is treated as
         // vertical; one that scrolls neither leaves helper null and the action is not updated.
         if (layoutManager.canScrollVertically()) {
            helper = OrientationHelper.createVerticalHelper(layoutManager);
         } else if (layoutManager.canScrollHorizontally()) {
            helper = OrientationHelper.createHorizontalHelper(layoutManager);
         }

         if (helper != null) {
            layoutManager = this.getLayoutManager();
            Intrinsics.checkNotNull(layoutManager);
            int start = helper.getDecoratedStart(targetView);
            // Decorated values include item decorations, e.g. start 100 and measurement 60 give
            // center 130.
            int center = helper.getDecoratedMeasurement(targetView) / 2 + start;
            int parentCenter = 0;
            boolean clipToPadding;
            if (layoutManager.getClipToPadding()) {
               clipToPadding = true;
            } else {
               clipToPadding = false;
            }

            // With clipping, the center is taken inside the padded area, e.g. start padding 20 and
            // total space 400 give 220; otherwise it is half of the end position.
            if (clipToPadding) {
               int paddingStart = helper.getStartAfterPadding();
               parentCenter = helper.getTotalSpace() / 2 + paddingStart;
            } else {
               parentCenter = helper.getEnd() / 2;
            }

            // A negative result scrolls backward, e.g. 130 - 220 = -90 moves the content 90 px
            // toward the start.
            int distance = center - parentCenter;
            layoutManager = this.getLayoutManager();
            Intrinsics.checkNotNull(layoutManager);
            if (layoutManager.canScrollVertically()) {
               // The axis is chosen again from the layout manager, and 300 is the scroll duration
               // in milliseconds.
               action.update(0, distance, 300, this.mLinearInterpolator);
            } else {
               action.update(distance, 0, 300, this.mLinearInterpolator);
            }
         }
      }
   }
}
