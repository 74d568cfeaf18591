// Stand-in for com.google.android.gms.ads.rewarded.RewardItem (Google Mobile Ads SDK, not served by any
// registry): the reward type the app implements.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();

    String getType();
}
