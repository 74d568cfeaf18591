// Stand-in for Smaato's VAST element presenter (com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl); the SDK is not served here, so this hook does nothing.
package com.smaato.sdk.video.vast.widget.element;

public final class VastElementPresenterImpl {
    private VastElementPresenterImpl() {
    }

    public static void b(VastElementPresenterImpl presenter) {
    }
}
