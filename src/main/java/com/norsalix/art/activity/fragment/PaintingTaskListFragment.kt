/*
 * Shows one list of painting tasks in a RecyclerView, choosing its data source, adapter, layout
 * and empty-state texts from the "from" and list-key arguments. onCreate sets up the ViewModels
 * and lifecycle-bound observers that push pages into mPaintingTaskAdapter and call
 * updateLoadingState. These observers deliver only once the fragment is started, which is after
 * onViewCreated has assigned the lateinit adapter and views they touch. updateLoadingState
 * switches between list, spinner and empty view, and on an empty result can schedule one automatic
 * refresh or swap in a fallback adapter. Item taps go through taskClickListener to openTask, which
 * launches a jigsaw, theme or painting screen. onDestroy tears down the adapter's banner ads, the
 * unlock ad timers and the hint-guide coroutine jobs.
 */
package com.norsalix.art.activity.fragment

import com.ixvonix.lib.BooleanConstants
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.applovin.mediation.ads.MaxAdView
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.nativead.NativeAdView
import com.inmobi.ads.InMobiBanner
import com.ixvonix.lib.AdLoader
import com.ixvonix.lib.AdSpaceRegistry
import com.ixvonix.lib.RewardTask
import com.ixvonix.lib.AdLocations
import com.ixvonix.lib.AdTicketViewModel
import com.ixvonix.lib.AdTicketViewModelFactory
import com.ixvonix.lib.BadgeInfoViewModel
import com.ixvonix.lib.BadgeInfoViewModelFactory
import com.ixvonix.lib.BadgeQuest
import com.ixvonix.lib.BadgeQuestTaskAdapter
import com.ixvonix.lib.BadgeViewModel
import com.ixvonix.lib.BadgeViewModelFactory
import com.ixvonix.lib.BillingViewModel
import com.ixvonix.lib.BundleFactory
import com.ixvonix.lib.CategoryTaskAdapter
import com.ixvonix.lib.CollectTaskAdapter
import com.ixvonix.lib.ContinuePaintingDialog
import com.ixvonix.lib.DefaultTaskLoader
import com.ixvonix.lib.DiamondViewModel
import com.ixvonix.lib.EventLogger
import com.ixvonix.lib.FeatureFlags
import com.ixvonix.lib.FlavorConfig
import com.ixvonix.lib.HintGuideController
import com.ixvonix.lib.HintGuideUtils
import com.ixvonix.lib.EventListViewModel
import com.ixvonix.lib.JigsawLauncher
import com.ixvonix.lib.LoadState
import com.ixvonix.lib.AppLog
import com.ixvonix.lib.PaintingTaskAdapters
import com.ixvonix.lib.PaintingTaskListAdapter
import com.ixvonix.lib.PaintingTaskListViewModel
import com.ixvonix.lib.PaintingTaskListViewModelFactory
import com.ixvonix.lib.PaintingTaskManager
import com.ixvonix.lib.PuzzleViewModel
import com.ixvonix.lib.PaintingTaskHelper
import com.ixvonix.lib.SimilarListResource
import com.ixvonix.lib.ToastHelper
import com.ixvonix.lib.LoginHelper
import com.ixvonix.lib.UgcUploadTaskAdapter
import com.norsalix.art.activity.PaintingTaskActivity
import com.norsalix.art.activity.PaintingTaskListActivity
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.database.entity.UnlockTaskInfo
import com.norsalix.art.model.CollectDialogViewModel
import com.norsalix.art.model.CollectDialogViewModelFactory
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.model.updateRealFrom
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import com.norsalix.art.view.ListNoDataView
import com.norsalix.art.view.LoadingView
import com.norsalix.art.view.NoDataView
import com.pubmatic.sdk.openwrap.banner.POBBannerView
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.utils.Logger
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.smaato.sdk.banner.widget.BannerView
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.LinkedHashSet

class PaintingTaskListFragment : Fragment() {

    /**
     * Set in onCreate from the "from" argument, defaulting to "gallery". It is compared with
     * "gallery", "collect" and "ugc upload" to pick the observed LiveData, the adapter, the empty
     * texts and the source reported to the painting screen.
     */
    var listFrom: String = ""
    /**
     * Called on every onScrolled, together with scrollCallback, so both hosts hear the same scroll
     * events.
     */
    var scrollListener: LocalTaskListFragment.ScrollCallback? = null
    /** Set by the my-works pager (TaskListPagerAdapter): told when the list scrolls. */
    @JvmField
    var scrollCallback: LocalTaskListFragment.ScrollCallback? = null
    /** Set by the my-works pager: told when the page's collect mode is switched. */
    @JvmField
    var resultCallback: ((Boolean) -> Unit)? = null
    /** Set by the library pager (LibraryTaskPagerAdapter): told when the list is shown or hidden. */
    @JvmField
    var visibilityListener: ((Boolean) -> Unit)? = null
    /**
     * Assigned parentFragmentManager in onCreate.
     */
    var hostFragmentManager: FragmentManager? = null
    /**
     * Must be set before onViewCreated. It selects the compact adapter only when none of the
     * earlier adapter cases (badge quest, category key, default or isHalloweenList) matched.
     */
    var isCompactLayout: Boolean = false
    var loadingCallback: ((Boolean) -> Unit)? = null
    /**
     * Evaluated once when the fragment is constructed, and false for a premium build.
     */
    val showAds: Boolean = !FlavorConfig.isPremiumBuild()

