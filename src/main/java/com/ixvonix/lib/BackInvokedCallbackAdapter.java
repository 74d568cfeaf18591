/*
 * Adapts a Kotlin no-argument function to Android's OnBackInvokedCallback, so the stored function
 * runs each time the platform delivers a back event to this callback.
 */
package com.ixvonix.lib;

import android.window.OnBackInvokedCallback;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class BackInvokedCallbackAdapter implements OnBackInvokedCallback {
    public final Function0 onBackInvoked;

    public BackInvokedCallbackAdapter(Function0 onBackInvoked) {
        this.onBackInvoked = onBackInvoked;
    }

    @Override
    public final void onBackInvoked() {
        Function0 onBackInvoked = this.onBackInvoked;
        // Fails at once with a null-parameter error if the adapter was built with null.
        Intrinsics.checkNotNullParameter(onBackInvoked, "$onBackInvoked");
        onBackInvoked.invoke();
    }
}
