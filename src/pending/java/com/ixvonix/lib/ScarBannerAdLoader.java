/*
 * Loads a banner ad into a given RelativeLayout. The constructor stores the container and size,
 * creates the AdView and wraps the banner handler in a listener wrapper. loadAd then attaches the
 * view, configures it and requests the ad, and does nothing if the container or view is null.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;

public final class ScarBannerAdLoader extends ScarAdBase {
    public int adHeight;
    public AdView adView;
    public int adWidth;
    public RelativeLayout container;

    /**
     * The two ints after the request factory are the banner width and height, in the units AdSize
     * uses. The handler receives callbacks through the wrapper built last.
     */
    public ScarBannerAdLoader(Context context, RelativeLayout relativeLayout, ScarAdMetadata scarAdMetadata, ScarRequestFactory scarRequestFactory, int i, int i2, AdsErrorHandler adsErrorHandler, ScarBannerAdHandler scarBannerAdHandler) {
        super(context, scarRequestFactory, scarAdMetadata, adsErrorHandler, 0);
        this.container = relativeLayout;
        this.adWidth = i;
        this.adHeight = i2;
        this.adView = new AdView(this.context);
        this.listenerWrapper = new ScarBannerListenerWrapper(scarBannerAdHandler, this);
    }

    @Override
    public final void loadAd(AdRequest adRequest) {
        RelativeLayout relativeLayout = this.container;
        if (relativeLayout != null) {
            AdView adView2 = this.adView;
            if (adView2 != null) {
                // The view is attached to the container before the ad is requested, so a loaded
                // banner appears without another step.
                relativeLayout.addView(adView2);
                // Size and unit id must be set before loadAd, which the ads library requires; the
                // unit id comes from the metadata passed to the base class.
                this.adView.setAdSize(new AdSize(this.adWidth, this.adHeight));
                this.adView.setAdUnitId(this.metadata.adUnitId);
                // The listener is set before the request so that load and failure callbacks from
                // this request reach the handler.
                this.adView.setAdListener(((ScarBannerListenerWrapper) this.listenerWrapper).adListener);
                this.adView.loadAd(adRequest);
            }
        }
    }
}
