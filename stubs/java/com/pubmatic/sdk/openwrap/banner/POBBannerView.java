// Stand-in for the PubMatic OpenWrap SDK's com.pubmatic.sdk.openwrap.banner.POBBannerView (PubMatic is
// not served here): an empty banner view; PubMatic banners never fill here.
package com.pubmatic.sdk.openwrap.banner;

import android.content.Context;
import android.widget.FrameLayout;
import com.pubmatic.sdk.common.POBError;

public class POBBannerView extends FrameLayout {
    public POBBannerView(Context context) {
        super(context);
    }

    /**
     * Releases nothing; PubMatic's destroy frees the banner's resources.
     */
    public void destroy() {
    }

    /** The banner listener the app extends. */
    public abstract static class POBBannerViewListener {
        public void onAdReceived(POBBannerView view) {
        }

        public void onAdFailed(POBBannerView view, POBError error) {
        }
    }
}
