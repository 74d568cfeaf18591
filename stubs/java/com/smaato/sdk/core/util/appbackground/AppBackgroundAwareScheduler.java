// Stand-in for Smaato's background-aware scheduler (com.smaato.sdk.core.util.appbackground.AppBackgroundAwareScheduler); the SDK is not served here, so this hook does nothing.
package com.smaato.sdk.core.util.appbackground;

public final class AppBackgroundAwareScheduler {
    private AppBackgroundAwareScheduler() {
    }

    public static void a(AppBackgroundAwareScheduler scheduler) {
    }
}
