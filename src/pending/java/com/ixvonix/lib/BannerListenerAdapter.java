/*
 * Wraps a BannerCallback so BannerView2 can expose it through the ExtraMarker type.
 */
package com.ixvonix.lib;

public final class BannerListenerAdapter implements ExtraMarker {
    public BannerListenerAdapter(BannerCallback bannerListener) {
    }
}
