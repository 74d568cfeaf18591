/*
 * Shows the painting tasks of one module or theme and decides, per tapped task, how it may be
 * opened: directly, through a preview, by spending diamonds, or after a rewarded or interstitial
 * ad. onCreate reads the launch extras, picks a layout and list adapter by module type, and
 * observes several view models whose LiveData fills the list, the unlocked-task list, the diamond
 * balance, the subscription state and the buy-all price bars. Taps reach taskClickListener, whose
 * onTagClick and onPlayClick route to a retry dialog, a diamond confirmation, the store, an ad
 * unlock or openTaskActivity. The ad unlock paths share unlockTimer, the loading overlay and
 * isActivityResumed, and record shown ads in a preference set that hasShownEnterAd reads on later
 * taps.
 */
package com.norsalix.art.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Paint
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.ixvonix.lib.AdConfig2
import com.ixvonix.lib.AdController
import com.ixvonix.lib.AdLocations
import com.ixvonix.lib.AdTicketViewModel
import com.ixvonix.lib.AdTicketViewModelFactory
import com.ixvonix.lib.BillingViewModel
import com.ixvonix.lib.BooleanConstants
import com.ixvonix.lib.BundleFactory
import com.ixvonix.lib.CloudSyncManager
import com.ixvonix.lib.ContextUtils
import com.ixvonix.lib.DailyTaskListAdapter
import com.ixvonix.lib.PaintingTaskManager
import com.ixvonix.lib.DensityUtils
import com.ixvonix.lib.DesignerTaskListAdapter
import com.ixvonix.lib.DiamondViewModel
import com.ixvonix.lib.DiamondViewModelFactory
import com.ixvonix.lib.DiamondUnlockListener
import com.ixvonix.lib.DispatchObserver
import com.ixvonix.lib.EventLogger
import com.ixvonix.lib.FeatureFlags
import com.ixvonix.lib.GridSpacingItemDecoration
import com.ixvonix.lib.GreetingCardClickListener
import com.ixvonix.lib.IntentUtils
import com.ixvonix.lib.AppLog
import com.ixvonix.lib.NativeAds
import com.ixvonix.lib.ModuleDetailClickListener
import com.ixvonix.lib.ModuleTaskListAdapter
import com.ixvonix.lib.PaintingTaskListAdapter
import com.ixvonix.lib.PixelTaskNavigator
import com.ixvonix.lib.PreferenceUtils
import com.ixvonix.lib.PromotionViewModel
import com.ixvonix.lib.PageDataObserver
import com.ixvonix.lib.PuzzleViewModel
import com.ixvonix.lib.RewardTask
import com.ixvonix.lib.RewardedAdManager
import com.ixvonix.lib.PuzzleDetailViewModel
import com.ixvonix.lib.StateObserver2
import com.ixvonix.lib.StatusViewModel
import com.ixvonix.lib.TaskNavigator
import com.ixvonix.lib.SwitchRunnable
import com.ixvonix.lib.ToastHelper
import com.ixvonix.lib.UnlockCallback
import com.ixvonix.lib.UnlockCountDownTimer
import com.ixvonix.lib.ViewModelFactoryImpl
import com.ixvonix.lib.ClickDispatcher2
import androidx.lifecycle.Observer
import com.norsalix.art.activity.fragment.CollectAnimationFragment
import com.norsalix.art.activity.fragment.DiamondPurchaseConfirmDialog
import com.norsalix.art.activity.fragment.PaintingTaskListFragment
import com.norsalix.art.activity.fragment.RewardLoadingDialog
import com.norsalix.art.activity.fragment.StoreDialogFragment
import com.norsalix.art.activity.fragment.TaskDetailDialog
import com.norsalix.art.ad.AdManager
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.database.entity.UnlockTaskInfo
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.Module
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import com.norsalix.art.view.ItemClickCollectView
import com.norsalix.art.view.LoadingView
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.analytics.brandsafety.DetectTouchUtils
import com.safedk.android.utils.Logger
import java.util.ArrayList
import java.util.LinkedHashSet

/**
 * Screen holding one module's task grid; all state lives in these fields and is driven by LiveData
 * observers registered in onCreate.
 */
class ModuleDetailActivity: BaseActivity() {

    override fun onDestroy() {
        super.onDestroy()
        // Stops any ad-wait countdown still running, so its onTick and onFinish callbacks do not
        // run against a destroyed screen.
        unlockTimer?.cancel()
    }

    override fun onPause() {
        super.onPause()
        // The ad-wait timers read this flag on every tick and on finish; while it is false they
        // never show an ad.
        isActivityResumed = false
    }

    override fun onResume() {
        super.onResume()
        // The immersive flags are ORed onto whatever visibility is already set and applied again
        // on every resume, so the grid is drawn full screen with the navigation bar hidden each
        // time the screen returns.
        val uiFlags = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        window.decorView.systemUiVisibility = uiFlags
        isActivityResumed = true
        // A reload asked for while the screen was away runs here, once the screen is visible
        // again.
        if (pendingThemeCheck) {
            updateModelFromTheme()
        }
    }

    private val TAG = "ModuleDetailActivity"
    lateinit var rvTaskList: RecyclerView
    lateinit var loadingView: ProgressBar
    lateinit var emptyView: View
    lateinit var loadingAdView: LoadingView

    lateinit var paintingTaskAdapter: PaintingTaskListAdapter
    lateinit var clContainer: ViewGroup
    lateinit var longClickContainer: ViewGroup
    /**
     * These views exist only in some of the three layouts; findViewById returns null for the
     * others, so every use goes through a safe call.
     */
    var notHighlightAreaBody: View? = null
    var notHighlightArea: View? = null
    var titleDivider: View? = null
    var moduleDate: AppCompatTextView? = null
    var designerImage: AppCompatImageView? = null
    var designerName: AppCompatTextView? = null
    var designerInfo: AppCompatTextView? = null
    var followButton: ConstraintLayout? = null
    lateinit var clDiamondContainer: ConstraintLayout
    lateinit var diamondCount: AppCompatTextView
    lateinit var swipeLayout: SwipeRefreshLayout
    lateinit var clBuySubscribe: ConstraintLayout
    lateinit var tvSubscribePrice: AppCompatTextView
    lateinit var tvSubscribeOriginalPrice: AppCompatTextView
    lateinit var clBuyNonSubscribe: ConstraintLayout
    lateinit var clBuyNonSubscribeGetPremium: ConstraintLayout
    lateinit var clBuyNonSubscribeBuy: ConstraintLayout
    lateinit var tvNonSubscribePremiumPrice: AppCompatTextView
    lateinit var tvNonSubscribePrice: AppCompatTextView
    lateinit var collectAnimation: ItemClickCollectView
    /**
     * Per-module view model built from the module id and type; it supplies the task list or theme
     * status, reloads, marks task status and provides moduleKey for pending unlocks.
     */
    lateinit var model: StatusViewModel
    /**
     * Source of the unlocked-task list that updateBuyAllPrice and the diamond checks in the tap
     * handlers compare against.
     */
    lateinit var unlockTaskViewModel: PuzzleViewModel
    @JvmField
    var diamondViewModel: DiamondViewModel? = null

