/*
 * Runs the app's startup sequence as one suspend lambda: it sets up the ad and link SDKs, sorts
 * the device into memory classes, seeds first-launch preferences, configures analytics and works
 * out the user's country. The memory check sets PaintingApplication.isLowEnd and isLowMemory
 * before LoginHelper and the ad SDK block read them, so that order must stay. State is shared
 * through holders such as AdsFlags, Analytics, RegionChecker and fields on PaintingApplication.
 * Two paths run beside the main one: a Dispatchers.IO coroutine tied to two fetch tasks by a
 * latch, and an RxJava single for the country. A 5-second delay splits the core setup from the
 * deferred analytics and event setup.
 */
package com.norsalix.art

import com.ixvonix.lib.BooleanConstants
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.DTBAdNetwork
import com.amazon.device.ads.DTBAdNetworkInfo
import com.amazon.device.ads.MRAIDPolicy
import com.applovin.sdk.AppLovinMediationProvider
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.facebook.applinks.AppLinkData
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixvonix.lib.AdController
import com.ixvonix.lib.AdConfig2
import com.ixvonix.lib.AdsFlags
import com.ixvonix.lib.Analytics
import com.ixvonix.lib.CloudSyncManager
import com.ixvonix.lib.AnalyticsSender
import com.ixvonix.lib.AppLog
import com.ixvonix.lib.AppLovinInitCallback
import com.ixvonix.lib.CountryCodeFetchTask
import com.ixvonix.lib.CountrySource
import com.ixvonix.lib.CountrySubscriber
import com.ixvonix.lib.DataCleaner
import com.ixvonix.lib.FacebookDeepLinkHandler
import com.ixvonix.lib.DensityUtils
import com.ixvonix.lib.ErrorHandlerConsumer
import com.ixvonix.lib.ErrorReporter
import com.ixvonix.lib.DeepLinkHandler
import com.ixvonix.lib.FeatureFlags
import com.ixvonix.lib.FeatureFlagsHolder
import com.ixvonix.lib.IabRepositoryImpl
import com.ixvonix.lib.LatchCoroutine
import com.ixvonix.lib.AdIdResolver
import com.ixvonix.lib.LoginCallbackImpl
import com.ixvonix.lib.LoginHelper
import com.ixvonix.lib.PreferenceUtils
import com.ixvonix.lib.PrivacyInitializer
import com.ixvonix.lib.RegionChecker
import com.ixvonix.lib.RemoteFetchTask
import com.ixvonix.lib.SaveFileRegistry
import com.ixvonix.lib.UndeliverableErrorHandler
import io.reactivex.internal.operators.single.SingleObserveOn
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.schedulers.Schedulers
import com.norsalix.art.activity.EventReportActivity
import com.norsalix.art.ad.AdManager
import com.norsalix.art.database.PaintingDaoProvider
import com.norsalix.art.model.EventItem
import com.norsalix.art.model.VipCouponList
import com.norsalix.art.view.PaintingTaskView
import com.pubmatic.sdk.common.OpenWrapSDK
import com.pubmatic.sdk.common.models.POBApplicationInfo
import com.smaato.sdk.core.SmaatoSdk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.net.MalformedURLException
import java.net.URL
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

/**
 * Implements the function type suspend (CoroutineScope) -> Unit, so an instance can be handed to a
 * coroutine builder as its block.
 */