    /**
     * Assigned in onCreate from the activity's store with its own factory, so sibling pages share
     * one instance.
     */
    lateinit var adTicketViewModel: AdTicketViewModel
    lateinit var puzzleViewModel: PuzzleViewModel
    lateinit var collectDialogViewModel: CollectDialogViewModel
    /**
     * Assigned only for the badge quest list with the feature flag on. Reading it on any other
     * page throws UninitializedPropertyAccessException.
     */
    lateinit var badgeInfoViewModel: BadgeInfoViewModel
    /**
     * onResume refreshes the model only while this is true.
     */
    var isResumedOnce = false

    var unlockFlagValue: Boolean = false
    /**
     * On a RESULT_OK for request 102, this brief is opened with pendingIndex and pendingFrom, then
     * cleared so it opens once.
     */
    var resumeBrief: PaintingTaskBrief? = null
    /**
     * Holds the last status reported through selectListener.
     */
    var loadState: LoadState = LoadState.SUCCESS

    var pendingBrief: PaintingTaskBrief? = null
    var pendingIndex: Int = 0
    /**
     * Passed to openTask as the daily date when a pending task resumes, so a non-null value
     * reports the source "daily" unless an earlier case in resolveSource matches.
     */
    var pendingFrom: String? = null
    /**
     * Set to "click_upload_button" just before the sign-in flow starts from the upload empty
     * state.
     */
    var clickSource: String? = null

    /**
     * True only when task_list_key is present and equal to the empty string. A missing key leaves
     * it false.
     */
    var isDefaultList = false
    var isHalloweenList = false
    /**
     * Makes the automatic refresh on an empty result happen once per fragment instance. The second
     * empty result falls through to the fallback or the empty state.
     */
    var emptyAutoRefreshed = false
    /**
     * Set only after the painting activity is launched through the intent route of openTask, not
     * on the jigsaw or theme routes.
     */
    var lastTaskId: String? = null

    /**
     * Becomes true once the fallback adapter is installed. From then on, an empty item count no
     * longer enters the empty branch of updateLoadingState, and the list view is shown instead.
     */
    var bannerInitialized = false
    /**
     * Its timer runs between onResume and onPause and is cancelled in onDestroy, as is the
     * interstitial loader below.
     */
    val unlockAdLoader: AdLoader = AdSpaceRegistry.getUnlockSpace()
    val interstitialAdLoader: AdLoader = AdSpaceRegistry.unlockInterstitialSpace()
    /**
     * openTask ignores any tap whose task id is in this set. The set is insertion-ordered and
     * holds no duplicates.
     */
    @JvmField
    val processingTaskIds = LinkedHashSet<String>()

    /**
     * Null until onViewCreated, so every use here is null-safe.
     */
    var recyclerView: RecyclerView? = null
    /**
     * Made visible by showHintGuideIfReady once all hint conditions hold.
     */
    lateinit var longClickContainer: ViewGroup
    lateinit var notHighlightArea: View
    lateinit var mLoadingView: ProgressBar
    lateinit var mEmptyView: View
    lateinit var mLoadingAdView: LoadingView
    lateinit var contentContainer: ViewGroup
    /**
     * Found only in the gallery layout. On other pages it stays null, and every finishRefresh or
     * finishLoadMore call becomes a no-op.
     */
    @JvmField
    var refreshLayout: SmartRefreshLayout? = null
    lateinit var model: PaintingTaskListViewModel
    lateinit var diamondViewModel: DiamondViewModel
    lateinit var mBillingViewModel: BillingViewModel
    lateinit var badgeViewModel: BadgeViewModel

    /**
     * The three hint-guide collectors, one per condition flow. They are cancelled before being
     * replaced and again in onDestroy.
     */
    var collectJob1: Job? = null
    var collectJob2: Job? = null
    var collectJob3: Job? = null

    lateinit var mPaintingTaskAdapter: PaintingTaskListAdapter

    /**
     * Cancelled in onDestroy if it was set.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * showList shows the spinner only while this is false.
     */
    var isEmptyShown = false

