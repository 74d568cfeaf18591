// Stand-in for Unity Ads' load timeout (com.unity3d.services.ads.operation.load.LoadModuleDecoratorTimeout); the SDK is not served here, so this hook does nothing.
package com.unity3d.services.ads.operation.load;

public final class LoadModuleDecoratorTimeout {
    private LoadModuleDecoratorTimeout() {
    }

    public static void a(LoadOperationState state) {
    }
}
