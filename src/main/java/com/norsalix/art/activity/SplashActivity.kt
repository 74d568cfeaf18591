/*
 * Shows the launch splash screen and decides when and where the app moves on. onCreate skips the
 * splash and forwards at once when the application already counts started activities. Otherwise it
 * sets up the layout, widget task loading, preloads, the billing and ad-ticket view models and
 * optional link-attribution setup. onStart reads a "bonus" query parameter from the launch URI and
 * starts a countdown, which onStop cancels and onActivityResult restarts if none is running.
 * navigateToNextScreen builds the next intent from the launch intent's extras and data, then
 * finishes this activity.
 */
package com.norsalix.art.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.applovin.sdk.AppLovinSdk
import com.bluelinelabs.logansquare.LoganSquare
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixvonix.lib.AdTicketViewModel
import com.ixvonix.lib.AdjustTracker
import com.ixvonix.lib.AppLog
import com.ixvonix.lib.BillingStateObserver
import com.ixvonix.lib.BillingViewModel
import com.ixvonix.lib.BooleanConstants
import com.ixvonix.lib.AppLovinInitCallback
import com.ixvonix.lib.ConstraintHolder
import com.ixvonix.lib.CoroutineHelper
import com.ixvonix.lib.DailyViewModel
import com.ixvonix.lib.PaintingTaskManager
import com.ixvonix.lib.DeeplinkCallback
import com.ixvonix.lib.DelResourceCallback
import com.ixvonix.lib.DialogHelper
import com.ixvonix.lib.ErrorReporter
import com.ixvonix.lib.EventLogger
import com.ixvonix.lib.KnownIds
import com.ixvonix.lib.LaunchHelper
import com.ixvonix.lib.MainActivity
import com.ixvonix.lib.NetworkUtils
import com.ixvonix.lib.PreferenceUtils
import com.ixvonix.lib.PurchaseObserver
import com.ixvonix.lib.SplashLinkHandler
import com.ixvonix.lib.SplashTestDeeplinkTask
import com.ixvonix.lib.CloudSyncManager
import com.ixvonix.lib.TaskRunner
import io.reactivex.SingleOnSubscribe
import com.norsalix.art.model.PaintingTaskBrief
import com.ixvonix.lib.TaskCollectionCache
import com.ixvonix.lib.TaskViewModel
import com.ixvonix.lib.AdTicketViewModelFactory
import com.ixvonix.lib.WidgetTaskObserver
import com.ixvonix.lib.SingularInstance
import io.reactivex.internal.operators.single.SingleObserveOn
import io.reactivex.android.schedulers.AndroidSchedulers
import com.ixvonix.lib.Singular
import com.ixvonix.lib.SingularConfig
import io.reactivex.internal.operators.single.SingleCreate
import com.ixvonix.lib.SingularUtils
import com.ixvonix.lib.LinkHandlingTask
import io.reactivex.schedulers.Schedulers
import com.norsalix.art.PaintingApplication
import com.norsalix.art.activity.fragment.PaintingTaskListFragment
import com.norsalix.art.ad.AdManager
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.request.RequestManager
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import com.norsalix.art.widget.WidgetDataInfo
import com.safedk.android.analytics.brandsafety.DetectTouchUtils
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SplashActivity : MainActivity() {
    /**
     * Holds the splash ConstraintLayout so onDestroy can remove its child views before dropping
     * the reference.
     */
    private var splashHolder: ConstraintHolder? = null

    /**
     * Non-null from startSplashCountdown until onStop; onActivityResult checks for null to decide
     * whether to start a new countdown.
     */
    private var splashTimer: SplashCountDownTimer? = null

    private lateinit var mBillingViewModel: BillingViewModel
    private lateinit var adTicketViewModel: AdTicketViewModel
    var pendingLaunch = false

    private var splashAdShown = false
    /**
     * True only when launched with a nonzero widget_id while widgets are enabled; it keeps
     * navigateToNextScreen out of the Halloween promotion branch.
     */
    private var fromWidget = false
    /**
     * Zero (DEFAULT_INT) means the launch did not come from a widget; the "widget_id" extra sets
     * it in onCreate.
     */
    private var widgetId = 0

    private val taskViewModel: TaskViewModel by viewModels()
    private val dailyViewModel: DailyViewModel by viewModels()

    /**
     * Chooses one of three routes to PaintingTaskListActivity, checked in order: Halloween
     * promotion (not for widget launches), Christmas promotion, then the default route. Every
     * route ends in finish(). When the "key_end_and_finish" extra is present, the method only
     * finishes and starts nothing.
     */
    fun navigateToNextScreen() {
        if (intent.hasExtra("key_end_and_finish")) {
            finish()
            return
        }
        // The "invalid_id" fallback matters only when widget extras are forwarded below.
        val taskId = intent.getStringExtra("task_id") ?: "invalid_id"

        // Unlike the other two routes, this one never adds widget_id, task_id or key_move_to_page.
        if (HalloweenPromotionActivity.HalloweenPromotionGate.shouldShowPromotion(this) && !fromWidget) {
            val intent = Intent(this@SplashActivity, PaintingTaskListActivity::class.java)
            intent.putExtra("key_show_promotion", true)
            // Copies every launch extra, so the list activity receives whatever the launcher sent,
            // plus key_show_promotion.
            intent.putExtras(getIntent())
            // Extras do not carry the launch data URI, so the URI is copied on its own, and only
            // when deep links are enabled.
            if (BooleanConstants.enableDeepLink) {
                val scheme = getIntent().data
                if (scheme != null) {
                    intent.data = scheme
                }
            }
            startActivity(intent)
        } else if (ChristmasPromotionActivity.shouldShowPromotion(this)) {
            val intent = Intent(this@SplashActivity, PaintingTaskListActivity::class.java)
            intent.putExtra("key_show_promotion", true)
            // Intent.putExtras returns the same Intent, so launchIntent and intent are one object.
            val launchIntent = intent.putExtras(getIntent())
            // Widget extras are added only for a nonzero widgetId with widgets enabled;
            // key_move_to_page 0 is sent with them.
            if (widgetId != 0 && NetworkUtils.isWidgetEnabled()) {
                launchIntent.putExtra("widget_id", widgetId)
                launchIntent.putExtra("task_id", taskId)
                launchIntent.putExtra("key_move_to_page", 0)
            }
            if (BooleanConstants.enableDeepLink) {
                val scheme = getIntent().data
                if (scheme != null) {
                    launchIntent.data = scheme
                }
            }
            startActivity(launchIntent)
        } else {
            if (intent.hasExtra("EXTRA_LOCAL_PUSH_INFO")) {
                // The push info must contain at least two space-separated tokens. For example,
                // "morning PushTypeInactive3Days" gives time "morning", pushType
                // "PushTypeInactive3Days" and user type "3day".
                val pushInfo = intent.getStringExtra("EXTRA_LOCAL_PUSH_INFO")!!
                val pushInfoArray =
                    pushInfo.split(" ")
                // The extras are removed from and added to the launch intent itself, and the later
                // putExtras(getIntent()) copies it. So the push info is not forwarded, but
                // targetType and targetValue are.
                intent.removeExtra("EXTRA_LOCAL_PUSH_INFO")
                val time = pushInfoArray[0]
                val pushType = pushInfoArray[1]
                // All three audience push types send targetType 70 with this remote-config
                // task-list key. They differ only in the user label that is logged.
                val target =
                    FirebaseRemoteConfigManager.getInstanceWithContext(this).activeUserDefaultTaskListKey
                var type = ""
                when (pushType) {
                    "PushTypeAllUser" -> {
                        intent.putExtra("targetType", 70)
                        intent.putExtra("targetValue", target)
                        type = "all"
                    }

                    "PushTypeInactive3Days" -> {
                        intent.putExtra("targetType", 70)
                        intent.putExtra("targetValue", target)
                        type = "3day"
                    }

                    "PushTypeInactive5Days" -> {
                        intent.putExtra("targetType", 70)
                        intent.putExtra("targetValue", target)
                        type = "5day"
                    }

                    "PushTypeInProgress" -> {
                        // In-progress pushes send targetType 99999 with no targetValue and leave
                        // the user label empty.
                        intent.putExtra("targetType", 99999)
                    }
                }
                AppLog.log("LocalPushWorker", "click $time")
                if (pushType == "PushTypeInProgress") {
                    EventLogger.logEvent("InProgress_AutoPush_onClick")
                } else {
                    // "type" carries the time token and "user" the audience label; an unrecognised
                    // push type logs an empty label.
                    val data = bundleOf(
                        Pair("type", time),
                        Pair("user", type)
                    )
                    EventLogger.logEvent(data, "LocalPush_onClick")
                }
            }
            // Only the default route clears showAdOnStart; the promotion routes leave it as it
            // was.
            BaseActivity.showAdOnStart = false
            // This local intent shadows the activity's intent, while getIntent() still returns the
            // launch intent.
            val intent = PaintingTaskListActivity.IntentFactory.createIntent(this)
                .putExtras(getIntent())
            if (widgetId != 0 && NetworkUtils.isWidgetEnabled()) {
                intent.putExtra("widget_id", widgetId)
                intent.putExtra("task_id", taskId)
                intent.putExtra("key_move_to_page", 0)
            }
            if (BooleanConstants.enableDeepLink) {
                val scheme = getIntent().data
                if (scheme != null) {
                    intent.data = scheme
                }
            }
            startActivity(intent)
        }
        // Runs after any of the three routes, so the splash is never left on the back stack.
        finish()
    }

    fun isMaxInsAdEnabled(): Boolean {
        // True only when the remote-config splash ad type equals "max_ins_ad";
        // startSplashCountdown then takes the dialog path instead of AdManager.
        return FirebaseRemoteConfigManager.getInstance().splashAdType == "max_ins_ad"
    }

    fun shouldShowFullScreenAd(): Boolean {
        // The splash ad is allowed only when AdHelper permits it and neither promotion will show,
        // so a promotion and the splash ad never both appear.
        return (BaseActivity.AdHelper.shouldShowSplashAd(this, false) && !ChristmasPromotionActivity.shouldShowPromotion(this)
                && !HalloweenPromotionActivity.HalloweenPromotionGate.shouldShowPromotion(this))

    }

    companion object {
        const val DEFAULT_INT = 0
        @JvmStatic
        fun getSplashTip(activity: SplashActivity): String {
            // Flavor checks run in order. The quote flavor gets a fixed line, the farm flavor a
            // random one of five, and every other flavor an empty string.
            return when {
                NetworkUtils.isQuoteFlavor() -> {
                    "You can't truly control anything but how well you do things."
                }

                NetworkUtils.isFarmFlavor() -> {
                    val tips =
                        arrayOf(
                            "Pumpkins ripe for carving, Halloween on the farm.",
                            "Fields of sunflowers, faces turned towards the sun.",
                            "The gentle mooing of cows was a comforting sound.",
                            "Friendly waves from neighbors, a close-knit community.",
                            "Summer days are spent picnicking in the shade of old trees."
                        )
                    tips.random()
                }

                else -> {
                    ""
                }
            }
        }

        @JvmStatic
        fun openFullScreenAd(activity: SplashActivity) {
            // Hands off to ShowFullScreenAdActivity with all launch extras. When
            // key_end_and_finish was present, it is set again as boolean true. The splash then
            // finishes in both cases.
            if (activity.intent.hasExtra("key_end_and_finish")) {
                activity.startActivity(
                    Intent(
                        activity,
                        ShowFullScreenAdActivity::class.java
                    ).putExtras(activity.intent)
                        .putExtra("key_end_and_finish", true)
                )
            } else {
                activity.startActivity(
                    Intent(
                        activity,
                        ShowFullScreenAdActivity::class.java
                    ).putExtras(activity.intent)
                )
            }
            activity.finish()
        }
    }

    override fun onActivityResult(req: Int, res: Int, intent: Intent?) {
        super.onActivityResult(req, res, intent)
        // The countdown starts when a started activity returns a result, unless one is already running.
        if (splashTimer == null) {
            startSplashCountdown()
        }
    }

    /**
     * Left empty, so the back button does nothing while the splash is showing.
     */
    override fun onBackPressed() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val app =
            application as? PaintingApplication
        // A count above zero means the app already has a started activity. The splash is skipped
        // entirely, without setContentView. A failed cast counts as zero.
        if ((app?.startedActivityCount ?: 0) > 0) {
            widgetId = intent.getIntExtra("widget_id", DEFAULT_INT)
            fromWidget = widgetId != DEFAULT_INT && NetworkUtils.isWidgetEnabled()
            navigateToNextScreen()
            return
        }

        if (NetworkUtils.splashFadeIn.value) {
            // Create the fade-in animation
            val fadeInAnimation = AlphaAnimation(0.0f, 1.0f)
            // The duration comes from a resource integer, so layouts and flavors can tune it
            // without code changes.
            fadeInAnimation.duration =
                resources.getInteger(R.integer.splash_animation_duration).toLong()
            // Set the animation for the activity's root view
            val rootView =
                findViewById<View>(android.R.id.content)
            rootView?.startAnimation(fadeInAnimation)
        }
        // The widget id is read again here because the early-forward path above returned before
        // reaching this point.
        widgetId = intent.getIntExtra("widget_id", DEFAULT_INT)
        if (widgetId != DEFAULT_INT && NetworkUtils.isWidgetEnabled()) {
            fromWidget = true
            val curWidgetId = widgetId
            EventLogger.logEvent("widget_homepage_NewPics_onClick")
            try {
                // The widget data is a JSON list stored under "prefWidgetTaskData". A missing or
                // malformed value throws, which is reported below while the splash carries on.
                val localWidgetList = LoganSquare.parseList<WidgetDataInfo>(
                    PreferenceUtils.getString(
                        this,
                        "prefWidgetTaskData"
                    ), WidgetDataInfo::class.java
                )
                val setupWidgetDataInfo: WidgetDataInfo? =
                    localWidgetList.firstOrNull { it.widgetId == curWidgetId }
                if (setupWidgetDataInfo != null) {
                    // The task-list key is picked by the two flavor checks; when neither holds,
                    // the key is empty.
                    val taskIds = if (NetworkUtils.usesMainWidgetList()) {
                        "2AaH_4GwWl"
                    } else {
                        if (NetworkUtils.usesAltWidgetList()) {
                            "zg22DhZgr0"
                        } else {
                            ""
                        }
                    }
                    val wrapper: LiveData<Any?> = PaintingTaskManager.PaintingTaskStore.getTaskListLiveData(taskIds)
                    // The observer is bound to this activity's lifecycle and gets the matching
                    // widget info along with each list value.
                    wrapper.observe(
                        this,
                        Observer(WidgetTaskObserver(this, setupWidgetDataInfo))
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
        val app1 =
            application as? PaintingApplication
        app1?.let {
            // These warm-ups run only when the application is a PaintingApplication. The
            // delete-resource request is queued asynchronously, and DelResourceCallback handles
            // its result.
            if (NetworkUtils.preloadCollections()) {
                TaskCollectionCache(PaintingApplication.appContext)
            }
            // preload loader
            if (BooleanConstants.enableEvent) {
                PaintingTaskManager.dailyCacheB.value.eventListLiveData
            }
            KnownIds.refreshBlockedList(app1)
            RequestManager.INSTANCE.getCommonApi().delResource
                .enqueue(
                    DelResourceCallback(
                        app1
                    )
                )
        }
        val app2 =
            application as? PaintingApplication
        app2?.let {
            // Enabled for any of the seven listed flavors and disabled otherwise. It is left
            // untouched when the cast fails.
            CoroutineHelper.enabled = (NetworkUtils.isClassicFlavor() || NetworkUtils.isFarmFlavor() || NetworkUtils.isQuoteFlavor()
                    || NetworkUtils.isAnimeFlavor() || NetworkUtils.isDiyFlavor() || NetworkUtils.isMandalaFlavor() || NetworkUtils.isKidsFlavor())
        }
        setContentView(R.layout.activity_splash)

        if (NetworkUtils.isFarmFlavor() && BooleanConstants.enableDaily) {
            // The views are looked up by name because the ids may not exist in every flavor's
            // layout; getIdentifier returns 0 for a missing name.
            val appNameView = findViewById<AppCompatImageView>(
                resources.getIdentifier("iv_app_name", "id", packageName)
            )
            val tipsImageView = findViewById<AppCompatImageView>(
                resources.getIdentifier("iv_text_tips", "id", packageName)
            )
            val tipsTextView = findViewById<AppCompatTextView>(
                resources.getIdentifier("tv_tips", "id", packageName)
            )
            // The start time is passed to the observer together with the three views that show the
            // tips.
            val startTimeMillis = System.currentTimeMillis()
            dailyViewModel.loadDailyTips().observe(
                this@SplashActivity,
                Observer(DailyTipsObserver(startTimeMillis, tipsTextView, this, appNameView, tipsImageView))
            )
        }

        splashHolder =
            ConstraintHolder()

        splashHolder?.constraintLayout = findViewById<View>(R.id.v_splash_layout) as ConstraintLayout
        // Recorded each time the full splash path runs, but not on the early-forward path.
        PreferenceUtils.putLong(this, "prefAppLastLaunchTimestamp", System.currentTimeMillis())

        CloudSyncManager.uploadDataOrPromptLogin(this, "type_shared_preference")
        LaunchHelper.onAppLaunch(this, null)

        // BillingViewModel uses the default factory, while AdTicketViewModel needs the
        // application, so it gets its own factory.
        mBillingViewModel = ViewModelProvider(this)[BillingViewModel::class.java]
        adTicketViewModel = ViewModelProvider(this, AdTicketViewModelFactory(application))[AdTicketViewModel::class.java]
        // Both observers are lifecycle-bound and stop receiving billing state and purchase results
        // once this activity is destroyed.
        mBillingViewModel.billingState.observe(this, Observer(BillingStateObserver(this)))
        mBillingViewModel.purchaseResult.observe(this, Observer(PurchaseObserver(this)))

        if (BooleanConstants.enableSingular) {
            val linkConfig = SingularConfig()
            linkConfig.g = true
            linkConfig.h = 1
            linkConfig.facebookAppId = getString(R.string.facebook_app_id)
            val launchIntent = intent
            val linkHandler = SplashLinkHandler(this, 15)
            if (linkConfig.d == null) {
                linkConfig.d = SingularConfig.a()
            }
            linkConfig.linkHandler = linkHandler
            linkConfig.shortLinkResolveTimeout = 10L
            // openedWithDeepLink is set only for an ACTION_VIEW launch that carries a data URI;
            // other launches only record the URI.
            if (launchIntent != null) {
                linkConfig.openUri = launchIntent.data
                if (linkConfig.openUri != null && "android.intent.action.VIEW" == launchIntent.action) {
                    linkConfig.openedWithDeepLink = true
                }
            }
            try {
                // Checks whether an instance already existed before replacing it. If it did and
                // the new config carries a URI, link handling is posted to the new instance's
                // worker.
                Singular.hadInstance = Singular.instance != null
                val sdkInstance = SingularInstance.create(this, linkConfig)
                Singular.instance = sdkInstance
                if (Singular.hadInstance && sdkInstance.config.openUri != null) {
                    sdkInstance.worker.handler().post(LinkHandlingTask(sdkInstance))
                }
                Singular.context = applicationContext
                Singular.e = linkConfig.n
            } catch (e: IOException) {
                val sdkLogger = Singular.logger
                sdkLogger.error("Failed to init() Singular SDK")
                sdkLogger.stackTrace(SingularUtils.stackTraceText(e))
                Singular.instance = null
            } catch (e: RuntimeException) {
                Singular.reportInternalError(e)
                Singular.logger.stackTrace(SingularUtils.stackTraceText(e))
            }
            Singular.finishInit()
        }

        // The test deep-link task runs only when both the "network" and "list_key" extras are
        // present and the channel resolves to a non-empty name. Its delay defaults to 0.
        val adjustDeviceIdsKey = intent.getStringExtra("network")
        if (adjustDeviceIdsKey != null) {
            val adjustEventsToken = intent.getStringExtra("list_key")
            if (adjustEventsToken != null) {
                val testDelay = intent.getIntExtra("delay", 0)
                val network = AdjustTracker.resolveChannel(adjustDeviceIdsKey)
                if (network.isNotEmpty()) {
                    // The task is launched on the main dispatcher.
                    CoroutineScope(Job()).launch(Dispatchers.Main) {
                        SplashTestDeeplinkTask(testDelay, this@SplashActivity, network, adjustEventsToken).run()
                    }
                }
            }
        }
    }

    override fun onDestroy() {

        // Child views are removed before the holder is dropped, so the layout no longer references
        // them after destroy.
        splashHolder?.constraintLayout?.removeAllViews()
        splashHolder = null

        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    override fun onStart() {
        super.onStart()
        intent?.let {
            // Without a launch data string, the deep-link handling is skipped and only the
            // countdown starts.
            val dataString = it.dataString ?: return@let
            val uri = Uri.parse(dataString)
            val code = uri.getQueryParameter("bonus")
            if (code != null) {
                // The disposable default list key is cleared, and the list fragment's static
                // fields are set to show this bonus task.
                PreferenceUtils.putString(
                    this,
                    "prefDisposableDefaultTaskListKey",
                    ""
                )
                PaintingTaskListFragment.showBonusTask = true
                PaintingTaskListFragment.bonusTaskCode = code
                // The task lookup runs on the IO scheduler and the result reaches DeeplinkCallback
                // on the main thread. A null brief becomes an error "Unknown task <code>".
                val source = SingleCreate(SingleOnSubscribe<PaintingTaskBrief> { emitter ->
                    TaskRunner.getPaintingTaskBrief(code)?.let { emitter.onSuccess(it) } ?: emitter.onError(Throwable("Unknown task $code"))
                }).subscribeOn(Schedulers.io())
                SingleObserveOn(source, AndroidSchedulers.mainThread()).subscribe(DeeplinkCallback(code))
            } else {
                // Any launch URI without a "bonus" parameter is reported as an invalid deep link.
                val invalidDeepLink = "DeepLink invalid : $uri"
                ErrorReporter.report(Exception(invalidDeepLink))
                AppLog.error("DeepLink", invalidDeepLink)
            }
        }
        // Runs on every start, including after onStop has cancelled and cleared the previous
        // timer.
        startSplashCountdown()
    }

    private fun startSplashCountdown() {
        // AppLovin is initialised with the "max" mediation provider only while ads are not yet
        // ready.
        if (!PaintingApplication.isAdsReady) {
            AppLovinSdk.getInstance(applicationContext)
                .setMediationProvider("max")
            AppLovinSdk.getInstance(applicationContext)
                .initializeSdk(AppLovinInitCallback(18))
        }
        // Any splash ad is requested before the timer is created, so it appears while the
        // countdown runs.
        if (shouldShowFullScreenAd()) {
            if (isMaxInsAdEnabled()) {
                DialogHelper.showDialog(
                    this,
                    "continue", false, 12
                )
            } else {
                AdManager.showAd(
                    this,
                    "splash",
                    BaseActivity.adLocations,
                    null
                )
            }
        }

        val endTimeConfig = FirebaseRemoteConfigManager.getInstance()
        // Values under 100 are treated as seconds. For example, 8 becomes 8000 ms, 0 falls back to
        // 6 and becomes 6000 ms, and 3000 stays 3000 ms.
        var maxSplashTime = endTimeConfig.getLongValue(
            "splash_end_time",
            endTimeConfig.defaults["splash_end_time"] as Long
        )
        if (maxSplashTime <= 0) {
            // Default splash time
            maxSplashTime = 6
        }
        // auto change secs to millisecs
        if (maxSplashTime < 100) {
            maxSplashTime *= 1000
        }
        val longField =
            Ref.LongRef()
        val showTimeConfig = FirebaseRemoteConfigManager.getInstance()
        longField.element =
            showTimeConfig.getLongValue("splash_show_time", showTimeConfig.defaults["splash_show_time"] as Long)
        // The same rules apply as for the end time, with a default of 4. The result is capped at
        // the end time, so a show time of 10 against an end time of 8 becomes 8000 ms.
        if (longField.element <= 0) {
            // Default splash show time
            longField.element = 4
        }
        if (longField.element < 100) {
            longField.element *= 1000
        }
        if (longField.element > maxSplashTime) {
            longField.element = maxSplashTime
        }
        // The timer gets the total duration in milliseconds, this activity and the show-time
        // holder.
        splashTimer = SplashCountDownTimer(maxSplashTime, this, longField)
        splashTimer?.start()
    }

    override fun onStop() {
        super.onStop()
        splashTimer?.cancel()
        // Clearing the reference lets onActivityResult or the next onStart create a fresh
        // countdown.
        splashTimer = null
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Each touch is reported to DetectTouchUtils before normal dispatch; the dispatch result
        // is returned unchanged.
        DetectTouchUtils.activityOnTouch("bolts", ev)
        val res = super.dispatchTouchEvent(ev)
        return res
    }
}
