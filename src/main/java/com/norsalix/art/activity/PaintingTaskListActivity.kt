package com.norsalix.art.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.ixvonix.lib.CalendarGuideHelper
import com.ixvonix.lib.ClickHandler2
import com.ixvonix.lib.ContainerEntry
import com.ixvonix.lib.DailyBadgeGuideCallback
import com.ixvonix.lib.HintGuideController
import com.ixvonix.lib.ListenerRegistrar
import com.ixvonix.lib.LiveDataObserver2
import com.ixvonix.lib.LoginHelper
import com.ixvonix.lib.NewsGuideController
import com.ixvonix.lib.PaintingTaskManager
import com.ixvonix.lib.PopViewsContainer
import com.ixvonix.lib.PreferenceUtils
import com.ixvonix.lib.RemoteConfigCheckViewModel
import com.ixvonix.lib.SkinChangeListener
import com.ixvonix.lib.TabController
import com.ixvonix.lib.TabInfo
import com.ixvonix.lib.TabListManager
import com.ixvonix.lib.WidgetGuideDelegate
import com.norsalix.art.activity.fragment.DailyBadgeFragment
import com.norsalix.art.activity.fragment.DailyFragment
import com.norsalix.art.activity.fragment.DiscoverFragment
import com.norsalix.art.activity.fragment.EasterEventFragment
import com.norsalix.art.activity.fragment.EventListFragment
import com.norsalix.art.activity.fragment.ModuleListFragment
import com.norsalix.art.activity.fragment.MyWorksFragment
import com.norsalix.art.activity.fragment.NewsFragment
import com.norsalix.art.activity.fragment.PaintingTaskListContainerFragment
import com.norsalix.art.activity.fragment.RankingFragment
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.view.TaskListContainerTabView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashSet
import java.util.Locale

/**
 * The home screen. A row of bottom tabs (TabListManager decides which) swaps the content area
 * between the library (PaintingTaskListContainerFragment with its category pager), daily, events,
 * news, discover, modules, ranking and my works.
 */
class PaintingTaskListActivity : BaseActivity(), com.ixvonix.lib.RatingPrompt.Listener {

    /** The tab whose fragment fills the content area; null until the first switchTab. */
    @JvmField
    var currentTab: TabInfo? = null

    /** Bottom tab views by tab, in the order they are shown. */
    @JvmField
    val tabViews = LinkedHashMap<TabInfo, TaskListContainerTabView>()

    /**
     * The login check's TimerTask runs on the timer's own thread; posting through this main-looper
     * handler runs LoginHelper.checkLogin on the UI thread.
     */
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    /** Task ids already picked from the list this session; LiveDataObserver2 skips them. */
    @JvmField
    val selectedTaskIds = LinkedHashSet<String>()

    /** Full-screen loading overlay, shown by the pages while an ad is being prepared. */
    lateinit var loadingView: View

    /** The collect animation, played where a picture was collected. */
    lateinit var collectAnimation: LottieAnimationView

    /** The long-press guide shared by the list pages. */
    @JvmField
    val hintGuideController = HintGuideController()

    /** This screen in the home pop-up queue (ViewStackManager). */
    @JvmField
    var activityRefHolder: PopViewsContainer? = null

    /** This screen's own pop-ups in the queue, from onCreate to onDestroy. */
    private val guideEntries = ArrayList<ContainerEntry>()

    /** Rebuilds the screen when the skin changes (prefSkin). */
    private val skinChangeListener = SkinChangeListener(this)

    /** The page of the tab shown, told to scroll up when its tab is tapped again (ClickHandler2 case 4). */
    @JvmField
    var tabController: TabController? = null

    /** Read by the widget guide's check (WidgetGuideDelegate). */
    @JvmField
    val rewardViewModel: Lazy<RemoteConfigCheckViewModel> = lazy { ViewModelProvider(this).get(RemoteConfigCheckViewModel::class.java) }

