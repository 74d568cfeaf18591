/*
 * Shows a modal dialog fragment that waits for a rewarded ad to load, then offers ways to unlock
 * content: watching the ad, spending diamonds, using an ad ticket or buying ad removal. The
 * "task_preview" argument set by newInstance chooses the layout, the event names and the success
 * title. onStart starts a ten-second CountDownTimer and a spinner. Every tick asks the Callback
 * whether an ad is ready, and on success showUnlockedState enables the watch buttons. If the timer
 * runs out first, the dialog shows a failure toast and dismisses itself. Billing, diamond and
 * ad-ticket LiveData observed from onCreate keep prices, counts and button visibility current
 * while the dialog lives.
 */
package com.norsalix.art.activity.fragment

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider

import com.ixvonix.lib.WindowUtils
import com.ixvonix.lib.AdTicketViewModel
import com.ixvonix.lib.AdTicketViewModelFactory
import com.ixvonix.lib.AppLog
import com.ixvonix.lib.BillingViewModel
import com.ixvonix.lib.BooleanConstants
import com.ixvonix.lib.DiamondCounter
import com.ixvonix.lib.DiamondViewModel
import com.ixvonix.lib.DispatchClickListener
import com.ixvonix.lib.DispatchRunnable2
import com.ixvonix.lib.FragmentClickListener4
import com.ixvonix.lib.EventLogger
import com.ixvonix.lib.FeatureFlags
import com.ixvonix.lib.PreferenceUtils
import com.ixvonix.lib.PurchaseRequest
import com.ixvonix.lib.SkuInfo
import com.ixvonix.lib.ToastHelper
import com.ixvonix.lib.SwitchClickListener
import com.ixvonix.lib.UiTaskRunnable
import com.ixvonix.lib.findViewById
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.utils.FirebaseRemoteConfigManager

import java.util.HashMap
import java.util.concurrent.atomic.AtomicReference

class RewardLoadingDialog : BaseDialogFragment() {
    /**
     * Every readiness check goes through this callback. While it is null, isRewardReady returns
     * false, so the countdown runs to its end and takes the failure path.
     */
    @JvmField
    var callback: Callback? = null

    /** Java callers that set the callback through a setter. */
    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    var unlockContainer: View? = null

    /**
     * These three are assigned with requireViewById in onViewCreated, which runs before onStart
     * starts the timer that reads them without null checks.
     */
    lateinit var countdownText: AppCompatTextView
    lateinit var loadingProgress: AppCompatImageView
    lateinit var loadingDone: AppCompatImageView

    /**
     * Found with findViewById, so each stays null in layouts that lack the view; every use goes
     * through ?. calls.
     */
    var titleText: AppCompatTextView? = null
    var topTipsImage: AppCompatImageView? = null
    var adTicketTitle: AppCompatTextView? = null
    @JvmField
    var watchAdButton: View? = null
    var watchAdIcon: AppCompatImageView? = null
    var watchAdText: AppCompatTextView? = null

    var unlockAllButton: View? = null

    var useDiamondButton: View? = null
    var watchButton: View? = null
    var watchIcon: AppCompatImageView? = null
    var watchText: AppCompatTextView? = null

    var floatingDiamondCount: AppCompatTextView? = null
    var floatingAdTicketCount: AppCompatTextView? = null
    @JvmField var useAdTicketButton: View? = null

    var consumeDiamondCount: AppCompatTextView? = null

    var removeAdContainer: ViewGroup? = null
    var removeAdLayout: ConstraintLayout? = null
    var removeAdOriginalPrice: AppCompatTextView? = null

    /**
     * Assigned in onCreate; onSkuPurchased relies on it being set.
     */
    lateinit var billingViewModel: BillingViewModel
    /**
     * Only initialized when BooleanConstants.iabDiamond is true.
     */
    lateinit var iapDiamondViewModel: DiamondViewModel

    /**
     * Only initialized for unlock_pics tasks with ad tickets enabled.
     */
    lateinit var adTicketViewModel: AdTicketViewModel

