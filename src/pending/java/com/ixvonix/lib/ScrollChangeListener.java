/*
 * Forwards each scroll change in the view tree it is registered with to its AndroidComposeView by
 * calling that view's L method.
 */
package com.ixvonix.lib;

import android.view.ViewTreeObserver;

import androidx.compose.ui.platform.AndroidComposeView;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener {

    public final AndroidComposeView owner;

    @Override
    public final void onScrollChanged() {
        AndroidComposeView androidComposeView = owner;
        Class<?> cachedClass = AndroidComposeView.s0;
        // Throws if the owner given to the constructor was null, before L runs.
        Intrinsics.checkNotNullParameter(androidComposeView, "this$0");
        androidComposeView.L();
    }

    public ScrollChangeListener(AndroidComposeView owner) {
        this.owner = owner;
    }
}
