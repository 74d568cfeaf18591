// Stand-in for the InMobi SDK's com.inmobi.ads.InMobiBanner (InMobi is not served here): an empty
// banner view; InMobi banners never fill here.
package com.inmobi.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class InMobiBanner extends RelativeLayout {
    public InMobiBanner(Context context) {
        super(context);
    }

    public void destroy() {
    }
}