    /**
     * Together with visibleFlow and the adapter's imageStateFlow, this gates the hint guide. Both
     * flows start false, so no guide shows until each is set to true.
     */
    var hasDataFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Replaced whenever the shared puzzle ViewModel publishes unlock info, followed by a full
     * redraw.
     */
    var unlockTaskInfos: List<UnlockTaskInfo> = ArrayList()
    var isFirstLoad = true
    var isFirstResume = true
    var visibleFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    companion object {
        @JvmField
        val TAG: String = PaintingTaskListFragment::class.java.simpleName
        // Computed once when the companion is first initialised. Every alias below refers to this
        // same list instance.
        @JvmField
        val unlockAdLocations: List<RewardTask> = AdLocations.getAdsForLocation("ad_location_unlock")
        // The same unlock ad list under the names the unlock callbacks read it by.
        @JvmField
        val rewardTasks: List<RewardTask> = unlockAdLocations
        @JvmField
        val adSources: List<RewardTask> = unlockAdLocations
        @JvmField
        val adSource: List<RewardTask> = unlockAdLocations
        @JvmField
        val defaultAdLocations: List<RewardTask> = unlockAdLocations
        @JvmField
        val adPlacement: List<RewardTask> = unlockAdLocations
        @JvmField
        val unlockAdUnits: List<RewardTask> = unlockAdLocations
        @JvmField
        val UNLOCK_REWARD_TASKS: List<RewardTask> = unlockAdLocations
        @JvmField
        val unlockAdSources: List<RewardTask> = unlockAdLocations
        @JvmField
        val rewardAdSources: List<RewardTask> = unlockAdLocations
        @JvmField
        val adLocations: List<RewardTask> = unlockAdLocations
        @JvmField
        val adListener: List<RewardTask> = unlockAdLocations
        @JvmField
        val adChainListener: List<RewardTask> = unlockAdLocations

        /** A picture asked for by a deep link, opened once its list has loaded. */
        @JvmField
        var hasPendingDeepLink = false
        // The id that goes with hasPendingDeepLink.
        @JvmField
        var deepLinkTaskId: String? = null
        // Shared by all instances because it lives in the companion. In onStart it makes the
        // default list refresh, and nothing here resets it.
        var forceRefresh = false
        var defaultTabKey: String = ""

        /** Set by the splash screen when the app is opened from a bonus link (?bonus=code). */
        @JvmField
        var showBonusTask = false
        // The code that goes with showBonusTask.
        @JvmField
        var bonusTaskCode: String? = null

        // Puts only "from" and "index" into the arguments. task_list_key and task_category_key
        // stay null unless a caller adds them, so such a page is never the default, badge quest or
        // category list.
        fun newInstance(index: Int, from: String): PaintingTaskListFragment {
            return PaintingTaskListFragment().apply {
                arguments = Bundle().apply {
                    putString("from", from)
                    putInt("index", index)
                }
            }
        }

        // Returns silently on a null intent. Otherwise it logs the call, hands the intent to the
        // brand-safety ad-click check, and then starts it from the given context.
        @JvmStatic
        fun startActivityWithDetection(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            BrandSafetyUtils.detectAdClick(intent, "bolts")
            context.startActivity(intent)
        }

        // Same as startActivityWithDetection, but the activity is started through the fragment, so
        // its result routing stays with that fragment.
        @JvmStatic
        fun startActivityFromFragmentWithDetection(fragment: Fragment, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            BrandSafetyUtils.detectAdClick(intent, "bolts")
            fragment.startActivity(intent)
        }
    }

    /**
     * Read from the arguments on each access. Passed through to PaintingTaskActivity.createIntent.
     */
    val taskCategoryKey: String? get() = arguments?.getString("task_category_key")
    /**
     * Read from the arguments on each access. It drives isDefaultList, isHalloweenList, badge
     * quest detection, the adapter choice and resolveSource.
     */
    val taskListKey: String? get() = arguments?.getString("task_list_key")

    /**
     * Picks the layout with pull-to-refresh, enables click logging in openTask and starts the
     * hint-guide collectors.
     */
    val isGalleryList: Boolean
        get() = listFrom == "gallery"

    /**
     * Resolved on first access, which needs an attached activity because requireActivity throws
     * otherwise. It yields null when the guide is disabled or the host is not a
     * PaintingTaskListActivity, and the first result is kept for the fragment's lifetime.
     */
    val remoteFlagLazy = lazy {
        if (HintGuideUtils.isEnabled(requireActivity())) {
            (requireActivity() as? PaintingTaskListActivity)?.hintGuideController
        } else {
            null
        }
    }

    val remoteFlag: HintGuideController? get() = remoteFlagLazy.value

    /**
     * Attached to the main adapter and to the fallback adapter, so taps from either reach this
     * fragment.
     */
    val taskClickListener = PaintingTaskListClickListener(this)

    /**
     * Works from the LoadState ordinal. Ordinal 0 ends refresh and load-more as successful,
     * ordinal 1 ends them as failed, and any other status leaves them running. Reordering the
     * LoadState constants would change this mapping.
     */
    val selectListener = object : PaintingTaskListAdapter.ItemSelectListener {
        override fun onStatusChanged(status: LoadState) {
            loadState = status
            when (status.ordinal) {
                0 -> {
                    refreshLayout?.finishRefresh(true)
                    refreshLayout?.finishLoadMore(true)
                }
                1 -> {
                    refreshLayout?.finishRefresh(false)
                    refreshLayout?.finishLoadMore(false)
                }
            }
        }
    }

