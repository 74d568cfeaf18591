/*
 * Wraps a listener so that invoking it reports a completed rewarded video with ad info built from
 * ad.info, whatever Boolean it receives.
 */
package com.ixvonix.lib

import com.moloco.sdk.publisher.RewardedInterstitialAdShowListener
import com.moloco.sdk.publisher.createAdInfo

class RewardedVideoCompletedCallback(
    private val listener: RewardedInterstitialAdShowListener,
    private val ad: AdData,
) : (Boolean) -> Unit {
    override fun invoke(isCompleted: Boolean) {
        listener.onRewardedVideoCompleted(createAdInfo(ad.info))
    }
}
