package com.norsalix.art.activity.fragment

import android.animation.ValueAnimator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.ixvonix.lib.AdLoader
import com.ixvonix.lib.BannerAdapter
import com.ixvonix.lib.BannerPageChangeListener
import com.ixvonix.lib.BannerRepository
import com.ixvonix.lib.BaseFragment
import com.ixvonix.lib.ClickHandler4
import com.ixvonix.lib.ContainerEntry
import com.ixvonix.lib.DailyCalendarEntry
import com.ixvonix.lib.HalloweenDailyViewModel
import com.ixvonix.lib.IdleSetupHandler
import com.ixvonix.lib.FeatureFlags
import com.ixvonix.lib.LibraryTaskListSource
import com.ixvonix.lib.ListenerRegistrar
import com.ixvonix.lib.PlayingTimeViewModel
import com.ixvonix.lib.StatusObserver
import com.ixvonix.lib.TabInfo
import com.ixvonix.lib.TaskListObserver2
import com.ixvonix.lib.BannerThemes
import com.ixvonix.lib.StateHolder
import com.ixvonix.lib.ToastHelper
import com.norsalix.art.activity.CategoryDetailActivity
import com.norsalix.art.activity.PaintingTaskActivity
import com.norsalix.art.activity.PaintingTaskListActivity
import com.norsalix.art.activity.ThemeDetailActivity
import com.norsalix.art.banner.BannerInfoTheme
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.model.CollectDialogViewModel
import com.norsalix.art.model.CollectDialogViewModelFactory
import com.norsalix.art.model.GoToThemeIntentType
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.tasklist.LibraryTaskData
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import com.norsalix.art.view.LibraryDoubleHintsView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * The library tab of the home screen: a banner pager over a tab row with one tab per library
 * category, and a pager with a PaintingTaskListFragment per category (LibraryTaskPagerAdapter).
 * The categories come from LibraryTaskListSource; TaskListObserver2 puts them into the pager and
 * TabSetupIdleHandler builds the tabs from it. A tap on a banner opens what the banner names
 * (BannerAdapter.BannerListener below).
 */
class PaintingTaskListContainerFragment : BaseFragment(), BannerAdapter.BannerListener {

    lateinit var pager: ViewPager
    lateinit var tabLayout: TabLayout
    lateinit var tabContainer: View
    lateinit var pagerAdapter: LibraryTaskPagerAdapter
    lateinit var collectDialogViewModel: CollectDialogViewModel

    /** The categories shown as tabs, as last delivered by the library source. */
    @JvmField
    var taskDataList: ArrayList<LibraryTaskData>? = null
    /** The GIF entry player (LiveDataObserver3 kind 8 feeds it, SwitchClickListener kind 4 closes it). */
    @JvmField
    var imagePlayer: com.ixvonix.lib.GifImagePlayer? = null
    /** Told of every GIF entry the player binds. */
    @JvmField
    var taskListener: com.ixvonix.lib.GifImagePlayer.Listener? = null

    /** Set when a long-press preview opened over this page's list has closed. */
    var isDismissed = false

    @JvmField
    var appBar: AppBarLayout? = null
    @JvmField
    var bannerPager: ViewPager2? = null
    @JvmField
    var bannerPagerAdapter: BannerAdapter? = null
    @JvmField
    val bannerItems = ArrayList<Any>()
    @JvmField
    val badgeQuestItems = ArrayList<Any>()
    @JvmField
    val bannerRepository = BannerRepository()
    /** Seconds the library has been shown; counted, reported and reset by LibraryPageDurationTimer. */
    @JvmField
    var bannerPagerOffset = 0
    /** Counts the seconds from onStart and logs them (library_page_duration) in onStop. */
    private val pageDurationTimer = LibraryPageDurationTimer(this)

    /**
     * Created on first use, not when the fragment is constructed.
     */
    @JvmField
    val onTabSelectedListener: Lazy<TabLayout.OnTabSelectedListener> = lazy { LibraryTabSelectedListener(this) }