class PaintingApplicationStartupCoroutine(
    @JvmField val application: PaintingApplication
) : suspend (CoroutineScope) -> Unit {

    /**
     * Runs every step in order on the calling coroutine; the delay near the end postpones the last
     * group of steps by five seconds.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val context = application.applicationContext
        val fbAppId = application.getString(com.norsalix.art.coloring.color.number.paint.princess.R.string.facebook_app_id)
        val deferredLinkCallback = FacebookDeepLinkHandler(application)
        // The deferred app link is fetched only when the facebook_app_id resource is not blank.
        if (fbAppId.isNotBlank()) {
            AppLinkData.fetchDeferredAppLinkData(context, DeepLinkHandler(deferredLinkCallback))
        }

        if ("YOUR_SMAATO_PUBLISHER_ID".isNotBlank()) {
            SmaatoSdk.init(application, "YOUR_SMAATO_PUBLISHER_ID")
        }

        run {
            val info = POBApplicationInfo()
            // A MalformedURLException is swallowed, so the application info is still passed to
            // OpenWrapSDK, only without a store URL.
            try {
                info.storeURL = URL("https://play.google.com/store/apps/details?id=${PaintingApplication.appPackageName}")
            } catch (e: MalformedURLException) {
            }
            OpenWrapSDK.setApplicationInfo(info)
        }

        val app = application
        run {
            // The latch starts at 2 and goes to both fetch tasks and to the IO coroutine. Each
            // task gets its own AtomicReference: the country code starts as an empty string, the
            // puzzle event content starts as null.
            val latch = CountDownLatch(2)
            val defaultPuzzleEvent = ""
            val countryCodeRef = AtomicReference<String?>(defaultPuzzleEvent)
            val puzzleEventContent = AtomicReference<String?>()

            app.applicationContext
            CountryCodeFetchTask(countryCodeRef, app, latch)
            RemoteFetchTask(puzzleEventContent, app, latch)

            CoroutineScope(Dispatchers.IO).launch(
                block = LatchCoroutine(latch, app, countryCodeRef, puzzleEventContent)
            )
        }

        // Load the stored ids of all ad placements
        val adContext = application.applicationContext
        // Each key is resolved and stored under the cache's lock. A null result leaves any earlier
        // entry for that key untouched.
        for (key in AdManager.AD_ID_KEYS) {
            synchronized(AdManager.adIdCache) {
                val value = AdIdResolver.resolve(adContext, key)
                if (value != null) {
                    AdManager.adIdCache[key] = value
                }
            }
        }

        // The labelled run lets the check end early with return@memoryCheck, which skips the
        // Firebase memory properties at the bottom.
        run memoryCheck@{
            val application2 = application
            // Treated as low-end only when total memory is at most 1 GB
            val lowEndDevices = arrayListOf(
                "HWDRA-MG",
                "HWBG2",
                "Multilaser_E",
                "Multilaser_E_Lite",
                "ML-JI22-M7SQC_Plus",
                "ML-JI07-M7S-LITE",
                "pettyl",
                "j4corelte",
                "tiare",
                "mmh6lm",
                "A7_WF",
                "fortuna3gdtv",
                "fortunalte",
                "titan_udstv"
            )
            // Always treated as low-end and low-memory
            for (device in arrayListOf(
                "HWDRA-MG",
                "HWBG2",
                "pokerp",
                "pettyl",
                "ali",
                "ali_n",
                "fiji",
                "aljeter",
                "jeter",
                "aljeter_n",
                "channel",
                "albus",
                "potter",
                "potter_nt",
                "potter_n",
                "sanders",
                "sanders_n",
                "sanders_nt",
                "montana",
                "montana_n",
                "titan_udstv",
                "titan_umts",
                "titan_umtsds",
                "falcon_cdma",
                "falcon_umts",
                "falcon_umtsds",
                "addison",
                "ahannah",
                "hannah",
                "rhannah",
                "VLE5",
                "VLE5A",
                "tiare",
                "NE1",
                "Multilaser_E",
                "Multilaser_E_Lite",
                "ML-TI-MS40G",
                "j4corelte",
                "fortuna3g",
                "fortuna3gdtv",
                "fortunalte",
                "fortunave3g",
                "grandprimevelteltn",
                "grandprimeve3g",
                "grandprimeve3gdtv",
                "bali",
                "IRM_sprout",
                "blackjack",
                "B130DL",
                "B131DL",
                "Z6252",
                "Z6251",
                "AKT",
                "Apollo_8_4G_TMO",
                "austin",
                "ellis",
                "M0176_ND",
                "DKT",
                "SV55216",
                "Jupiter",
                "Bangkok_TF",
                "tonga",
                "Stratus_C7"
            )) {
                // Build.DEVICE is matched without regard to case. The first hit marks the device
                // both low-end and low-memory, and the loop stops.
                if (device.equals(Build.DEVICE, ignoreCase = true)) {
                    PaintingApplication.isLowEnd = true
                    PaintingApplication.isLowMemory = true
                    break
                }
            }

            var key: String
            try {
                val checkTileSize = PaintingTaskView.getScreenSize(application2)
                val maxAvailableHeapSizeMB = Runtime.getRuntime().maxMemory() / 1024 / 1024
                // && binds tighter than ||, so SM-T510 is low-memory whatever its screen or heap.
                // Other devices need both a screen size of at most 770 and a max heap of at most
                // 384 MB.
                if (checkTileSize <= 770 && maxAvailableHeapSizeMB <= 384 || "SM-T510" == Build.MODEL) {
                    PaintingApplication.isLowMemory = true
                }
                val am = application2.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
                if (am != null) {
                    val memoryInfo = ActivityManager.MemoryInfo()
                    am.getMemoryInfo(memoryInfo)
                    // Converts bytes to GB with float division. For example, 3,221,225,472 bytes
                    // gives 3.0.
                    PaintingApplication.totalMemGb = (memoryInfo.totalMem / 1024f / 1024f / 1024f).also {
                        AppLog.debug("PaintingApp", "totalMem $it")
                    }
                    if (PaintingApplication.totalMemGb < 1.5) {
                        PaintingApplication.isLowMemory = true
                    }
                    // When the preference exists, its value replaces every earlier verdict,
                    // including a device-list match. It can set the flag or clear it.
                    if (PreferenceUtils.getDefaultPrefs().contains("prefForceLowDevice")) {
                        PaintingApplication.isLowMemory = PreferenceUtils.getBoolean(application2.applicationContext, "prefForceLowDevice", false)
                    }
                    // The first list applies only at 1 GB or less and only when the device is not
                    // already low-end. A match ends the block with no memory bucket recorded.
                    if (PaintingApplication.totalMemGb <= 1.0f && !PaintingApplication.isLowEnd) {
                        if (lowEndDevices.any { it.equals(Build.DEVICE, ignoreCase = true) }) {
                            PaintingApplication.isLowEnd = true
                            // Memory bucket is not reported for these devices
                            return@memoryCheck
                        }
                    }
                    val totalMem = PaintingApplication.totalMemGb
                    // Buckets go by upper bound. For example, 1.2 gives "1_5G", and 3.8 gives
                    // "4G", because that branch uses < 4.0. Exactly 4.0 falls through to "5G".
                    key = when {
                        totalMem <= 1.0f -> "1G"
                        totalMem <= 1.5 -> "1_5G"
                        totalMem <= 2.0f -> "2G"
                        totalMem <= 2.5 -> "2_5G"
                        totalMem <= 3.0f -> "3G"
                        totalMem <= 3.5 -> "3_5G"
                        totalMem < 4.0f -> "4G"
                        totalMem <= 5.0f -> "5G"
                        else -> "BigThan5G"
                    }
                } else {
                    // A missing ActivityManager and any exception in the block both give the
                    // bucket "NaN".
                    key = "NaN"
                }
            } catch (e: Exception) {
                ErrorReporter.report(e)
                key = "NaN"
            }
            FirebaseAnalytics.getInstance(application2).setUserProperty("totalMemory", key)
            FirebaseAnalytics.getInstance(application2).a(null, "Mem_$key")
        }

        application.resources?.getString(com.norsalix.art.coloring.color.number.paint.princess.R.string.app_name)

        // The build constant can only switch the ad-id display on, and it sets both flags
        // together.
        if (BooleanConstants.showAdIdToast) {
            SaveFileRegistry.showAdId = true
            AdsFlags.showAdId = true
        }
        AdsFlags.adsEnabled = BooleanConstants.adEnabled
        // With ads off in this build, AdController disables them right away, before any ad SDK is
        // set up below.
        if (!AdsFlags.adsEnabled) {
            AdController.instance.disableAds()
        }
        AdsFlags.paidEventListener = FeatureFlagsHolder
            .paidEventListener
            .value

        // Reads FeatureFlags.adsDisabled, not the AdsFlags.adsEnabled value set just above.
        if (!FeatureFlags.adsDisabled) {
            PrivacyInitializer.init(application.applicationContext)
        }
        LoginHelper.callback = LoginCallbackImpl(application)
        // Copies the result of the memory check, so it must run after the memoryCheck block.
        LoginHelper.isLowMemory = PaintingApplication.isLowMemory

        // Low-end devices skip AppLovin consent, AppLovin initialization and Amazon registration
        // entirely.
        if (!PaintingApplication.isLowEnd) {
            try {
                // A NullPointerException here is reported but doesn't stop the AppLovin
                // initialization that follows.
                AppLovinPrivacySettings.setHasUserConsent(true, application)
            } catch (e: NullPointerException) {
                e.printStackTrace()
                ErrorReporter.report(e)
            }

            AppLovinSdkInitializationConfiguration.builder(
                "YOUR_APPLOVIN_SDK_KEY",
                application
            ).setMediationProvider(AppLovinMediationProvider.MAX).build().let {
                AppLovinSdk.getInstance(application).initialize(it, AppLovinInitCallback(type = 20))
            }
            try {
                // Any exception in the Amazon setup is reported, and the remaining setter calls in
                // this try are skipped.
                AdRegistration.getInstance(
                    "YOUR_AMAZON_APP_KEY",
                    application
                )
                AdRegistration.setAdNetworkInfo(
                    DTBAdNetworkInfo(
                        DTBAdNetwork.MAX
                    )
                )
                AdRegistration.setMRAIDSupportedVersions(arrayOf("1.0", "2.0", "3.0"))
                AdRegistration.setMRAIDPolicy(MRAIDPolicy.CUSTOM)
            } catch (e: Exception) {
                e.printStackTrace()
                ErrorReporter.report(e)
            }
        }
        // The repository connection is started on every device, low-end or not.
        com.ixvonix.lib.IabRepositoryImpl.Factory()
            .getInstance(application.applicationContext)
            .startConnection()

        // Seeds default preferences only once. The install timestamp written here is read back
        // after the delay at the end of this method.
        if (PaintingApplication.isFirstLaunch) {
            Log.i("PaintingApp", "onFirstOpen")
            PreferenceUtils.putBoolean("prefShowCompleteInLibraryDoAbTest", true)
            PreferenceUtils.putBoolean("prefAnimEffectThumbnail", BooleanConstants.paintAnimEffect)
            // needsPrefReset is checked first and wins: it resets three guide flags and clears the
            // shared preferences through DataCleaner. Only when it is false can isLegacyUser reset
            // the paint guide alone.
            if (FeatureFlags.needsPrefReset()) {
                PreferenceUtils.putBoolean(application, "prefStartPaintGuideShown", false)
                PreferenceUtils.putBoolean(application, "prefPaintGuideShown", false)
                PreferenceUtils.putBoolean(application, "prefHintGuideShown", false)
                DataCleaner.clear(application, "type_shared_preference")
            } else if (FeatureFlags.isLegacyUser()) {
                PreferenceUtils.putBoolean(
                    application,
                    "prefPaintGuideShown",
                    false
                )
            }
            // If reading the default locale throws, the country property falls back to "US".
            FirebaseAnalytics.getInstance(application).setUserProperty("country", try {
                Locale.getDefault().country
            } catch (e: java.lang.Exception) {
                "US"
            })
            PreferenceUtils.putLong(
                application,
                "prefInstallTimestampMillis",
                System.currentTimeMillis()
            )
            PreferenceUtils.putInt(application, 3, "prefHighlightAreaPattern")
            PreferenceUtils.putBoolean(
                application,
                "prefFinishedVibration",
                BooleanConstants.vibrateDefaultValue
            )
            PreferenceUtils.putBoolean(
                application,
                "prefReportedAccumulateMaxRevenue",
                false
            )
        }

        Analytics.context = application.applicationContext

        // A launch count above zero marks the user "old". Otherwise userType keeps whatever value
        // it had before.
        if (PaintingApplication.ApplicationHolder.getLaunchCount() > 0) {
            Analytics.userType = "old"
        }
        Analytics.eventReport.apply {
            packageName = application.packageName
            country = try {
                Locale.getDefault().country
            } catch (e: java.lang.Exception) {
                "US"
            }
            version = 105
        }
        // The stored flag, false by default, also decides whether EventReportActivity is enabled.
        // DONT_KILL_APP changes the component state without killing the running process.
        Analytics.reportToServer =
            PreferenceUtils.getBoolean(application, "prefEventReportToServer", false)
        application.packageManager.setComponentEnabledSetting(
            ComponentName(application, EventReportActivity::class.java),
            if (Analytics.reportToServer) PackageManager.COMPONENT_ENABLED_STATE_ENABLED
            else PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        val id = CloudSyncManager.getDeviceId(application)
        Analytics.eventReport.uid = id

        // Sets the stored int of every placement that has a preference key to 0. Placements with a
        // null key are skipped.
        for (placement in AdConfig2.AD_PLACEMENTS) {
            AdConfig2.getPrefKey(placement)?.let {
                PreferenceUtils.putInt(0, it)
            }
        }

        // The stored preference can also turn the ad-id display on, in addition to the build
        // constant above. Neither path ever turns it off.
        if (PreferenceUtils.getBoolean(application.applicationContext, "prefShowAdId", false)) {
            SaveFileRegistry.showAdId = true
            AdsFlags.showAdId = true
        }

        // Network country first, locale country as fallback
        val telephonyManager = application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        var countryIso = ""
        try {
            // A null TelephonyManager throws at !!, and the catch leaves countryIso empty.
            countryIso = telephonyManager!!.networkCountryIso
        } catch (e: Exception) {
        }
        // An empty network ISO becomes "US" and is then replaced by the locale country. If the
        // locale throws, "US" stays.
        if (TextUtils.isEmpty(countryIso)) {
            countryIso = "US"
            try {
                countryIso = Locale.getDefault().country
            } catch (e: Exception) {
            }
        }
        // Locale.ROOT keeps the uppercase result independent of the device language. For example,
        // "br" becomes "BR" before the lookup in regionCountries.
        val countryCode = countryIso.uppercase(Locale.ROOT)
        RegionChecker.inRegion = RegionChecker.regionCountries.contains(countryCode)

        // CountrySource is subscribed on the io scheduler, and CountrySubscriber gets the result
        // on the main thread together with the code worked out above.
        val countrySource = SingleCreate(CountrySource()).subscribeOn(Schedulers.io())
        val mainScheduler = AndroidSchedulers.mainThread()
        SingleObserveOn(countrySource, mainScheduler).subscribe(CountrySubscriber(countryCode))

        // The application object is registered as its own activity lifecycle callback.
        application.registerActivityLifecycleCallbacks(application)
        application.dataProvider.value

        PaintingDaoProvider.getInstance()
        // Installs a process-wide RxJava error handler; this happens after the country single has
        // already been subscribed.
        RxJavaPlugins.setErrorHandler(ErrorHandlerConsumer(1, UndeliverableErrorHandler.INSTANCE))

        // Everything below runs five seconds after the rest of startup.
        delay(5000L)

        val installTimestamp = PreferenceUtils.getLong(application, "prefInstallTimestampMillis")
        // Integer division gives whole hours. For example, an install 30 hours ago gives 30, which
        // falls in 24..47, so send(36) fires only if a launch happens during the second day after
        // install.
        val hoursSinceInstall = (System.currentTimeMillis() - installTimestamp) / (1000 * 60 * 60)
        if (hoursSinceInstall in 24..47) {
            AnalyticsSender.send(36)
        }

        VipCouponList.init()

        FeatureFlagsHolder.accumulate(0f)
        if (BooleanConstants.enableEvent) {
            // A missing debug card key is stored as an empty string rather than null. Both debug
            // values are read only when events are enabled in this build.
            EventItem.debuggingCardEventKey =
                PreferenceUtils.getString(application, "prefDebugCardEvent")
                    ?: ""
            EventItem.debuggingAllPuzzleEvent = PreferenceUtils.getBoolean(application, "prefDebugAllPuzzleEvent", false)
        }
    }
}