    // Shows the long-click guide on the first item once data, visibility and the adapter are all ready.
    suspend fun showHintGuideIfReady() {
        // Does nothing while the guide is already on screen, so repeated emissions do not show it
        // twice.
        if (remoteFlag?.isShowing == true) {
            return
        }
        // Both flows must be true. Each collector calls this on every emission, so the last
        // condition to become true is the one that triggers the guide.
        if (hasDataFlow.value && visibleFlow.value) {
            // This cast requires the RecyclerView to hold a PaintingTaskListAdapter by the time
            // both flows are true.
            val taskAdapter = recyclerView?.adapter as PaintingTaskListAdapter
            if (taskAdapter.imageStateFlow.value && isVisible) {
                // Position 0 must already be laid out and bound. If it is not, nothing happens
                // until a later emission re-runs the check.
                val holder = recyclerView?.findViewHolderForAdapterPosition(0) as? PaintingTaskListAdapter.PaintingTaskViewHolder
                if (holder != null) {
                    // The collectors run in scopes with no dispatcher, which means
                    // Dispatchers.Default. The view change must therefore hop to the main thread.
                    withContext(Dispatchers.Main) {
                        longClickContainer.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * There is one collector per condition, so a change in data, visibility or adapter readiness
     * re-runs the check. A StateFlow emits its current value on collect, so each collector checks
     * once at start. These jobs are not tied to the view lifecycle and are cancelled when the
     * collection restarts and in onDestroy.
     */
    fun collectShowHintGuide() {
        // Cancelling the old jobs first keeps repeated calls from stacking duplicate collectors on
        // the same flows.
        collectJob1?.cancel(null)
        collectJob2?.cancel(null)
        collectJob3?.cancel(null)
        collectJob1 = CoroutineScope(Job()).launch {
            hasDataFlow.collect { showHintGuideIfReady() }
        }
        collectJob2 = CoroutineScope(Job()).launch {
            visibleFlow.collect { showHintGuideIfReady() }
        }
        collectJob3 = CoroutineScope(Job()).launch {
            // When no list adapter is set yet, this third collector ends at once and only the data
            // and visibility flows can trigger the check.
            val readyFlow = (recyclerView?.adapter as PaintingTaskListAdapter?)?.imageStateFlow ?: return@launch
            readyFlow.collect { showHintGuideIfReady() }
        }
    }

    /**
     * The first matching case wins. For example, a collect page with a daily date reports
     * "collect", and a badge quest list with a daily date reports "badge_quest". Only a gallery
     * list with a non-null date reports "daily".
     */
    fun resolveSource(dailyDate: String?): String {
        return when {
            listFrom == "collect" -> "collect"
            listFrom == "ugc upload" -> "ugc upload"
            taskListKey == BadgeQuest.CATEGORY_KEY -> "badge_quest"
            dailyDate != null -> "daily"
            else -> "gallery"
        }
    }

    /**
     * Routes a tapped task. It skips ids in processingTaskIds, logs the click on gallery lists,
     * and then launches either the jigsaw screen, the theme-page painting flow or
     * PaintingTaskActivity. Only the last route records lastTaskId.
     */
    fun openTask(index: Int, brief: PaintingTaskBrief, dailyDate: String?) {
        val taskId = brief.id
        if (processingTaskIds.contains(taskId)) {
            AppLog.log(TAG, "Task $taskId is in processing.")
            return
        }

        // With a daily date, the click is uploaded with its position in the list. Without one, the
        // model records a plain click.
        if (isGalleryList) {
            if (dailyDate != null) {
                val isUgc = listFrom == "ugc upload"
                PaintingTaskManager.PaintingTaskStore.uploadTaskEvent(taskId, dailyDate, false, index, isUgc)
            } else {
                model.recordTaskClick(taskId, listFrom == "ugc upload")
            }
        }

        // Logging above still happens when the fragment is detached, but nothing is launched.
        val parentActivity = activity ?: return

        if (brief.isJigsaw) {
            // The source is resolved without a date, so a jigsaw never reports "daily".
            JigsawLauncher.start(parentActivity, taskId, resolveSource(null))
            return
        }

        // When the theme page is enabled, every non-jigsaw task goes through LoginHelper and the
        // intent route below is skipped.
        if (FlavorConfig.isThemePageEnabled()) {
            LoginHelper.startPaintingTask(parentActivity, taskId, resolveSource(dailyDate), brief.themeKey, brief.themeName,
                brief.themeBrief, brief.themePreview, brief.moduleKey)
            return
        }

        // This intent also carries taskCategoryKey and the brief's realFrom, so recommended items
        // opened from the collect page keep the "recommend" tag set in onCreate.
        val intent = PaintingTaskActivity.createIntent(parentActivity, brief, resolveSource(dailyDate), brief.themeKey,
            brief.themeName, brief.themeBrief, brief.themePreview, brief.moduleKey, taskCategoryKey, brief.realFrom)
        startActivityWithDetection(parentActivity, intent)
        lastTaskId = taskId
    }

    /**
     * Finds the first and last visible positions and hands them to the adapter's video anchors. A
     * staggered grid reports one position per span, so the smallest first and largest last are
     * used to cover all spans. For example, firsts [4, 3] and lasts [9, 10] give 3..10. Any other
     * layout manager, or an empty list that yields -1, skips the update.
     */
    fun updateVisibleRange() {
        val layoutManager = recyclerView?.layoutManager
        val first: Int
        val last: Int
        if (layoutManager is StaggeredGridLayoutManager) {
            first = layoutManager.findFirstVisibleItemPositions(null).minOrNull() ?: -1
            last = layoutManager.findLastVisibleItemPositions(null).maxOrNull() ?: -1
        } else if (layoutManager is GridLayoutManager) {
            first = layoutManager.findFirstVisibleItemPosition()
            last = layoutManager.findLastVisibleItemPosition()
        } else {
            last = -1
            first = -1
        }
        if (first != -1 && last != -1) {
            (recyclerView?.adapter as? PaintingTaskListAdapter)?.updateVideoAnchors(first, last)
        }
    }

    /**
     * Only RESULT_OK is handled. Request 102 resumes a pending task, and request 114 is the Google
     * sign-in that onActionClick starts.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                102 -> {
                    // The brief is cleared before openTask runs, so a repeated result cannot open
                    // it twice.
                    val brief = resumeBrief ?: return
                    resumeBrief = null
                    openTask(pendingIndex, brief, pendingFrom)
                }
                114 -> {
                    val parentActivity = activity ?: return
                    LoginHelper.handleSignInResult(parentActivity, data, object : LoginHelper.SignInCallback {
                        override fun onLogIn() {
                            // After a successful sign-in the list is reloaded. A failed sign-in is
                            // ignored.
                            model.refresh()
                        }

                        override fun onLogInFailed() {}
                    })
                }
            }
        }
    }

    /**
     * Builds the list ViewModel and subscribes to exactly one list source chosen by listFrom. It
     * also subscribes to shared and fragment-scoped ViewModels whose changes trigger a full
     * adapter redraw. Every observer is bound to this fragment's lifecycle rather than the view's.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val category = taskListKey ?: ""
        // The fragment must be attached when it is created, otherwise this throws.
        val parentActivity = activity ?: throw Exception("Invalid Activity")

        listFrom = arguments?.getString("from") ?: "gallery"
        arguments?.getInt("index")
        val listKey = taskListKey

        isDefaultList = listKey == ""
        // Matched against one fixed key, and only this list gets the purchase and price observers
        // below.
        isHalloweenList = listKey == "KmWcXonF4A"

        hostFragmentManager = parentFragmentManager

        // Scoped to this fragment, and keyed by list key, source and default flag through the
        // factory.
        model = ViewModelProvider(this, PaintingTaskListViewModelFactory(parentActivity.application, category, listFrom, isDefaultList))
            .get(PaintingTaskListViewModel::class.java)

        // Only gallery, collect and ugc upload get a list observer. Any other listFrom value gets
        // no pages at all.
        when {
            listFrom == "gallery" -> {
                model.getTaskListLiveData().observe(this) {
                    // The pages go to the grid before the loading state is updated from its count.
                    mPaintingTaskAdapter.submitList(it.data)
                    updateLoadingState(false)
                }
            }
            listFrom == "collect" -> {
                model.collectLiveData.observe(this) {
                    // Each collect page replaces the adapter's list, and the loading state is then
                    // updated from the new count.
                    mPaintingTaskAdapter.submitList(it.data)
                    updateLoadingState(false)
                }

                // Slot 2 of the similar-resource store feeds recommendations to the collect page.
                // Each brief is tagged "recommend" before it is handed over, and nothing is
                // applied unless the adapter is a CollectTaskAdapter.
                val data = PaintingTaskManager.PaintingTaskStore.getSimilarResourceLiveData(2)
                data.observe(this) { result ->
                    val similarResource = result.data
                    if (similarResource != null) {
                        val collectAdapter = mPaintingTaskAdapter as? CollectTaskAdapter
                        if (collectAdapter != null) {
                            val list = similarResource.getList()
                            for (brief in list) {
                                brief.updateRealFrom("recommend")
                            }
                            collectAdapter.recommendList = list
                            collectAdapter.refresh()
                        }
                    }
                }

                (PaintingTaskManager.similarResourceCaches[2] as SimilarListResource?)?.refreshSimilarList(true)
            }
            listFrom == "ugc upload" -> {
                model.ugcLiveData.observe(this) {
                    mPaintingTaskAdapter.submitList(it.data)
                    updateLoadingState(false)
                }
            }
        }

        // Event items live in the activity's store, so any change there redraws every row of this
        // page.
        ViewModelProvider(parentActivity).get(EventListViewModel::class.java).getEventItemList().observe(this) {
            mPaintingTaskAdapter.notifyDataSetChanged()
        }

        diamondViewModel = ViewModelProvider(parentActivity).get(DiamondViewModel::class.java)

        adTicketViewModel = ViewModelProvider(parentActivity, AdTicketViewModelFactory(parentActivity.application))
            .get(AdTicketViewModel::class.java)

        puzzleViewModel = ViewModelProvider(parentActivity).get(PuzzleViewModel::class.java)
        // When unlock info arrives, it is stored and the rows are redrawn unless the activity is
        // finishing.
        puzzleViewModel.getUnlockTaskInfoLiveData().observe(this) {
            unlockTaskInfos = it
            if (!parentActivity.isFinishing) {
                mPaintingTaskAdapter.notifyDataSetChanged()
            }
        }

        // Uses this fragment's own viewModelStore, so the dialog state is not shared with sibling
        // pages.
        collectDialogViewModel = ViewModelProvider(viewModelStore, CollectDialogViewModelFactory(parentActivity.application))
            .get(CollectDialogViewModel::class.java)

        mBillingViewModel = ViewModelProvider(this).get(BillingViewModel::class.java)
        mBillingViewModel.purchaseResult.observe(this) {
            mPaintingTaskAdapter.notifyDataSetChanged()
        }
        // The remove-ads state is copied into the adapter before the redraw, so rows can be
        // rebuilt with or without ad slots.
        mBillingViewModel.removeAdLiveData.observe(this) { isRemoveAd ->
            mPaintingTaskAdapter.isRemoveAd = isRemoveAd
            mPaintingTaskAdapter.notifyDataSetChanged()
        }

        // Badge ViewModels exist only here. Any badge data change redraws the rows.
        if (FeatureFlags.enableBadgeQuest && listKey == BadgeQuest.CATEGORY_KEY) {
            badgeInfoViewModel = ViewModelProvider(this, BadgeInfoViewModelFactory(parentActivity.application))
                .get(BadgeInfoViewModel::class.java)
            badgeViewModel = ViewModelProvider(this, BadgeViewModelFactory(parentActivity.application))
                .get(BadgeViewModel::class.java)
            badgeInfoViewModel.getBadgeData().observe(this) {
                if (!parentActivity.isFinishing) {
                    mPaintingTaskAdapter.notifyDataSetChanged()
                }
            }
        }

        if (isHalloweenList) {
            mBillingViewModel.purchaseSuccess.observe(this) {
                if (!parentActivity.isFinishing) {
                    mPaintingTaskAdapter.notifyDataSetChanged()
                }
            }
            // Looks up one SKU in the billing state map, and when it is present shows its string
            // form as the adapter footer.
            mBillingViewModel.billingState.observe(this) { map ->
                val skuInfo = map["3.99usd_unlockhalloweenpics"]
                if (skuInfo != null) {
                    val price = skuInfo.toString()
                    if (price != null) {
                        mPaintingTaskAdapter.footerText = price
                        mPaintingTaskAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Only the gallery layout contains the refresh layout, so on other pages refreshLayout stays
     * null.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return if (isGalleryList) {
            inflater.inflate(R.layout.fragment_painting_task_list_with_refresh, container, false)
        } else {
            inflater.inflate(R.layout.fragment_painting_task_list, container, false)
        }
    }

    /**
     * Releases the ads of every banner holder still reachable through the adapter's weak
     * references. Each holder is marked destroyed, its native ad is destroyed, each known ad view
     * in its placeholder is destroyed, and then the placeholder is emptied and the loader
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        val taskAdapter = mPaintingTaskAdapter
        for (reference in taskAdapter.adBannerRefs) {
            val holder = reference.get()
            if (holder != null) {
                val bannerView = holder.ad
                bannerView.isDestroyed = true

                bannerView.nativeAd?.destroy()
                bannerView.nativeAd = null

                val adContainer = bannerView.adPlaceholder
                if (adContainer != null) {
                    // Only the listed ad view types get destroy(). Any other child is just
                    // detached by removeAllViews below.
                    for (view in adContainer.children) {
                        when (view) {
                            is NativeAdView -> view.destroy()
                            is MaxAdView -> view.destroy()
                            is AdView -> view.destroy()
                            is InMobiBanner -> view.destroy()
                            is POBBannerView -> view.destroy()
                            is BannerView -> view.destroy()
                            is AdManagerAdView -> view.destroy()
                        }
                    }
                }
                bannerView.adPlaceholder?.removeAllViews()
                bannerView.currentAd = null
                bannerView.adLoader?.destroyAll()
                bannerView.adLoader = null
            }
        }
        // Clearing the list keeps the same holders from being torn down twice.
        taskAdapter.adBannerRefs.clear()

        countDownTimer?.cancel()
        // These jobs run in their own scopes and are not tied to the lifecycle, so they must be
        // cancelled here.
        collectJob3?.cancel(null)
        collectJob1?.cancel(null)
        collectJob2?.cancel(null)
        unlockAdLoader.cancelTimer()
        interstitialAdLoader.cancelTimer()
    }

    /**
     * Pausing the timers keeps unlock ad countdowns from running while the page is not in the
     * foreground. onResume restarts them.
     */
    override fun onPause() {
        super.onPause()
        unlockAdLoader.timerRunning = false
        interstitialAdLoader.timerRunning = false
    }

    override fun onResume() {
        super.onResume()
        if (isResumedOnce) {
            model.refresh()
        }

        unlockAdLoader.timerRunning = true
        interstitialAdLoader.timerRunning = true
    }

    /**
     * When forceRefresh is set, the default list reloads each time it starts. The
     * continue-painting dialog may also show, depending on remote config.
     */
    override fun onStart() {
        super.onStart()
        if (forceRefresh && isDefaultList) {
            model.refresh()
        }

        val parentActivity = activity ?: return
        if (FirebaseRemoteConfigManager.getInstance(parentActivity).isContinueDialogEnabled()) {
            ContinuePaintingDialog.showIfNeeded(parentActivity, "continue")
        }
    }

    override fun onStop() {
        super.onStop()
        // Hides the loading-ad overlay whenever the page leaves the screen.
        setLoadingAdVisible(false)
    }

    /**
     * Looks up the views, builds the adapter and layout manager, wires pull-to-refresh, scrolling
     * and the empty-state buttons, and then starts the hint-guide collectors or the collected-ids
     * load, depending on the page.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val parentActivity = activity ?: return

        val isCollectList = listFrom == "collect"
        val isUgcList = listFrom == "ugc upload"
        // Type code passed to the adapters: 2 for collect, 3 for ugc upload, and 0 for anything
        // else.
        val type = when {
            isCollectList -> 2
            isUgcList -> 3
            else -> 0
        }

        longClickContainer = view.findViewById(R.id.long_click_container)
        notHighlightArea = view.findViewById(R.id.not_highlight_area)
        recyclerView = view.findViewById(R.id.rv_painting_task_list)
        contentContainer = view.findViewById(R.id.cl_container)

        if (isGalleryList) {
            val layout: SmartRefreshLayout? = view.findViewById(R.id.refresh_layout)
            refreshLayout = layout

            // Pull-down reloads the list, and pull-up asks the model for the next page.
            layout?.setOnRefreshListener(OnRefreshListener { model.refresh() })
            if (layout != null) {
                layout.setOnLoadMoreListener(OnLoadMoreListener { model.loadMore() })
            }

            remoteFlag?.let {
                taskListKey
            }
        }

        if (FlavorConfig.isNewCountTipsEnabled()) {
            // getIdentifier returns 0 when no id with that name exists in this package.
            val resId = resources.getIdentifier("tv_new_count_tips", "id", parentActivity.packageName)
            if (resId != 0) {
                view.findViewById<AppCompatTextView>(resId)
            }
        }

        remoteFlag?.let {
            taskListKey
        }

        val applicationContext = parentActivity.applicationContext
        // The first matching case wins, in this order: badge quest key, category key, default
        // list, isHalloweenList, compact, collect, ugc upload, and then the generic adapter. For
        // example, a compact collect page gets the compact adapter, without the collect empty
        // texts or action.
        val adapter2: PaintingTaskListAdapter = when {
            taskListKey == BadgeQuest.CATEGORY_KEY -> {
                BadgeQuestTaskAdapter(applicationContext, this).also { za ->
                    za.onBadgeClickListener = { parentActivity.finish() }
                }
            }
            taskListKey == "ra3KHGX2fm" -> CategoryTaskAdapter(applicationContext, this)
            isDefaultList -> PaintingTaskListAdapter(applicationContext, false, true, true, true, true, type, true, 0,
                this, false, false, false)
            isHalloweenList -> PaintingTaskListAdapter(applicationContext, false, true, true, true, true, type, false, 0,
                this, BooleanConstants.enableModule, true, false)
            isCompactLayout -> PaintingTaskAdapters.createCompactAdapter(applicationContext, type, this, true)
            listFrom == "collect" -> PaintingTaskAdapters.createCollectAdapter(applicationContext, type, this).also { s ->
                s.emptyTitleRes = R.string.empty_message_collect_title
                s.emptySubtitleRes = R.string.empty_message_collect_subtitle
                s.emptyActionListener = object : CollectTaskAdapter.EmptyActionListener {
                    override fun onAction() {
                        onActionClick()
                    }
                }
            }
            listFrom == "ugc upload" -> UgcUploadTaskAdapter(applicationContext).also { s ->
                s.onUploadClickListener = { onActionClick() }
            }
            else -> PaintingTaskAdapters.createAdapter(applicationContext, type, taskListKey, this, BooleanConstants.enableCollect)
        }

        // Assigned here, before the lifecycle observers from onCreate can deliver, because they
        // all use this lateinit field.
        mPaintingTaskAdapter = adapter2

        recyclerView?.let {
            // Both listeners are attached before the adapter is set on the view, so the first bind
            // already reports taps and load status.
            adapter2.taskListener = taskClickListener
            adapter2.selectListener = selectListener
            it.adapter = adapter2
        }

        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // State 0 is the idle state, so the video anchors are recomputed once scrolling
                // stops rather than on every frame.
                if (newState == 0) {
                    updateVisibleRange()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrollListener?.onScrolled()
                scrollCallback?.onScrolled()
            }
        })

        val adapter3 = recyclerView?.adapter as? PaintingTaskListAdapter
        if (adapter3 != null) {
            // The adapter builds its own layout manager and spacing. The last argument is true for
            // the default list and for the category-key list.
            val layoutManager = adapter3.createLayoutManager(mPaintingTaskAdapter, isGalleryList,
                isDefaultList || taskListKey == "ra3KHGX2fm")
            recyclerView?.let {
                it.layoutManager = layoutManager
                it.addItemDecoration(adapter3.createSpacing(it.resources))
            }
        }

        mLoadingView = view.findViewById(R.id.loading)
        mEmptyView = view.findViewById(R.id.empty)

        // The NoDataView variant gets collect or upload texts, and its button runs onActionClick.
        val noDataView = mEmptyView as? NoDataView
        if (noDataView != null) {
            when (listFrom) {
                "ugc upload" -> noDataView.setTitleAndSubtitle(R.string.empty_message_ugc_title, R.string.empty_message_ugc_subtitle)
                "collect" -> noDataView.setTitleAndSubtitle(R.string.empty_message_collect_title, R.string.empty_message_collect_subtitle)
            }
            noDataView.setButtonOnClickListener(View.OnClickListener { onActionClick() })
        }

        val listNoDataView = mEmptyView as? ListNoDataView
        if (listNoDataView != null) {
            if (FlavorConfig.isEmptyTextColorEnabled()) {
                val category = taskListKey ?: ""
                val colorInt = if (category.isEmpty()) {
                    -1
                } else {
                    Color.parseColor(if (category == "") "#333333" else "#FFFFFF")
                }
                if (colorInt != -1) {
                    listNoDataView.setTextColor(colorInt)
                }
            }
            // On the ListNoDataView variant, the button retries by reloading the list.
            listNoDataView.setButtonOnClickListener(View.OnClickListener { model.refresh() })
        }

        mLoadingAdView = view.findViewById(R.id.loading_ad)

        when {
            // Gallery pages start the hint-guide collectors here, after the adapter is set, so the
            // third collector can find imageStateFlow.
            isGalleryList -> collectShowHintGuide()
            listFrom == "collect" -> {
                // Reads the collected ids on an io thread and then refreshes the similar list on
                // the main thread. Errors are dropped without any view change.
                Single.fromCallable { PaintingTaskHelper.getCollectedIds(1) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : SingleObserver<java.util.ArrayList<*>> {
                        override fun onSuccess(t: java.util.ArrayList<*>) {
                            (PaintingTaskManager.similarResourceCaches[2] as SimilarListResource?)?.refreshSimilarList(true)
                        }

                        override fun onError(e: Throwable) {}

                        override fun onSubscribe(d: Disposable) {}
                    })
            }
        }

        if (FlavorConfig.isBottomBackgroundEnabled() && listFrom != "collect") {
            val bottomBackground = view.findViewById<View>(parentActivity.resources.getIdentifier("iv_bg_bottom", "id", parentActivity.packageName))
            bottomBackground?.visibility = View.VISIBLE
        }

        // Posted so that it runs after the first layout, when the layout manager can report
        // visible positions.
        recyclerView?.post { updateVisibleRange() }
    }

    /**
     * Handles the empty-state action button. On the upload page it starts Google sign-in with
     * request 114, whose result onActivityResult handles. On the collect page it opens the list
     * activity with the remote-config default key. Both cases log an event.
     */
    fun onActionClick() {
        val parentActivity = activity ?: return
        if (listFrom == "ugc upload") {
            if (LoginHelper.isLoggedIn(parentActivity)) {
                throw RuntimeException("Should not be here")
            }
            clickSource = "click_upload_button"
            ToastHelper.makeText(parentActivity, R.string.ugc_upload_log_in_tips, 0).show()
            LoginHelper.startGoogleSignIn(this, parentActivity, 114)
            EventLogger.logEvent(BundleFactory.bundleOf("from", "ugc"), "MyWorks_StartNow_onClick")
        } else if (listFrom == "collect") {
            PaintingTaskListContainerFragment.isFifthFlagEnabled = true
            val category = FirebaseRemoteConfigManager.getInstance(parentActivity).activeUserDefaultTaskListKey
            // Launched through the fragment, so any result comes back to this fragment.
            startActivityFromFragmentWithDetection(this, PaintingTaskListActivity.createIntent(parentActivity, category))
            EventLogger.logEvent(BundleFactory.bundleOf("from", "collect"), "MyWorks_StartNow_onClick")
        }
    }

    /** Reloads this page's list (ActionRunnable case 7). */
    fun reloadTasks() {
        model.refresh()
    }

    fun setLoadingAdVisible(show: Boolean) {
        // Uses GONE rather than INVISIBLE, so the overlay takes no space while hidden.
        mLoadingAdView.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** Shows the list, or the empty state when it has no rows (after the adapter was notified). */
    fun refreshListState() {
        if (mPaintingTaskAdapter.itemCount == 0) {
            showEmptyState(false)
        } else {
            showList()
        }
    }

    /** The context while the page is attached, else null. */
    fun getAttachedContext(): Context? = context

    /**
     * Throws IllegalStateException when the page is not attached.
     */
    fun requireAttachedContext(): Context = requireContext()

    /**
     * Hides the list and spinner and shows the empty view. It then ends refresh and load-more with
     * !isLoading as the success flag and re-enables pulling, so the user can retry from an empty
     * page.
     */
    fun showEmptyState(isLoading: Boolean) {
        recyclerView?.visibility = View.GONE
        mLoadingView.visibility = View.GONE
        mEmptyView.visibility = View.VISIBLE
        refreshLayout?.finishRefresh(!isLoading)
        refreshLayout?.finishLoadMore(!isLoading)
        refreshLayout?.isEnabled = true
        isEmptyShown = false

        // The event is logged only when the empty view is a NoDataView.
        if (mEmptyView is NoDataView) {
            EventLogger.logEvent(BundleFactory.bundleOf("from", "collect"), "MyWorks_StartNow_onCreate")
        }
    }

    /**
     * Shows the list, and the spinner too, unless isEmptyShown is set.
     */
    fun showList() {
        recyclerView?.visibility = View.VISIBLE
        mEmptyView.visibility = View.GONE
        if (!isEmptyShown) {
            mLoadingView.visibility = View.VISIBLE
        }
    }

    /**
     * Returns early when the fragment is detached or being removed. For example, the first empty
     * result shows the empty state and refreshes again after 1000 ms. If that is also empty and
     * the fallback flag is on for an empty key, default tasks fill a fallback adapter. Otherwise
     * the empty state shows with refresh marked as failed.
     */
    fun updateLoadingState(isLoading: Boolean) {
        val parentActivity = activity ?: return
        if (isDetached || isRemoving) return

        if (mPaintingTaskAdapter.itemCount == 0 && !bannerInitialized) {
            if (!emptyAutoRefreshed) {
                showEmptyState(false)
                emptyAutoRefreshed = true
                recyclerView?.postDelayed({ model.refresh() }, 1000L)
                EventLogger.logEvent("NoData_AutoRefresh_onCreate")
            } else if (FlavorConfig.isDefaultTasksFallbackEnabled() && taskListKey == "" && !bannerInitialized) {
                // The fallback adapter gets only taskListener. Its load status never reaches
                // selectListener or the refresh layout.
                val fallbackAdapter = PaintingTaskAdapters.createAdapter(parentActivity.applicationContext, 0, taskListKey,
                    null, BooleanConstants.enableCollect)
                recyclerView?.let {
                    fallbackAdapter.taskListener = taskClickListener
                    it.adapter = fallbackAdapter
                }
                // Set before loading, so further empty results skip this branch and do not rebuild
                // the adapter.
                bannerInitialized = true
                DefaultTaskLoader.load(isGalleryList) {
                    // Items are applied only while the activity is still alive.
                    if (!parentActivity.isFinishing) {
                        fallbackAdapter.setItems(it)
                    }
                }
            } else {
                showEmptyState(true)
            }
        } else {
            // Any non-empty count, or any count once the fallback is in place, shows the list and
            // ends the refresh and load-more spinners.
            recyclerView?.visibility = View.VISIBLE
            mLoadingView.visibility = View.GONE
            mEmptyView.visibility = View.GONE
            refreshLayout?.finishRefresh(!isLoading)
            refreshLayout?.finishLoadMore(!isLoading)
            refreshLayout?.isEnabled = true
            isEmptyShown = false
        }
    }
}