    @JvmField
    val handler = Handler(Looper.getMainLooper())
    @JvmField
    var rewardDiamondCountText: TextView? = null
    @JvmField
    var hintRewardNotifyView: View? = null
    @JvmField
    var doubleHintsView: LibraryDoubleHintsView? = null
    @JvmField
    var clockIcon: View? = null
    /** The playing-time guide shown under clockIcon (ClickDispatcher4 case 8). */
    @JvmField
    var playingTimeGuide: View? = null
    @JvmField
    var getInitialTaskIndex: View? = null
    @JvmField
    var achievementReturnDayContainer: View? = null
    @JvmField
    var hotWordText: TextView? = null
    @JvmField
    var bottomDivider: View? = null
    @JvmField
    var titleAnimator: ValueAnimator? = null
    @JvmField
    var playingTimeViewModel: PlayingTimeViewModel? = null
    @JvmField
    var adManager: AdLoader? = null
    @JvmField
    var pumpkinPropsLowDialog: BaseDialogFragment? = null
    @JvmField
    var promotionDialog: BaseDialogFragment? = null
    @JvmField
    var achievementInfo: Any? = null
    @JvmField
    var modules: List<com.norsalix.art.model.Module>? = null
    /** Intents of the module cards by "referenceKey,moduleKey". */
    @JvmField
    val moduleIntentCache = LinkedHashMap<String, Map<GoToThemeIntentType, Intent>>()

    @JvmField
    var pendingDeepLinkKey: String? = null
    @JvmField
    var lastResumeTime = 0L
    @JvmField
    var isTabLayoutEnabled = true
    @JvmField
    var isTabIconsReady = false
    /** Set once the gallery show event has been reported for this fragment. */
    @JvmField
    var isCardNavVisible = false
    @JvmField
    var festivalEntrance: View? = null

    /** The library's pop-ups (collect hint, daily calendar) in the home's queue while its view lives. */
    private val guideEntries = ArrayList<ContainerEntry>()

    /** The gallery's daily icon (DispatchClickListener case 5): shows the daily tab of the home screen. */
    @JvmField
    val bannerListener = DailyIconListener {
        // Outside the home activity the daily icon does nothing.
        val home = activity as? PaintingTaskListActivity ?: return@DailyIconListener
        // Switches to the first daily-style tab the home has; with none of them, nothing happens.
        home.tabViews.keys.firstOrNull {
            it == TabInfo.TAB_INFO_DAILY || it == TabInfo.TAB_INFO_BADGE_DAILY ||
                    it == TabInfo.TAB_INFO_DAILY_MISSION_PASS || it == TabInfo.TAB_INFO_COLORIZE_DAILY
        }?.let { home.switchTab(it) }
    }

