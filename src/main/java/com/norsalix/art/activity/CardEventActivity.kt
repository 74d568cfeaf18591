/*
 * Shows a card event screen where event props are spent on a lottery that unlocks painting cards,
 * and where cards can also be unlocked by purchase or subscription. onCreate reads the event id
 * from the intent and observes the event's LiveData. On each successful load it binds the views,
 * the billing observers and the task cards. updateFloatingButton then redraws the three floating
 * buttons from the unlocked state and the prop count, and onResume runs it again. An unlocked card
 * opens CardEventUnlockDialog, and its card action calls startTask to open the painting unless
 * that task is already being processed. Flags such as isUnlockDialogShowing and isResumed,
 * together with two timers, follow the pause and resume lifecycle.
 */
package com.norsalix.art.activity

import com.ixvonix.lib.EventLogger
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.ixvonix.lib.AdSpaceRegistry
import com.ixvonix.lib.BillingViewModel
import com.ixvonix.lib.BlinkListener
import com.ixvonix.lib.CallbackDispatcher
import com.ixvonix.lib.CardEventPriceUpdater
import com.ixvonix.lib.ClickDispatcher2
import com.ixvonix.lib.ClickHandler2
import com.ixvonix.lib.ClickHandler4
import com.ixvonix.lib.ClickRouter
import com.ixvonix.lib.CloseClickListener
import com.ixvonix.lib.PaintingTaskManager
import com.ixvonix.lib.BooleanConstants
import com.ixvonix.lib.EventListViewModel
import com.ixvonix.lib.EventListViewModelFactory
import com.ixvonix.lib.FeatureFlags
import com.ixvonix.lib.TemplateDataStore
import com.ixvonix.lib.UnlockTask
import com.ixvonix.lib.ImageLoader
import com.ixvonix.lib.LogUtil
import com.ixvonix.lib.LoginHelper
import com.ixvonix.lib.PreferenceUtils
import com.ixvonix.lib.PurchaseCallback
import com.ixvonix.lib.PuzzleViewModel
import com.ixvonix.lib.PuzzleDetailViewModel
import com.ixvonix.lib.Resource
import com.ixvonix.lib.ResourceStatus2
import com.ixvonix.lib.ToastHelper
import com.norsalix.art.PaintingApplication
import com.norsalix.art.activity.fragment.CardEventUnlockDialog
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.database.entity.UnlockTaskInfo
import com.norsalix.art.model.CardEventInfo
import com.norsalix.art.model.EventItem
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.view.CardEventTaskView
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.analytics.brandsafety.DetectTouchUtils
import com.safedk.android.utils.Logger
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.LinkedHashSet

class CardEventActivity : BaseActivity() {

    /**
     * Found in onCreate; updateFloatingButton hides it for subscribed users.
     */
    var floatButtonView: View? = null
    /**
     * Null until the first SUCCESS emission. Every method that needs it returns early while it is
     * null, and a SUCCESS emission carrying null data finishes the activity.
     */
    @JvmField
    var cardEventInfo: CardEventInfo? = null

    lateinit var eventListViewModel: EventListViewModel
    /**
     * Replaced wholesale from PuzzleDetailViewModel.processingIds each time that LiveData emits.
     * startTask refuses any id found here.
     */
    val processingTaskIds = LinkedHashSet<String>()
    lateinit var unlockViewModel: PuzzleViewModel
    /**
     * Kept current by the PuzzleViewModel observer registered in bindViews_Service and empty until
     * that observer first fires.
     */
    var unlockTaskInfos: List<UnlockTaskInfo> = ArrayList()
    /**
     * Both trackers are paused in onPause, resumed in onResume and have their timers cancelled in
     * onDestroy.
     */
    var timeoutTracker = AdSpaceRegistry.getUnlockSpace()
    var cooldownTracker = AdSpaceRegistry.getHintSpace()
    // A field, so it does not clash with Activity.isResumed().
    @JvmField
    var isResumed = false
    @JvmField
    var couponsTipsIcon: AppCompatImageView? = null

    lateinit var billingViewModel: BillingViewModel

