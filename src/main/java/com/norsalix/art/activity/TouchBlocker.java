/*
 * Blocks all touch on the task list while registered. Claiming each event in onInterceptTouchEvent
 * sends the gesture to onTouchEvent, which ignores it, so items can be neither tapped nor
 * scrolled.
 */
package com.norsalix.art.activity;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;


import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class TouchBlocker implements RecyclerView.OnItemTouchListener {
    @Override // androidx.recyclerview.widget.RecyclerView.OnItemTouchListener
    public final void onTouchEvent(@NotNull RecyclerView rv, @NotNull MotionEvent e) {
        Intrinsics.checkNotNullParameter(rv, "rv");
        Intrinsics.checkNotNullParameter(e, "e");
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnItemTouchListener
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /**
     * Returning true for every event, down included, takes the gesture away from the list's
     * children and from scrolling.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.OnItemTouchListener
    public final boolean onInterceptTouchEvent(@NotNull RecyclerView rv, @NotNull MotionEvent e) {
        Intrinsics.checkNotNullParameter(rv, "rv");
        Intrinsics.checkNotNullParameter(e, "e");
        return true;
    }
}