    fun interface DailyIconListener {
        fun onClick()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_painting_task_list_container, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val parentActivity = requireActivity()
        // The !! fails at once if the layout lacks one of these required views.
        pager = view.findViewById<ViewPager>(R.id.pager)!!
        tabLayout = view.findViewById<TabLayout>(R.id.tab_layout)!!
        tabContainer = view.findViewById<View>(R.id.tab_container)!!
        appBar = view.findViewById(R.id.app_bar)
        bannerPager = view.findViewById(R.id.banner_pager)
        rewardDiamondCountText = view.findViewById(R.id.tv_reward_diamond_count)
        hintRewardNotifyView = view.findViewById(R.id.hint_reward_notify_view)
        view.findViewById<View>(R.id.iv_diamond_store).setOnClickListener(ClickHandler4(8, parentActivity, this))
        // The search entry of the library; flavours that hide the search bar leave it hidden.
        SearchButtonSetter(view.findViewById(R.id.iv_search), this, view, parentActivity).invoke(!FeatureFlags.hidesSearchBar())
        // Scoped to the activity, so every fragment of the same activity shares this view model.
        collectDialogViewModel = ViewModelProvider(parentActivity, CollectDialogViewModelFactory(parentActivity.application))
                .get(CollectDialogViewModel::class.java)

        pagerAdapter = LibraryTaskPagerAdapter(parentActivity, this, childFragmentManager)
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Both values live in the companion, so they survive the fragment being recreated.
                currentTabPosition = position
                lastSelectedIndex = position
                // Selects the tab only when it differs, so a change that began at the tab does not
                // select it again.
                if (tabLayout.selectedTabPosition != position) {
                    tabLayout.getTabAt(position)?.select()
                }
            }
        })

        bannerPagerAdapter = BannerAdapter(parentActivity, this)
        // The listener is set before the adapter is attached, so no early click misses it.
        bannerPagerAdapter?.listener = this
        bannerPager?.adapter = bannerPagerAdapter
        bannerPager?.registerOnPageChangeCallback(BannerPageChangeListener(this))
        // Tied to viewLifecycleOwner, so banner updates stop with the view and resume with a new
        // one.
        bannerRepository.bannerLiveData.observe(viewLifecycleOwner, StatusObserver(2, parentActivity, this))
        bannerRepository.refreshBannerList(false)

        // Observes with the view's lifecycle, so a recreated view gets the latest category list
        // again.
        LibraryTaskListSource.liveData.observe(viewLifecycleOwner, TaskListObserver2(this, 0))
        LibraryTaskListSource.refresh(false)
        // Runs on the main queue's first idle pass, after the view has been laid out.
        Looper.myQueue().addIdleHandler(IdleSetupHandler(parentActivity, this))
        (parentActivity as? PaintingTaskListActivity)?.activityRefHolder?.let {
            // Added only when the home activity has a holder; onDestroyView removes exactly these
            // entries.
            guideEntries.add(ContainerEntry(it, PopViewsController(this)))
            guideEntries.add(ContainerEntry(it, DailyCalendarEntry(this)))
            ListenerRegistrar.registry.containers.addAll(guideEntries)
        }

        val taskKey = pendingTaskKey
        if (!taskKey.isNullOrEmpty()) {
            // Cleared before opening, so a recreated view does not open the same picture a second
            // time.
            pendingTaskKey = null
            fetchAndOpenTask(this, taskKey)
        }
    }

    override fun onStart() {
        super.onStart()
        pageDurationTimer.start()
    }

    override fun onResume() {
        super.onResume()
        // Wall-clock milliseconds of the last resume.
        lastResumeTime = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        // Cancelled before onFinish so no further tick adds to the count after it is reported.
        pageDurationTimer.cancel()
        // Called directly, so the seconds are reported on every stop, not only when the timer runs
        // out.
        pageDurationTimer.onFinish()
    }

    override fun onDestroyView() {
        // The registry is global and outlives this view; without removing the entries it would
        // keep this fragment's pop-ups queued after the view is gone.
        ListenerRegistrar.registry.containers.removeAll(guideEntries)
        guideEntries.clear()
        titleAnimator?.cancel()
        // Clears every callback this handler posted, the banner scroll included, so nothing
        // touches the destroyed views.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /**
     * The page opened first: the category the launching intent names, else the remote-config
     * default category, else the first.
     */
    fun getDefaultPageIndex(): Int {
        val list = taskDataList ?: return 0
        // The launching intent's key takes precedence; remote config is asked only when the intent
        // has none.
        val wanted = activity?.intent?.getStringExtra("task_list_key")
                ?: FirebaseRemoteConfigManager.getInstance().activeUserDefaultTaskListKey
        val index = list.indexOfFirst { it.key == wanted }
        // An unknown or missing key falls back to the first page.
        return if (index >= 0) index else 0
    }

    /** Shows the category page at index (clamped to the pages there are). */
    fun selectPage(index: Int) {
        val count = pagerAdapter.count
        // coerceIn throws when its minimum exceeds its maximum, which count - 1 = -1 would cause,
        // so an empty pager returns here.
        if (count == 0) {
            return
        }
        // Out-of-range indexes land on the nearest page, e.g. index 7 with 5 pages shows page 4
        // and -2 shows page 0.
        val position = index.coerceIn(0, count - 1)
        currentTabPosition = position
        pager.setCurrentItem(position, false)
        tabLayout.getTabAt(position)?.select()
    }

    /** Selects the category tab at index. */
    fun selectTab(index: Int) {
        tabLayout.getTabAt(index)?.select()
    }

    /** Moves the category pager to position, as a tab selection asks. */
    fun selectTaskTab(position: Int, smoothScroll: Boolean) {
        currentTabPosition = position
        // Skips setCurrentItem when the pager is already on that page.
        if (pager.currentItem != position) {
            pager.setCurrentItem(position, smoothScroll)
        }
    }

    /** Called by TabSetupIdleHandler after it rebuilt the category tabs. */
    fun updateTabs(force: Boolean) {
        // Only a forced rebuild marks the icons as not ready; otherwise the flag keeps its value.
        if (force) {
            isTabIconsReady = false
        }
    }

    fun updateTabIcons() {
        isTabIconsReady = true
    }

    /** Fetches the categories again (a reselected tab, a sync). */
    fun onRefreshTasks() {
        LibraryTaskListSource.refresh(true)
    }

    /** Set once the first category page has been set up (IdleTaskHandler's idle pass). */
    @JvmField
    var isPageReady = false

    /**
     * The bottom-left entry banner of the category page at tabPosition. This screen's layout has
     * no such banner, so there is nothing to show.
     */
    fun bottomLeftBannerView(tabPosition: Int) {
    }

    /** Moves to the category page whose key is [key] (the "key_move_to_subpage_key" argument). */
    fun playingTimeDescription(key: String) {
        // -1 when the list has not arrived or no category has this key; then the page stays as it
        // is.
        val index = taskDataList?.indexOfFirst { it.key == key } ?: -1
        if (index >= 0) {
            selectTaskTab(index, false)
        }
    }

    /**
     * Once the first category page is ready, the home's pop-up queue shows its first pop-up whose
     * conditions hold: the home's guides, then the long-press collect hint (PopViewsController)
     * and the daily calendar (DailyCalendarEntry).
     */
    fun showCollectHint() {
        // Outside the home activity there is no queue, and nothing is shown.
        val container = (activity as? PaintingTaskListActivity)?.activityRefHolder ?: return
        ListenerRegistrar.registry.popTo(container, false)
    }

    /** Shows or hides the festival entrance, when the screen has one. */
    fun updateFestivalEntrance(show: Boolean) {
        // Without a festival entrance view this does nothing.
        festivalEntrance?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun refreshBanner() {
        bannerRepository.refreshBannerList(true)
    }

    /** A category banner: that category's screen, titled as its tab when the library has one. */
    override fun onCategoryOpen(category: String) = startActivity(CategoryDetailActivity.IntentFactory.createIntent(requireContext(), category,
            taskDataList?.firstOrNull { it.key == category }?.getLocalizedName(Locale.getDefault().language) ?: category))

    /** An app banner hands on its theme (id, title, image, colours): that theme's screen. */
    override fun onShareAction(platform: String, picture: String, title: String, url: String, imageUrl: String) =
            startActivity(ThemeDetailActivity.IntentFactory.newIntent(requireContext(), platform))

    /** An address: the browser, else the no-browser toast. */
    override fun onLinkOpen(link: String) {
        try {
            // Any failure to start the view intent, such as no app to handle it, ends in the toast
            // instead of a crash.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        } catch (e: Exception) {
            ToastHelper.makeText(requireContext(), R.string.toast_message_no_browser, 0).show()
        }
    }

    override fun onOpenUrl(url: String) = onLinkOpen(url)

    /**
     * A null or empty target does nothing.
     */
    override fun onBannerClick(id: String?, target: String?) { if (!target.isNullOrEmpty()) onLinkOpen(target) }

    override fun onDailyTaskOpen(task: PaintingTaskBrief) = startActivity(PaintingTaskActivity.newIntent(requireContext(), task, "daily"))

    override fun onRetry() = refreshBanner()

    override fun onLoadMore() = refreshBanner()

    override fun onRefresh() = refreshBanner()

    /** The banner's key only: nothing names what it opens, so the tap is only counted. */
    override fun onBannerTag(bannerTag: String?) {}

    override fun onPackOpen(pack: String) {}

    override fun onEventOpen(event: String, hash: String?) = startActivity(PaintingTaskListActivity.newEventIntent(requireContext(), "banner", event))

    override fun onDismiss() {}

    override fun onThemeSelected(source: String, event: String?, theme: BannerInfoTheme) =
            startActivity(ThemeDetailActivity.IntentFactory.newIntent(requireContext(), theme.themeId))

    fun hideBannerPager() {
        bannerPager?.visibility = View.GONE
    }

    fun setBannerPosition(position: Int, smoothScroll: Boolean) {
        val pager = bannerPager ?: return
        val count = pager.adapter?.itemCount ?: 0
        // Same guard as selectPage: an empty adapter would make the coerceIn range empty.
        if (count == 0) {
            return
        }
        pager.visibility = View.VISIBLE
        pager.setCurrentItem(position.coerceIn(0, count - 1), smoothScroll)
        // Stores what the pager actually shows rather than the requested position.
        lastBannerPosition = pager.currentItem
    }

    private val bannerScroll = object : Runnable {
        override fun run() {
            val pager = bannerPager ?: return
            val count = pager.adapter?.itemCount ?: 0
            // With one banner or none the runnable does not repost, so the loop ends on its own.
            if (count > 1) {
                // Wraps to the first banner after the last, e.g. with 3 banners index 2 moves to
                // 0; the runnable posts itself again only while there are at least two.
                pager.setCurrentItem((pager.currentItem + 1) % count, true)
                handler.postDelayed(this, BANNER_SCROLL_MILLIS)
            }
        }
    }

    /** Turns the banners on by themselves while there is more than one. */
    fun updateBannerAutoScroll() {
        // Any pending step is removed first, so repeated calls never run two scroll loops at once.
        handler.removeCallbacks(bannerScroll)
        if ((bannerPager?.adapter?.itemCount ?: 0) > 1) {
            handler.postDelayed(bannerScroll, BANNER_SCROLL_MILLIS)
        }
    }

    fun pauseBannerAutoScroll() {
        handler.removeCallbacks(bannerScroll)
    }

    fun stopSingleBannerScroll() {
        // Stops the loop only when there is at most one banner; with more it keeps running.
        if ((bannerPager?.adapter?.itemCount ?: 0) <= 1) {
            handler.removeCallbacks(bannerScroll)
        }
    }

    /**
     * Scoped to the activity, so it is shared with the activity's other fragments.
     */
    fun getDailyBadgeViewModel(): HalloweenDailyViewModel =
            ViewModelProvider(requireActivity()).get(HalloweenDailyViewModel::class.java)

    /** The daily pictures' view model; the library banner shows today's picture from it. */
    fun getTaskViewModel(): BannerThemes =
            ViewModelProvider(requireActivity()).get(BannerThemes::class.java)

    /** The daily-badge pictures of the badge banner (FeatureFlags.isBadgeBannerEnabled()). */
    @JvmField
    val badgeViewModel: Lazy<StateHolder> = lazy { ViewModelProvider(requireActivity()).get(StateHolder::class.java) }

    fun hidePlayingTimeGuide() {
        clockIcon?.isActivated = false
    }

    companion object {
        @JvmField
        val TAG: String = PaintingTaskListContainerFragment::class.java.simpleName

        /**
         * 4 seconds between automatic banner steps.
         */
        private const val BANNER_SCROLL_MILLIS = 4000L

        /** The category page shown; shared so a recreated fragment comes back to it. */
        @JvmField
        var currentTabPosition = 0
        /** -1 until a page has been chosen. */
        @JvmField
        var lastSelectedIndex = -1
        @JvmField
        var resetSelection = false
        @JvmField
        var lastBannerPosition = 0
        @JvmField
        var pendingTaskKey: String? = null
        @JvmField
        var imagePlayerShowing = false
        @JvmField
        var isFromPush = false
        @JvmField
        var isFromMyWork = false
        @JvmField
        var isFromHonor = false
        @JvmField
        var isFirstOpenCategoryReported = false
        @JvmField
        var isThirdFlagEnabled = false
        @JvmField
        var isFourthFlagEnabled = false
        @JvmField
        var isFifthFlagEnabled = false
        @JvmField
        var isSixthFlagEnabled = false

        /**
         * Opens the picture taskId through the unlock check (PaintingTaskOpenCoroutine), from a
         * push, a widget or a deep link.
         */
        @JvmStatic
        fun fetchAndOpenTask(fragment: PaintingTaskListContainerFragment, taskId: String) {
            // Without an activity nothing opens, and the key was already cleared in onViewCreated.
            val parentActivity = fragment.activity ?: return
            @Suppress("UNCHECKED_CAST")
            val block = PaintingTaskOpenCoroutine(taskId, parentActivity, fragment, null) as suspend CoroutineScope.() -> Unit
            // Runs in the fragment's lifecycleScope, so the open is cancelled if the fragment is
            // destroyed first.
            fragment.lifecycleScope.launch(block = block)
        }
    }
}
