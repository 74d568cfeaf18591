package com.norsalix.art.ad

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.applovin.mediation.ads.MaxAdView
import com.ixvonix.lib.AdConfig
import com.ixvonix.lib.AdDebugConfig
import com.ixvonix.lib.AdItem
import com.ixvonix.lib.AdLogger
import com.ixvonix.lib.AdRefreshTimer
import com.ixvonix.lib.AdRotator
import com.ixvonix.lib.AdUnitConfig
import com.ixvonix.lib.BannerLoadCallback
import com.ixvonix.lib.MaxBannerListener
import com.ixvonix.lib.RemoteConfigManager
import com.ixvonix.lib.di0
import com.ixvonix.lib.ee
import com.ixvonix.lib.ie
import com.ixvonix.lib.je
import com.ixvonix.lib.re
import com.norsalix.art.coloring.color.number.paint.princess.R

import im.amomo.loading.LoadingIndicatorView

import java.util.concurrent.TimeUnit

/**
 * A banner slot that loads ads either through MAX, which refreshes itself, or through an AdRotator
 * driven by an optional refresh timer.
 */
open class AdmobNativeBannerView : FrameLayout, ie {

    /*
        Views.
     */
    var adContainer: FrameLayout? = null
    var loadingIndicator: LoadingIndicatorView? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        FrameLayout.inflate(context, R.layout.detail_banner_ad, this)
        adContainer = findViewById(R.id.ad_placeholder)
        loadingIndicator = findViewById(R.id.ad_loading)
        // With ads disabled the view is hidden and nothing is loaded, and no timer is created.
        if (!AdConfig.adEnabled) {
            visibility = View.GONE
            return
        }

        // Load ad with defined ad strategy.
        if (RemoteConfigManager.getDefault().getAdPlatform() == "max" || !getRefreshEnable()) {
            //Max banner auto refresh.
        } else {
            // The timer only exists on the non-MAX path with refresh enabled. The lifecycle
            // callbacks rely on it being null otherwise.
            refreshTimer = AdRefreshTimer(refreshInterval).apply {
                listener = object : AdRefreshTimer.Listener {}
            }
        }
        loadAd(context)
    }

    internal fun getBannerAdSize(): di0 {
        val display = resources.displayMetrics
        val adWidthPixels = display.widthPixels
        val density = display.density
        // The width is converted from pixels to dp for the size request. For example, 1080 px at
        // density 3.0 gives 360.
        val adWidth = (adWidthPixels / density).toInt()
        return di0.a(context, adWidth)
    }

    /**
     * The ads this banner loads.
     */
    open val adList: List<AdItem>
        get() = bannerAds

    /**
     * In seconds
     */
    open val refreshInterval: Long?
        get() {
            val remoteConfig = RemoteConfigManager.getDefault()
            // Falls back to the bundled default, which must be stored as a Long or the cast
            // throws.
            return remoteConfig.getLong("banner_ad_refresh_interval_sec",
                    remoteConfig.defaults["banner_ad_refresh_interval_sec"] as Long)
        }

    /**
     * Refresh Timer
     */


    var refreshTimer: AdRefreshTimer? = null

    /*
        Setup Lifecycle.
     */
    @re(ee.a.ON_CREATE)
    open fun onCreate() {

    }

    @re(ee.a.ON_ANY)
    open fun onAny(owner: je, event: ee.a) {
        when (event) {
            ee.a.ON_START -> {
                refreshTimer?.apply {
                    // The timer restarts on every start, and the pending run is removed on stop,
                    // so no refresh fires while the view is off screen.
                    mainHandler.postDelayed(refreshRunnable, TimeUnit.SECONDS.toMillis(intervalSec))
                }
                maxAdView?.startAutoRefresh()
            }
            ee.a.ON_STOP -> {
                refreshTimer?.apply {
                    mainHandler.removeCallbacks(refreshRunnable)
                }
                maxAdView?.stopAutoRefresh()
            }
            else -> {
            }
        }
    }

    @re(ee.a.ON_DESTROY)
    open fun onDestroy() {
        refreshTimer?.apply {
            mainHandler.removeCallbacks(refreshRunnable)
        }
        refreshTimer = null
        // Listeners and slots are detached before the rotator is dropped, so late load callbacks
        // cannot reach this destroyed view.
        currentAd = null

        maxAdView?.apply {
            destroy()
        }
        maxAdView = null

        adRotator?.let {
            it.callback = null
            for (ai in it.slots) {
                ai.listener = null
            }
            it.slots.clear()
        }
        adRotator = null
    }

    var adHolder: Any? = null

    var currentAd: AdItem? = null

    /**
     * Start and refresh ads.
     */
    var adRotator: AdRotator? = null

    var maxAdView: MaxAdView? = null

    open fun getRefreshEnable(): Boolean {
        return true
    }

    internal fun loadAd(context: Context) {
        // MAX needs an Activity context. With any other context, loading falls back to the rotator
        // even when the platform is max.
        if (context is Activity && RemoteConfigManager.getDefault().getAdPlatform() == "max") {
            loadMaxAd(context)
            return
        }
        // Keeps an existing rotator, so repeated calls restart it instead of building a new one.
        if (adRotator == null) {
            val ads = adList
            adRotator = AdRotator(ads).apply {
                callback = BannerLoadCallback(this@AdmobNativeBannerView, ads, context)
            }
        }
        adRotator?.start()
    }

    private fun loadMaxAd(context: Activity) {
        // Destroys any previous MAX view before replacing it, so only one stays attached.
        maxAdView?.let {
            it.destroy()
        }
        maxAdView = MaxAdView(maxAdId, context)
        maxAdView?.apply {
            setListener(MaxBannerListener(this@AdmobNativeBannerView, context))
            val height = resources.getDimension(R.dimen.banner_height).toInt()
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
            setBackgroundColor(Color.TRANSPARENT)
            loadingIndicator?.apply {
                visibility = GONE
            }
            adContainer?.let {
                it.removeAllViews()
                it.addView(this, 0)
            }
            // Stays hidden until the listener reports a load.
            visibility = View.GONE
            loadAd()
        }
        if (AdDebugConfig.logEnabled) AdLogger.logRequest("max banner $maxAdId")
    }

    internal fun showAdView(view: View, name: String, event: String) {
        loadingIndicator?.apply {
            visibility = View.GONE
        }
        adContainer?.let {
            it.removeAllViews()
            it.addView(view, 0)
            if (AdDebugConfig.logEnabled) {
                AdLogger.logShow(event + name)
            }
        }
    }

    companion object {
        /**
         * Slots are tried in list order. Only the second entry carries the "admob_banner_ad" type
         * label.
         */
        var bannerAds: List<AdItem> = listOf(
                AdItem(AdUnitConfig.getAdUnitId("admob_native_ad_detail_banner_1")),
                AdItem(AdUnitConfig.getAdUnitId("admob_banner_ad_detail_banner_1"), "admob_banner_ad"),
                AdItem(AdUnitConfig.getAdUnitId("admob_native_ad_detail_banner_2")),
                AdItem(AdUnitConfig.getAdUnitId("admob_native_ad_detail_banner_3"))
        )
        var maxAdId: String = AdUnitConfig.getAdUnitId("max_ad_id_banner")
    }
}
