// Stand-in for the AppLovin MAX SDK's com.applovin.mediation.MaxAdViewAdListener (AppLovin is not
// served here): the banner listener the app implements.
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