    /**
     * Built lazily on first use. It runs once (repeatCount 0) after a 500 ms delay, stepping 1 →
     * 0.9 → 1 three times within 1000 ms. updateFloatingButton starts it only while the start
     * button is enabled.
     */
    val startButtonAnimator: ValueAnimator by lazy {
        ValueAnimator.ofFloat(1f, 0.9f, 1f, 0.9f, 1f, 0.9f, 1f).apply {
            addUpdateListener(
                BlinkListener(
                    this@CardEventActivity, 0
                )
            )
            addListener(CardEventAnimatorListener(this@CardEventActivity))
            repeatCount = 0
            startDelay = 500
            duration = 1000
        }
    }

    /** The running lottery, cancelled when the screen pauses. */
    @JvmField
    var countDownTimer: UnlockTask? = null

    /** Set while the "get more" video loads or plays, so further taps are ignored. */
    @JvmField
    var isGettingHearts = false

    /** Set while the lottery runs, so the start button ignores further taps. */
    @JvmField
    var unlocking = false

    /**
     * Set by unlockOne before the dialog opens and cleared by the dialog's onClose or by onPause.
     * While it is true, onBackPressed does nothing.
     */
    @JvmField
    var isUnlockDialogShowing = false

    /**
     * Read from preferences in bindViews. In the new-tab mode it enables the start button by
     * itself and shows the count as "∞".
     */
    var isUnlimitedProps = false

    var videoIcon: AppCompatImageView? = null
    var propsIcon: AppCompatImageView? = null
    var freeCountText: AppCompatTextView? = null

