/*
 * Copies view-tree touch-mode changes into the Compose view's input mode. Touch mode stores
 * InputMode 1, and any other state stores InputMode 2. Each update is followed by a FocusManagerKt
 * call on the view.
 */
package com.ixvonix.lib;

import android.view.ViewTreeObserver;

import androidx.compose.ui.focus.FocusManagerKt;
import androidx.compose.ui.input.InputMode;
import androidx.compose.ui.input.InputModeManagerImpl;
import androidx.compose.ui.platform.AndroidComposeView;
import kotlin.jvm.internal.Intrinsics;

public final class TouchModeListener implements ViewTreeObserver.OnTouchModeChangeListener {

    public final AndroidComposeView view;

    public TouchModeListener(AndroidComposeView androidComposeView) {
        this.view = androidComposeView;
    }

    @Override
    public void onTouchModeChanged(boolean isInTouchMode) {
        AndroidComposeView composeView = this.view;
        Intrinsics.checkNotNullParameter(composeView, "this$0");
        InputModeManagerImpl inputModeManager = composeView.f0;
        int mode = isInTouchMode ? 1 : 2;
        inputModeManager.b.setValue(new InputMode(mode));
        FocusManagerKt.b(composeView.g.a);
    }
}
