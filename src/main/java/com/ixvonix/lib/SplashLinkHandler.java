package com.ixvonix.lib;

import android.app.Activity;

/**
 * Link handler the launcher hands to the Singular SDK (SingularConfig.linkHandler) for deep links resolved by Singular.
 * The SDK is not served, so nothing calls it back; it keeps the activity and the id it was made with.
 */
public final class SplashLinkHandler {
    /**
     * Both fields are final and are set only by the constructor.
     */
    public final Activity activity;
    public final int id;

    public SplashLinkHandler(Activity activity, int id) {
        this.activity = activity;
        this.id = id;
    }
}
