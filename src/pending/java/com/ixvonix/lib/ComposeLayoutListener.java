/*
 * Global layout listener that calls L on its AndroidComposeView each time the view tree finishes a
 * layout pass.
 */
package com.ixvonix.lib;

import android.view.ViewTreeObserver;

import androidx.compose.ui.platform.AndroidComposeView;
import kotlin.jvm.internal.Intrinsics;

public final class ComposeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final AndroidComposeView view;

    @Override
    public final void onGlobalLayout() {
        AndroidComposeView view = this.view;
        Class<?> s0 = AndroidComposeView.s0;
        Intrinsics.checkNotNullParameter(view, "this$0");
        view.L();
    }

    public ComposeLayoutListener(AndroidComposeView view) {
        this.view = view;
    }
}
