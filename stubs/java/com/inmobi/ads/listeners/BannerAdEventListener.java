// Stand-in for the InMobi SDK's com.inmobi.ads.listeners.BannerAdEventListener (InMobi is not served
// here): the banner listener the app extends. The ad arrives as Object, the form the app's overrides
// take (they cast it to InMobiBanner).
package com.inmobi.ads.listeners;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;

public abstract class BannerAdEventListener {
    public void onAdLoadSucceeded(Object ad, AdMetaInfo info) {
    }

    public void onAdLoadFailed(Object ad, InMobiAdRequestStatus status) {
    }
}
