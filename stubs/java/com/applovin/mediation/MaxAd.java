// Stand-in for the AppLovin MAX SDK's com.applovin.mediation.MaxAd (AppLovin is not served here):
// the loaded-ad description the listeners receive. Ads never fill here, so none is ever made.
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();

    MaxAdFormat getFormat();

    String getNetworkName();

    String getPlacement();

    double getRevenue();
}
