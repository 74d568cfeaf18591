package com.ixvonix.lib;

import android.window.OnBackInvokedCallback;

/**
 * Passes each platform back-invoked event to the held factory by calling its invoke.
 */
public final class BackInvokedCallbackAdapter implements OnBackInvokedCallback {
    public final ComposeNodeFactory onBackInvoked;

    public BackInvokedCallbackAdapter(ComposeNodeFactory onBackInvoked) {
        this.onBackInvoked = onBackInvoked;
    }

    @Override
    public final void onBackInvoked() {
        ComposeNodeFactory onBackInvoked = this.onBackInvoked;
        KotlinIntrinsics.checkNotNullParameter(onBackInvoked, "$onBackInvoked");
        onBackInvoked.invoke();
    }
}
