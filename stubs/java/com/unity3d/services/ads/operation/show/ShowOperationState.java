// Stand-in for Unity Ads' show state (com.unity3d.services.ads.operation.show.ShowOperationState); the SDK is not served here, so this hook does nothing.
package com.unity3d.services.ads.operation.show;

public class ShowOperationState {
    public static void c(ShowOperationState state) {
    }
}
