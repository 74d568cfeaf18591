// Stand-in for the AppLovin MAX SDK's com.applovin.mediation.MaxRewardedAdListener (AppLovin is not
// served here): the rewarded-ad listener the app implements.
package com.applovin.mediation;

public interface MaxRewardedAdListener extends MaxAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);
}
