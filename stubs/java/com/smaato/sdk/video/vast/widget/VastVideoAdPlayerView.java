// Stand-in for Smaato's VAST video player view (com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView); the SDK is not served here, so this hook does nothing.
package com.smaato.sdk.video.vast.widget;


public final class VastVideoAdPlayerView {
    private VastVideoAdPlayerView() {
    }

    public static void d(VastVideoAdPlayerView view) {
    }
}
