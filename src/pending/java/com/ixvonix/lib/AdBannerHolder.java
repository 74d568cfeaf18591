/*
 * Mutable holder for a native banner ad, its container layout and display state. release detaches
 * the container from its parent view, unregisters and destroys the ad, then clears the container
 * and resets visibility to 0.
 */
package com.ixvonix.lib;

import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeBannerAd;

import java.lang.ref.WeakReference;

public final class AdBannerHolder {
    public LinearLayout container = null;
    public int visibility = 0;
    public NativeBannerAd nativeBannerAd;
    public long lastShownTime = 0;

    public WeakReference<ViewGroup> parentRef = null;

    public AdBannerHolder(long l) {
    }

    public final void release() {
        if (this.container != null) {
            final ViewParent parentView = this.container.getParent();
            if (parentView instanceof ViewManager) {
                ((ViewManager) parentView).removeView(this.container);
            }
            // The ad is unregistered and destroyed only inside the container check; with a null
            // container nativeBannerAd is left untouched.
            if (this.nativeBannerAd != null) {
                this.nativeBannerAd.unregisterView();
                this.nativeBannerAd.destroy();
                this.nativeBannerAd = null;
            }
        }
        this.container = null;
        visibility = 0;
    }
}
