package com.ixvonix.lib;

import android.app.Activity;

/**
 * One ad unit of an ad space, backed by one ad network's ad.
 */
public interface AdAdapter {
    void load(Activity activity, AdManager.AdEventListener listener);

    void show(Activity activity, AdManager.AdEventListener listener);

    /**
     * reload takes no listener, so its result is not reported to a caller.
     */
    void reload(Activity activity);

    boolean isLoaded();

    void release();
}
