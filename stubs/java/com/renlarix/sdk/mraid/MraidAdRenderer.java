// Stand-in for MRAID ad renderer of the ad SDK (com.renlarix.sdk.mraid.MraidAdRenderer); the SDK is not served here, so this hook does nothing.
package com.renlarix.sdk.mraid;

public final class MraidAdRenderer {
    private MraidAdRenderer() {
    }

    public static void h(MraidAdRenderer renderer) {
    }
}
