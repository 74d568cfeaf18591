// Stand-in for Smaato's link handler (com.smaato.sdk.core.linkhandler.LinkHandler); the SDK is not served here, so this hook does nothing.
package com.smaato.sdk.core.linkhandler;

public final class LinkHandler {
    private LinkHandler() {
    }

    public static void a(Runnable action) {
    }

    public static void d(Runnable action) {
    }
}
