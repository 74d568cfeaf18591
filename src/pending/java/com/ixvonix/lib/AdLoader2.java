/*
 * Declares two ad-loading calls, one taking an explicit ad unit id and one for banners, each given
 * a container and a LoadListener.
 */
package com.ixvonix.lib;

import android.content.Context;

public interface AdLoader2 {
    public void loadAd(Context context, String adUnitId, AdSettings settings, AdContainer v, LoadListener listener);

    public void loadBannerAd(Context context, AdSettings settings, AdContainer v, LoadListener listener);
}