    /**
     * Null when the layout has no reward_notify_view, so every use goes through ?.;
     * showDailyQuestNotice shows it and FadeOutListener hides it.
     */
    @JvmField
    var rewardNotifyView: View? = null
    @JvmField
    var hintCount: AppCompatTextView? = null
    @JvmField
    var bannerAdded = false
    @JvmField
    var isUnlimitedHint = false
    @JvmField
    var isRewardShown = false
    @JvmField
    var isShowRateUs = false
    @JvmField
    var removeAdPurchased = false
    /** Set once the user rated the app from the rate-us dialog. */
    @JvmField
    var hasRated = false
    /** The observer that opens a news post once the news list has it (LiveDataObserver2). */
    @JvmField
    var pendingObserver: LiveDataObserver2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_painting_task_list)
        // !! fails right away when the layout lacks these views, which lateinit needs anyway.
        loadingView = findViewById(R.id.loading_view)!!
        collectAnimation = findViewById(R.id.lav_collect)!!
        val container = PopViewsContainer(this)
        activityRefHolder = container
        // The pop-ups enter the queue in this order. guideEntries keeps the same entry objects so
        // onDestroy removes exactly these from the shared registry.
        for (task in listOf(DailyBadgeGuideCallback(this), RateUsDialogController(this, this), NewsGuideController(this),
                CalendarGuideHelper(this), WidgetGuideDelegate(this))) {
            guideEntries.add(ContainerEntry(container, task))
        }
        ListenerRegistrar.registry.containers.addAll(guideEntries)
        PreferenceUtils.registerPrefListener(this, skinChangeListener)
        rewardNotifyView = findViewById(R.id.reward_notify_view)
        hintCount = findViewById(R.id.tv_hint_count)

        val tabContainer = findViewById<ViewGroup>(R.id.ll_tabs)!!
        // The tab row is built once here. A later change to tabsLiveData does not rebuild it, and
        // a null value gives just library and my works.
        for (tab in TabListManager.tabsLiveData.value ?: listOf(TabInfo.TAB_INFO_HOME, TabInfo.TAB_INFO_MY_WORK)) {
            val tabView = TaskListContainerTabView(this)
            if (tab == TabInfo.TAB_INFO_MY_WORK) {
                tabView.activatedImage.setImageResource(R.drawable.tab_my_works_activated)
                tabView.inactivatedImage.setImageResource(R.drawable.tab_my_works_inactivated)
                tabView.setTabText(R.string.task_list_container_tab_my_works)
            } else if (tab == TabInfo.TAB_INFO_HOME) {
                tabView.activatedImage.setImageResource(R.drawable.tab_library_activated)
                tabView.inactivatedImage.setImageResource(R.drawable.tab_library_inactivated)
                tabView.setTabText(R.string.task_list_container_tab_library)
            } else {
                // Other tabs are labelled from their enum name, e.g. TAB_INFO_NEW_EVENT becomes
                // "new event".
                tabView.tabText.text = tab.name.removePrefix("TAB_INFO_").replace('_', ' ').lowercase(Locale.ROOT)
            }
            tabView.setOnClickListener(ClickHandler2(4, this, tab))
            // Width 0 with weight 1 gives every tab an equal share of the row, e.g. a quarter each
            // with four tabs.
            tabContainer.addView(tabView, android.widget.LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            // tabViews keeps insertion order, so a tab's position here is the number
            // key_move_to_page refers to.
            tabViews[tab] = tabView
        }
        // The events tab's red dot: an event in progress or about to start, and the tab not opened today.
        PaintingTaskManager.dailyCacheB.value.eventListLiveData.observe(this) {
            val lastOpened = Calendar.getInstance()
            lastOpened.timeInMillis = PreferenceUtils.getLong(this, PREF_EVENT_TAB_OPENED)
            // getTabView is null when the events tab is not in the row.
            PaintingTaskListRedDotUpdater(getTabView(TabInfo.TAB_INFO_EVENT), Calendar.getInstance(), lastOpened).invoke(it)
        }

        // The tab asked for by the launching intent ("key_move_to_page" is a tab position), else
        // the library.
        val restoredTab = savedInstanceState?.getString("key_current_tab")?.let { TabInfo.valueOf(it) }
        // On recreation the fragment manager has already restored the content fragment, so only
        // the highlight, currentTab and tabController are re-linked. handleIntent is not run
        // again, so a recreate does not reopen the intent's picture or event.
        if (restoredTab != null) {
            for ((info, view) in tabViews) {
                view.isActivated = info == restoredTab
            }
            currentTab = restoredTab
            tabController = supportFragmentManager.findFragmentById(R.id.content) as? TabController
        } else {
            // A position past the row falls back to the home tab via getOrNull, e.g. page 7 with
            // four tabs. This also happens when home is not in the row, and then no tab view is
            // activated.
            val page = intent.getIntExtra("key_move_to_page", defaultIndex)
            val tabs = tabViews.keys.toList()
            switchTab(tabs.getOrNull(page) ?: TabInfo.TAB_INFO_HOME, intent.extras, false)
            // commit() in switchTab is asynchronous, so handleIntent may not find the new
            // container by tag yet and then keeps the task id in pendingTaskKey.
            handleIntent(intent)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // With no tab shown nothing is saved, and a recreate takes the intent path again.
        currentTab?.let { outState.putString("key_current_tab", it.name) }
    }

    override fun onDestroy() {
        ListenerRegistrar.registry.containers.removeAll(guideEntries)
        PreferenceUtils.unregisterPrefListener(this, skinChangeListener)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // -1 means no tab was asked for. Unlike onCreate there is no default, so the current tab
        // stays; a position past the row is ignored.
        val page = intent.getIntExtra("key_move_to_page", -1)
        if (page != -1) {
            tabViews.keys.toList().getOrNull(page)?.let { switchTab(it, intent.extras, false) }
        }
        handleIntent(intent)
    }

    /**
     * Opens what the launching intent points at: a picture (widget or push, "task_id") or an
     * event ("key_event_id").
     */
    private fun handleIntent(intent: Intent) {
        val taskId = intent.getStringExtra("task_id")
        // "invalid_id" counts as no picture.
        if (!taskId.isNullOrEmpty() && taskId != "invalid_id") {
            val container = supportFragmentManager.findFragmentByTag(PaintingTaskListContainerFragment.TAG)
            if (container is PaintingTaskListContainerFragment) {
                PaintingTaskListContainerFragment.fetchAndOpenTask(container, taskId)
            } else {
                // Without the container (another tab shown, or not yet attached), the id is kept
                // in pendingTaskKey instead of being opened now.
                PaintingTaskListContainerFragment.pendingTaskKey = taskId
            }
        }
        val eventId = intent.getStringExtra(KEY_EVENT_ID)
        if (!eventId.isNullOrEmpty()) {
            openEvent(eventId, intent.getStringExtra(KEY_FROM) ?: "")
        }
    }

    /**
     * Activates only the view of tab and replaces the content with that tab's fragment. Asking
     * for the tab already shown without args keeps its fragment.
     */
    @JvmOverloads
    fun switchTab(tab: TabInfo, args: Bundle? = null, analytics: Boolean = false) {
        // The highlight is set even when the content is kept or the switch is dropped below.
        for ((info, view) in tabViews) {
            view.isActivated = info == tab
        }
        // Asking for the tab already shown with args replaces its fragment, so the args reach a
        // fresh fragment.
        if (currentTab == tab && args == null) {
            return
        }
        val fm = supportFragmentManager
        // A commit after the state is saved throws IllegalStateException, so the switch is dropped
        // and currentTab keeps its old value.
        if (fm.isStateSaved) {
            return
        }
        val fragment = createTabFragment(tab)
        fragment.arguments = args
        fm.beginTransaction()
                .replace(R.id.content, fragment, if (tab == TabInfo.TAB_INFO_HOME) PaintingTaskListContainerFragment.TAG else tab.name)
                .commit()
        currentTab = tab
        tabController = fragment as? TabController
        // Only TAB_INFO_EVENT stamps the open time and clears the dot; the new-event tabs do not.
        if (tab == TabInfo.TAB_INFO_EVENT) {
            PreferenceUtils.putLong(this, PREF_EVENT_TAB_OPENED, System.currentTimeMillis())
            getTabView(tab)?.setRedDotVisibility(View.GONE)
        }
    }

    /**
     * As an expression over the enum this when must cover every TabInfo, so a new constant does
     * not compile until it is mapped.
     */
    private fun createTabFragment(tab: TabInfo): Fragment = when (tab) {
        TabInfo.TAB_INFO_HOME, TabInfo.TAB_INFO_GAME -> PaintingTaskListContainerFragment()
        TabInfo.TAB_INFO_DAILY, TabInfo.TAB_INFO_DAILY_MISSION_PASS,
        TabInfo.TAB_INFO_COLORIZE_DAILY -> DailyFragment()
        TabInfo.TAB_INFO_BADGE_DAILY -> DailyBadgeFragment()
        TabInfo.TAB_INFO_MODULE -> ModuleListFragment()
        TabInfo.TAB_INFO_RANKING -> RankingFragment()
        TabInfo.TAB_INFO_EASTER -> EasterEventFragment()
        TabInfo.TAB_INFO_NEW_EVENT, TabInfo.TAB_INFO_NEW_EVENT_SECOND, TabInfo.TAB_INFO_EVENT -> EventListFragment()
        TabInfo.TAB_INFO_NEWS_MODULE -> NewsFragment()
        TabInfo.TAB_INFO_DISCOVER -> DiscoverFragment()
        TabInfo.TAB_INFO_MY_WORK -> MyWorksFragment()
    }

    /** The bottom tab view of tab, or null when that tab is not shown. */
    fun getTabView(tab: TabInfo?): TaskListContainerTabView? = tabViews[tab]

    /** Shows or hides the "new" label on the discover tab. */
    fun updateDiscoverLabel(show: Boolean) {
        getTabView(TabInfo.TAB_INFO_DISCOVER)?.setNewLabelVisibility(if (show) View.VISIBLE else View.GONE)
    }

    /** Shows the events tab; the event list opens the event by its key. */
    fun openEvent(eventKey: String?, from: String) {
        val args = Bundle()
        args.putString("key_move_to_subpage_key", eventKey)
        args.putString(KEY_FROM, from)
        // The first events tab in row order wins; TAB_INFO_NEW_EVENT_SECOND is not looked for.
        // With neither in the row the request is dropped.
        val tab = tabViews.keys.firstOrNull {
            it == TabInfo.TAB_INFO_EVENT || it == TabInfo.TAB_INFO_NEW_EVENT
        } ?: return
        switchTab(tab, args, false)
    }

    /** Shows the news tab for a post of the news feed. */
    fun openPost(postKey: String?) {
        // Without a news tab in the row the post is not opened.
        if (!tabViews.containsKey(TabInfo.TAB_INFO_NEWS_MODULE)) {
            return
        }
        val args = Bundle()
        args.putString("key_post_key", postKey)
        switchTab(TabInfo.TAB_INFO_NEWS_MODULE, args, false)
    }

    /** Reloads every task list (after a cloud sync or a purchase). */
    /**
     * Re-checks the sign-in every ten minutes while the home screen is started; the application's
     * lifecycle callbacks start it in onActivityStarted and cancel it in onActivityStopped. A signed
     * out user gets the cloud data refreshed on the next sign-in, so nothing is shown here.
     */
    @JvmField
    var loginCheckTimer: java.util.Timer? = null

    fun startLoginCheckTimer() {
        // Cancelling the previous timer keeps a second start from running two checks each period.
        loginCheckTimer?.cancel()
        val timer = java.util.Timer()
        timer.schedule(object : java.util.TimerTask() {
            override fun run() {
                handler.post {
                    LoginHelper.checkLogin(this@PaintingTaskListActivity, object : LoginHelper.LoginListener {
                        override fun onLoginSuccess() {}
                        override fun onLoginFailed() {}
                    })
                }
            }
        }, LOGIN_CHECK_PERIOD_MS, LOGIN_CHECK_PERIOD_MS)
        loginCheckTimer = timer
    }

    /**
     * A list page reports where a picture was collected (screen x, y), for the collect animation.
     * The home screen draws nothing here; ActionRunnable (case 3) hides collectAnimation.
     */
    fun onListOffsetChanged(x: Float, y: Float) {
    }

    /** Same as [onListOffsetChanged], under the name the daily cards report by. */
    fun notifyPosition(x: Float, y: Float) {
        onListOffsetChanged(x, y)
    }

    fun refreshTasks() {
        PaintingTaskManager.PaintingTaskStore.refreshAllTaskLists()
    }

    fun refreshAfterSync() {
        refreshTasks()
    }

    /**
     * Locale.US keeps the eight digits (year, month, day, in the device time zone) Western
     * whatever the device language.
     */
    fun getTodayDateString(): String = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())

    /** End of the reward notice's fade: the notice is hidden and made opaque for its next showing. */
    class FadeOutListener(private val activity: PaintingTaskListActivity) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            activity.rewardNotifyView?.visibility = View.GONE
            // Alpha goes back to 1 so the next showing is not left transparent by the fade.
            activity.rewardNotifyView?.alpha = 1f
        }
    }

    /** "on" or "off": whether the user lets this app post notifications. */
    fun getNotificationState(): String =
        if (androidx.core.app.NotificationManagerCompat.from(this).areNotificationsEnabled()) "on" else "off"

    companion object {
        const val REQUEST_CODE = 1001
        // Read by the compiled callers only to load this class; no meaning beyond that.
        const val INIT_MARKER = 0
        const val DEFAULT_STATE = 0
        const val DEFAULT_INDEX = 0
        const val DEFAULT_TAB = 0
        const val DEFAULT_FLAG = 0
        const val COMPANION_MARKER = 0
        const val INITIAL_STATE = 0
        /**
         * 10 * 60 * 1000 = 600,000 ms.
         */
        const val LOGIN_CHECK_PERIOD_MS = 10 * 60 * 1000L
        const val KEY_TASK_LIST_KEY = "task_list_key"
        const val KEY_THEME_KEY = "key_theme_key"
        const val KEY_CARD_KEY = "key_card_key"
        const val KEY_EVENT_ID = "key_event_id"
        const val KEY_FROM = "key_from"
        /** When the events tab was last opened (ms); its red dot shows only on another day. */
        const val PREF_EVENT_TAB_OPENED = "prefEventTabOpenedTime"

        /** Position of the tab shown when the intent asks for none. */
        @JvmField
        var defaultIndex = 0

        /**
         * Where a pending move of the module list leads: the module whose id is [subpageKey], or
         * else the one holding a picture of the theme [subThemeKey], opens its module page (both
         * the Direct and the Process way). Empty when no module matches.
         */
        fun getGoToThemeIntents(
            activity: androidx.fragment.app.FragmentActivity,
            modules: List<com.norsalix.art.model.Module>,
            subThemeKey: String?,
            subpageKey: String?
        ): java.util.LinkedHashMap<com.norsalix.art.model.GoToThemeIntentType, Intent> {
            val intents = java.util.LinkedHashMap<com.norsalix.art.model.GoToThemeIntentType, Intent>()
            // A module matching subpageKey wins over one matching subThemeKey; a null key skips
            // its search, and the first match in list order is taken.
            val module = modules.firstOrNull { subpageKey != null && it.id == subpageKey }
                ?: modules.firstOrNull { m -> subThemeKey != null && m.items.any { it.themeKey == subThemeKey } }
                ?: return intents
            // Both types get their own intent, built the same way.
            intents[com.norsalix.art.model.GoToThemeIntentType.Direct] = ModuleDetailActivity.Launcher.createModuleIntent(activity, module)
            intents[com.norsalix.art.model.GoToThemeIntentType.Process] = ModuleDetailActivity.Launcher.createModuleIntent(activity, module)
            return intents
        }

        /**
         * Opens the home screen on the library, at the category taskListKey (and the theme or
         * card inside it) when given.
         */
        @JvmStatic
        @JvmOverloads
        fun createIntent(context: Context, taskListKey: String? = null, themeKey: String? = null, cardKey: String? = null): Intent {
            val intent = Intent(context, PaintingTaskListActivity::class.java)
            // Position 0 is the first tab of the row. The whole extras bundle, keys included,
            // becomes that fragment's arguments in switchTab.
            intent.putExtra("key_move_to_page", 0)
            if (taskListKey != null) {
                intent.putExtra(KEY_TASK_LIST_KEY, taskListKey)
            }
            if (themeKey != null) {
                intent.putExtra(KEY_THEME_KEY, themeKey)
            }
            if (cardKey != null) {
                intent.putExtra(KEY_CARD_KEY, cardKey)
            }
            // CLEAR_TOP with SINGLE_TOP keeps a home screen already in the task and hands it this
            // intent through onNewIntent instead of recreating it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            return intent
        }

        /** Opens the home screen on the event eventId, reached from from. */
        @JvmStatic
        fun newEventIntent(context: Context, from: String, eventId: String?): Intent {
            val intent = Intent(context, PaintingTaskListActivity::class.java)
            intent.putExtra(KEY_FROM, from)
            // No key_move_to_page here: onCreate starts on defaultIndex and onNewIntent keeps the
            // current tab, then handleIntent switches to the events tab.
            intent.putExtra(KEY_EVENT_ID, eventId)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            return intent
        }

        /** Shows or hides the highlight on the hint counter of the home screen. */
        @JvmStatic
        fun updateHighlightIcon(activity: PaintingTaskListActivity, visible: Boolean) {
            activity.hintCount?.isActivated = visible
        }

        /** True when both calendars fall on the same day. */
        @JvmStatic
        fun isSameDate(first: Calendar, second: Calendar): Boolean =
                first.get(Calendar.YEAR) == second.get(Calendar.YEAR) &&
                        first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR)

        /**
         * Shows the daily-quest notice once a day: prefKey keeps the date it was last shown.
         */
        @JvmStatic
        fun showDailyQuestNotice(activity: Activity, prefKey: String, imageRes: Int) {
            val today = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
            if (today == PreferenceUtils.getString(activity, prefKey)) {
                return
            }
            // The date is stored before the home-screen check. Called from another activity, the
            // day's notice is used up without anything shown.
            PreferenceUtils.putString(activity, prefKey, today)
            if (activity is PaintingTaskListActivity) {
                activity.rewardNotifyView?.visibility = View.VISIBLE
            }
        }
    }

    /** Intents of the launcher path (splash, full-screen ad) into the home screen. */
    object IntentFactory {
        @JvmStatic
        fun createIntent(context: Context): Intent = PaintingTaskListActivity.createIntent(context)

        /** The bare intent; the caller adds the launch extras. */
        @JvmStatic
        fun createBaseIntent(context: Context): Intent = Intent(context, PaintingTaskListActivity::class.java)
    }
}
