// Stand-in for the ad SDK's view-tree inspector (com.renlarix.sdk.omid.viewtree.ViewTreeInspector); the SDK is not served here, so this hook does nothing.
package com.renlarix.sdk.omid.viewtree;

public final class ViewTreeInspector {
    private ViewTreeInspector() {
    }

    public static void a(ViewTreeInspector inspector) {
    }
}
