// Stand-in for the Smaato SDK's com.smaato.sdk.banner.widget.BannerView (Smaato is not served here):
// an empty banner view; Smaato banners never fill here.
package com.smaato.sdk.banner.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {
    public BannerView(Context context) {
        super(context);
    }

    public void destroy() {
    }
}
