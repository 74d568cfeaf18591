package com.ixvonix.lib;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public final class CenterSmoothScroller extends LinearSmoothScroller {
   public CenterSmoothScroller(@NotNull Context context) {
      super(context);
   }

   // Scrolls so that the center of the target view lines up with the center of the parent.
   @Override
   public final void f(
      @NotNull View targetView, @NotNull RecyclerView.State state, @NotNull RecyclerView.SmoothScroller.Action action
   ) {
      Intrinsics.f(targetView, "targetView");
      Intrinsics.f(state, "state");
      Intrinsics.f(action, "action");
      // Does nothing when the scroller is not attached to a layout manager.
      RecyclerView.LayoutManager layoutManager = this.c;
      if (layoutManager != null) {
         OrientationHelper helper = null;
         // Vertical scrolling wins when the layout manager can scroll both ways.
         if (layoutManager.g()) {
            helper = OrientationHelper.c(layoutManager);
         } else if (layoutManager.f()) {
            helper = OrientationHelper.a(layoutManager);
         }

         if (helper != null) {
            layoutManager = this.c;
            Intrinsics.c(layoutManager);
            int start = helper.g(targetView);
            // Center of the target along the scroll axis, e.g. start 100 and size 50 give 125.
            int center = helper.e(targetView) / 2 + start;
            RecyclerView recyclerView = layoutManager.b;
            int parentCenter = 0;
            boolean clipToPadding;
            // With padding clipped, the center is taken inside the padding, otherwise across the
            // full parent size.
            if (recyclerView != null && recyclerView.mClipToPadding) {
               clipToPadding = true;
            } else {
               clipToPadding = false;
            }

            if (clipToPadding) {
               int paddingStart = helper.m();
               parentCenter = helper.n() / 2 + paddingStart;
            } else {
               parentCenter = helper.h() / 2;
            }

            // Positive when the target lies past the parent center, so the scroll moves forward by
            // that amount.
            int distance = center - parentCenter;
            layoutManager = this.c;
            Intrinsics.c(layoutManager);
            if (layoutManager.g()) {
               // Only one axis gets the distance, and the duration is fixed at 300 ms.
               action.b(0, distance, this.i, 300);
            } else {
               action.b(distance, 0, this.i, 300);
            }
         }
      }
   }
}
