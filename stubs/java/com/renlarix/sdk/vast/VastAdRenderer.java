// Stand-in for VAST ad renderer of the ad SDK (com.renlarix.sdk.vast.VastAdRenderer); the SDK is not served here, so this hook does nothing.
package com.renlarix.sdk.vast;

public final class VastAdRenderer {
    private VastAdRenderer() {
    }

    public static void e(VastAdRenderer renderer) {
    }

    public static void b(VastAdRenderer renderer) {
    }
}