    @JvmField
    val processingTaskIds = LinkedHashSet<String>()

    /**
     * Read only in onResume; when true, returning to the screen reloads the model.
     */
    var pendingThemeCheck = false

    /**
     * Set true at the end of onResume and false in onPause.
     */
    var isActivityResumed = false

    /**
     * Keys for the launch extras written by Launcher and read back in onCreate, logTaskClick and
     * updateModelFromTheme.
     */
    companion object {
        private const val EXTRA_MODULE_TYPE = "extra_module_type"
        private const val EXTRA_TASK_TYPE = "extra_task_type"
        private const val EXTRA_MODULE_ID = "extra_module_id"
        private const val EXTRA_MODULE_TITLE = "extra_module_title"
        private const val EXTRA_MODULE_DESCRIPTION = "extra_module_description"
        private const val EXTRA_MODULE_IMAGE = "extra_module_image"
        private const val EXTRA_MODULE_THEME_ID = "extra_module_theme_id"

        private const val EXTRA_DESIGNER_NAME = "extra_designer_name"
        private const val EXTRA_DESIGNER_INFO = "extra_designer_info"
        private const val EXTRA_DESIGNER_URL = "extra_designer_url"
        private const val EXTRA_DESIGNER_IMAGE = "extra_designer_image"

        /**
         * onActivityResult only acts on a result with this request code, and only when pendingTask
         * holds a task.
         */
        private const val REQUEST_CODE_HALLOWEEN_PROMOTION = 104

        @JvmField
        val unlockAdLocations: List<RewardTask> = AdLocations.getAdsForLocation("ad_location_unlock")

        @JvmStatic
        fun startActivitySafe(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) return
            BrandSafetyUtils.detectAdClick(intent, "bolts")
            context.startActivity(intent)
        }
    }

    /**
     * Builders for the two ways into this screen. createTaskIntent stores the task id as the theme
     * id, so onCreate treats it as the module key and observes the theme status.
     * createModuleIntent stores no theme id, so onCreate takes the plain module path and observes
     * getTasks.
     */
    object Launcher {
        @JvmStatic
        fun createTaskIntent(context: FragmentActivity, moduleType: Int, moduleId: String, task: PaintingTaskBrief): Intent {
            val intent = Intent(context, ModuleDetailActivity::class.java)
            intent.putExtra(EXTRA_MODULE_TYPE, moduleType)
            intent.putExtra(EXTRA_MODULE_ID, moduleId)
            intent.putExtra(EXTRA_MODULE_TITLE, task.title)
            intent.putExtra(EXTRA_MODULE_DESCRIPTION, task.description)
            intent.putExtra(EXTRA_MODULE_IMAGE, task.preview)
            intent.putExtra(EXTRA_MODULE_THEME_ID, task.id)
            // Any of the designer values may be null; the key is still written, and the later
            // getStringExtra calls then return null.
            intent.putExtra(EXTRA_DESIGNER_NAME, task.designer?.name)
            intent.putExtra(EXTRA_DESIGNER_IMAGE, task.designer?.avatar)
            intent.putExtra(EXTRA_DESIGNER_INFO, task.designer?.info)
            intent.putExtra(EXTRA_DESIGNER_URL, task.socialUrl)
            // taskType 1 marks the list as game mode in onCreate, whatever the module type is.
            intent.putExtra(EXTRA_TASK_TYPE, task.taskType)

            return intent
        }

        @JvmStatic
        fun createModuleIntent(context: FragmentActivity, module: Module): Intent {
            val intent = Intent(context, ModuleDetailActivity::class.java)
            intent.putExtra(EXTRA_MODULE_TYPE, module.moduleType)
            intent.putExtra(EXTRA_MODULE_ID, module.id)
            intent.putExtra(EXTRA_MODULE_TITLE, module.title)
            intent.putExtra(EXTRA_MODULE_IMAGE, module.moduleImage)

            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without a module type extra the value is -1, which matches no special case and yields
        // the generic layout and ModuleTaskListAdapter.
        val moduleType = intent.getIntExtra(EXTRA_MODULE_TYPE, -1)
        // The theme id takes priority as the key. For example, a task intent with theme id "t1"
        // and module id "m1" gives moduleId "t1". With neither extra present the key becomes the
        // empty string.
        val moduleId = if (intent.hasExtra(EXTRA_MODULE_THEME_ID)) {
            intent.getStringExtra(EXTRA_MODULE_THEME_ID)
        } else {
            intent.getStringExtra(EXTRA_MODULE_ID)
        } ?: ""
        // A title missing from the extras falls back to the literal "Theme".
        val title = intent.getStringExtra(EXTRA_MODULE_TITLE) ?: "Theme"
        val description = intent.getStringExtra(EXTRA_MODULE_DESCRIPTION)
        val image = intent.getStringExtra(EXTRA_MODULE_IMAGE)
        val themeId = intent.getStringExtra(EXTRA_MODULE_THEME_ID)
        val taskType = intent.getIntExtra(EXTRA_TASK_TYPE, 0)
        // The title is cached in a shared map under the same key chosen above, so other screens
        // can look it up by module id.
        PaintingTaskManager.moduleTitles[moduleId] = title
        // Layout choice: type 4 always gets the daily layout; types 1 and 9 get the designer
        // layout only when the new UI flag is off; everything else, including 9 under the new UI,
        // uses the generic layout.
        val layoutId = when {
            moduleType == 4 -> R.layout.activity_module_daily_datail
            ((moduleType == 1) || (moduleType == 9)) && !FeatureFlags.isNewUi() -> R.layout.activity_module_designer_datail
            else -> R.layout.activity_module_datail
        }
        setContentView(layoutId)
        clContainer = findViewById(R.id.cl_container)
        longClickContainer = findViewById(R.id.long_click_container)
        notHighlightArea = findViewById(R.id.not_highlight_area)
        notHighlightAreaBody = findViewById(R.id.not_highlight_area_body)
        // The non-null assertion means each of the three layouts must contain tv_title, or
        // onCreate throws.
        val tvModuleTitle = findViewById<AppCompatTextView>(R.id.tv_title)!!
        tvModuleTitle.text = title
        titleDivider = findViewById(R.id.v_title_divider)
        moduleDate = findViewById(R.id.tv_module_date)

        val tvDescription = findViewById<AppCompatTextView>(R.id.tv_description)
        tvDescription?.text = description
        val ivBanner = findViewById<AppCompatImageView>(R.id.iv_banner)
        if (ivBanner != null) {
            // The banner loads only when the layout has one and the activity is still alive,
            // because Glide.with refuses a destroyed activity.
            if (ContextUtils.isActivityAlive(this)) {
                Glide.with(this).load(image).into(ivBanner)
            }
        }
        val ivBannerMask = findViewById<AppCompatImageView>(R.id.iv_banner_mask)
        designerImage = findViewById(R.id.iv_designer_image)
        designerName = findViewById(R.id.tv_designer_name)
        designerInfo = findViewById(R.id.tv_designer_info)
        followButton = findViewById(R.id.cl_follow_button)
        // For designer modules the avatar container is removed from the layout, while the name is
        // made invisible so that it keeps its space; the texts and avatar are still filled from
        // the extras.
        if (moduleType == 1 || moduleType == 9) {
            val clDesignerImageContainer = findViewById<View>(R.id.cl_designer_image_container)
            clDesignerImageContainer?.let {
                it.visibility = View.GONE
                designerName?.visibility = View.INVISIBLE
            }
            designerImage?.let {
                val designerImg = intent.getStringExtra(EXTRA_DESIGNER_IMAGE)
                if (ContextUtils.isActivityAlive(this)) {
                    Glide.with(this)
                        .load(designerImg)
                        .fallback(R.drawable.img_account)
                        .into(it)
                }
            }
            designerName?.text = intent.getStringExtra(EXTRA_DESIGNER_NAME)
            designerInfo?.text = intent.getStringExtra(EXTRA_MODULE_DESCRIPTION)
            val designerSocial = intent.getStringExtra(EXTRA_DESIGNER_URL)
            followButton?.visibility = View.GONE
            // The click dispatcher receives the social link; the button itself is hidden just
            // above.
            followButton?.setOnClickListener(ClickDispatcher2(3, this, designerSocial))
        }

        rvTaskList = findViewById(R.id.task_list)
        // Game mode is true when either the module type is 5 or the task type is 1.
        val isModuleTypeGame = moduleType == 5
        val isTaskTypeGame = taskType == 1
        val isTablet = IntentUtils.isTablet(this)
        val isDailyModule = moduleType == 4
        val isGameMode = isModuleTypeGame || isTaskTypeGame
        // Four columns are used only for a daily module on a tablet. A daily module on a phone, or
        // any other module on a tablet, gets 2.
        val spanCount = if (isTablet && isDailyModule) 4 else 2
        // Adapter by module type: 5 and every unmatched type share ModuleTaskListAdapter; 4 gets
        // the daily adapter; 9 gets the designer adapter, which receives the designer's avatar,
        // name, info and link taken from the extras.
        paintingTaskAdapter = when {
            isModuleTypeGame -> {
                ModuleTaskListAdapter(applicationContext, isGameMode, moduleType)
            }
            isDailyModule -> {
                DailyTaskListAdapter(this, spanCount)
            }
            moduleType == 9 -> {
                val designerImageUrl = intent.getStringExtra(EXTRA_DESIGNER_IMAGE)
                val designerNameStr = intent.getStringExtra(EXTRA_DESIGNER_NAME)
                val designerInfoStr = intent.getStringExtra(EXTRA_DESIGNER_INFO)
                val designerUrl = intent.getStringExtra(EXTRA_DESIGNER_URL)
                DesignerTaskListAdapter(this, designerImageUrl, designerNameStr, designerInfoStr, designerUrl, isGameMode)
            }
            else -> ModuleTaskListAdapter(applicationContext, isGameMode, moduleType)
        }

        // All item taps from any adapter arrive in taskClickListener.
        paintingTaskAdapter.taskListener = taskClickListener
        val gridLayoutManager = GridLayoutManager(this, spanCount)
        // Orientation value 1 is the vertical orientation constant of RecyclerView.
        gridLayoutManager.orientation = 1
        // The span-size lookup decides per position how many of the spanCount columns an item
        // occupies, so some rows can span the full width.
        gridLayoutManager.spanSizeLookup = PaintingSpanSizeLookup(moduleType, spanCount, this)
        rvTaskList.layoutManager = gridLayoutManager
        rvTaskList.adapter = paintingTaskAdapter

        val halfMargin = resources.getDimensionPixelSize(R.dimen.task_brief_item_horizontal_half_margin)
        // The same span count is given to the spacing decoration, so the gaps line up with the
        // actual columns.
        rvTaskList.addItemDecoration(GridSpacingItemDecoration(spanCount, 0, halfMargin))

        rvTaskList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Video anchors are updated only once scrolling stops. NO_POSITION, as returned
                // for an empty list, skips the update.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val firstItemIndex = (rvTaskList.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
                    val lastItemIndex = (rvTaskList.layoutManager as GridLayoutManager).findLastVisibleItemPosition()
                    if (firstItemIndex != RecyclerView.NO_POSITION && lastItemIndex != RecyclerView.NO_POSITION) {
                        val adapter = rvTaskList.adapter
                        (adapter as? PaintingTaskListAdapter)?.updateVideoAnchors(firstItemIndex, lastItemIndex)
                    }
                }
            }
        })

        // The factory carries the chosen key and module type. ViewModelProvider hands back the
        // same instance after a configuration change, so the list survives rotation.
        val factory = ViewModelFactoryImpl(application, moduleId, moduleType)
        model = ViewModelProvider(viewModelStore, factory).get(StatusViewModel::class.java)
        // A theme launch observes the status stream through PageDataObserver; a module launch
        // observes the task list through DispatchObserver.
        if (!themeId.isNullOrEmpty()) {
            model.status.observe(this, PageDataObserver(0, this, moduleId))
        } else {
            model.getTasks().observe(this, DispatchObserver(this, 3))
        }
        unlockTaskViewModel = ViewModelProvider(this).get(PuzzleViewModel::class.java)
        // Each emission replaces the unlocked list wholesale and recomputes the buy-all prices, so
        // a fresh purchase hides its price at once.
        unlockTaskViewModel.getUnlockTaskInfoLiveData().observe(this, Observer {
            unlockTaskInfos = it
            updateBuyAllPrice()
        })

        clDiamondContainer = findViewById(R.id.cl_diamond_add_container)
        diamondCount = findViewById(R.id.tv_diamond_count)
        val diamondViewModelFactory = DiamondViewModelFactory(application)
        diamondViewModel = ViewModelProvider(this, diamondViewModelFactory).get(DiamondViewModel::class.java)
        // The diamond balance is shown only when diamond purchases are enabled and the module type
        // is 6, 9 or 10. In all other cases the counter stays hidden and its LiveData is never
        // observed.
        if (BooleanConstants.iabDiamond && (moduleType == 6 || moduleType == 9 || moduleType == 10)) {
            clDiamondContainer.visibility = View.VISIBLE
            clDiamondContainer.setOnClickListener(ModuleDetailClickListener(this, 0))
            diamondViewModel?.diamondCount?.observe(this, Observer { diamondCount.text = it.toString() })
        } else {
            clDiamondContainer.visibility = View.GONE
        }
        val adTicketViewModelFactory = AdTicketViewModelFactory(application)
        // Ticket availability from this model decides, in the unlock paths, whether the ad plays
        // directly or the reward dialog is shown instead.
        adTicketViewModel = ViewModelProvider(this, adTicketViewModelFactory).get(AdTicketViewModel::class.java)

        val viewModel = ViewModelProvider(this).get(PuzzleDetailViewModel::class.java)
        // Changes to the puzzle view model's processing ids are handled by StateObserver2 with
        // mode 3.
        viewModel.processingIds.observe(this, StateObserver2(this, 3))

        findViewById<AppCompatImageView>(R.id.iv_back)!!.setOnClickListener { onBackPressed() }

        loadingView = findViewById(R.id.loading)
        emptyView = findViewById(R.id.empty)
        loadingAdView = findViewById(R.id.loading_ad)
        collectAnimation = findViewById(R.id.collect_view)
        swipeLayout = findViewById(R.id.refresh_layout)
        // The flag is set before reloading so that showLoading keeps the centre spinner hidden
        // while the swipe indicator is already spinning.
        swipeLayout.setOnRefreshListener { isLoadingInProgress = true; updateModelFromTheme(); EventLogger.logEvent("NoData_Refresh_onCreate") }
        swipeLayout.setColorSchemeColors(resources.getColor(R.color.colorAccent))

        clBuySubscribe = findViewById(R.id.cl_buy_subscribe)
        clBuySubscribe.setOnClickListener(ModuleDetailClickListener(this, 1))
        tvSubscribePrice = clBuySubscribe.findViewById(R.id.tv_price)
        tvSubscribeOriginalPrice = clBuySubscribe.findViewById(R.id.tv_original_price)
        // Draws the original price struck through next to the halved subscriber price.
        tvSubscribeOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG

        clBuyNonSubscribe = findViewById(R.id.cl_buy_non_subscribe)
        clBuyNonSubscribeGetPremium = findViewById(R.id.cl_non_subscribe_get_premium)
        clBuyNonSubscribeGetPremium.setOnClickListener {
            // The premium button opens the promotion screen with the source "theme".
            startActivitySafe(this, ChristmasPromotionActivity.IntentFactory.buildIntent(this, false, null, null, "theme", 0))
        }

        clBuyNonSubscribeBuy = findViewById(R.id.cl_non_subscribe_buy)
        clBuyNonSubscribeBuy.setOnClickListener(GreetingCardClickListener(this, 12))

        tvNonSubscribePremiumPrice = clBuyNonSubscribeGetPremium.findViewById(R.id.tv_premium_price)
        tvNonSubscribePrice = clBuyNonSubscribeBuy.findViewById(R.id.tv_price)

        mBillingViewModel = ViewModelProvider(this).get(BillingViewModel::class.java)
        mBillingViewModel.subscriptionState.observe(this, Observer {
            // The subscription state is copied into isSubscribed, which halves diamond prices in
            // the tap handlers and chooses which buy bar updateBuyAllPrice shows.
            isSubscribed = mBillingViewModel.isSubscribed()
            updateBuyAllPrice()
        })
        // Any click event published by the promotion view model opens the promotion screen, using
        // the event value as the source.
        ViewModelProvider(this).get(PromotionViewModel::class.java).getClickEvent().observe(this, Observer { from ->
            startActivitySafe(this, ChristmasPromotionActivity.IntentFactory.buildIntent(this, false, null, null, from, 0))
        })
        // The "continue" rewarded ad is preloaded only under this remote flag, the same flag
        // onTagClick checks before trying to show it.
        if (FirebaseRemoteConfigManager.getInstance(this).isContinueAdEnabled()) {
            RewardedAdManager.load(this, "continue")
        }
    }

    /**
     * True during a pull-to-refresh; it suppresses the centre spinner, and showEmpty and
     * showContent clear it.
     */
    @JvmField
    var isLoadingInProgress = false

    fun showEmpty() {
        rvTaskList.visibility = View.GONE
        loadingView.visibility = View.GONE
        emptyView.visibility = View.VISIBLE
        swipeLayout.isRefreshing = false
        // Pull-to-refresh stays enabled only in the empty state, so an empty result can be retried
        // by swiping.
        swipeLayout.isEnabled = true
        isLoadingInProgress = false
    }

    fun showLoading() {
        rvTaskList.visibility = View.VISIBLE
        emptyView.visibility = View.GONE
        // While a swipe refresh is running, the list is shown but the centre spinner stays hidden.
        if (!isLoadingInProgress) {
            loadingView.visibility = View.VISIBLE
        }
    }

    fun showContent() {
        rvTaskList.visibility = View.VISIBLE
        loadingView.visibility = View.GONE
        emptyView.visibility = View.GONE
        swipeLayout.isRefreshing = false
        // Once content is shown, pull-to-refresh is turned off; refreshing is only offered from
        // the empty state.
        swipeLayout.isEnabled = false
        isLoadingInProgress = false
    }

    fun updateModelFromTheme() {
        val themeId = intent.getStringExtra(EXTRA_MODULE_THEME_ID)
        // Reload asks for the theme source exactly when a non-empty theme id was passed in,
        // matching the branch chosen in onCreate.
        model.reload(!TextUtils.isEmpty(themeId))
    }

    /**
     * Holds the most recently started ad-wait countdown so that onDestroy can cancel it.
     */
    var unlockTimer: CountDownTimer? = null

    /**
     * A task to open once the promotion returns RESULT_OK; onActivityResult clears it before
     * opening, so it is used at most once.
     */
    @JvmField
    var pendingTask: PaintingTaskBrief? = null

    var isSubscribed = false
    var selectedTask: PaintingTaskBrief? = null

    /**
     * Pairs of task id and diamond price that updateBuyAllPrice sums; nothing in this class adds
     * to it.
     */
    var taskPrices = ArrayList<Pair<String, Int>>()
    var unlockTaskInfos: List<UnlockTaskInfo> = ArrayList()
    var totalDiamondPrice = 0
    /**
     * hasPendingUpdate is not read or written anywhere in this class.
     */
    var hasPendingUpdate = false

    /**
     * Every ad wait lasts 7000 ms and ticks every tenth of that, 700 ms, which gives about ten
     * readiness checks.
     */
    val adTimeoutMillis = 7000L

    /**
     * A constant true, so the preview branches depend only on the new UI flag and the task state.
     */
    val isPreviewEnabled = true

    /**
     * Only the highlight, collect, share, item and tag or play callbacks do any work; onDismissed,
     * onRetry(), onRefresh, onLoadMore and onScrollEnd are empty.
     */
    val taskClickListener: PaintingTaskListAdapter.TaskActionListener = object : PaintingTaskListAdapter.TaskActionListener {
        override fun onDismissed() {}
        override fun onPreviewAnimate(enable: Boolean, flyView: View?, replaceView: View?) {
            // Turning the highlight on also shows the dimmed body overlay, and turning it off
            // hides it again.
            CollectAnimationFragment.TaskHighlighter.attachToGroup(enable, flyView, replaceView, rvTaskList, notHighlightArea, longClickContainer)
            notHighlightAreaBody?.visibility = if (enable) View.VISIBLE else View.GONE
        }
        override fun onRetry() {}
        override fun onRefresh() {}
        override fun onLoadMore() {}
        override fun onScrollEnd() {}
        override fun onOffsetChanged(x: Float, y: Float) {
            // The collect animation is a 52 dp square. Its layout params match the parent's type,
            // so a CoordinatorLayout or ConstraintLayout parent accepts them, with plain ViewGroup
            // params for any other parent.
            val imageTargetSize = DensityUtils.dpToPx(52f).toInt()
            collectAnimation.layoutParams = when (collectAnimation.parent) {
                is CoordinatorLayout -> {
                    CoordinatorLayout.LayoutParams(imageTargetSize, imageTargetSize)
                }
                is ConstraintLayout -> {
                    ConstraintLayout.LayoutParams(imageTargetSize, imageTargetSize)
                }
                else -> {
                    ViewGroup.LayoutParams(imageTargetSize, imageTargetSize)
                }
            }
            // half size uses integer division before the float offset
            collectAnimation.x = x - imageTargetSize / 2 + DensityUtils.dpToPx(13f).toInt()
            collectAnimation.y = y - imageTargetSize / 2 + DensityUtils.dpToPx(13f).toInt()
            collectAnimation.visibility = View.VISIBLE
            // Cancelling first restarts the animation from the beginning even when one is still
            // playing.
            collectAnimation.cancelAnimation()
            collectAnimation.playAnimation()

            // The Handler is created on the main thread, so SwitchRunnable mode 5 runs there 500
            // ms after the animation starts.
            Handler().postDelayed(SwitchRunnable(this@ModuleDetailActivity, 5), 500)
        }

        override fun onSharePreview(
            taskCompletedEventLocation: IntArray, task: PaintingTaskBrief,
            position: Int, flag: Boolean, bitmap: Bitmap, removeAd: Boolean
        ) {
            val fragmentManager = supportFragmentManager
            // The observer turns the highlight off when the shown fragment is destroyed, so the
            // list never stays dimmed after the share preview closes.
            CollectAnimationFragment.TaskHighlighter.show(
                taskCompletedEventLocation, task, position, flag, bitmap, removeAd,
                this@ModuleDetailActivity.taskClickListener,
                object: LifecycleObserver {
                    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                    fun onDestroy() {
                        onPreviewAnimate(false, null, null)
                    }
                },
                fragmentManager, false)
        }

        override fun onItemClick(task: PaintingTaskBrief, isCollected: Boolean) {
            // Only a click on an already collected item updates its status; other item clicks do
            // nothing here.
            if (isCollected) {
                model.updateTaskStatus(task.id)
            }
        }

        override fun onCollectClick(task: PaintingTaskBrief) {
        }

        override fun onTagClick(i: Int, task: PaintingTaskBrief) {
            // every path ends with the click being logged
            run unlock@{
                // A finished task never unlocks again; it goes to the retry dialog, which is
                // blocked while the task is still processing.
                if (task.executeStatus == ExecuteStatus.Done) {
                    onRetry(task.id)
                    return@unlock
                }
                // A task marked with the "Halloween" tag opens for any subscriber without diamonds
                // or ads.
                if (task.isCertainTask("Halloween")
                    && mBillingViewModel.isSubscribed()) {
                    openTaskActivity(task, true)
                    return@unlock
                }
                if (task.diamondPrice > 0) {
                    // A diamond task already present in the unlocked list opens without charging
                    // again.
                    val taskUnlocked = unlockTaskInfos.any { it.taskId == task.id }
                    if (taskUnlocked) {
                        openTaskActivity(task, true)
                    } else {
                        // Subscribers pay half, rounded down by integer division. For example, a
                        // price of 15 costs 7 for a subscriber and 15 for anyone else.
                        val diamondPrice = if (isSubscribed) task.diamondPrice / 2 else task.diamondPrice
                        if (diamondViewModel?.hasEnoughDiamonds(diamondPrice) == true) {
                            showDiamondConfirm(diamondPrice, task)
                        } else {
                            // When the balance is short, the store dialog opens if in-app diamonds
                            // are available, and the "insufficient" toast is shown in either case.
                            if (StoreDialogFragment.isIabDiamondAvailable(this@ModuleDetailActivity)) {
                                val fragmentManager = supportFragmentManager
                                StoreDialogFragment.newInstance("purchase").show(fragmentManager, "promotion_store_dialog")
                            }
                            ToastHelper.makeText(this@ModuleDetailActivity, R.string.diamond_insufficient, Toast.LENGTH_LONG).show()
                        }
                    }
                } else {
                    // A free task opens directly when ads are globally off or the enter ad was
                    // already recorded for it.
                    if (!BooleanConstants.adEnabled || hasShownEnterAd(task.id, false)) {
                        openTaskActivity(task, true)
                    } else {
                        // A task with sub-script 6 sends users who are not VIP to the weekly
                        // promotion instead of any ad, and stops there.
                        if (task.subScript == 6) {
                            if (BooleanConstants.adEnabled && !BooleanConstants.isVip) {
                                val intent = ChristmasPromotionActivity.IntentFactory.buildIntent(
                                    this@ModuleDetailActivity,
                                    false,
                                    "4.99usd_week",
                                    null,
                                    "vip", 0)
                                startActivitySafe(this@ModuleDetailActivity, intent)
                                return@unlock
                            }
                        }
                        // The continue path passes force as true, so it reads the shown-ad set
                        // even when enter ads are off. It is taken only when that set already
                        // holds the task; if the ad is not ready, the task simply opens.
                        if (FirebaseRemoteConfigManager.getInstance(this@ModuleDetailActivity).isContinueAdEnabled()
                            && hasShownEnterAd(task.id, true)) {
                            if (RewardedAdManager.isReady("continue")) {
                                RewardedAdManager.show(ModuleDetailReloadTask(this@ModuleDetailActivity, task), "continue", false)
                            } else {
                                openTaskActivity(task, true)
                            }
                        } else {
                            // When the placement's ad config says no ad is due, the task opens at
                            // once.
                            val isAdRequired = AdConfig2.needToShowAd(this@ModuleDetailActivity, getAdPlacement(task), true)
                            if (!isAdRequired) {
                                openTaskActivity(task, true)
                                return@unlock
                            }

                            // A direct ad is played only when the unlock dialog is disabled, an
                            // unlock ad is ready and no ad ticket is held. The pending unlock is
                            // saved first, then mediation decides between the rewarded and the
                            // chained ad path.
                            if (!RewardLoadingDialog.isUnlockImageDialogEnabled(this@ModuleDetailActivity)
                                && isUnlockAdReady()
                                && !adTicketViewModel.hasAvailableTicket()) {
                                recordPendingUnlock(task.id)
                                if (AdManager.isMaxMediation("unlock")) {
                                    startRewardedUnlock(this@ModuleDetailActivity, task)
                                    return@unlock
                                }
                                startAdUnlock(this@ModuleDetailActivity, task)
                                return@unlock
                            }
                            // Every other case saves the pending unlock and shows the reward
                            // loading dialog, whose callback continues the unlock.
                            recordPendingUnlock(task.id)
                            val fragmentManager = supportFragmentManager
                            val rewardLoadingDialog = RewardLoadingDialog.newInstance("unlock_pics")
                            rewardLoadingDialog.callback = ModuleDetailListener(this@ModuleDetailActivity, task, fragmentManager)
                            rewardLoadingDialog.show(fragmentManager, "watch_ad_to_unlock")
                        }
                    }
                }
            }
            logTaskClick(task)
        }

        // Unlike onTagClick, a task already in Processing opens without paying diamonds, and free
        // tasks go through the preview rather than opening directly.
        override fun onPlayClick(i: Int, task: PaintingTaskBrief) {
            if (task.executeStatus == ExecuteStatus.Done) {
                onRetry(task.id)

            } else {
                if (task.diamondPrice > 0) {
                    val taskUnlocked = unlockTaskInfos.any { it.taskId == task.id }
                    if (taskUnlocked || task.executeStatus == ExecuteStatus.Processing) {
                        openTaskActivity(task, true)
                    } else {
                        val diamondPrice = if (isSubscribed) task.diamondPrice / 2 else task.diamondPrice
                        if (diamondViewModel?.hasEnoughDiamonds(diamondPrice) == true) {
                            showDiamondConfirm(diamondPrice, task)
                        } else {
                            if (StoreDialogFragment.isIabDiamondAvailable(this@ModuleDetailActivity)) {
                                val fragmentManager = supportFragmentManager
                                StoreDialogFragment.newInstance("purchase").show(fragmentManager, "promotion_store_dialog")
                            }
                            ToastHelper.makeText(this@ModuleDetailActivity, R.string.diamond_insufficient, Toast.LENGTH_LONG).show()
                        }
                    }
                } else {
                    if (!BooleanConstants.adEnabled || hasShownEnterAd(task.id, false)) {
                        // With no ad due, a task not yet started shows its preview, and a task in
                        // progress opens straight away.
                        if (task.executeStatus != ExecuteStatus.Processing) {
                            showTaskPreview(task)
                        } else {
                            openTaskActivity(task, true)
                        }
                    } else {
                        if (FeatureFlags.isNewUi() && isPreviewEnabled) {
                            if(hasShownEnterAd(task.id, false)){
                                if (task.executeStatus != ExecuteStatus.Processing) {
                                    showTaskPreview(task)
                                } else {
                                    openTaskActivity(task, false)
                                }
                            }else{
                                unlockWithAd(task)
                            }
                        } else {
                            // Under the old UI, a task not yet started still gets the preview
                            // first, while a task in progress goes through the ad unlock.
                            if (task.executeStatus != ExecuteStatus.Processing) {
                                showTaskPreview(task)
                            } else {
                                unlockWithAd(task)
                            }
                        }
                    }
                }
            }
            logTaskClick(task)
        }

        private fun logTaskClick(task: PaintingTaskBrief) {
            // Both ids are read from the extras and may be null, for example the theme id on a
            // plain module launch; the bundle then stores null for that key.
            val moduleId = intent.getStringExtra(EXTRA_MODULE_ID)
            val themeId = intent.getStringExtra(EXTRA_MODULE_THEME_ID)
            val bundle = Bundle()
            bundle.putString("cardName", task.id)
            bundle.putString("moduleName", moduleId)
            bundle.putString("themeName", themeId)
            EventLogger.logEvent(bundle, "Explorer_Image_onClick")

            val bundle2 = Bundle()
            bundle2.putString("from", "module")
            EventLogger.logEvent(bundle2, "Image_onClick")
            // Three events are logged for every tag or play tap, whichever branch was taken.
            EventLogger.logImageClick(task.id)
        }

        fun onRetry(taskId: String) {
            // Shows no dialog while the task is in processingTaskIds. Otherwise the task detail
            // dialog opens and cannot be dismissed by back or an outside touch.
            if (processingTaskIds.contains(taskId)) {
                AppLog.log(TAG, "Task $taskId is in processing.")
                return
            }
            TaskDetailDialog.newInstance(taskId, null).apply {
                isCancelable = false
            }.show(supportFragmentManager, "task_detail_dialog")
        }
    }

    /**
     * Returns the ad location used to unlock the given task.
     */
    fun getAdPlacement(task: PaintingTaskBrief): String {
        // Animated tasks always use "ad_unlock_anim", whatever the A/B flag says; other tasks use
        // "ad_unlock_inter" under the interstitial test and "ad_special_card" otherwise.
        return if (task.isAnimTask) {
            "ad_unlock_anim"
        } else if (FirebaseRemoteConfigManager.getInstance().isUnlockAdAbtestInter) {
            "ad_unlock_inter"
        } else {
            "ad_special_card"
        }
    }

    fun openTaskActivity(task: PaintingTaskBrief, checkPreview: Boolean) {
        // When preview applies, only the preview is shown, and it goes on to open the task.
        if (FeatureFlags.isNewUi() && isPreviewEnabled && checkPreview && task.executeStatus != ExecuteStatus.Processing) {
            showTaskPreview(task)
            return
        }
        val taskId = task.id
        // The processing check comes after the preview check, so a blocked task can still show its
        // preview, but it never starts the task screen.
        if (processingTaskIds.contains(taskId)) {
            AppLog.log(TAG, "Task $taskId is in processing.")
            return
        }
        // The status is updated before navigating, so the list reflects the open task on return.
        model.updateTaskStatus(task.id)
        if (task.isJigsaw) {
            // Jigsaw tasks take their own route; the rest go to the pixel screen in pixel mode and
            // to the painting screen otherwise, all tagged with the source "module_detail".
            TaskNavigator.openJigsaw(this, task.id, "module_detail")
        } else {
            if(FeatureFlags.isPixelMode()){
                PixelTaskNavigator.openTask(this, task.id, "module_detail")
            }else{
                startActivitySafe(this, PaintingTaskActivity.createIntent(this, task, "module_detail"))
            }
        }
    }

    /**
     * Whether the enter ad has already been shown for this task.
     */
    fun hasShownEnterAd(taskId: String, force: Boolean): Boolean {
        // Without the enter-ad flag and without force the answer is always false, so callers treat
        // the ad as not yet shown. When the check runs, it looks for the id in the stored set.
        if (BooleanConstants.enterAdEnabled || force) {
            return PreferenceUtils.getStringSet(this, "prefTaskIdSetShownEnterAd").contains(taskId)
        }
        return false
    }

    /**
     * Whether the unlock ad is ready to be shown.
     */
    fun isUnlockAdReady(): Boolean {
        // Under mediation only the rewarded "unlock" slot counts; otherwise any ready ad in
        // unlockAdLocations counts.
        return if (AdManager.isMaxMediation("unlock")) {
            RewardedAdManager.isReady("unlock")
        } else AdManager.isAnyAdReady(this, unlockAdLocations)
    }

    fun unlockWithAd(task: PaintingTaskBrief) {
        // Follows the same gating as the end of onTagClick, but plays the ad through
        // requestUnlockAd and uses ModuleDetailAdCallback for the dialog path.
        if (!AdConfig2.needToShowAd(this, getAdPlacement(task), true)) {
            openTaskActivity(task, true)
            return
        }
        // When the ad is ready but a ticket is held, control falls through to the dialog, which
        // can then spend the ticket.
        if (!RewardLoadingDialog.isUnlockImageDialogEnabled(this) && isUnlockAdReady()) {
            if (!adTicketViewModel.hasAvailableTicket()) {
                recordPendingUnlock(task.id)
                requestUnlockAd(task)
                return
            }
        }
        recordPendingUnlock(task.id)
        val fragmentManager = supportFragmentManager
        val rewardLoadingDialog = RewardLoadingDialog.newInstance("unlock_pics")
        rewardLoadingDialog.callback = ModuleDetailAdCallback(this, task, fragmentManager)
        rewardLoadingDialog.show(fragmentManager, "watch_ad_to_unlock")
    }

    fun showDiamondConfirm(price: Int, task: PaintingTaskBrief) {
        val dialog = DiamondPurchaseConfirmDialog.Factory.newInstance(price)
        // The price passed in has already been halved for subscribers; the listener spends that
        // amount and then unlocks the task.
        dialog.listener = DiamondUnlockListener(this, price, task)
        dialog.show(supportFragmentManager, "diamond_confirm")
    }

    /**
     * Three routes: mediation with the interstitial test uses UnlockCallback, with a countdown
     * fallback; mediation without it goes through startRewardedUnlock; no mediation shows an ad
     * from unlockAdLocations directly.
     */
    fun requestUnlockAd(task: PaintingTaskBrief) {
        if (AdManager.isMaxMediation("unlock")) {
            if (FirebaseRemoteConfigManager.getInstance(this).isUnlockAdAbtestInter) {
                val listener = UnlockCallback(this, task, this)
                if (RewardedAdManager.isReady("unlock")) {
                    RewardedAdManager.show(listener, "unlock", false)
                } else {
                    RewardedAdManager.load(this, "unlock")
                    // Waits 7000 ms, checking every 700 ms, and shows the loading overlay while it
                    // waits.
                    unlockTimer = UnlockCountDownTimer(this, listener, this, adTimeoutMillis, adTimeoutMillis / 10).start()
                    setLoadingAdVisible(true)
                }
            } else {
                startRewardedUnlock(this, task)
            }
        } else {
            AdManager.showAd(this, "unlock", unlockAdLocations, object : AdController.Callback {
                // The flag is set only by onUserEarnedReward. Closing the ad without a reward just
                // hides the overlay and leaves the task locked.
                var rewarded = false
                override fun onAdLoaded() {}
                override fun onAdFailed(errorMsg: String?) {}
                override fun onAdShown() {}
                override fun onAdDismissed() {}
                override fun onAdClicked() {}
                override fun onAdClosed() {
                    setLoadingAdVisible(false)
                    if (rewarded) {
                        // On a rewarded close the ad is counted against the placement's frequency
                        // config before the task opens.
                        AdConfig2.recordAdShown(getAdPlacement(task))
                        openTaskActivity(task, true)
                    }
                }

                override fun onUserEarnedReward(reward: Any?) {
                    rewarded = true
                    markTaskAdShown(task.id, false)
                }
            })
        }
    }

    fun recordPendingUnlock(taskId: String) {
        // Pending unlocks are stored under the view model's module key, not the raw intent id.
        PaintingTaskManager.savePendingUnlock(model.moduleKey, taskId)
    }

    fun setLoadingAdVisible(isVisible: Boolean) {
        loadingAdView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Shows the task; the preview goes on to open it.
     */
    fun showTaskPreview(task: PaintingTaskBrief) {
        TaskNavigator.showPreview(task)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any other request code, or a cancelled result, leaves pendingTask untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_HALLOWEEN_PROMOTION) {
            val task = pendingTask ?: return
            pendingTask = null
            openTaskActivity(task, true)
        }
    }

    fun markTaskAdShown(taskId: String, force: Boolean) {
        // The record is written when enter ads are on, when force is true, or when the continue ad
        // is enabled. The id is added to the stored set, the set is written back, and the
        // preferences are then uploaded or the user is prompted to log in.
        if (BooleanConstants.enterAdEnabled || force || FirebaseRemoteConfigManager.getInstance(this).isContinueAdEnabled()) {
            val shownTaskIds = PreferenceUtils.getStringSet(this, "prefTaskIdSetShownEnterAd")
            shownTaskIds.add(taskId)
            PreferenceUtils.putStringSet(this@ModuleDetailActivity, "prefTaskIdSetShownEnterAd", shownTaskIds)
            CloudSyncManager.uploadDataOrPromptLogin(this@ModuleDetailActivity, "type_shared_preference")
        }
    }

    /**
     * Sums the diamond prices of the tasks that are still locked. For example, [(a, 10), (b, 5),
     * (c, 8)] with b unlocked gives 18: the subscriber bar shows 9 with the original 18 struck
     * through, and the non-subscriber bar shows 18 with a premium price of 9.
     */
    fun updateBuyAllPrice() {
        // calculate total diamond price;
        totalDiamondPrice = taskPrices.fold(0) {
            sum, taskPrice ->
            val taskId: String = taskPrice.first
            val diamond: Int = taskPrice.second
            val unlocked = unlockTaskInfos.any {
                it.taskId == taskId
            }
            if (!unlocked) {
                sum + diamond
            } else {
                sum
            }
        }
        // A total of zero, because the list is empty or everything is unlocked, hides both buy
        // bars.
        if (totalDiamondPrice > 0) {
            tvSubscribePrice.text = (totalDiamondPrice / 2).toString()
            tvSubscribeOriginalPrice.text = getString(R.string.diamond_original_price, totalDiamondPrice)

            tvNonSubscribePrice.text = totalDiamondPrice.toString()
            tvNonSubscribePremiumPrice.text = (totalDiamondPrice / 2).toString()

            // With a positive total exactly one bar is visible, chosen by the current subscription
            // state.
            clBuySubscribe.visibility =  if (isSubscribed) View.VISIBLE else View.GONE
            clBuyNonSubscribe.visibility = if (isSubscribed) View.GONE else View.VISIBLE
        } else {
            clBuySubscribe.visibility = View.GONE
            clBuyNonSubscribe.visibility = View.GONE
        }
    }

    fun startRewardedUnlock(activity: Activity, taskInfo: PaintingTaskBrief) {
        // The rewarded flag lives in this call's scope, so each unlock attempt starts with no
        // reward and is tracked separately.
        var rewarded = false
        val callback: com.ixvonix.lib.AdManager.AdEventListener = object : com.ixvonix.lib.AdManager.AdEventListener() {
            override fun onAdClosed() {
                setLoadingAdVisible(false)
                // Every close reloads the "unlock" slot, so the next tap can find an ad ready; the
                // task opens only if the reward arrived first.
                RewardedAdManager.load(activity, "unlock")

                if (rewarded) {
                    openTaskActivity(taskInfo, true)
                }
            }

            override fun onUserRewarded(rewardType: Int, errorMsg: String?) {
                rewarded = true
                markTaskAdShown(taskInfo.id, false)

                // The reward marks the task's ad as shown and counts the ad against the placement
                // before the close callback opens the task.
                AdConfig2.recordAdShown(getAdPlacement(taskInfo))

            }
            override fun onAdShown() {
                EventLogger.logAdShow("theme_pic")
            }
        }
        if ((RewardedAdManager.isReady("unlock"))) {
            // The listener is attached before showing, so the reward and close events reach this
            // attempt's callback.
            RewardedAdManager.setListener(callback, "unlock")
            RewardedAdManager.show("unlock")
            EventLogger.logEvent("RewardVideo_SpecialCard_show")
        } else {
            // The load and the listener are both set before waiting, so an ad that finishes
            // loading during the countdown reports to the same callback.
            RewardedAdManager.load(activity, "unlock")
            RewardedAdManager.setListener(callback, "unlock")
            // wait for the ad to load, giving up after the timeout
            unlockTimer = object : CountDownTimer(adTimeoutMillis, adTimeoutMillis / 10) {
                override fun onFinish() {
                    // Once the activity is paused, no ad is shown on timeout: the loading
                    // overlay is hidden and the failure toast appears.
                    setLoadingAdVisible(false)
                    if ((!isActivityResumed)) {
                        ToastHelper.makeText(activity, R.string.toast_message_unlock_fail, Toast.LENGTH_SHORT).show()
                        return
                    }
                    if ((RewardedAdManager.isReady("unlock"))) {
                        RewardedAdManager.show("unlock")
                        EventLogger.logEvent("RewardVideo_SpecialCard_show")
                    } else {
                        ToastHelper.makeText(activity, R.string.toast_message_unlock_fail, Toast.LENGTH_SHORT).show()
                        val bundle = BundleFactory.bundleOf("type", "Ad is not ready")
                        EventLogger.logEvent(bundle, "ErrorMessage_onCreate")
                    }
                    cancel()
                }

                override fun onTick(millisUntilFinished: Long) {
                    // While resumed, a ready ad stops the countdown here, and the check just below
                    // still shows it in the same tick. While paused, no ad is shown.
                    if ((isActivityResumed)) {
                        if (RewardedAdManager.isReady("unlock")) {
                            cancel()
                        }
                    }
                    if (isActivityResumed && RewardedAdManager.isReady("unlock")) {
                        RewardedAdManager.show("unlock")
                        EventLogger.logEvent("RewardVideo_SpecialCard_show")
                        setLoadingAdVisible(false)
                        cancel()
                    }
                }
            }.start()
            // The overlay appears only after the countdown has started; onTick and onFinish hide
            // it again.
            setLoadingAdVisible(true)
        }
    }

    fun startAdUnlock(activity: Activity, taskInfo: PaintingTaskBrief) {
        var rewarded = false
        // The cast throws unless the given activity is this screen; the only caller passes this
        // activity.
        val moduleActivity = activity as ModuleDetailActivity

        val adListener: AdController.Callback = object : AdController.Callback {
            override fun onAdDismissed() {}
            override fun onAdClicked() {}

            override fun onAdShown() {
                val bundle = BundleFactory.bundleOf("adType", "admob")
                EventLogger.logEvent(bundle, "RV_SpecialCard_Show")
                EventLogger.logAdShow("theme_pic")
            }

            override fun onAdClosed() {
                setLoadingAdVisible(false)
                // After every close the ad chain is restarted, so the unlock locations refill for
                // the next attempt.
                AdManager.startAdChain(AdManager, moduleActivity, "unlock", unlockAdLocations)

                if (rewarded) {
                    // Only a rewarded close opens the task; either outcome logs a close event that
                    // records the reward result.
                    openTaskActivity(taskInfo, true)
                    val bundle = BundleFactory.bundleOf("adType", "admob")
                    EventLogger.logEvent(bundle, "RV_SpecialCard_Close_Rewarded")
                } else {
                    val bundle = BundleFactory.bundleOf("adType", "admob")
                    EventLogger.logEvent(bundle, "RV_SpecialCard_Close_No_Rewarded")
                }
            }

            override fun onAdFailed(errorMsg: String?) {
                val bundle = BundleFactory.bundleOf("result", "fail").apply { putString("adType", "admob") }
                EventLogger.logEvent(bundle, "RV_SpecialCard_Request")
            }

            override fun onAdLoaded() {
                val bundle = BundleFactory.bundleOf("result", "success").apply { putString("adType", "admob") }
                EventLogger.logEvent(bundle, "RV_SpecialCard_Request")
            }

            override fun onUserEarnedReward(reward: Any?) {
                rewarded = true
                markTaskAdShown(taskInfo.id, false)
                AdConfig2.recordAdShown(getAdPlacement(taskInfo))
                val bundle = BundleFactory.bundleOf("adType", "admob")
                EventLogger.logEvent(bundle, "RV_SpecialCard_Finish")
            }
        }
        // A ready ad plays at once; otherwise the chain and a native ad preload start, and the
        // countdown below polls for readiness.
        if (AdManager.isAnyAdReady(this, unlockAdLocations)) {
            AdManager.showAd(activity, "unlock", unlockAdLocations, adListener)
            EventLogger.logEvent("RewardVideo_SpecialCard_show")
        } else {
            AdManager.startAdChain(AdManager, activity, "unlock", unlockAdLocations)
            NativeAds.loader.preload(activity, AdManager.getAdId("admob_native_ad_enter_detail_sepcial"), false)

            // wait for the ad to load, giving up after the timeout
            unlockTimer = object : CountDownTimer(adTimeoutMillis, adTimeoutMillis / 10) {
                override fun onFinish() {

                    // Once the activity is paused, no ad is shown on timeout: the loading
                    // overlay is hidden and the failure toast appears.
                    setLoadingAdVisible(false)
                    if ((!isActivityResumed)) {
                        ToastHelper.makeText(moduleActivity, R.string.toast_message_unlock_fail, Toast.LENGTH_SHORT).show()
                        return
                    }
                    if (AdManager.isAnyAdReady(moduleActivity, unlockAdLocations)) {
                        AdManager.showAd(moduleActivity, "unlock", unlockAdLocations, adListener)
                        EventLogger.logEvent("RewardVideo_SpecialCard_show")
                    } else {
                        ToastHelper.makeText(moduleActivity, R.string.toast_message_unlock_fail, Toast.LENGTH_SHORT).show()
                        val bundle = BundleFactory.bundleOf("type", "Ad is not ready")
                        EventLogger.logEvent(bundle, "ErrorMessage_onCreate")
                    }
                    cancel()
                }

                override fun onTick(millisUntilFinished: Long) {

                    // While resumed, a loaded ad stops the countdown here, and the check just
                    // below still shows it in the same tick. While paused, no ad is shown.
                    if (isActivityResumed) {
                        if (AdManager.isAnyAdReady(moduleActivity, unlockAdLocations)) {
                            cancel()
                        }
                    }

                    if (isActivityResumed && AdManager.isAnyAdReady(moduleActivity, unlockAdLocations)) {
                        AdManager.showAd(moduleActivity, "unlock", unlockAdLocations, adListener)
                        EventLogger.logEvent("RewardVideo_SpecialCard_show")
                        setLoadingAdVisible(false)
                        cancel()
                    }
                }
            }.start()
            setLoadingAdVisible(true)
        }
    }

    override fun dispatchTouchEvent(me: MotionEvent?): Boolean {
        // Every touch is first reported to the touch detector under the "bolts" tag, and normal
        // dispatch follows unchanged.
        DetectTouchUtils.activityOnTouch("bolts", me)
        return super.dispatchTouchEvent(me)
    }
}
