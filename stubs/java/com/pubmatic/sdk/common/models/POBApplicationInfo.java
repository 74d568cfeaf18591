// Stand-in for the PubMatic OpenWrap SDK's com.pubmatic.sdk.common.models.POBApplicationInfo
// (PubMatic is not served here): the app's store URL.
package com.pubmatic.sdk.common.models;

import java.net.URL;

public final class POBApplicationInfo {
    private URL storeURL;

    public URL getStoreURL() {
        return storeURL;
    }

    public void setStoreURL(URL storeURL) {
        this.storeURL = storeURL;
    }
}