    /**
     * Runs for 10 s and ticks every 500 ms. It is restarted from the full 10 s on every onStart
     * and cancelled in onStop, so time spent in the background is not counted.
     */
    val countdownTimer =
        object : CountDownTimer(10000L, 500L) {
            // Set once per timer object. After it is set, readiness checks may also consult the
            // additional ad, and the callback has received onCountdownReady(true).
            private var onCountdownReadyCalled = false

            // Runs only if the ticks never saw a ready ad. Readiness gets one last check here, and
            // this time the additional ad is allowed whenever the flag was set, even in
            // long-countdown mode.
            override fun onFinish() {
                // Does nothing if the fragment is detached or not resumed, so no toast or dismiss
                // happens over a paused screen.
                val activity = this@RewardLoadingDialog.activity ?: return
                if (!isResumed) {
                    return
                }
                if (isRewardReady(this@RewardLoadingDialog, onCountdownReadyCalled)) {
                    showUnlockedState(this@RewardLoadingDialog)
                    this@RewardLoadingDialog.logResult(true)
                } else {
                    ToastHelper.makeText(activity, R.string.toast_message_unlock_fail_try_again, 0).show()
                    dismissAllowingStateLoss()
                    EventLogger.logEvent(Bundle().apply { putString("type", "Ad is not ready") }, "ErrorMessage_onCreate")
                    logResult(false)
                    if (isUnlockPicsTask()) {
                        EventLogger.logAdLoadResult("fail")
                    }
                }
                cancel()
            }

            override fun onTick(millisUntilFinished: Long) {
                // In long-countdown mode, the ticks never consult the additional ad, because the
                // flag is ANDed with !isLongCountdown. Only onFinish can then use it.
                if (isResumed && isRewardReady(this@RewardLoadingDialog, onCountdownReadyCalled && !isLongCountdown)) {
                    showUnlockedState(this@RewardLoadingDialog)
                    this@RewardLoadingDialog.logResult(true)

                    // Cancelling stops further ticks and prevents onFinish, so the failure branch
                    // cannot follow a success.
                    cancel()
                } else {
                    if (isRemoteUnlockEnabled()) {
                        // With countdownMillis 5000, the first tick below 5000 ms remaining, about
                        // five seconds in, sets the flag. With 10000, any tick below the full 10 s
                        // sets it.
                        if (!onCountdownReadyCalled && millisUntilFinished < countdownMillis) {
                            onCountdownReadyCalled = true
                            callback?.onCountdownReady(true)
                        }
                    }
                    // Integer division shows whole seconds left: 9500 ms shows "9" and 499 ms
                    // shows "0".
                    countdownText.setText("" + (millisUntilFinished / 1000).toInt())
                    countdownText.isVisible = true
                    loadingProgress.isVisible = true
                    loadingDone.isInvisible = true

                    // The watch controls are kept disabled on every tick until showUnlockedState
                    // re-enables them.
                    watchAdButton?.isEnabled = false
                    watchAdIcon?.isEnabled = false
                    watchAdText?.isEnabled = false
                    watchButton?.isEnabled = false
                    watchIcon?.isEnabled = false
                    watchText?.isEnabled = false
                }
            }
        }

