// Stand-in for the AppLovin MAX SDK's com.applovin.mediation.MaxAdRevenueListener (AppLovin is not
// served here): the revenue listener the app implements; never called since no ad is shown.
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
