// Stand-in for Smaato's ad view visibility observer (com.smaato.sdk.core.mvvm.view.ViewVisibilityObserver); the SDK is not served here, so this hook does nothing.
package com.smaato.sdk.core.mvvm.view;

public final class ViewVisibilityObserver {
    private ViewVisibilityObserver() {
    }

    public static void c(ViewVisibilityObserver observer) {
    }
}
