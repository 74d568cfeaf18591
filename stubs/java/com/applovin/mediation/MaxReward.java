// Stand-in for the AppLovin MAX SDK's com.applovin.mediation.MaxReward (AppLovin is not served here):
// a reward; never granted here because rewarded ads never fill.
package com.applovin.mediation;

public interface MaxReward {
    int getAmount();

    String getLabel();
}
