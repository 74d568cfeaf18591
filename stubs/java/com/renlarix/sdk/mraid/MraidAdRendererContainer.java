// Stand-in for the ad SDK's MRAID renderer container (com.renlarix.sdk.mraid.MraidAdRendererContainer); the SDK is not served here, so this hook does nothing.
package com.renlarix.sdk.mraid;

public class MraidAdRendererContainer {
    public static void d(MraidAdRendererContainer container) {
    }
}
