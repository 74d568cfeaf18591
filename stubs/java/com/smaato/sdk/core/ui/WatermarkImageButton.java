// Stand-in for Smaato's ad watermark button (com.smaato.sdk.core.ui.WatermarkImageButton; Smaato is
// not served here): no ad is ever shown, so its click hook does nothing.
package com.smaato.sdk.core.ui;

import android.view.View;

public final class WatermarkImageButton {
    private WatermarkImageButton() {
    }

    public static void a(WatermarkImageButton button, View v) {
    }
}
