/*
 * Renders loaded native ads into a NativeBannerView and decides whether a new load should start,
 * based on the order of wrappers in adWrappers. requestLoad compares the requested wrapper's index
 * with that of bannerView.currentAd and asks NativeAdManager for a load only for type 3.
 * onAdLoaded inflates a layout chosen by adStyle, binds the ad's text, icon and media, and swaps
 * the result into adPlaceholder. bannerView's currentAd, nativeAd and adPlaceholder are shared
 * state: each accepted ad replaces and destroys the previous view and NativeAd, and currentAd
 * feeds the next requestLoad comparison.
 */
package com.norsalix.art.ad

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.children
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.ixvonix.lib.AdLog
import com.ixvonix.lib.AdTypes
import com.ixvonix.lib.DebugConfig
import com.ixvonix.lib.ContextUtils
import com.ixvonix.lib.NativeAdManager
import com.ixvonix.lib.RewardTask
import com.norsalix.art.coloring.color.number.paint.princess.R

class NativeBannerLoadListener(
    private val bannerView: NativeBannerView,
    private val adWrappers: MutableList<RewardTask>, private val context: Context
) : AdLoader.AdLoadListener {
    override fun onAdLoaded(ad: Any?, adWrapper: RewardTask?) {
        // Ads without a wrapper or arriving after the banner is gone are released right away
        if (adWrapper == null || !bannerView.isAttachedToWindow) {
            (ad as? NativeAd)?.destroy()
            (ad as? AdView)?.destroy()
            return
        }

        val placeId = adWrapper.adId
        val adType = adWrapper.type

        if (!TextUtils.isEmpty(placeId)) {
            // Only type 3 paired with an actual NativeAd is rendered; for any other type or object
            // nothing is shown, yet currentAd is still updated below.
            if (adType == 3 && ad is NativeAd) {
                if (TextUtils.isEmpty(ad.headline)) {
                    bannerView.loadingView?.visibility = View.GONE
                } else {
                    // A null parent with attachToRoot false returns the root view detached, and it
                    // is attached to adPlaceholder later. adStyle 1 picks the recommend layout,
                    // and any other value picks the library layout.
                    val nativeAdView = LayoutInflater.from(bannerView.context.applicationContext)
                        .inflate(
                            if (bannerView.adStyle == 1)
                                R.layout.recommend_list_ad_view
                            else
                                R.layout.library_list_ad_view, null, false
                        ) as NativeAdView
                    // Each id must exist in both layouts, since !! throws NullPointerException
                    // when findViewById finds nothing.
                    val ad_title: AppCompatTextView = nativeAdView.findViewById(R.id.ad_title)!!
                    val ad_desc: AppCompatTextView = nativeAdView.findViewById(R.id.ad_desc)!!
                    val ad_button: AppCompatButton = nativeAdView.findViewById(R.id.ad_button)!!
                    val ad_icon: ImageView = nativeAdView.findViewById(R.id.ad_icon)!!
                    val media_view: MediaView = nativeAdView.findViewById(R.id.media_view)!!
                    // The asset views are registered with NativeAdView before setNativeAd so the
                    // ad SDK can map clicks and impressions to them.
                    nativeAdView.callToActionView = ad_button
                    nativeAdView.headlineView = ad_title
                    nativeAdView.bodyView = ad_desc
                    nativeAdView.iconView = ad_icon
                    nativeAdView.mediaView = media_view
                    val icon = ad.icon
                    // Glide.with throws for a destroyed activity, so the icon is loaded only when
                    // ContextUtils.isActivityAlive accepts the view's context.
                    if (icon != null && ContextUtils.isActivityAlive(ad_icon.context)) {
                        Glide.with(ad_icon.context).load(icon.uri).into(ad_icon)
                    }
                    ad_title.text = ad.headline
                    ad_button.text = ad.callToAction
                    ad_desc.text = ad.body
                    nativeAdView.setNativeAd(ad)
                    bannerView.loadingView?.visibility = View.GONE
                    // Old children are destroyed before removeAllViews, and each destroy is
                    // wrapped so one failure does not stop the rest.
                    bannerView.adPlaceholder?.apply {
                        this.children.forEach {
                            try {
                                (it as? NativeAdView)?.destroy()
                                (it as? AdView)?.destroy()
                            } catch (e: Exception) {
                            }
                        }
                    }
                    bannerView.adPlaceholder?.removeAllViews()
                    bannerView.adPlaceholder?.addView(nativeAdView, 0)
                    if (DebugConfig.isDebug) {
                        AdLog.info("nt $placeId")
                    }
                    // The previous NativeAd is destroyed before the field is overwritten, so the
                    // banner keeps a single live NativeAd.
                    bannerView.nativeAd?.destroy()
                    bannerView.nativeAd = ad
                }
            }
            bannerView.currentAd = adWrapper
        }
    }

    override fun requestLoad(adWrapper: RewardTask?, callback: AdLoadCallback?) {
        if (adWrapper == null) {
            callback?.onLoadFailed("No ad wrapper")
            return
        }
        val currentWrapper: RewardTask? = bannerView.currentAd
        if (currentWrapper != null) {
            // A lower index wins: with adWrappers [A, B, C] and B current (index 1), a request for
            // C (index 2) is skipped and a request for A (index 0) loads. A current wrapper
            // missing from the list gives -1, so every listed request is skipped.
            val newPosition: Int = adWrappers.indexOf(adWrapper)
            val oldPosition = adWrappers.indexOf(currentWrapper)
            if (newPosition > oldPosition) {
                callback?.onLoadFailed("Skip load ad due to higher price ad had been loaded.")
                return
            }
        }

        val placeId = adWrapper.adId
        val adType = adWrapper.type
        if (adType == 3) {
            // Only type 3 starts a load; other types just reach the debug log.
            NativeAdManager.instance.loadAd(context, placeId, callback, false, 0, true, false)
        }
        if (DebugConfig.isDebug) {
            AdLog.debug("${AdTypes.nameOf(adType)} $placeId")
        }
    }

    override fun onFail() {
        if (DebugConfig.isDebug) {
            AdLog.debug("onFail no ad loaded")
        }
    }
}
