/*
 * Shows a banner ad inside a container view, using either a MaxAdView or a rotating list of ad
 * items, depending on the mediation chosen for banners. The constructor inflates the layout, stops
 * early when ads are disabled, may create a refresh timer and starts the first load. loadAd picks
 * the path: the Max path replaces the MaxAdView, while the other path builds one AdRotator and
 * calls loadAll on it each time. showAdView puts a loaded view into the container. As a lifecycle
 * observer the view pauses and resumes refreshing on stop and start, and drops its ad objects on
 * destroy.
 */
package com.norsalix.art.ad

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.applovin.mediation.ads.MaxAdView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.ixvonix.lib.AdsFlags
import com.ixvonix.lib.DebugConfig
import com.ixvonix.lib.RewardTask as AdItem
import com.ixvonix.lib.AdLog
import com.norsalix.art.ad.PeriodicTimer as AdRefreshTimer
import com.norsalix.art.ad.AdLoader as AdRotator
import com.ixvonix.lib.BannerLoadCallback
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import com.ixvonix.lib.AdSize
import com.norsalix.art.coloring.color.number.paint.princess.R

import im.amomo.loading.LoadingIndicatorView

import java.util.concurrent.TimeUnit

open class AdmobNativeBannerView : FrameLayout, LifecycleObserver {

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
        // With ads disabled the view is hidden, and neither a timer nor a load is set up.
        if (!AdsFlags.adsEnabled) {
            visibility = View.GONE
            return
        }

        // Load ad with defined ad strategy.
        if (AdManager.isMaxMediation("banner") || !getRefreshEnable()) {
            //Max banner auto refresh.
        } else {
            // refreshInterval is in seconds and is forced non-null here; each tick reloads through
            // loadAd with the constructor's context.
            refreshTimer = AdRefreshTimer(refreshInterval!!).apply {
                listener = object : AdRefreshTimer.TickListener { override fun onTick() = loadAd(context) }
            }
        }
        // The first load runs at once; the timer only drives later reloads, after its task is
        // posted on ON_START.
        loadAd(context)
    }

    /**
     * Converts the screen width from pixels to dp for AdSize.ofWidth; for example, 1080 px at
     * density 2.75 gives 392 dp, because toInt drops the fraction.
     */
    internal fun getBannerAdSize(): AdSize {
        val display = resources.displayMetrics
        val adWidthPixels = display.widthPixels
        val density = display.density
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.ofWidth(context, adWidth)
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
            // Falls back to the bundled default, which must be a Long or the cast fails.
            val remoteConfig = FirebaseRemoteConfigManager.getInstance()
            return remoteConfig.getLongValue("banner_ad_refresh_interval_sec",
                    remoteConfig.defaults["banner_ad_refresh_interval_sec"] as Long)
        }

    /**
     * Refresh Timer
     */


    var refreshTimer: AdRefreshTimer? = null

    /*
        Setup Lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    open fun onCreate() {

    }

    /**
     * Only ON_START and ON_STOP act: on start the timer's tick task is posted once, one interval
     * ahead, and on stop it is removed. Max auto refresh is started and stopped with the same
     * pair.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    open fun onAny(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                refreshTimer?.apply {
                    handler.postDelayed(tickTask, TimeUnit.SECONDS.toMillis(intervalSeconds))
                }
                maxAdView?.startAutoRefresh()
            }
            Lifecycle.Event.ON_STOP -> {
                refreshTimer?.apply {
                    handler.removeCallbacks(tickTask)
                }
                maxAdView?.stopAutoRefresh()
            }
            else -> {
            }
        }
    }

    /**
     * Clears the timer, the current ad and the MaxAdView; the rotator loses its listener and slots
     * before it is dropped.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onDestroy() {
        refreshTimer?.apply {
            handler.removeCallbacks(tickTask)
        }
        refreshTimer = null
        currentAd = null

        maxAdView?.apply {
            destroy()
        }
        maxAdView = null

        adRotator?.let {
            it.listener = null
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

    /**
     * Subclasses can return false so the constructor creates no refresh timer.
     */
    open fun getRefreshEnable(): Boolean {
        return true
    }

    /**
     * The Max path needs an Activity context; any other context falls back to the rotator, even
     * when Max mediation is set for banners.
     */
    internal fun loadAd(context: Context) {
        if (context is Activity && AdManager.isMaxMediation("banner")) {
            loadMaxAd(context)
            return
        }
        // The rotator and its BannerLoadCallback are built once, from the adList current at that
        // time; later calls, such as timer ticks, only call loadAll again.
        if (adRotator == null) {
            val ads = adList
            adRotator = AdRotator(ads).apply {
                listener = BannerLoadCallback(this@AdmobNativeBannerView, ads, context)
            }
        }
        adRotator?.loadAll()
    }

    /**
     * Any previous MaxAdView is destroyed before a new one is made, so at most one is held at a
     * time.
     */
    private fun loadMaxAd(context: Activity) {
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
            // The new MaxAdView starts hidden inside the container while loadAd() runs.
            visibility = View.GONE
            loadAd()
        }
        if (DebugConfig.isDebug) AdLog.debug("max banner $maxAdId")
    }

    /**
     * Replaces whatever the container holds with view and hides the loading spinner; in debug
     * builds it logs event and name joined with no separator.
     */
    internal fun showAdView(view: View, name: String, event: String) {
        loadingIndicator?.apply {
            visibility = View.GONE
        }
        adContainer?.let {
            it.removeAllViews()
            it.addView(view, 0)
            if (DebugConfig.isDebug) {
                AdLog.info(event + name)
            }
        }
    }

    companion object {
        /**
         * These are shared defaults for every instance; subclasses can supply another list by
         * overriding adList.
         */
        var bannerAds: List<AdItem> = listOf(
                AdItem(AdManager.getAdId("admob_native_ad_detail_banner_1")),
                AdItem(AdManager.getAdId("admob_banner_ad_detail_banner_1"), "admob_banner_ad"),
                AdItem(AdManager.getAdId("admob_native_ad_detail_banner_2")),
                AdItem(AdManager.getAdId("admob_native_ad_detail_banner_3"))
        )
        var maxAdId: String = AdManager.getAdId("max_ad_id_banner")
    }
}
