/*
 * Applies window insets to a bottom sheet view. It stores the top inset on the sheet behavior.
 * When the behavior's m, n and o flags are set, it pads the bottom, left and right edges with the
 * initial padding plus the matching system inset. When the handler asks for gesture insets, it
 * also stores one. The handler's behavior is changed in place, and K() is called on it whenever
 * the bottom or gesture inset was stored.
 */
package com.ixvonix.lib;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetInsetsListener implements OnApplyWindowInsetsListener {

    public final InsetsUtils.InsetsCallback sheetHolder;

    public final InsetsUtils.Padding initialPadding;

    public BottomSheetInsetsListener(final SheetInsetsHandler handler, final InsetsUtils.Padding padding) {
        super();
        sheetHolder = handler;
        initialPadding = padding;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat insets) {
        final InsetsUtils.InsetsCallback callback = this.sheetHolder;
        final InsetsUtils.Padding padding = new InsetsUtils.Padding(initialPadding);
        // The cast assumes the stored callback is the SheetInsetsHandler passed to the
        // constructor.
        final SheetInsetsHandler handler = (SheetInsetsHandler) callback;
        handler.behavior.r = insets.getSystemWindowInsetTop();
        boolean isRtl = InsetsUtils.isRtl(view);
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        final BottomSheetBehavior behavior = handler.behavior;
        if (behavior.m) {
            behavior.q = insets.getSystemWindowInsetBottom();
            // Bottom padding starts from the initial bottom value, not the current padding, so
            // repeated inset passes do not stack. For example, an initial 16 and an inset of 48
            // give 64 on every pass.
            paddingBottom = padding.bottom + handler.behavior.q;
        }
        if (handler.behavior.n) {
            // In right-to-left layouts the left edge is the end side, so the initial end padding
            // is used there and the start padding goes on the right.
            paddingLeft = (isRtl ? padding.end : padding.start) + insets.getSystemWindowInsetLeft();
        }
        if (handler.behavior.o) {
            int i = isRtl ? padding.start : padding.end;
            paddingRight = insets.getSystemWindowInsetRight() + i;
        }
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        if (handler.handleGestureInsets) {
            handler.behavior.k = insets.g().d;
        }
        final BottomSheetBehavior behavior2 = handler.behavior;
        if (behavior2.m || handler.handleGestureInsets) {
            behavior2.K();
        }
        return insets;
    }
}