    /**
     * A one-shot animation from 0 to 1 over 800 ms. The reference cells below are created once and
     * shared only between its update listener and its end listener.
     */
    val progressAnimator =
        ValueAnimator.ofFloat(0.0f, 1.0f).apply {
            interpolator = AccelerateDecelerateInterpolator()
            repeatCount = 0
            duration = 800

            // DiamondSpendUpdateListener receives these references together with the dialog.
            // onAnimationEnd reads requestUnlockPics from the same cell.
            val secondaryProgressMax = AtomicReference<Float?>(0f)
            val secondaryProgress = AtomicReference<Float?>(0f)
            val primaryProgress = AtomicReference<Float?>(0f)
            val primaryProgressMax = AtomicReference<Float?>(0f)
            val animateComplete = AtomicReference<Boolean?>(false)
            val requestUnlockPics = AtomicReference<Boolean?>(false)
            addListener(object : Animator.AnimatorListener {
                // Grants the reward only when requestUnlockPics holds true at the end. The dialog
                // is dismissed either way, provided the fragment is still added.
                override fun onAnimationEnd(animation: Animator) {
                    consumeDiamondCount?.isVisible = false
                    if (requestUnlockPics.get() == true) {
                        callback?.onRewardGranted()
                    }
                    if (isAdded) {
                        dismissAllowingStateLoss()
                    }
                }

                // Shows the "-N" diamond cost label for the length of the animation.
                override fun onAnimationStart(animation: Animator) {
                    consumeDiamondCount?.isVisible = true
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })

            addUpdateListener(
                    DiamondSpendUpdateListener(secondaryProgressMax, secondaryProgress, this@RewardLoadingDialog, primaryProgressMax, primaryProgress, animateComplete, requestUnlockPics)
            )
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without an activity, none of the view models below are set up.
        val activity = activity ?: return
        // unlock_pics dialogs use a transparent, untitled style and log their creation.
        if (isUnlockPicsTask()) {
            setStyle(STYLE_NO_TITLE, R.style.TransparentTheme)

            EventLogger.logEvent("RewardVideo_Window_onCreate")
        }
        applyDialogStyle()

        if (BooleanConstants.iabDiamond) {
            iapDiamondViewModel = ViewModelProvider(activity).get(DiamondViewModel::class.java)
            // The diamond view model is scoped to the activity, so its count is shared with other
            // screens of that activity.
            iapDiamondViewModel.diamondCount.observe(this, FunctionObserver { count: Int? ->
                floatingDiamondCount?.text = count.toString()
            })
        }

        if (BooleanConstants.enableAdTicket && isUnlockPicsTask()) {
            activity.run {
                adTicketViewModel = ViewModelProvider(this, AdTicketViewModelFactory(application)).get(AdTicketViewModel::class.java)
            }
            // A positive count shows the ticket badge and the use-ticket button. In the new unlock
            // style, the ticket title replaces the normal title but keeps its space (invisible).
            // Otherwise the title and top tips are removed. A count of zero hides the ticket views
            // and shows the title again.
            adTicketViewModel.adTicketCount.observe(this, FunctionObserver { count: Int ->
                if (count > 0) {
                    floatingAdTicketCount?.isVisible = true
                    floatingAdTicketCount?.text = getString(R.string.multiply_n, count)
                    useAdTicketButton?.isVisible = true
                    if (FeatureFlags.isNewUnlockStyle()) {
                        adTicketTitle?.isVisible = true
                        titleText?.isInvisible = true
                    } else {
                        titleText?.isVisible = false
                        topTipsImage?.isVisible = false
                    }
                } else {
                    floatingAdTicketCount?.isVisible = false
                    useAdTicketButton?.isVisible = false
                    titleText?.isVisible = true
                    if (FeatureFlags.isNewUnlockStyle()) {
                        adTicketTitle?.isVisible = false
                    }
                }
            })
        }

        // Unlike the diamond and ticket models, this one is scoped to the fragment itself.
        billingViewModel = ViewModelProvider(this).get(BillingViewModel::class.java)
        // Acts only when remove-ads is enabled and not hidden. The card is hidden once ads are
        // removed. In an unlock_pics dialog, the purchase is also reported to the callback and the
        // dialog closes.
        billingViewModel.removeAdLiveData.observe(this, FunctionObserver { isRemoveAd: Boolean ->
            if (FeatureFlags.isRemoveAdsEnabled() && !FeatureFlags.isRemoveAdHidden()) {
                removeAdContainer?.isVisible = !isRemoveAd
                if (isRemoveAd && isUnlockPicsTask()) {
                    callback?.onRemoveAdPurchased()
                    dismissAllowingStateLoss()
                }
            }
        })
        // The map is keyed by sku id. Only the "6.99_remove_ads" entry is read, and its SkuInfo
        // price fills the original-price text. All other keys are ignored.
        billingViewModel.billingState.observe(this, FunctionObserver { map: HashMap<String, Any> ->
            for (key in map.keys) {
                when (key) {
                    "6.99_remove_ads" -> removeAdOriginalPrice?.text = (map[key] as SkuInfo?)?.pricing?.formattedPrice
                    "5.99usd_removeads" -> {}
                }
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // Readiness is reset to false before each countdown run. The timer's ticks may report true
        // later.
        callback?.onCountdownReady(false)
        countdownTimer.start()

        // One full turn about the view's centre over 10 s with linear speed, matching the
        // countdown length.
        val rotation =
            RotateAnimation(
                0f,
                360f,
                RotateAnimation.RELATIVE_TO_SELF,
                0.5f,
                RotateAnimation.RELATIVE_TO_SELF,
                0.5f
            )
        rotation.duration = 10000
        rotation.interpolator = LinearInterpolator()
        loadingProgress.startAnimation(rotation)
    }

    override fun onStop() {
        super.onStop()
        // Stops ticks and the spinner while the dialog is not visible. onStart restarts both from
        // the beginning.
        countdownTimer.cancel()
        loadingProgress.clearAnimation()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // isShowing lives in the companion, so it is one flag shared by all instances: true after
        // any show, false after any dismiss.
        isShowing = false
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        isShowing = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // An unknown or missing task_preview falls back to the plain unlock layout. The hint_store
        // and get_hint_when_painting tasks share the hint layout.
        val layoutRes = when (getTaskPreview()) {
            "unlock_pics" -> {
                if (BooleanConstants.iabDiamond) R.layout.dialog_reward_loading_unlock_support_diamond else R.layout.dialog_reward_loading_unlock

            }
            "get_hint_when_painting" -> R.layout.dialog_reward_loading_hint
            "hint_store" -> R.layout.dialog_reward_loading_hint
            "edge_first" -> R.layout.dialog_reward_loading_edge_first
            else -> R.layout.dialog_reward_loading_unlock
        }
        val view = inflater.inflate(layoutRes, container)
        dialog?.window?.let {
            WindowUtils.setupDialogWindow(0, it, 1)
        }
        return view
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity ?: return

        unlockContainer = activity.findViewById(resources, "cl_unlock_container", "id", view)

        // requireViewById throws if a layout lacks one of these three views, so every layout above
        // must contain them.
        countdownText = view.requireViewById(R.id.tv_loading_countdown)
        loadingProgress = view.requireViewById(R.id.iv_loading_countdown_progress)
        loadingDone = view.requireViewById(R.id.iv_loading_done)

        titleText = view.findViewById(R.id.tv_title)
        if (FeatureFlags.isTopTipsEnabled()) {
            // The top tips image, the ticket title and several remove-ad views are looked up by
            // resource name string rather than by R.id.
            topTipsImage = activity.findViewById(activity.resources, "iv_top_tips", "id", view) as AppCompatImageView?
        }
        adTicketTitle = activity.findViewById(resources, "tv_ad_ticket_title", "id", view) as AppCompatTextView?

        view.requireViewById<AppCompatImageView>(R.id.iv_close).setOnClickListener(FragmentClickListener4(this, 0))

        watchAdButton = view.findViewById(R.id.cl_watch_ad)
        // Both watch buttons get the same listener code, 12, so they trigger the same action.
        watchAdButton?.setOnClickListener(SwitchClickListener(this, 12))
        watchAdIcon = view.findViewById(R.id.iv_watch_ad)
        watchAdText = view.findViewById(R.id.tv_watch_ad)

        unlockAllButton = view.findViewById(R.id.cl_unlock_all)
        unlockAllButton?.setOnClickListener(RewardDialogClickListener(this, 0))

        useDiamondButton = view.findViewById(R.id.cl_use_diamond)
        useDiamondButton?.setOnClickListener(DispatchClickListener(this, 10))
        view.findViewById<AppCompatTextView>(R.id.tv_use_diamond_count)?.let {
            // The same DiamondCounter.promoAmount appears here as the button cost and below as the
            // "-N" label.
            it.text = getString(R.string.watch_ad_to_unlock_dialog_button_diamond_count, DiamondCounter.promoAmount)
        }
        watchButton = view.findViewById(R.id.cl_watch)
        watchButton?.setOnClickListener(SwitchClickListener(this, 12))
        watchIcon = view.findViewById(R.id.iv_watch)
        watchText = view.findViewById(R.id.tv_watch)

        floatingDiamondCount = view.findViewById(R.id.tv_floating_diamond_count)

        consumeDiamondCount = view.findViewById<AppCompatTextView>(R.id.tv_consume_diamond_count)?.apply {
            text = "-${DiamondCounter.promoAmount}"
        }

        floatingAdTicketCount = activity.findViewById(resources, "tv_floating_ad_ticket_count", "id", view) as AppCompatTextView?

        useAdTicketButton = activity.findViewById(resources, "cl_use_ad_ticket", "id", view)
        useAdTicketButton?.setOnClickListener(FragmentClickListener4(this, 1))

        removeAdContainer = view.findViewById(R.id.card_remove_ad_container)
        removeAdLayout = activity.findViewById(resources, "cl_remove_ad", "id", view) as ConstraintLayout?

        view.findViewById<AppCompatImageView>(R.id.iv_vip)

        (activity.findViewById(resources, "cl_remove_ad_button", "id", view) as ConstraintLayout?)?.setOnClickListener(
            RewardDialogClickListener(this, 1)
        )

        // The price text and the remove-ad button share listener code 1. The unlock-all button
        // uses code 0.
        view.findViewById<AppCompatTextView?>(R.id.tv_remove_ad_price)?.setOnClickListener(RewardDialogClickListener(this, 1))
        removeAdOriginalPrice =
            activity.findViewById(resources, "tv_remove_ad_original_price", "id", view) as AppCompatTextView?

        if (FeatureFlags.isRemoveAdsEnabled() && BooleanConstants.iabDiamond) {

            // When both remote-ads and diamonds are on, users flagged as new by remote config
            // don't see the diamond option. The event records "new" or "old" to match.
            if (FirebaseRemoteConfigManager.getInstance().isNewUser()) {
                useDiamondButton?.isVisible = false
                floatingDiamondCount?.isVisible = false

                EventLogger.logEvent(Bundle().apply { putString("type", "new") }, "RewardVideo_Window_onCreate")
            } else {
                useDiamondButton?.isVisible = true
                floatingDiamondCount?.isVisible = true

                EventLogger.logEvent(Bundle().apply { putString("type", "old") }, "RewardVideo_Window_onCreate")
            }
        } else {
            useDiamondButton?.isVisible = false
            floatingDiamondCount?.isVisible = false

            // Without the diamond path, the remove-ad card shows when IAB is enabled or the new
            // unlock style is on, and the new event tab is off.
            removeAdContainer?.isVisible =
                (!BooleanConstants.disableIAB || FeatureFlags.isNewUnlockStyle()) && !BooleanConstants.enableNewEventTab

            removeAdLayout?.isVisible = !(BooleanConstants.disableIAB && !FeatureFlags.isNewUnlockStyle())
        }

        // This only applies when the diamond button exists and was hidden. A null button never
        // equals GONE, so layouts without it keep the default watch-ad styling.
        if (useDiamondButton?.visibility == View.GONE) {
            watchAdButton?.setBackgroundResource(R.drawable.bg_unlock_reward_loading_dialog_watch_ad_button_standalone_bg)
            watchAdIcon?.setImageResource(R.drawable.img_video_light)
            watchAdText?.setTextColor(ContextCompat.getColorStateList(activity, R.color.reward_loading_dialog_watch_ad_standalone_text_color))
        }
        if (FeatureFlags.isEventAdsEnabled()) {
            // The stored ticket count is read from preferences rather than from the view model.
            // The two tasks are posted to the views' message queues, so they run after this method
            // returns.
            if (PreferenceUtils.getInt(activity, 0, "prefAdTicketCount") > 0 && BooleanConstants.enableAdTicket && isUnlockPicsTask()) {
                watchAdButton?.post(DispatchRunnable2(this, 22))
                useAdTicketButton?.post(UiTaskRunnable(this, 18))
            }
        }
    }

    /**
     * Returns null when no arguments were set, which every task comparison treats as a
     * non-matching task.
     */
    fun getTaskPreview(): String? {
        return arguments?.getString("task_preview")
    }

    fun isUnlockPicsTask(): Boolean {
        return getTaskPreview() == "unlock_pics"
    }

    /**
     * Starts the purchase flow through the fragment-scoped billing model. It does nothing when the
     * fragment is detached.
     */
    fun onSkuPurchased(purchase: PurchaseRequest) {
        val activity = activity ?: return
        AppLog.log(TAG, "notifySkuPurchased, purchase: $purchase")
        // The purchase starts only when both the sku and its type are non-empty. This keeps the !!
        // below from throwing.
        if (!TextUtils.isEmpty(purchase.skuId) && !TextUtils.isEmpty(purchase.type)) {
            billingViewModel.purchase(
                activity,
                purchase.skuId!!,
                purchase.type!!
            )
        }
    }

    fun logClick(viewId: String) {
        // For example, unlock_pics with viewId X logs "RewardVideo_Window_onClick" with btn=X.
        // Tasks other than the two listed log nothing.
        val scene = when (getTaskPreview()) {
            "unlock_pics" -> "RewardVideo_Window_onClick"
            "get_hint_when_painting" -> "PaintingTaskActivity_HintWindow_onClick"
            else -> ""
        }
        val btn = when (getTaskPreview()) {
            "unlock_pics" -> "btn"
            "get_hint_when_painting" -> "btn_text"
            else -> ""
        }
        if (!TextUtils.isEmpty(scene)) {
            EventLogger.logEvent(Bundle().apply { putString(btn, viewId) }, scene)
        }
    }

    /**
     * Only unlock_pics and get_hint_when_painting produce an event. edge_first and hint_store log
     * nothing.
     */
    fun logResult(result: Boolean) {
        val scene = when (getTaskPreview()) {
            "unlock_pics" -> "RewardVideo_Window_show"
            "get_hint_when_painting" -> "PaintingTaskActivity_HintWindow_onCreate"
            else -> ""
        }
        if (!TextUtils.isEmpty(scene)) {
            EventLogger.logEvent(Bundle().apply { putString("result", if (result) "success" else "fail") }, scene)
        }
    }

    /**
     * Also guards the additional-ad checks, so they never happen for tasks other than unlock_pics.
     */
    fun isRemoteUnlockEnabled() = getTaskPreview() == "unlock_pics" &&
            FirebaseRemoteConfigManager.getInstance(context).isUnlockAdditionalAdOn

    /**
     * isAdReady(false) asks about the primary ad and isAdReady(true) about the additional one.
     * onCountdownReady gets false at each onStart and true at most once per timer run.
     */
    interface Callback {
        fun onCloseClicked()

        fun isAdReady(useAdditionalAd: Boolean): Boolean

        fun onCountdownReady(ready: Boolean)

        fun onUnlockAllClicked()

        fun onWatchAdClicked(useAdTicket: Boolean)

        fun onUseDiamondClicked(): Boolean

        fun onRewardGranted()

        fun onRemoveAdPurchased()
    }

    companion object Factory {
        @JvmField
        val TAG: String = RewardLoadingDialog::class.java.simpleName

        @JvmField
        var isShowing = false
        /**
         * Read once when the companion is initialized, so a remote-config change later in the
         * process does not alter the countdown mode.
         */
        val isLongCountdown = FirebaseRemoteConfigManager.getInstance().isUnlockAdditionalAdOn
        /**
         * The long mode sets the ready threshold to the whole 10 s timer length. Otherwise the
         * threshold is half of it.
         */
        val countdownMillis = if (isLongCountdown) {
            10000L
        } else {
            5000L
        }

        /**
         * A non-empty remote value decides the result, compared case-insensitively to "on", so
         * "ON" gives true. An empty value falls back to the default, so a default of "off" gives
         * false.
         */
        fun isUnlockImageDialogEnabled(context: Context): Boolean {
            val manager = FirebaseRemoteConfigManager.getInstance(context)
            val defaultValue = manager.defaults["show_unlockimage_dialog"] as String
            val value = manager.getStringValue("show_unlockimage_dialog", defaultValue)
            return if (!TextUtils.isEmpty(value)) {
                "on".equals(value, ignoreCase = true)
            } else {
                "on".equals(defaultValue, ignoreCase = true)
            }
        }

        fun newInstance(taskPreview: String): RewardLoadingDialog {
            val dialog = RewardLoadingDialog()
            // Not cancelable, so back presses and outside touches don't close it. Only the
            // dialog's own code paths dismiss it.
            dialog.isCancelable = false
            val bundle = Bundle()
            bundle.putString("task_preview", taskPreview)
            dialog.arguments = bundle
            return dialog
        }

        /**
         * The primary ad is checked first. The additional ad is consulted only when remote unlock
         * is enabled and the caller allows it. For example, with the primary not ready, remote
         * unlock on and ignoreRemoteVerify false, the result is false.
         */
        fun isRewardReady(dialog: RewardLoadingDialog, ignoreRemoteVerify: Boolean): Boolean {
            if (dialog.callback?.isAdReady(false) == true) {
                return true
            }
            if (dialog.isRemoteUnlockEnabled() && ignoreRemoteVerify) {
                if (dialog.callback?.isAdReady(true) == true) {
                    return true
                }
            }
            return false
        }

        fun showUnlockedState(dialog: RewardLoadingDialog) {
            // The flag chooses whether the countdown keeps its space (invisible) or collapses
            // (gone).
            if (FeatureFlags.hideCountdownOnUnlock) {
                dialog.countdownText.isInvisible = true
            } else {
                dialog.countdownText.isVisible = false
            }
            dialog.loadingProgress.isVisible = false
            dialog.loadingProgress.clearAnimation()
            dialog.loadingDone.isVisible = true

            // The title changes only when remove-ads is disabled and IAP is enabled. unlock_pics
            // and unrecognized tasks keep the success-unlock text, while the other known tasks
            // switch to their watch-ad message.
            if (!FeatureFlags.isRemoveAdsEnabled() && FeatureFlags.isIapEnabled()) {
                var title = R.string.watch_ad_success_unlock
                if (dialog.isUnlockPicsTask()) {
                    dialog.titleText?.text = dialog.getString(R.string.watch_ad_success_unlock)
                }
                when (dialog.getTaskPreview()) {
                    "edge_first" -> title = R.string.watch_ad_message_jigsaw_edge_first
                    "get_hint_when_painting" -> title = R.string.watch_ad_message_jigsaw
                    "unlock_pics" -> {}
                    "hint_store" -> title = R.string.watch_ad_message_jigsaw
                }
                dialog.titleText?.text = dialog.getString(title)
            }

            // Reverses the disabling done on every tick, so the user can now start the ad.
            dialog.watchAdButton?.isEnabled = true
            dialog.watchAdIcon?.isEnabled = true
            dialog.watchAdText?.isEnabled = true
            dialog.watchButton?.isEnabled = true
            dialog.watchIcon?.isEnabled = true
            dialog.watchText?.isEnabled = true

            // Pairs with the "fail" result logged in onFinish, so unlock_pics records one result
            // for each countdown that ends.
            if (dialog.isUnlockPicsTask()) {
                EventLogger.logAdLoadResult("success")
            }
        }
    }
}
