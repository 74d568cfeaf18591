// Stand-in for the ad SDK's renderer container (com.renlarix.sdk.AdRendererContainer); the SDK is not served here, so this hook does nothing.
package com.renlarix.sdk;

public class AdRendererContainer {
    public static void a(AdRendererContainer container) {
    }
}
