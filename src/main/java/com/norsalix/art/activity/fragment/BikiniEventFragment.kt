/*
 * Hosts the seasonal swim event as a full-screen dialog: nine task cards, a shell counter, a start
 * button that costs shells, a "get more" path through a video dialog and ads, and discounted
 * subscription and hint purchases. onViewCreated binds every view and wires the listeners and
 * view-model observers, and the lateinit views are usable only after it has run. The companion
 * helpers take the fragment as an argument and serve both the unlock-ad flow and the card lookup.
 * An unlock ad sets unlockAdRewarded, completeUnlock clears it and opens the card, and onResume
 * checks whether all nine tasks are finished.
 */
package com.norsalix.art.activity.fragment

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.ixvonix.lib.AdConfig2
import com.ixvonix.lib.AdLocations
import com.ixvonix.lib.AdLoader
import com.ixvonix.lib.AdSpaceRegistry
import com.ixvonix.lib.AdsFlags
import com.ixvonix.lib.AppLog
import com.ixvonix.lib.BillingViewModel
import kotlin.jvm.internal.Ref
import com.ixvonix.lib.BundleFactory
import com.ixvonix.lib.ClickDispatcher2
import com.ixvonix.lib.ClickDispatcher4
import com.ixvonix.lib.ClickHandler4
import com.ixvonix.lib.CloudSyncManager
import com.ixvonix.lib.DensityUtils
import com.ixvonix.lib.DialogCloseListener
import com.ixvonix.lib.DialogHelper
import com.ixvonix.lib.EasterViewModel
import com.ixvonix.lib.EventLogger
import com.ixvonix.lib.FeatureFlags
import com.ixvonix.lib.FragmentObserver
import com.ixvonix.lib.ItemClickListener
import com.ixvonix.lib.ListenerRegistrar
import com.ixvonix.lib.LoginHelper
import com.ixvonix.lib.PaintingTaskManager
import com.ixvonix.lib.PaintingUnlockCallback
import com.ixvonix.lib.MerchandiseRepo
import com.ixvonix.lib.PopViewFragmentBinder
import com.ixvonix.lib.PreferenceUtils
import com.ixvonix.lib.ProductCatalog
import com.ixvonix.lib.PurchaseRequest
import com.ixvonix.lib.RewardedAdManager
import com.ixvonix.lib.ShellCountViewModel
import com.ixvonix.lib.ShellCountViewModelFactory
import com.ixvonix.lib.StateObserver2
import com.ixvonix.lib.SwitchRunnable
import com.ixvonix.lib.TaskViewModelFactory
import com.ixvonix.lib.TickRunnable
import com.ixvonix.lib.ToastHelper
import com.ixvonix.lib.UnlockRewardCallback
import com.ixvonix.lib.UnlockRewardCallback2
import com.norsalix.art.activity.PaintingTaskActivity
import com.norsalix.art.ad.AdManager
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.utils.Logger
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BikiniEventFragment : BaseDialogFragment() {

    companion object {

        @JvmField
        val TAG: String = BikiniEventFragment::class.java.simpleName

        @JvmStatic
        fun setButtonBackground(isSubscribe: Boolean, isBigSize: Boolean, tv: TextView) {
            tv.setBackgroundResource(
                    if (isSubscribe) {
                        if (isBigSize) {
                            R.drawable.btn_enable_big
                        } else {
                            R.drawable.btn_enable_small
                        }
                    } else {
                        if (isBigSize) {
                            R.drawable.btn_not_enable_big
                        } else {
                            R.drawable.btn_not_enable_small
                        }
                    }
            )
        }

        @JvmStatic
        fun isSwimEventActive(): Boolean {
            // The stored bounds are in seconds and are multiplied into milliseconds. A stored 0
            // means no bound is set and selects the hard-coded default.
            val swapStart = PreferenceUtils.getLong("prefSwimEventStartAt") * 1000
            val swapEnd = PreferenceUtils.getLong("prefSwimEventEndAt") * 1000

            val start = Calendar.getInstance()
            if (swapStart == 0L) {
                // Calendar months are zero-based, so 5 is June. An unset start falls back to June
                // 1 of the current year and an unset end to June 13.
                start.set(Calendar.MONTH, 5)
                start.set(Calendar.DAY_OF_MONTH, 1)
                start.set(Calendar.HOUR, 0)
                start.set(Calendar.MINUTE, 0)
                start.set(Calendar.SECOND, 0)
            } else {
                start.timeInMillis = swapStart
            }

            val end = Calendar.getInstance()
            if (swapEnd == 0L) {
                end.set(Calendar.MONTH, 5)
                end.set(Calendar.DAY_OF_MONTH, 13)
                end.set(Calendar.HOUR, 0)
                end.set(Calendar.MINUTE, 0)
                end.set(Calendar.SECOND, 0)
            } else {
                end.timeInMillis = swapEnd
            }

            val now = Date()
            // active only strictly between start and end
            return now.before(end.time) && start.time.before(now)
        }

        @JvmStatic
        fun showUnlockAd(fragment: BikiniEventFragment, paintingTaskBrief: PaintingTaskBrief) {
            val activity = fragment.activity ?: return
            // Takes one of three routes. With Max mediation and the remote-config flag set, the ad
            // is shown at once through RewardedAdManager. With Max mediation and the flag clear, a
            // listener is registered and a load starts while a dialog covers the wait. Without Max
            // mediation, the location's ad list is chained through AdManager.
            if (AdManager.isMaxMediation("unlock")) {
                val isInterAd = FirebaseRemoteConfigManager.getInstanceWithContext(activity).isUnlockAdAbtestInter
                if (isInterAd) {
                    val listener = PaintingUnlockCallback(fragment, paintingTaskBrief, activity)
                    RewardedAdManager.show(listener, "unlock", false)
                } else {
                    // A single BooleanRef is handed to the callback, so the state it tracks across
                    // the load and show events stays in one place.
                    val rewardAdLoad = Ref.BooleanRef()
                    RewardedAdManager.setListener(UnlockRewardCallback2(activity, rewardAdLoad, fragment, paintingTaskBrief), "unlock")
                    RewardedAdManager.load(activity, "unlock")
                    DialogHelper.showDialogWithoutActivity("unlock", false, 6)
                    EventLogger.logEvent("RewardVideo_SpecialCard_show")
                }
            } else {
                // The listener is set before the chain starts so that the first ad to answer
                // already reports to UnlockRewardCallback.
                val adList = AdLocations.getAdsForLocation("ad_location_unlock")
                AdManager.setAdListener(activity, "unlock", adList, UnlockRewardCallback(fragment, paintingTaskBrief))
                AdManager.startAdChain(AdManager, activity, "unlock", adList)
            }
        }

        @JvmStatic
        fun isUnlockAdAvailable(fragment: BikiniEventFragment): Boolean {
            val activity = fragment.activity ?: return false
            // Follows the same mediation split as showUnlockAd, so the readiness check matches the
            // route a show would take. It returns false when the fragment is detached.
            return if (AdManager.isMaxMediation("unlock")) {
                RewardedAdManager.isReady("unlock")
            } else {
                AdManager.isAnyAdReady(activity, AdLocations.getAdsForLocation("ad_location_unlock"))
            }
        }

        @JvmStatic
        fun saveShownAdTask(fragment: BikiniEventFragment, taskId: String) {
            val activity = fragment.activity ?: return
            // Nothing is recorded unless AdsFlags.enterAdEnabled is set. A task id already in the
            // set leaves it unchanged, but the upload still runs.
            if (AdsFlags.enterAdEnabled) {
                val set = PreferenceUtils.getStringSet(activity, "prefTaskIdSetShownEnterAd")
                set.add(taskId)
                PreferenceUtils.putStringSet(activity, "prefTaskIdSetShownEnterAd", set)
                CloudSyncManager.uploadDataOrPromptLogin(activity, "type_shared_preference")
            }
        }

        @JvmStatic
        fun getCardView(fragment: BikiniEventFragment, position: Int): View {
            // Reads the lateinit card fields, so it throws if called before onViewCreated has
            // bound them.
            val list = listOf(fragment.cardItem1,
                    fragment.cardItem2,
                    fragment.cardItem3,
                    fragment.cardItem4,
                    fragment.cardItem5,
                    fragment.cardItem6,
                    fragment.cardItem7,
                    fragment.cardItem8,
                    fragment.cardItem9
            )
            // Out-of-range positions fall back to the first card. For example, position 9 or -1
            // returns cardItem1.
            return if (position in list.indices) list[position] else list[0]
        }

        @JvmStatic
        fun startActivityWithBrandSafety(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            // A null intent is ignored after the log line. Otherwise the intent goes through
            // BrandSafetyUtils.detectAdClick before the activity starts.
            intent ?: return
            BrandSafetyUtils.detectAdClick(intent, "bolts")
            context.startActivity(intent)
        }
    }

    /**
     * Every lateinit view below is assigned in onViewCreated, and reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var btnBack: ImageView

    lateinit var loading: View
    lateinit var swimViewModel: ShellCountViewModel
    lateinit var billingViewModel: BillingViewModel
    lateinit var shellCount: TextView
    lateinit var tvStart: TextView
    lateinit var tvCongrats: TextView
    lateinit var tvGetMore: TextView

    lateinit var clStart: View
    lateinit var clGetMore: View

    lateinit var buyUnlimited: TextView
    lateinit var buyYear: TextView
    lateinit var buyMonth: TextView

    lateinit var eventTime: TextView
    lateinit var unlimitedPriceOrigin: TextView
    lateinit var unlimitedPrice: TextView
    lateinit var yearPriceOrigin: TextView
    lateinit var yearPrice: TextView
    lateinit var monthPriceOrigin: TextView
    lateinit var monthPrice: TextView

    lateinit var cardItem1: View
    lateinit var cardItem2: View
    lateinit var cardItem3: View
    lateinit var cardItem4: View
    lateinit var cardItem5: View
    lateinit var cardItem6: View
    lateinit var cardItem7: View
    lateinit var cardItem8: View
    lateinit var cardItem9: View

    lateinit var scrollView: ScrollView
    var isLoaded = false
    var allTasksFinished = false
    /**
     * The current shell count. It is compared with 300 both by canStart and by startShakeAnimation
     * when choosing which button to shake.
     */
    var progress = 0
    var isPurchased = false

    /** The locked tasks, each with its card view. */
    var items = ArrayList<Pair<PaintingTaskBrief, View>>()
    /** Set while the start sequence runs, so a second tap on start is ignored. */
    var isStarting = false
    /** A start costs 300 shells. */
    val canStart: Boolean
        get() = progress >= 300
    var isFirstLoad = true
    /**
     * Taken from the registry when the fragment is constructed. It is loaded in onViewCreated, its
     * timer is paused in onPause and resumed in onResume, and the timer is cancelled in
     * onDestroyView.
     */
    val nativeAdLoader: AdLoader = AdSpaceRegistry.getUnlockSpace()

    /**
     * Attached to billingViewModel.billingState in onViewCreated.
     */
    val unlockObserver: StateObserver2 = StateObserver2(this, 12)

    /**
     * Attached to billingViewModel.purchaseResult in onViewCreated.
     */
    val billingStateObserver = FragmentObserver(this, 1)

    fun startShakeAnimation() {
        // Shakes the button the user can act on. Below 300 shells that is "get more", otherwise
        // start.
        val target = if (progress < 300) clGetMore else clStart
        // The thirteen keyframes swing between -6 dp and +6 dp three times. Spread over the 1300
        // ms linear duration, each of the twelve steps takes about 108 ms.
        val animator = ObjectAnimator.ofFloat(
                target,
                "translationY", 0f, DensityUtils.dpToPx(-6f), 0f, DensityUtils.dpToPx(6f), 0f, DensityUtils.dpToPx(-6f), 0f, DensityUtils.dpToPx(6f), 0f, DensityUtils.dpToPx(-6f), 0f, DensityUtils.dpToPx(6f), 0f
        )
        animator.duration = 1300
        animator.interpolator = LinearInterpolator()
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // When the shake ends, control passes to buttonAnimationDelayCoroutine on the main
                // dispatcher, which keeps the button animation going after this single run.
                CoroutineScope(Dispatchers.Main).launch { buttonAnimationDelayCoroutine(this@BikiniEventFragment) }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator.start()
    }

    fun openPaintingTask(paintingTaskBrief: PaintingTaskBrief) {
        val taskId = paintingTaskBrief.id
        // A task whose id is held by the sync lock is not opened, so nothing starts while that
        // lock is held.
        if (PaintingTaskManager.syncLock.isLocked(taskId)) {
            return
        }
        val activity = activity ?: return
        // Calls LoginHelper.startPaintingTask only when this flag is set. The painting activity
        // below starts either way, tagged with the "swim_event" source.
        if (FeatureFlags.isNeverEnabled()) {
            LoginHelper.startPaintingTask(activity, taskId, "swim_event", paintingTaskBrief.themeKey, paintingTaskBrief.themeName, paintingTaskBrief.themeBrief, paintingTaskBrief.themePreview, paintingTaskBrief.moduleKey)
        }
        startActivityWithBrandSafety(activity, PaintingTaskActivity.IntentFactory.createIntentWithDefaults(activity, paintingTaskBrief, "swim_event", paintingTaskBrief.themeKey, paintingTaskBrief.themeName, paintingTaskBrief.themeBrief, paintingTaskBrief.themePreview, paintingTaskBrief.moduleKey))
    }

    /** Purchases can start once the billing view model is bound in onViewCreated. */
    fun isBillingReady(): Boolean = ::billingViewModel.isInitialized

    /** Set when an unlock ad has been watched to the reward and not used yet. */
    var unlockAdRewarded = false

    /** Opens the card picked by the start sequence; used when no ad is due. */
    fun unlockBrief(brief: PaintingTaskBrief) {
        openPaintingTask(brief)
    }

    fun hasUnlockAdReward(): Boolean = unlockAdRewarded

    /** Uses up a watched unlock ad and opens the card. */
    fun completeUnlock(brief: PaintingTaskBrief) {
        // The flag is cleared first so that one watched ad unlocks exactly one card.
        unlockAdRewarded = false
        // Records the task as having shown its ad and counts the unlock impression before the card
        // opens.
        saveShownAdTask(this, brief.id)
        AdConfig2.recordAdShown("unlock")
        openPaintingTask(brief)
    }

    /**
     * Shows the unlock ad for the card while [view] signals the wait. A granted reward opens the
     * card and closes [dialog]; with no ad loaded the user is told and the dialog stays.
     */
    suspend fun playShowAdAnimation(brief: PaintingTaskBrief, view: View, dialog: DialogFragment) {
        // Runs on the main dispatcher because it changes view visibility and shows a toast.
        withContext(Dispatchers.Main) {
            val activity = activity ?: return@withContext
            // With no loaded ad, the wait indicator is hidden and a failure toast appears. The
            // caller's dialog stays open so the user can try again.
            if (!nativeAdLoader.isLoaded()) {
                view.visibility = View.GONE
                ToastHelper.makeText(activity, R.string.toast_message_unlock_fail, Toast.LENGTH_SHORT).show()
                return@withContext
            }
            nativeAdLoader.show(activity, object : com.ixvonix.lib.AdManager.AdEventListener() {
                override fun onUserRewarded(amount: Int, type: String?) {
                    unlockAdRewarded = true
                }

                // Reads the flag set by onUserRewarded. Closing the ad without a reward only hides
                // the indicator, and the card stays locked.
                override fun onAdClosed() {
                    view.visibility = View.GONE
                    if (unlockAdRewarded) {
                        completeUnlock(brief)
                        dialog.dismissAllowingStateLoss()
                    }
                }
            })
        }
    }

    fun onSkuPurchased(purchase: PurchaseRequest) {
        AppLog.info(TAG, "notifySkuPurchased, purchase: $purchase")
        val activity = activity ?: return
        // TextUtils.isEmpty treats null as empty. Once both checks pass, the !! below cannot
        // throw, and any request with a missing id or type does nothing.
        if (!TextUtils.isEmpty(purchase.skuId) && !TextUtils.isEmpty(purchase.type)) {
            val skuId = purchase.skuId!!
            val skuType = purchase.type!!
            // Blocks a second purchase of something already owned. A subscription SKU is refused
            // when a subscription is active, and the unlimited-hints SKU is refused when hints are
            // already unlimited. Either case shows a toast and closes the dialog.
            if (ProductCatalog.CatalogEntries.getSubscriptionSkus().contains(skuId)) {
                if (billingViewModel.isSubscribed()) {
                    ToastHelper.makeText(activity, R.string.toast_message_already_subscribe, Toast.LENGTH_SHORT).show()
                    dismissAllowingStateLoss()
                    return
                }
            } else {
                if (ProductCatalog.CatalogEntries.isUnlimitedHintsSku(skuId)) {
                    if (billingViewModel.hasUnlimitedHints()) {
                        ToastHelper.makeText(activity, R.string.toast_message_already_unlimited_hints, Toast.LENGTH_SHORT).show()
                        dismissAllowingStateLoss()
                        return
                    }
                }
            }
            // billingViewModel is lateinit, so this call needs onViewCreated to have bound it
            // first, which isBillingReady reports.
            billingViewModel.purchase(activity, skuId, skuType)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The no-title style with a transparent theme lets the inflated layout fill the dialog
        // with no frame around it.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TransparentTheme)
        applyDialogStyle()
        val eventClassList = ArrayList<Any>()
        if (this.activity != null) {
            eventClassList.add(DialogCloseListener())
            // The registry receives only a weak reference, so registration does not keep the
            // fragment alive after it is gone.
            PopViewFragmentBinder(WeakReference(this)).register(ListenerRegistrar.registry)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with attachToRoot false, because the dialog fragment attaches the view itself.
        return inflater.inflate(R.layout.layout_swim, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        nativeAdLoader.cancelTimer()
    }

    override fun onPause() {
        super.onPause()
        // Stops the ad loader's timer while the fragment is not visible. onResume starts it again.
        nativeAdLoader.timerRunning = false
    }

    override fun onResume() {
        super.onResume()
        val activity = this.activity ?: return
        nativeAdLoader.timerRunning = true
        // Once every task has been counted as finished, later resumes skip this check.
        if (!allTasksFinished) {
            val set = PreferenceUtils.getStringSet(activity, "prefSwimTaskFinishedIdSet")
            val isGetReward = PreferenceUtils.getBoolean(activity, "prefKeySwimGetReward", false)
            // All nine cards must be finished, an exact count of 9. When that holds, all three
            // purchase buttons switch to the enabled small style.
            if (set.size == 9) {
                allTasksFinished = true
                setButtonBackground(true, false, buyUnlimited)
                setButtonBackground(allTasksFinished, false, buyYear)
                setButtonBackground(allTasksFinished, false, buyMonth)
                // The reward sequence is posted once per install. The stored boolean keeps it from
                // playing again on later visits or in new fragment instances.
                if (!isGetReward) {
                    scrollView.post(SwitchRunnable(this, 13))
                    PreferenceUtils.putBoolean(activity, "prefKeySwimGetReward", true)
                }
                // This event is logged at most once per fragment instance, because
                // allTasksFinished then blocks the branch.
                EventLogger.logEvent(Bundle(), "BikiniEvent_RewardsPart_Unlock")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = this.activity ?: return
        btnBack = view.findViewById(R.id.btn_back)!!
        loading = view.findViewById(R.id.loading)!!
        shellCount = view.findViewById(R.id.tv_shell_count)!!
        tvGetMore = view.findViewById(R.id.tv_get_more)!!
        tvStart = view.findViewById(R.id.tv_start)!!
        tvCongrats = view.findViewById(R.id.tv_congrats)!!
        clStart = view.findViewById(R.id.cl_start)!!
        clGetMore = view.findViewById(R.id.cl_get_more)!!
        scrollView = view.findViewById(R.id.scroll_view)!!
        buyUnlimited = view.findViewById(R.id.buy_unlimited)!!
        buyYear = view.findViewById(R.id.buy_year)!!
        buyMonth = view.findViewById(R.id.buy_month)!!
        eventTime = view.findViewById(R.id.event_time)!!
        yearPrice = view.findViewById(R.id.year_price)!!
        yearPriceOrigin = view.findViewById(R.id.year_price_origin)!!
        monthPrice = view.findViewById(R.id.month_price)!!
        monthPriceOrigin = view.findViewById(R.id.month_price_origin)!!
        unlimitedPrice = view.findViewById(R.id.unlimited_price)!!
        unlimitedPriceOrigin = view.findViewById(R.id.unlimited_price_origin)!!

        // Adds the strike-through flag to the existing paint flags, so the original prices appear
        // crossed out next to the discounted ones.
        yearPriceOrigin.paintFlags = yearPriceOrigin.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        monthPriceOrigin.paintFlags = monthPriceOrigin.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        unlimitedPriceOrigin.paintFlags = unlimitedPriceOrigin.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        // Starts the ad load as soon as the view exists, so an ad may already be ready when the
        // user asks to unlock.
        nativeAdLoader.load(activity, null)

        // Reads the same stored event bounds as isSwimEventActive, this time to display the
        // event's dates.
        val swapStart = PreferenceUtils.getLong("prefSwimEventStartAt") * 1000
        val swapEnd = PreferenceUtils.getLong("prefSwimEventEndAt") * 1000

        val start = Calendar.getInstance()
        if (swapStart == 0L) {
            start.set(Calendar.MONTH, 5)
            start.set(Calendar.DAY_OF_MONTH, 1)
            start.set(Calendar.HOUR, 0)
            start.set(Calendar.MINUTE, 0)
            start.set(Calendar.SECOND, 0)
        } else {
            start.timeInMillis = swapStart
        }

        val end = Calendar.getInstance()
        if (swapEnd == 0L) {
            // The raw field numbers are Calendar's MONTH, DAY_OF_MONTH, HOUR, MINUTE and SECOND,
            // so an unset end defaults to June 7.
            end.set(2, 5)
            end.set(5, 7)
            end.set(10, 0)
            end.set(12, 0)
            end.set(13, 0)
        } else {
            end.timeInMillis = swapEnd
        }

        // Adds 1 to the zero-based month. With no stored bounds the label reads "6 / 1 - 6 / 7".
        eventTime.text = "${start.get(Calendar.MONTH) + 1} / ${start.get(Calendar.DAY_OF_MONTH)} - ${end.get(Calendar.MONTH) + 1} / ${end.get(Calendar.DAY_OF_MONTH)}"

        cardItem1 = view.findViewById(R.id.swim_card_item_1)!!
        cardItem2 = view.findViewById(R.id.swim_card_item_2)!!
        cardItem3 = view.findViewById(R.id.swim_card_item_3)!!
        cardItem4 = view.findViewById(R.id.swim_card_item_4)!!
        cardItem5 = view.findViewById(R.id.swim_card_item_5)!!
        cardItem6 = view.findViewById(R.id.swim_card_item_6)!!
        cardItem7 = view.findViewById(R.id.swim_card_item_7)!!
        cardItem8 = view.findViewById(R.id.swim_card_item_8)!!
        cardItem9 = view.findViewById(R.id.swim_card_item_9)!!

        val set = PreferenceUtils.getStringSet(activity, "prefSwimTaskUnlockIdSet")
        // During the event a tick task is posted to the "get more" view. Outside the event, nine
        // or more unlocked ids switch that button to the disabled big style.
        if (isSwimEventActive()) {
            clGetMore.post(TickRunnable(this, 15))
        } else if (set.size >= 9) {
            setButtonBackground(false, true, tvGetMore)
        }

        buyUnlimited.setOnClickListener {
            // The tap does nothing when the hint merchandise cannot be found. Otherwise it goes
            // through onSkuPurchased as an in-app purchase.
            MerchandiseRepo.findMerchandise("4.99usd_unlimitedhints")?.let { onSkuPurchased(PurchaseRequest("4.99usd_unlimitedhints", "inapp", it)) }
        }
        buyYear.setOnClickListener(ClickHandler4(12, this, activity))

        buyMonth.setOnClickListener(ClickDispatcher2(18, this, activity))

        val pagedTasks = ViewModelProvider(this, TaskViewModelFactory(activity.application, "ovHt2bYTjV", "")).get(EasterViewModel::class.java).pagedTasks
        // The paged task list is observed with the view's lifecycle, so the handler stops when the
        // view is destroyed.
        pagedTasks.observe(viewLifecycleOwner, ObserverFunctionAdapter(PagedTaskStateHandler(this, activity)))

        // The shell count view model is scoped to this fragment's store, unlike the billing view
        // model below.
        swimViewModel = ViewModelProvider(viewModelStore, ShellCountViewModelFactory(activity.application)).get(ShellCountViewModel::class.java)
        swimViewModel.shellCount.observe(this, FragmentObserver(this, 0))
        tvStart.setOnClickListener(ItemClickListener(11, this, activity))
        tvGetMore.setOnClickListener {
            // The video dialog is shown from the child fragment manager, and UnlockClickAction
            // runs when that dialog is dismissed.
            BikiniVideoDialog().also { it.dismissCallback = UnlockClickAction(this, it, activity) }
                .show(childFragmentManager, "bikini_video")
        }
        btnBack.setOnClickListener(ClickDispatcher4(this, 15))

        this.activity?.let {
            // The billing view model is taken from the activity's store and observed with the
            // activity's lifecycle, so purchase state is shared with the activity.
            billingViewModel = ViewModelProvider(it).get(BillingViewModel::class.java)
            billingViewModel.purchaseResult.observe(it, billingStateObserver)
            billingViewModel.billingState.observe(it, unlockObserver)
        }

        // A missing "from" argument is logged as an empty string.
        val from = this.arguments?.getString("from") ?: ""

        EventLogger.logEvent(BundleFactory.bundleOf("from", from), "BikiniEvent_show")
    }

}
