// Stand-in for Unity Ads' load state (com.unity3d.services.ads.operation.load.LoadOperationState); the SDK is not served here, so this hook does nothing.
package com.unity3d.services.ads.operation.load;

public class LoadOperationState {
    public static void a(LoadOperationState state) {
    }
}
