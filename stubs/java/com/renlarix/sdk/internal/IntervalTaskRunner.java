// Stand-in for the ad SDK's interval task runner (com.renlarix.sdk.internal.IntervalTaskRunner); the SDK is not served here, so this hook does nothing.
package com.renlarix.sdk.internal;

public final class IntervalTaskRunner {
    private IntervalTaskRunner() {
    }

    public static void a(IntervalTaskRunner runner) {
    }
}
