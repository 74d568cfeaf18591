/*
 * Sets up the application process: one-time process checks, install and version bookkeeping, push
 * notification configuration, and the app-open ad hook. onCreate runs in a fixed order. It
 * isolates the WebView data directory per process and clears a stale WebView lock file, then
 * records first-launch or upgrade state in preferences, then configures the ElroTix push library
 * and schedules local pushes, and finally posts the start-up coroutine and creates the
 * AppOpenManager. The lifecycle callbacks count started activities and track background returns,
 * which drives app-open ads. ApplicationHolder and the companion hold process-wide caches that
 * later screens read.
 */
package com.norsalix.art

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Process
import android.support.multidex.MultiDex
import android.text.TextUtils
import android.util.Log
import android.webkit.WebView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixvonix.lib.AnalyticsEventBus
import com.ixvonix.lib.AnalyticsListener
import com.ixvonix.lib.AppContext
import com.ixvonix.lib.AppHolder
import com.ixvonix.lib.AppOpenAdCallback
import com.ixvonix.lib.AdCacheEntry
import com.ixvonix.lib.BadgeQuestConstants
import com.ixvonix.lib.BooleanConstants
import com.ixvonix.lib.ErrorReporter
import com.ixvonix.lib.EventLogger
import com.ixvonix.lib.FeatureFlags
import com.ixvonix.lib.LaunchHelper
import com.ixvonix.lib.AdController
import com.ixvonix.lib.PaintingAppHolder
import com.ixvonix.lib.PrefsCompat
import com.ixvonix.lib.PreferenceUtils
import com.norsalix.art.activity.BaseActivity
import com.norsalix.art.activity.HalloweenPromotionActivity
import com.norsalix.art.activity.PaintingTaskListActivity
import com.norsalix.art.activity.SplashActivity
import com.norsalix.art.ad.AppOpenManager
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.model.PaintingTaskPreloadItem
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import com.norsalix.art.utils.UpgradeHelper
import com.norsalix.art.worker.LocalPushWorker
import com.safedk.android.internal.DexBridge
import com.safedk.android.utils.Logger
import com.elrotix.app.ElroTix
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.io.RandomAccessFile
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import kotlin.random.nextInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class PaintingApplication : Application(), Application.ActivityLifecycleCallbacks {

    /**
     * Number of started activities other than SplashActivity. onActivityStarted increments it and
     * onActivityStopped decrements it, so both sides skip the same activity type.
     */
    var startedActivityCount = 0

    /**
     * The PaintingAppHolder is only built on first access to .value, with this application as its
     * argument.
     */
    val dataProvider: Lazy<PaintingAppHolder> = lazy {
        PaintingAppHolder(this)
    }

    /**
     * SupervisorJob keeps one failing child, such as the upgrade job, from cancelling the others;
     * onTerminate cancels the whole scope.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @JvmField
    var appOpenManager: AppOpenManager? = null
    /**
     * Set by onTrimMemory at level 20 and read then cleared by the next onActivityStarted.
     */
    var wasBackgrounded = false

    /**
     * Publishes the instance at construction, before onCreate, so the companion's instance is
     * non-null from then on.
     */
    init {
        instance = this
    }

    /**
     * Process-wide lookups that cache their results in the outer companion's fields.
     */
    class ApplicationHolder {

        /**
         * Resolution order is the in-memory cache, then the stored preference, then a new value
         * that is saved. A new value is a single random digit from 0 to 9, written back under the
         * same key.
         */
        fun getDeviceVuid(): String {
            synchronized(this) {
                val str = deviceVuid
                if (str.isNotEmpty()) {
                    return str
                }

                // An empty result from preferences means no value has been stored yet.
                deviceVuid =
                    PrefsCompat.get(
                        "prefDeviceVuid",
                        "",
                        String::class.java,
                        PrefsCompat.prefs()
                    ) as String
                if (deviceVuid.isEmpty()) {
                    synchronized(this) {
                        deviceVuid = Random.nextInt(0..9).toString()
                        PrefsCompat.put(
                            "prefDeviceVuid",
                            deviceVuid,
                            PrefsCompat.prefs()
                        )
                    }
                }

                return deviceVuid
            }
        }

        companion object {
            /**
             * Reads the name once and keeps it in the companion's processName; any later call
             * returns the cached string.
             */
            fun getProcessName(context: Context): String? {
                if (processName.isNotEmpty()) {
                    return processName
                }

                var reader2: BufferedReader? = null
                return try {
                    val pid = Process.myPid()
                    val manager =
                        context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    var processName2: String? = null
                    // Matches the current pid against the activity manager's running processes and
                    // stops at the first hit.
                    manager.runningAppProcesses?.also { infoList ->
                        val itr = infoList.iterator()
                        while (itr.hasNext()) {
                            val info = itr.next()
                            if (info != null && info.pid == pid) {
                                processName2 = info.processName
                                break
                            }
                        }
                    }

                    // Fall back to the kernel's view of the process when the activity manager has no entry
                    if (TextUtils.isEmpty(processName2)) {
                        val file = File("/proc/${Process.myPid()}/cmdline")
                        val reader = BufferedReader(FileReader(file))
                        reader2 = reader
                        processName2 = reader.readLine()
                    }
                    // If both lookups leave the name null, the !! throws, the catch returns null,
                    // and nothing is cached, so the next call tries again.
                    processName = processName2!!
                    processName
                } catch (ex: Exception) {
                    null
                } finally {
                    try {
                        // Only the /proc path opens a reader; close failures are ignored so they
                        // cannot replace the result.
                        reader2?.close()
                    } catch (ex: IOException) {
                    }
                }
            }

            @JvmStatic
            val currentVersionInstallTime: Long
                get() {
                    // Zero marks "not loaded". While the stored value is also missing, every call
                    // reads preferences again and reports another error.
                    if (PaintingApplication.currentVersionInstallTime == 0L) {
                        PaintingApplication.currentVersionInstallTime = PrefsCompat.get(
                            "paint_current_version_install_time",
                            0L,
                            Long::class.javaObjectType,
                            PrefsCompat.prefs()
                        ) as Long
                        if (PaintingApplication.currentVersionInstallTime == 0L) {
                            Log.e(
                                "PaintingApp",
                                "getCurrentVersionInstallTime() Cannot get install time"
                            )
                            ErrorReporter.report(RuntimeException("Cannot get install time"))
                        }
                    }
                    return PaintingApplication.currentVersionInstallTime
                }

            val installTime: Long
                get() {
                    // Same lazy load as currentVersionInstallTime, but from the key written only
                    // on first launch.
                    if (PaintingApplication.installTime == 0L) {
                        PaintingApplication.installTime =
                            PrefsCompat.get(
                                "paint_app_install_time",
                                0L,
                                Long::class.javaObjectType,
                                PrefsCompat.prefs()
                            ) as Long
                        if (PaintingApplication.installTime == 0L) {
                            Log.e("PaintingApp", "getInstallTime() Cannot get install time")
                            ErrorReporter.report(RuntimeException("Cannot get install time"))
                        }
                    }
                    return PaintingApplication.installTime
                }

            /**
             * Integer division truncates: 129,600,000 ms (1.5 days) after install gives 1. If
             * installTime stays 0, the result counts from the epoch.
             */
            fun getDaysSinceInstall(): Int =
                ((System.currentTimeMillis() - installTime) / 86400000).toInt()

            /**
             * 3,600,000 ms per hour, truncated the same way as the day count.
             */
            fun getHoursSinceInstall(): Int = ((System.currentTimeMillis() - installTime) / 3600000).toInt()

            @JvmStatic
            fun isRecommendEnabled(): Boolean =
                isRecommendEnabled.value as Boolean

            /**
             * Launches the splash has recorded (LaunchHelper).
             */
            fun getLaunchCount(): Int = LaunchHelper.getLaunchCount()
        }
    }



    companion object {

        @JvmField
        var appPackageName: String = "com.norsalix.art.coloring.color.number.paint.princess"

        @JvmField
        val appInfo = ApplicationHolder()

        @JvmField
        var isUpgrade = false

        @JvmField
        var isFirstLaunch = false
        @JvmField
        var preloadItem = PaintingTaskPreloadItem()
        @JvmField
        var appReady = false


        @JvmField
        val promotions = arrayListOf(Pair("Halloween", "KmWcXonF4A"))

        @JvmField
        var currentVersionInstallTime = 0L

        @JvmField
        var installTime: Long = 0

        @JvmField
        var deviceVuid: String = ""

        /**
         * Runs after promotions is initialised because it comes later in the companion body.
         */
        init {
            if (FeatureFlags.enableBadgeQuest) {
                promotions.add(Pair("BadgeQuest", BadgeQuestConstants.promotionId))
            }
        }

        @JvmField
        val appStartTime = System.currentTimeMillis()

        @JvmField
        var instance: PaintingApplication? = null

        @JvmField
        var isAdsReady: Boolean = false

        /** Set by the start-up coroutine from the device's memory. */
        @JvmField
        var isLowMemory: Boolean = false

        @JvmField
        var isLowEnd: Boolean = false

        @JvmField
        var totalMemGb: Float = 0f

        /** Set to keep the painting screen's hint guide from showing. */
        @JvmField
        var hintGuideBlocked = false

        /** Switch the video previews of the picture lists off. */
        @JvmField
        var disableVideoPreview = false

        /** Switch the GIF previews of the picture lists off. */
        @JvmField
        var disableGifPreview = false

        /** Switch the animation-effect choice in the painting settings off. */
        @JvmField
        var disableAnimEffect = false

        /** Switch the event screens' animations off. */
        @JvmField
        var disableAnimation = false

        /** Turns off the retry click on an empty placeholder banner. */
        @JvmField
        var bannerClickDisabled = false

        /** The paid build's switch (no ads, nothing locked). This is the free build: it stays false. */
        @JvmField
        var isProVersion = false

        /** Developer switches (off in a release): skip the collect threshold, allow the local banner mode, skip the guides. */
        @JvmField
        var skipTaskThreshold = false
        @JvmField
        var localBannerModeAllowed = false
        @JvmField
        var skipGuides = false

        @JvmStatic
        val appContext: Context
            get() = instance!!.applicationContext

        @JvmField
        var processName = ""

        @JvmField
        var cachedValue: Float = -1.0f

        @JvmField
        val isRecommendEnabled: Lazy<Boolean> = lazy {
            FeatureFlags.isRecommendListEnabled() && ApplicationHolder.getHoursSinceInstall() >= 24
        }

        const val DEFAULT_ENABLED = true
    }

    /**
     * Returns true only when an ad was actually shown. Without an AppOpenManager it returns false
     * immediately.
     */
    fun showAppOpenAd(listener: AdController.Callback?, adId: String): Boolean {
        var mgr = appOpenManager ?: return false

        // Any other case starts a load for adId and returns false, so a later call may find a
        // fresh ad.
        when {
            // A fresh ad is only used when no ad is already on screen.
            !mgr.isShowingAd && mgr.isAdFresh(adId) -> {
                val callback = AppOpenAdCallback(mgr, adId, listener)
                // Assumes isAdFresh implies a cache entry for adId; a missing entry throws.
                val wrap: AdCacheEntry = mgr.adCache[adId]!!
                wrap.ad.fullScreenContentCallback = callback
                // With no current activity, nothing is shown and no reload is requested, so the
                // call falls through to false.
                mgr.currentActivity?.let {
                    wrap.ad.show(it)
                    return true
                }
            }

            else -> mgr.loadAd(null, adId)
        }

        return false
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    final override fun onActivityStarted(activity: Activity) {
        // Runs only for a start that follows a background trim. For example, lastStopTime five
        // seconds ago sets showAdOnStart, while two seconds ago does not.
        if (wasBackgrounded && activity is BaseActivity) {
            if (BaseActivity.lastStopTime > 0L && System.currentTimeMillis() - BaseActivity.lastStopTime > 3000L) {
                BaseActivity.showAdOnStart = true
            }
        }
        wasBackgrounded = false
        // The login check timer runs only while the task list is started; onActivityStopped
        // cancels it.
        if (activity is PaintingTaskListActivity) {
            activity.startLoginCheckTimer()
        }
        if (activity !is SplashActivity) {
            startedActivityCount++
        }
    }

    final override fun onActivityResumed(activity: Activity) {}

    final override fun onActivityPaused(activity: Activity) {}

    final override fun onActivityStopped(activity: Activity) {
        if (activity is PaintingTaskListActivity) {
            // cancel stops the timer and purge drops its cancelled tasks.
            activity.loginCheckTimer?.cancel()
            activity.loginCheckTimer?.purge()
        }

        if (activity !is SplashActivity) {
            startedActivityCount--
        }
    }

    final override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}

    final override fun onActivityDestroyed(activity: Activity) {}

    final override fun onLowMemory() {
        // Glide failures are reported rather than thrown, so memory callbacks never crash the app.
        super.onLowMemory()
        try {
            Glide.get(this).clearMemory()
        } catch (e: Exception) {
            ErrorReporter.report(e)
        }
    }

    final override fun onTerminate() {
        super.onTerminate()
        scope.cancel()
    }

    final override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Only trim level 20 marks the app as backgrounded. Every level is still passed on to
        // Glide below.
        if (level == 20) {
            wasBackgrounded = true
            EventLogger.setAppForeground(false)
        }

        try {
            Glide.get(this).trimMemory(level)
        } catch (e: Exception) {
            ErrorReporter.report(e)
        }
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Called after super so the base context exists when MultiDex installs its secondary dex
        // files.
        MultiDex.install(this)
    }

    final override fun onCreate() {
        // These calls run before super.onCreate, ahead of all other start-up work.
        Logger.d("SafeDK|SafeDK: App> Lcom/norsalix/art/PaintingApplication;->onCreate()V")
        DexBridge.appClassOnCreateBefore(this)
        super.onCreate()
        appPackageName = packageName
        // This call also fills the companion's processName cache, which the lock path below reads.
        var processName: String? = ApplicationHolder.getProcessName(applicationContext)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Only secondary processes get a WebView data directory suffix. The platform requires
            // this before any WebView use in the process, and a failure is reported instead of
            // aborting start-up.
            if (processName != appPackageName && processName != null) {
                try {
                    WebView.setDataDirectorySuffix(processName)
                } catch (e: java.lang.Exception) {
                    ErrorReporter.report(e)
                }
            }

            // An empty cache, meaning the lookup failed, falls back to the package name.
            processName = PaintingApplication.processName
            if (processName == null || processName.isBlank()) {
                processName = appPackageName
            }

            // Release or recreate a WebView data lock file that another process may have left behind
            val lockPath = dataDir.absolutePath + "/app_webview" + processName + "/webview_data.lock"
            val lockFile = File(lockPath)
            if (lockFile.exists()) {
                try {
                    val channel = RandomAccessFile(lockFile, "rw").channel
                    // A successful tryLock means no one else holds the file, so the lock is
                    // released at once. A null result means it is held elsewhere, so the file is
                    // deleted and recreated empty.
                    val lock = channel.tryLock()
                    if (lock != null) {
                        lock.close()
                    } else {
                        val ok = lockFile.delete()
                        if (ok) {
                            try {
                                if (!lockFile.exists()) {
                                    lockFile.createNewFile()
                                }
                            } catch (ex: java.lang.Exception) {
                                ex.printStackTrace()
                            }
                        }
                    }
                } catch (e: java.lang.Exception) {
                    // Any error opening or locking the file leads to the same delete-and-recreate
                    // path.
                    e.printStackTrace()
                    if (lockFile.exists()) {
                        val lockFileDeleted = lockFile.delete()
                        if (lockFileDeleted) {
                            try {
                                if (!lockFile.exists()) {
                                    lockFile.createNewFile()
                                }
                            } catch (inner: java.lang.Exception) {
                                inner.printStackTrace()
                            }
                        }
                    }
                }
            }
        }

        // Set again together with AppHolder and AppContext so the shared holders see this
        // instance.
        instance = this
        AppHolder.application = this
        AppContext.contextRef = WeakReference(applicationContext)
        val currentVersion =
            PrefsCompat.get("paint_app_version_code", 0, Int::class.javaObjectType, PrefsCompat.prefs()) as Int
        isFirstLaunch = currentVersion == 0
        if (isFirstLaunch) {
            // Both install times get the same value, so the lazy getters in ApplicationHolder find
            // them later.
            installTime = System.currentTimeMillis()
            PrefsCompat.put("paint_app_install_time", installTime, PrefsCompat.prefs())
            PrefsCompat.put(
                "paint_current_version_install_time",
                installTime,
                PrefsCompat.prefs()
            )

            if (FeatureFlags.isAlternateFlavor()) {
                // On the alternate flavor, the remote "show_complete_in_library" value is saved as
                // a boolean pref, true only for the exact string "on".
                val manager = FirebaseRemoteConfigManager.getInstanceWithContext(this)
                PrefsCompat.put(
                    "prefShowCompleteInLibrary",
                    manager.getStringValue(
                        "show_complete_in_library",
                        manager.defaults["show_complete_in_library"] as String
                    ) == "on",
                    PrefsCompat.prefs()
                )
            }

            // Fresh installs are marked as having seen the Halloween promotion.
            HalloweenPromotionActivity.isPromotionShown = true

            if (BooleanConstants.doubleHints) {
                PreferenceUtils.putBoolean(this, "prefShowDoubleHints", true)
            }
        }

        // Stored 0 means a first install, which writes 105 with isUpgrade false. Stored 104 writes
        // 105 with isUpgrade true. Stored 105 skips the block, leaving isUpgrade false.
        if (105 > currentVersion) {
            PrefsCompat.put("paint_app_version_code", 105, PrefsCompat.prefs())
            isUpgrade = currentVersion != 0
            if (isUpgrade) {
                Log.i("PaintingApp", "onUpgrade")
                // Country falls back to "US" if the locale lookup throws.
                FirebaseAnalytics.getInstance(this).setUserProperty(
                    "country",
                    try {
                        Locale.getDefault().country
                    } catch (ignored: Exception) {
                        "US"
                    }
                )
                // The stored skin choice is removed when skins are disabled.
                if (!BooleanConstants.enableSkin && PreferenceUtils.contains(this, "prefSkin")) {
                    PreferenceUtils.remove(this, "prefSkin")
                }

                if (BooleanConstants.doubleHints) {
                    PreferenceUtils.putBoolean(this, "prefShowDoubleHints", true)
                }
                // Upgrade work runs on the application scope in the background, so onCreate does
                // not wait for it.
                scope.launch(Dispatchers.IO) {
                    UpgradeHelper.onUpgrade(this@PaintingApplication)
                }
                // An upgrade restarts the current-version install time, while the original install
                // time is kept.
                PrefsCompat.put(
                    "paint_current_version_install_time",
                    System.currentTimeMillis(),
                    PrefsCompat.prefs()
                )
            }
        }
        // The push sound URI exists only when either push-sound flag is on; otherwise config.uri
        // is set to null.
        val logo =
            if (FeatureFlags.isPushSoundEnabled() || FeatureFlags.isPushSoundVariant()) Uri.parse(
                "android.resource://" + appPackageName + "/raw/" + R.raw.clock_3_audio
            ) else null
        ElroTix.init(applicationContext)
        val config = ElroTix.getConfigInstance()
        config.apiKey = "YOUR_ELROTIX_APP_KEY"
        config.name = ""
        config.defaultIconRes = R.drawable.ic_notification
        ContextCompat.getColor(this, R.color.notification_icon_color)
        // Transparent push buttons get no accent color but do get the transparent text color in
        // titleRes.
        config.accentColor = if ((FeatureFlags.transparentPushButton.value as Boolean)) null else ContextCompat.getColor(
            this,
            R.color.notification_button_color
        )
        config.largeIcon = R.mipmap.ic_launcher
        config.mainActivity = SplashActivity::class.java
        config.launchActivity = SplashActivity::class.java
        config.titleRes = if ((FeatureFlags.transparentPushButton.value as Boolean)) ContextCompat.getColor(
            this,
            R.color.push_go_transparent_text_color
        ) else null
        config.bannerDrawableIds = listOf(
            R.drawable.push_default_banner_1,
            R.drawable.push_default_banner_2,
            R.drawable.push_default_banner_3,
            R.drawable.push_default_banner_4,
            R.drawable.push_default_banner_5,
            R.drawable.push_default_banner_6,
        ).toIntArray()
        val defaultTitle = getString(R.string.push_default_title)
        val defaultSubtitle = getString(R.string.push_default_subtitle)
        config.defaultTitle = defaultTitle
        config.defaultSubtitle = defaultSubtitle
        // Id 112 is added once when events or news are enabled, and news also adds 117. With both
        // events and news on, badge quest off and daily off, the list is [112, 117].
        val pushIds = ArrayList<Int>().apply {
            if (BooleanConstants.enableEvent) {
                add(112)
            } else if (BooleanConstants.enableNewsModule) {
                add(112)
            }
            if (FeatureFlags.enableBadgeQuest) {
                add(115)
            }

            if (BooleanConstants.enableDaily) {
                add(116)
            }

            if (BooleanConstants.enableNewsModule) {
                add(117)
            }
        }.toIntArray()
        // Clearing first makes the allowed set exactly this list, not a union with earlier values.
        config.allowedTargetTypes.clear()
        pushIds.forEach { config.allowedTargetTypes.add(it) }
        config.uri = logo
        AnalyticsEventBus.INSTANCE.listener = AnalyticsListener()
        val manager = FirebaseRemoteConfigManager.getInstanceWithContext(this)
        if (manager.getBooleanValue("push_not_cover_test", manager.defaults["push_not_cover_test"] as Boolean)) {
            val timestamp = System.currentTimeMillis() / 1000
            // Seconds since the epoch modulo 31,536,000 (365 days), which always fits in an Int. A
            // timestamp of 31,536,100 gives a noticeId of 100.
            val maxValue = timestamp % TimeUnit.DAYS.toSeconds(365)
            ElroTix.getConfigInstance().apply {
                noticeId = maxValue.toInt()
                noticeIdIncrement = true
                // TimeUnit.DAYS.toMinutes(1) gives 1440.
                priority = TimeUnit.DAYS.toMinutes(1).toInt()
            }
        }

        // pushShown is set before rescheduling, so later runs that see it true in the same process
        // skip the reschedule.
        if (!FeatureFlags.isAlternateFlavor() && !LocalPushWorker.pushShown) {
            LocalPushWorker.pushShown = true
            LocalPushWorker.reschedule(this)
        }

        // Posting to the main looper starts the coroutine after onCreate returns. It uses its own
        // scope, so onTerminate's scope.cancel does not reach it.
        Handler(mainLooper).post { CoroutineScope(Dispatchers.IO).launch(block = PaintingApplicationStartupCoroutine(this)) }
        // Created last, so showAppOpenAd returns false until onCreate finishes.
        appOpenManager = AppOpenManager(this)
    }
}