    /**
     * Each lateinit view below is assigned only in bindViews, which runs after the first
     * successful load. Touching one earlier, for example through dismissLoading, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var clContainer: ConstraintLayout
    lateinit var ivTitle: AppCompatImageView
    lateinit var ivDescription: AppCompatImageView
    lateinit var ivDate: AppCompatImageView
    lateinit var clTasks: ConstraintLayout
    lateinit var taskView1: CardEventTaskView
    lateinit var taskView2: CardEventTaskView
    lateinit var taskView3: CardEventTaskView
    lateinit var taskView4: CardEventTaskView
    lateinit var taskView5: CardEventTaskView
    lateinit var taskView6: CardEventTaskView
    lateinit var taskView7: CardEventTaskView
    lateinit var taskView8: CardEventTaskView
    lateinit var taskView9: CardEventTaskView
    lateinit var taskViewHidden: CardEventTaskView
    lateinit var ivClose: AppCompatImageView
    lateinit var vgGetMore: ViewGroup
    lateinit var tvGetMore: AppCompatTextView
    lateinit var vgStart: ViewGroup
    lateinit var tvStart: AppCompatTextView
    lateinit var tvX: AppCompatTextView
    lateinit var tvStartCount: AppCompatTextView
    lateinit var vgPurchase: ViewGroup
    lateinit var tvPrice: AppCompatTextView
    lateinit var tvUnlockAll: AppCompatTextView
    lateinit var eventIcon: AppCompatImageView
    lateinit var eventStartIcon: AppCompatImageView
    lateinit var loadingView: View

    /**
     * One shared listener, attached to every task view by bindTaskBriefs.
     */
    val taskClickListener: View.OnClickListener = CloseClickListener(this, 3)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_card_event)

        // Without an event id there is nothing to load, so the else branch finishes at once.
        val messageBundle = intent?.getStringExtra(EXTRA_ID)
        if (messageBundle != null) {
            billingViewModel = ViewModelProvider(this).get(BillingViewModel::class.java)

            val eventListViewModelFactory = EventListViewModelFactory(application)
            eventListViewModel =
                ViewModelProvider(this, eventListViewModelFactory).get(EventListViewModel::class.java)

            val liveData =
                PaintingTaskManager.PaintingTaskStore.getCardEventLiveData(messageBundle) as LiveData<Resource<CardEventInfo?>>

            // LiveData delivers values only once the activity is at least STARTED, so
            // floatButtonView, found at the end of onCreate, is already set when this callback
            // first runs.
            liveData.observe(this, Observer { resource ->
                when (resource.status) {
                    ResourceStatus2.SUCCESS -> {
                        cardEventInfo = resource.data
                        if (cardEventInfo == null) {
                            finish()
                            return@Observer
                        }

                        // The guide is recorded as shown on the first load, and the flag check
                        // keeps later loads from recording it again.
                        if (!cardEventInfo!!.cardEventSaveInfo.shownGuideDialog) {
                            cardEventInfo?.recordShownGuideDialog()
                        }

                        // This block runs on every SUCCESS emission, so the views, listeners and
                        // observers are bound again each time the event data changes.
                        cardEventInfo?.let { bindViews() }
                        bindViews_Services(cardEventInfo!!)

                        val cardEventInfo = cardEventInfo ?: return@Observer
                        val taskBriefList = cardEventInfo.resList
                        // The task id list is stored on the event before the cards are bound, so
                        // CardEventInfo holds the ids in the same order as resList.
                        updateTaskIdList(taskBriefList)
                        bindTaskBriefs(taskBriefList)

                        val from = intent.getStringExtra(EXTRA_FROM)
                        if (from != null) {
                            val eventKey = cardEventInfo.id
                            val bundle = Bundle()
                            bundle.putString("from", from)
                            bundle.putString("eventKey", eventKey)
                            EventLogger.logEvent(
                                bundle,
                                "CardEvent_show"
                            )
                        }
                        // A subscriber gets every card unlocked on load, but only while some card
                        // is still locked.
                        if (BillingViewModel.isSubscribed(this@CardEventActivity) && cardEventInfo.isAllUnlocked().not()) {
                            cardEventInfo.unlockAll()
                        }
                    }
                    // On a failed fetch the user sees a toast, the failure is reported for this id
                    // with true, and the screen closes.
                    ResourceStatus2.ERROR -> {
                        ToastHelper.makeText(
                            this@CardEventActivity, R.string.toast_message_failed_to_fetch_picture,
                            Toast.LENGTH_LONG
                        ).show()
                        eventListViewModel.reportCardEventIdFetchResult(messageBundle, true)
                        finish()
                    }
                    else -> {
                    }
                }
            })
        } else {
            finish()
        }

        floatButtonView = findViewById(R.id.view_float_button)
    }

    // Index 0 is the hidden task view, 1..9 are the visible task slots.
    fun getTaskView(position: Int): CardEventTaskView? {
        // Positions outside 0..9 return null, and callers skip them with ?. or continue.
        return when (position) {
            0 -> taskViewHidden
            1 -> taskView1
            2 -> taskView2
            3 -> taskView3
            4 -> taskView4
            5 -> taskView5
            6 -> taskView6
            7 -> taskView7
            8 -> taskView8
            9 -> taskView9
            else -> null
        }
    }

    /**
     * The list index is used directly as the slot, so the first brief goes to the hidden view and
     * the next ones fill slots 1..9. With 7 briefs, slots 1..6 are bound, and any brief after the
     * tenth is ignored. A card is locked unless its id is in the saved unlocked list.
     */
    fun bindTaskBriefs(taskBriefList: List<PaintingTaskBrief>?) {

        val cardEventInfo = cardEventInfo ?: return
        taskBriefList?.forEachIndexed { index, taskBrief ->
            getTaskView(index)?.also { taskView ->
                taskView.setCardEvent(cardEventInfo)
                taskView.setTask(taskBrief)
                taskView.setOnClickListener(taskClickListener)
                taskView.setLock(
                    cardEventInfo.cardEventSaveInfo.unlockedTaskIdList.contains(
                        taskBrief.id
                    ).not()
                )
            }
        }
    }

    /**
     * Two observers: billing state updates the price, and the event's purchase LiveData runs the
     * purchase callback for this event.
     */
    private fun bindViews_Services(cardEventInfo: CardEventInfo) {
        val purchaseLiveData = billingViewModel.billingState

        purchaseLiveData.observe(this, FunctionObserver(CardEventPriceUpdater(this)))

        cardEventInfo.purchaseLiveData.observe(this, FunctionObserver(PurchaseCallback(this, cardEventInfo)))
    }

    private fun bindViews() {
        cardEventInfo?.also { cardEventInfo ->
            val eventId = intent?.getStringExtra(EXTRA_ID) ?: return
            isUnlimitedProps = PreferenceUtils.getBoolean(this, KEY_PREF_IS_UNLIMITED_PROPS_COUNT, false)
            clContainer = findViewById(R.id.cl_container)!!
            ivTitle = findViewById(R.id.iv_title)!!
            ivDescription = findViewById(R.id.iv_description)!!
            ivDate = findViewById(R.id.iv_date)!!
            clTasks = findViewById(R.id.cl_tasks)!!
            taskView1 = findViewById(R.id.task_1)!!
            taskView2 = findViewById(R.id.task_2)!!
            taskView3 = findViewById(R.id.task_3)!!
            taskView4 = findViewById(R.id.task_4)!!
            taskView5 = findViewById(R.id.task_5)!!
            taskView6 = findViewById(R.id.task_6)!!
            taskView7 = findViewById(R.id.task_7)!!
            taskView8 = findViewById(R.id.task_8)!!
            taskView9 = findViewById(R.id.task_9)!!
            taskViewHidden = findViewById(R.id.task_hidden)!!
            vgGetMore = findViewById(R.id.cl_floating_button_left)!!
            tvGetMore = findViewById(R.id.tv_get_more)!!
            vgStart = findViewById(R.id.cl_floating_button_center)!!
            tvStart = findViewById(R.id.tv_start)!!
            tvX = findViewById(R.id.tv_x)!!
            tvStartCount = findViewById(R.id.tv_start_count)!!
            vgPurchase = findViewById(R.id.ll_floating_button_right)!!
            tvPrice = findViewById(R.id.tv_price)!!
            tvUnlockAll = findViewById(R.id.tv_unlock_all)!!
            ivClose = findViewById(R.id.iv_close)!!
            loadingView = findViewById(R.id.loading)!!
            eventIcon = findViewById(R.id.iv_valid_icon)!!
            eventStartIcon = findViewById(R.id.iv_start_icon)!!

            // These three views are optional. getIdentifier returns 0 for an id the app does not
            // have, and in that case the field stays null and every later use goes through ?.
            if (!BooleanConstants.enableNewEventTab) {
                val videoIconResId = resources.getIdentifier("iv_video_icon", "id", packageName)
                val propsIconResId = resources.getIdentifier("iv_props_icon", "id", packageName)
                val freeCountResId = resources.getIdentifier("tv_free_count", "id", packageName)

                if (videoIconResId != 0) {
                    videoIcon = findViewById<AppCompatImageView>(videoIconResId)
                }
                if (propsIconResId != 0) {
                    propsIcon = findViewById<AppCompatImageView>(propsIconResId)
                }
                if (freeCountResId != 0) {
                    freeCountText = findViewById<AppCompatTextView>(freeCountResId)
                }
            }

            // Slots 7..9 show only when wallpaperNum is 7 or more. For example, 6 hides them and 9
            // shows them.
            for (i in 7 until 10) {
                getTaskView(i)?.also { it.visibility = if(cardEventInfo.wallpaperNum >= 7) View.VISIBLE else View.GONE }
            }

            // A wallpaperNum in 0..6 picks the six-card artwork. Any other value, including a
            // negative one, picks the nine-card artwork, so a negative count hides slots 7..9 yet
            // still uses the nine-card background.
            val bgSix = if(cardEventInfo.wallpaperNum >= 0 && cardEventInfo.wallpaperNum < 7) cardEventInfo.backgroundSix else cardEventInfo.backgroundNine
            bgSix?.also { bindBackground(clContainer, it) }

            val lotterySix = if(cardEventInfo.wallpaperNum >= 0 && cardEventInfo.wallpaperNum < 7) cardEventInfo.bgLotteryAreaSix else cardEventInfo.bgLotteryAreaNine
            lotterySix?.also { bindBackground(clTasks, it) }

            cardEventInfo.imgTitle?.also { bindImage(ivTitle, it) }
            // In the new-tab mode the description and date images are hidden rather than loaded.
            if(!BooleanConstants.enableNewEventTab) cardEventInfo.imgDesc?.also { bindImage(ivDescription, it) } else ivDescription.visibility = View.GONE
            if(!BooleanConstants.enableNewEventTab) cardEventInfo.imgTime?.also { bindImage(ivDate, it) } else ivDate.visibility = View.GONE

            val textColorCode = cardEventInfo.floatButtonTextColor
            if (textColorCode != null) {
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so
                // floatButtonTextColor must be a valid color string such as "#RRGGBB".
                val textColorInt: Int = Color.parseColor(textColorCode)
                tvGetMore.setTextColor(textColorInt)
                tvStart.setTextColor(textColorInt)
                tvX.setTextColor(textColorInt)
                tvStartCount.setTextColor(textColorInt)
                tvUnlockAll.setTextColor(textColorInt)
                videoIcon?.imageTintList = ColorStateList.valueOf(textColorInt)
                freeCountText?.setTextColor(textColorInt)
                // This local shadows the field of the same name, which is why the next lines use
                // this.freeCountText. With adFreePropsNum 3 the label reads "x3".
                val freeCountText = StringBuilder("x").append(cardEventInfo.adFreePropsNum)
                this.freeCountText?.text = freeCountText
                tvGetMore.text = resources.getString(R.string.get)
                this.freeCountText?.visibility = View.VISIBLE
                videoIcon?.visibility = View.VISIBLE
            }

            // The cards are bound here with the views now assigned. onCreate's observer binds them
            // again straight afterwards.
            bindTaskBriefs(this.cardEventInfo?.resList)

            // Bind click events
            vgGetMore.setOnClickListener(ClickHandler2(2, this, cardEventInfo))
            vgStart.setOnClickListener(ClickHandler4(0, this, cardEventInfo))
            vgPurchase.setOnClickListener(ClickDispatcher2(2, this, eventId))
            ivClose.setOnClickListener(ClickRouter(this, 5))

            // Refresh UI
            updateFloatingButton()
            // Registers the processing-id and unlock-info observers, which startTask and
            // unlockTaskInfos rely on.
            cardEventInfo.also { bindViews_Service(it) }

        }
    }

    /**
     * A null view makes this a no-op instead of reaching the loader.
     */
    private fun bindImage(imageView: AppCompatImageView?, url: String) {
        ImageLoader.load(imageView ?: return, url, null)
    }

    private fun bindBackground(view: View?, url: String) {
        ImageLoader.loadBackground(view ?: return, url)
    }

    /**
     * Redraws the get-more, start and purchase buttons. It is called from bindViews and from
     * onResume, so it must not run before the lateinit views are assigned; the cardEventInfo check
     * alone does not guarantee that.
     */
    fun updateFloatingButton() {
        val cardEventInfo = cardEventInfo ?: return

        val isAllUnlocked = cardEventInfo.isAllUnlocked()

        val imgGetMore = if (!isAllUnlocked) {
            cardEventInfo.imgGetMore
        } else cardEventInfo.imgGetMoreUnable
        // Once every card is unlocked, get-more and purchase are disabled and show their "Unable"
        // artwork.
        vgGetMore.isEnabled = !isAllUnlocked
        tvGetMore.isEnabled = !isAllUnlocked

        if (imgGetMore != null) {
            bindBackground(vgGetMore, imgGetMore)
        }

        val imgStartProps = if (!isAllUnlocked) {
            cardEventInfo.imgStartProps
        } else cardEventInfo.imgStartPropsUnable

        if (imgStartProps != null) {
            // The props image is applied only when the optional props icon exists. In the new-tab
            // mode it gets a fixed drawable. Otherwise the image goes to eventIcon while the event
            // is in its interval, or to propsIcon when it is not.
            if(propsIcon != null) {
                if(BooleanConstants.enableNewEventTab) {
                    propsIcon!!.setImageResource(R.drawable.top_gather_props_icon)
                } else if(cardEventInfo.isInInterval()) {
                    eventIcon.visibility = View.VISIBLE
                    bindImage(eventIcon, imgStartProps)
                } else {
                    eventIcon.visibility = View.GONE
                    bindImage(propsIcon, imgStartProps)
                }
            }
        }

        cardEventInfo.imgGetMore
        cardEventInfo.imgGetMoreUnable

        // New-tab mode reads the prop count from default preferences, and old mode reads it from
        // the event's save info. With a count of 5, lotteryPropsNum 3 and cards still locked, the
        // result is true. Unlimited props alone also give true, even once everything is unlocked,
        // because the OR sits outside the count test.
        val isGetPropsEnabled = if(BooleanConstants.enableNewEventTab) {
            val itemCount = PreferenceUtils.getDefaultPrefs().getInt(PREF_EVENTS_PROPS_COUNT, 0)
            isUnlimitedProps || (itemCount >= cardEventInfo.lotteryPropsNum && isAllUnlocked.not())
        } else {
            cardEventInfo.cardEventSaveInfo.itemCount >= cardEventInfo.lotteryPropsNum
                    && isAllUnlocked.not()
        }
        // The activated state, not the enabled state, marks the start button, so it still receives
        // clicks when it cannot run.
        vgStart.isActivated = isGetPropsEnabled

        val isImgStartButtonEnabled = isGetPropsEnabled
        val imgStartButton = if (isImgStartButtonEnabled) {
            cardEventInfo.imgStartButton
        } else cardEventInfo.imgStartButtonUnable

        if (imgStartButton != null) {
            bindBackground(vgStart, imgStartButton)
        }

        val imgGet = if (isImgStartButtonEnabled) {
            cardEventInfo.imgStartProps
        } else cardEventInfo.imgStartPropsUnable

        if (imgGet != null) {
            if(BooleanConstants.enableNewEventTab) {
                eventStartIcon.setImageResource(R.drawable.top_gather_props_icon)
            } else {
                bindImage(eventStartIcon, imgGet)
            }
        }

        if (isGetPropsEnabled && PaintingApplication.disableAnimation.not()) {
            startButtonAnimator.start()
        }

        // When all cards are unlocked, the count and start label are hidden and tvX shows the
        // unlocked-all text in their place. Otherwise the count is shown, as "∞" when props are
        // unlimited.
        if (isAllUnlocked) {
            tvStart.visibility = View.GONE
            tvStartCount.visibility = View.GONE
            tvX.text = getString(R.string.princess_event_unlocked_all)
            eventStartIcon.visibility = View.GONE
        } else {
            tvStartCount.isEnabled = isGetPropsEnabled
            val itemCount =
                if(BooleanConstants.enableNewEventTab) {
                    val itemCount = PreferenceUtils.getDefaultPrefs().getInt(PREF_EVENTS_PROPS_COUNT, 0)
                    if(isUnlimitedProps) "\u221E" else itemCount.toString()
                } else {
                    cardEventInfo.cardEventSaveInfo.itemCount.toString()
                }
            tvStartCount.text = itemCount
        }

        val isBuyNowEnabled = !isAllUnlocked

        val imgBuyButton =
            if (isBuyNowEnabled) cardEventInfo.imgBuyButton else cardEventInfo.imgBuyButtonUnable
        if (imgBuyButton != null) {
            bindBackground(vgPurchase, imgBuyButton)
        }
        vgPurchase.isEnabled = isBuyNowEnabled
        tvPrice.isEnabled = isBuyNowEnabled

        // A new collector is launched on each call and lives as long as the activity's lifecycle.
        // Each one feeds the stored value to the badge collector for this event.
        lifecycleScope.launch {
            val flow = TemplateDataStore.readValueFlow(this@CardEventActivity, null)
            flow.collect(CardEventBadgeCollector(this@CardEventActivity, cardEventInfo))
        }
        if(BillingViewModel.isSubscribed(this)) {
            floatButtonView?.visibility = View.GONE
        }
    }

    private fun bindViews_Service(cardEventInfo: CardEventInfo?) {
        if (cardEventInfo == null) return
        // The ViewModels come from this activity's store, so repeated calls return the same
        // instances.
        ViewModelProvider(this).get(PuzzleDetailViewModel::class.java).processingIds
            .observe(this, Observer { ids -> processingTaskIds.clear(); processingTaskIds.addAll(ids) })
        unlockViewModel = ViewModelProvider(this).get(PuzzleViewModel::class.java)
        unlockViewModel.getUnlockTaskInfoLiveData().observe(this, Observer { unlockTaskInfos = it })

        // The coupon tip is set up only when coupons are enabled. The callback is posted to
        // tvUnlockAll so that it runs after that view has been laid out.
        if(FeatureFlags.isCouponEnabled()) {
            couponsTipsIcon = findViewById(R.id.iv_coupons_tips)
            tvUnlockAll.post ( CallbackDispatcher(5, this, cardEventInfo) )
        }
    }

    /**
     * Only the ids are passed on, kept in the same order as the briefs.
     */
    private fun updateTaskIdList(taskBriefs: List<PaintingTaskBrief>) {
        val cardEventInfo = cardEventInfo ?: return

        val taskIdList = taskBriefs.map { it.id }

        cardEventInfo.updateTaskIdList(taskIdList)
    }

    /**
     * This scans all ten slots and keeps the preview and type of the last view whose task matches,
     * with a type of 1 when the brief gives none. No dialog opens when no slot matches or the
     * event has no id.
     */
    fun showUnlockDialog(taskId: String) {
        val cardEventInfo = cardEventInfo ?: return
        var imageUrl: String? = null
        var taskType = 1
        for (i in 0..9) {
            val taskView = getTaskView(i)
            if (taskView != null && taskView.getTaskBrief()?.id == taskId) {
                imageUrl = taskView.getTaskBrief()?.getPreview(false, false)
                taskType = taskView.getTaskBrief()?.taskType ?: 1
            }
        }

        if (imageUrl != null) {
            val id = cardEventInfo.id ?: return
            val fragment = CardEventUnlockDialog()
            // The dialog cannot be cancelled, so it closes only through its listener. onClose
            // clears the flag that blocks the back button.
            fragment.setCancelable(false)
            val message = Bundle()
            message.putString("id", id)
            message.putString("preview_url", imageUrl)
            message.putString("task_id", taskId)
            message.putInt("task_type", taskType)
            fragment.setArguments(message)
            fragment.listener = object :
                CardEventUnlockDialog.CardEventListener {
                override fun onClose() {
                    isUnlockDialogShowing = false
                }

                // The dialog's card action starts every slot bound to that task id, and startTask
                // drops the call if that id is already processing.
                override fun onCardAction(taskId: String) {
                    for (i in 0..9) {
                        val taskView = getTaskView(i) ?: continue
                        val taskBrief = taskView.getTaskBrief()
                        if (taskBrief != null && taskBrief.id == taskId)
                            startTask(taskBrief)
                    }
                }

            }
            fragment.show(supportFragmentManager, "card_event_unlock")

            // Passing null clears the highlight on every card once the dialog is up.
            highlightTask(null)
        }
    }

    /**
     * Shows a card the lottery has just unlocked: its lock comes off and the unlock dialog opens
     * for it.
     */
    fun unlockOne(taskId: String) {
        for (i in 0..9) {
            val taskView = getTaskView(i) ?: continue
            if (taskView.getTaskBrief()?.id == taskId) {
                taskView.setLock(false)
            }
        }
        // The flag is set before the dialog is shown, so a back press while it opens is ignored.
        isUnlockDialogShowing = true
        showUnlockDialog(taskId)
    }

    /**
     * Exactly the cards whose id equals taskId are highlighted. A null id matches none and so
     * clears them all.
     */
    fun highlightTask(taskId: String?) {
        for (i in 0..9) {
            val taskView = getTaskView(i)
            val b = taskId != null && taskView?.getTaskBrief()?.id == taskId
            taskView?.setHighlight(b)
        }
    }

    fun startTask(taskBrief: PaintingTaskBrief) {
        val id = taskBrief.id

        // The id is skipped while PuzzleDetailViewModel reports it as processing, which stops a
        // second painting screen opening for the same task.
        if (processingTaskIds.contains(id)) {
            LogUtil.publishConcatenated("Task ", id, " is in processing.", "CardEventActivity")
            return
        }

        // With redirect enabled, LoginHelper opens the task by id with source "card_event".
        // Otherwise an intent is built from the brief, tagged with "is_card_task" in the new-tab
        // mode, and started through safeDkStartActivity.
        if(FeatureFlags.isTaskRedirectEnabled()) {
            LoginHelper.startPaintingTask(this@CardEventActivity, id, "card_event", null, null, null, null, null)
        } else {
            val intent = PaintingTaskActivity.createIntent(
                this,
                taskBrief,
                "card_event"
            )
            if (BooleanConstants.enableNewEventTab) {
                intent.putExtra("is_card_task", true)
            }
            safeDkStartActivity(this, intent)
        }
    }

    override fun onBackPressed() {
        if (isUnlockDialogShowing) return
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()

        timeoutTracker.cancelTimer()
        cooldownTracker.cancelTimer()
    }

    override fun onPause() {
        super.onPause()

        isResumed = false

        // Stopping the lottery and clearing the dialog flag on pause means that after a resume the
        // back button works again and the lottery does not finish while the screen is off.
        countDownTimer?.cancel()

        isUnlockDialogShowing = false

        timeoutTracker.timerRunning = false
        cooldownTracker.timerRunning = false
    }

    override fun onResume() {
        super.onResume()

        isResumed = true

        timeoutTracker.timerRunning = true
        cooldownTracker.timerRunning = true

        // Before the first load, only the flags and timers change. After it, the buttons and locks
        // are refreshed so that progress made elsewhere, such as in a painting opened from here,
        // shows up.
        val cardEventInfo = cardEventInfo ?: return

        updateFloatingButton()

        for (index in 0..9) {
            getTaskView(index)?.also { taskView ->
                taskView.setLock(
                    cardEventInfo.cardEventSaveInfo.unlockedTaskIdList.contains(
                        taskView.getTaskBrief()?.id
                    ).not()
                )
            }
        }
    }

    /**
     * Each touch is first passed to the touch-detection utility with the "bolts" tag and then
     * handled normally.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        DetectTouchUtils.activityOnTouch("bolts", ev)
        return super.dispatchTouchEvent(ev)
    }

    companion object IntentFactory {
        @JvmField
        val TAG: String = "CardEventActivity"
        private const val EXTRA_ID = "extra_id"
        private const val EXTRA_FROM = "extra_from"
        private const val KEY_PREF_IS_UNLIMITED_PROPS_COUNT = "prefIsUnlimitedPropsCount"
        private const val PREF_EVENTS_PROPS_COUNT = "prefEventsPropsCount"
        @JvmField
        var currentEventId: String? = null

        /**
         * Only the event's id and the caller's source label travel in the intent. onCreate reads
         * them back: the id to load the event, and the source for the show log.
         */
        @JvmStatic
        fun createIntent(activity: FragmentActivity, item: EventItem, from: String): Intent {
            val intent = Intent(activity, CardEventActivity::class.java)
            intent.putExtra(EXTRA_ID, item.id)
            intent.putExtra(EXTRA_FROM, from)
            return intent
        }

        /**
         * This must be called only after bindViews has assigned loadingView.
         */
        @JvmStatic
        fun dismissLoading(activity: CardEventActivity) {
            activity.loadingView.visibility = View.GONE
        }

        /**
         * Nothing happens until the activity's event has loaded. The event is then looked up again
         * by eventId, and a toast is shown if that lookup fails. Where coupons are enabled and the
         * user is eligible for a discount, the first product id is bought; otherwise the second
         * one is.
         */
        @JvmStatic
        fun startPurchase(activity: CardEventActivity, eventId: String?) {
            val cardEventInfo = activity.cardEventInfo ?: return
            // Stored before the lookup, so it holds the id of the latest attempt even when the
            // purchase does not start.
            currentEventId = eventId
            val cardEvent = CardEventInfo.getEvent(eventId)
            if (cardEvent == null) {
                ToastHelper.makeText(
                    activity,
                    R.string.toast_message_fail_try_again,
                    Toast.LENGTH_SHORT
                ).show()
                return
            }

            if (FeatureFlags.isCouponEnabled() && activity.billingViewModel.isDiscountEligible()) {
                activity.billingViewModel.purchase(
                    activity,
                    "0.19_unlock_card_event_pics",
                    "inapp"
                )
            } else {
                activity.billingViewModel.purchase(
                    activity,
                    "1.99_unlock_card_event_pics",
                    "inapp"
                )
            }
            val bundle = Bundle()
            bundle.putString("eventKey", cardEventInfo.id)
            EventLogger.logEvent(bundle, "CardEvent_BuyButton_onClick")
        }

        /**
         * A null intent is logged and then ignored. Any other intent is passed to the ad-click
         * check and then started from the given context.
         */
        @JvmStatic
        fun safeDkStartActivity(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
            if (intent == null) return;

            BrandSafetyUtils.detectAdClick(intent, "bolts");

            context.startActivity(intent);
        }
    }
}
