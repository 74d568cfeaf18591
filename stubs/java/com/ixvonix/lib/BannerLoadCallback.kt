// Stand-in for the banner slot's bridge to the ad networks (ad services are not rebuilt here):
// every slot's request is answered "no fill", so each round of the loader ends in onFail and the
// slot shows no ad.
package com.ixvonix.lib

import android.content.Context
import android.view.View
import com.norsalix.art.ad.AdLoadCallback
import com.norsalix.art.ad.AdLoader
import com.norsalix.art.ad.AdmobNativeBannerView

/**
 * Requests the ads of an [AdmobNativeBannerView]'s list through its loader and shows the one that
 * wins in the view.
 */
class BannerLoadCallback(
    private val bannerView: AdmobNativeBannerView,
    ads: List<RewardTask>,
    context: Context
) : AdLoader.AdLoadListener {

    /** Asks for the ad of one slot: none comes. */
    override fun requestLoad(adWrapper: RewardTask?, callback: AdLoadCallback?) {
        if (DebugConfig.isDebug) {
            AdLog.debug("banner $adWrapper: no fill")
        }
        callback?.onLoadFailed("no fill")
    }

    /** Puts a loaded ad view into the banner. */
    override fun onAdLoaded(ad: Any?, adWrapper: RewardTask?) {
        if (ad is View && adWrapper != null) {
            bannerView.currentAd = adWrapper
            bannerView.showAdView(ad, adWrapper.adId, AdTypes.nameOf(adWrapper.type) + " ")
        }
    }

    override fun onFail() {
        if (DebugConfig.isDebug) {
            AdLog.debug("banner: no ad loaded")
        }
    }
}
