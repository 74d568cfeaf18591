/*
 * Runs the search screen: it reads the start keyword and the "enable_search" flag from the intent,
 * binds the views, restores recent queries from preferences and shows results in a grid through
 * SearchResultsAdapter, with searches sent to SearchViewModel. performSearch throttles and trims
 * input, updates the recent list and shows the loading panel. showSearchResultOrError and
 * hideLoadingWhenReady later swap the loading panel for the list or the error view. Task clicks
 * lead to handleTaskClick, which either shows an enter ad through one of two ad controllers or
 * starts PaintingTaskActivity. Lifecycle callbacks pause and resume the ad timers, save the recent
 * queries in onStop, and in onDestroy reset the shared search source and cancel both timers.
 */
package com.norsalix.art.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvonix.lib.AdLoader
import com.ixvonix.lib.AdSpaceRegistry
import com.ixvonix.lib.AdTicketViewModel
import com.ixvonix.lib.AppLog
import com.ixvonix.lib.BillingViewModel
import com.ixvonix.lib.BooleanConstants
import kotlin.jvm.internal.Ref
import com.ixvonix.lib.BundleFactory
import com.ixvonix.lib.CloudSyncManager
import io.reactivex.CompletableObserver
import com.ixvonix.lib.PaintingTaskManager
import com.ixvonix.lib.DebugConfig
import com.ixvonix.lib.DiamondViewModel
import com.ixvonix.lib.EventLogger
import com.ixvonix.lib.FeatureFlags
import com.ixvonix.lib.GridSpacingItemDecoration
import com.ixvonix.lib.IntentUtils
import com.ixvonix.lib.HotWordManager
import com.ixvonix.lib.LoadingPanel
import com.ixvonix.lib.LoginHelper
import com.ixvonix.lib.MainActivity
import io.reactivex.internal.operators.completable.CompletableObserveOn
import io.reactivex.Observable
import com.ixvonix.lib.PaintingTaskHelper
import com.ixvonix.lib.PaintingTaskListAdapter
import com.ixvonix.lib.PreferenceUtils
import com.ixvonix.lib.PuzzleViewModel
import com.ixvonix.lib.Resource
import com.ixvonix.lib.ResourceStatus2
import com.ixvonix.lib.RewardedAdManager
import com.ixvonix.lib.SearchViewModel
import com.ixvonix.lib.SearchViewModelFactory
import com.ixvonix.lib.PuzzleDetailViewModel
import com.ixvonix.lib.StateObserver
import io.reactivex.disposables.Disposable
import io.reactivex.internal.operators.completable.CompletableCreate
import io.reactivex.android.schedulers.AndroidSchedulers
import com.ixvonix.lib.AdTicketViewModelFactory
import com.ixvonix.lib.TaskObserver2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.schedulers.Schedulers
import com.norsalix.art.PaintingApplication
import com.norsalix.art.activity.fragment.CollectAnimationFragment
import com.norsalix.art.activity.fragment.RewardLoadingDialog
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.database.entity.UnlockTaskInfo
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.model.SearchResult
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import com.norsalix.art.view.SearchResultsAdapter
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.analytics.brandsafety.DetectTouchUtils
import com.safedk.android.utils.Logger

class SearchActivity : MainActivity() {

    /**
     * Created in onCreate through SearchViewModelFactory; performSearch and onBackPressed call it,
     * so neither may run before onCreate has assigned it.
     */
    private lateinit var model: SearchViewModel
    lateinit var diamondViewModel: DiamondViewModel
    lateinit var adTicketViewModel: AdTicketViewModel
    private lateinit var taskViewModel: PuzzleViewModel
    lateinit var mBillingViewModel: BillingViewModel
    /**
     * Built in onCreate over recentSearches; every caller goes through ?. so calls made before
     * that point do nothing.
     */
    var searchAdapter: SearchResultsAdapter? = null
    private lateinit var mRvSearch: RecyclerView
    lateinit var etSearchView: AppCompatEditText
    private lateinit var mBackBtn: ImageButton
    private lateinit var mError: ConstraintLayout
    private lateinit var loadingView: ConstraintLayout
    private lateinit var ivSearchIcon: AppCompatImageView
    private lateinit var mRetry: FrameLayout
    /**
     * Handed to TaskHighlighter.attachToGroup as the region that is left out of the highlight.
     */
    private var notHighlightArea: View? = null
    private var unlockedTask: PaintingTaskBrief? = null
    private lateinit var longClickContainer: ViewGroup
    /**
     * Read once in onActivityResult for request code 102, then cleared, so a single OK result
     * starts the task only once.
     */
    var pendingResultTask: PaintingTaskBrief? = null
    /**
     * Wall-clock millis of the last accepted search; starting at 0 means the first call always
     * passes the 1000 ms check.
     */
    private var lastSearchTime: Long = 0

    private var lastSearchKeyword: String = ""
    /**
     * Empty when the intent carries no "keyword" extra, and that empty value selects the hot-word
     * branch in onCreate.
     */
    private var initialKeyword: String = ""
    /**
     * Defaults to true; when false, a start keyword hides the search box and icon, and
     * onBackPressed skips its clear-query step.
     */
    private var searchEnabled: Boolean = true

    /**
     * Stays empty until the hot-word load in onCreate delivers, and that load only runs when there
     * is no start keyword; every model.performSearch call receives the current value.
     */
    private var hotKeywords: List<String> = emptyList()
    @JvmField
    var unlockTaskInfos: List<UnlockTaskInfo> = arrayListOf()
    @JvmField
    val processingTaskIds = mutableSetOf<String>()
    /**
     * Newest query first and capped at 9 by performSearch; restored from and saved to
     * "prefSearchRecent" as a tab-joined string.
     */
    private val recentSearches = arrayListOf<String>()

    /**
     * Loads the ad for a first entry in showEnterAd; its timer runs only between onResume and
     * onPause and is cancelled in onDestroy.
     */
    val normalAdController = AdSpaceRegistry.getUnlockPicSpace()
    /**
     * Used by showEnterAd instead of normalAdController when isReEnter is true.
     */
    val unlockAdController = AdSpaceRegistry.getUnlockSpace()
    /**
     * Bound to the layout in onCreate; its canHideLoading decides whether hideLoadingWhenReady can
     * show the result at once or must wait.
     */
    private val loadingState = LoadingPanel()

    /**
     * Passed to TaskHighlighter.show as the action listener for the preview overlay; only item and
     * tag clicks do anything, and both forward to searchListClickListener.
     */
    private val taskItemListener: PaintingTaskListAdapter.TaskActionListener = object : PaintingTaskListAdapter.TaskActionListener {
        override fun onPlayClick(position: Int, task: PaintingTaskBrief) = Unit

        override fun onCollectClick(task: PaintingTaskBrief) = Unit

        override fun onDismissed() = Unit

        override fun onScrollEnd() = Unit

        override fun onPreviewAnimate(visible: Boolean, image: View?, video: View?) = Unit

        override fun onItemClick(task: PaintingTaskBrief, isVideo: Boolean) =
            searchListClickListener.onTaskClicked(task)

        override fun onSharePreview(
            taskRect: IntArray,
            task: PaintingTaskBrief,
            index: Int,
            selected: Boolean,
            bitmap: Bitmap,
            isVideo: Boolean
        ) = Unit

        override fun onLoadMore() = Unit

        override fun onRetry() = Unit

        override fun onRefresh() = Unit

        // Passes an empty tag, so the logged "type" is empty for clicks that come from the
        // overlay.
        override fun onTagClick(i: Int, task: PaintingTaskBrief) =
            searchListClickListener.onTaskTagClicked(task, "")

        override fun onOffsetChanged(a: Float, b: Float) = Unit
    }

    /**
     * Listener given to SearchResultsAdapter; it covers task clicks, the preview overlay,
     * submitted queries and clearing the recent queries.
     */
    private val searchListClickListener: SearchResultsAdapter.TaskActionListener = object : SearchResultsAdapter.TaskActionListener {
        override fun onTaskClicked(task: PaintingTaskBrief) {
            // A plain task click only refreshes the store's initialized sources; opening the task
            // goes through the tag-click path.
            PaintingTaskManager.PaintingTaskStore.refreshInitializedSources()
        }

        override fun onTaskTagClicked(task: PaintingTaskBrief, tag: String) {
            // Logs the tag as "type" and the task id as "cardName" before any lookup.
            EventLogger.logEvent(
                BundleFactory.bundleOf("type", tag).apply {
                    putString("cardName", task.id)
                },
                "Search_Image_onClick"
            )
            // The task-info LiveData is observed with this activity's lifecycle, so TaskObserver2
            // stops receiving updates once the activity is destroyed.
            val taskInfo = PaintingTaskHelper.observeTaskInfo(task.id)
            taskInfo.observe(
                this@SearchActivity,
                TaskObserver2(
                    this@SearchActivity,
                    taskInfo,
                    task,
                    this,
                    0
                )
            )
        }

        override fun onViewStateChanged(isVisible: Boolean, targetRect: View?, container: View?) {
            CollectAnimationFragment.TaskHighlighter.attachToGroup(
                isVisible, targetRect, container, mRvSearch, notHighlightArea, longClickContainer
            )
        }

        // setText also fires the TextWatcher, so the icon switches to the clear icon before the
        // search runs.
        override fun onQuerySubmitted(query: String) {
            etSearchView.setText(query)
            performSearch(query)
            KeyboardHelper.hideKeyboard(this@SearchActivity, etSearchView)
        }

        // Clears the stored preference and both in-memory lists; onStop writes nothing for an
        // empty list, so the cleared history stays removed.
        override fun onClearRecentRequested() {
            PreferenceUtils.remove(this@SearchActivity, "prefSearchRecent")
            recentSearches.clear()
            searchAdapter?.recentQueries?.clear()
            searchAdapter?.updateMode(null)
            searchAdapter?.notifyDataSetChanged()
        }

        // Opens the highlight preview with taskItemListener and a lifecycle observer that clears
        // the highlight when the preview is destroyed.
        override fun onPreviewReady(
            taskRect: IntArray,
            task: PaintingTaskBrief,
            bitmap: Bitmap,
            isVideo: Boolean
        ) = CollectAnimationFragment.TaskHighlighter.show(
            taskRect,
            task,
            0,
            false,
            bitmap,
            isVideo,
            taskItemListener,
            object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroy() {
                    // The highlight is cleared when the preview closes, so the dimmed overlay does
                    // not stay on screen.
                    onViewStateChanged(false, null, null)
                }
            },
            supportFragmentManager,
            false
        )

        override fun onMoreClicked() = Unit
    }

    /**
     * Shows the reward dialog for the "unlock_pics" placement under the tag "watch_ad_to_unlock";
     * SearchActivityPurchaseAdListener gets the brief and the fragment manager to handle the
     * result.
     */
    fun showUnlockDialog(brief: PaintingTaskBrief) {
        val fragmentManager = this@SearchActivity.supportFragmentManager
        RewardLoadingDialog.Factory.newInstance("unlock_pics").apply {
            callback = SearchActivityPurchaseAdListener(this@SearchActivity, brief, fragmentManager)
        }.show(fragmentManager, "watch_ad_to_unlock")
    }

    /**
     * Does the reverse of showLoading: it stops the animation, hides the panel, then shows either
     * the list or the error view, and it logs the network-error event only on error.
     */
    fun showSearchResultOrError(isError: Boolean) {
        loadingState.stopAnimation()
        loadingView.visibility = View.GONE

        if (isError) {
            mRvSearch.visibility = View.GONE
            mError.visibility = View.VISIBLE
            EventLogger.logEvent("ErrorMessage_NetworkError_onCreate")
        } else {
            mRvSearch.visibility = View.VISIBLE
            mError.visibility = View.GONE
        }
    }

    /**
     * If the panel cannot hide yet, the request is stored as its hide listener; a second call
     * before then replaces the first, so only the latest isError is applied.
     */
    fun hideLoadingWhenReady(isError: Boolean) {
        if (loadingState.canHideLoading) {
            showSearchResultOrError(isError)
        } else {
            loadingState.hideLoadingListener = { showSearchResultOrError(isError) }
        }
    }

    /**
     * Takes one search per second: with an accepted search at 5000 ms, a call at 5600 returns (600
     * < 1000) and a call at 6000 passes; the time is saved before the blank check, so a blank
     * keyword also uses up the window.
     */
    fun performSearch(keyword: String?) {
        val now = System.currentTimeMillis()
        if (now - lastSearchTime < 1000) return

        lastSearchTime = now
        val trimmedKeyword = keyword?.trim().orEmpty()
        if (trimmedKeyword.isEmpty()) return

        // Focus is cleared and the animation stopped before showLoading starts it again.
        etSearchView.clearFocus()
        loadingState.stopAnimation()
        showLoading()

        lastSearchKeyword = trimmedKeyword

        // 添加到最近搜索列表
        recentSearches.remove(trimmedKeyword)
        recentSearches.add(0, trimmedKeyword)
        if (recentSearches.size > 9) recentSearches.removeAt(9)

        // Results appear from the top, then the model gets the trimmed keyword and the hot
        // keywords.
        mRvSearch.scrollToPosition(0)
        model.performSearch(trimmedKeyword, hotKeywords)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout has to be set before bindViews and the findViewById calls below, which read
        // from it.
        setContentView(R.layout.activity_search)

        initialKeyword = intent.getStringExtra("keyword").orEmpty()
        searchEnabled = intent.getBooleanExtra("enable_search", true)
        loadingState.bindViews(this)

        mRetry = findViewById(R.id.fl_try_again)
        mError = findViewById(R.id.cl_error)
        loadingView = findViewById(R.id.loading)
        mBackBtn = findViewById(R.id.btn_back)
        mRvSearch = findViewById(R.id.rv_search)
        etSearchView = findViewById(R.id.et_search)
        ivSearchIcon = findViewById(R.id.iv_search)
        notHighlightArea = findViewById<View>(R.id.not_highlight_area)
        longClickContainer = findViewById(R.id.long_click_container)


        mBackBtn.setOnClickListener() {
            finish()
        }

        // A null or blank text shows the search icon, and any other text shows the clear icon;
        // ivSearchIcon's click handler relies on the same split.
        etSearchView.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val isBlank = s?.toString()?.isBlank() ?: true
                if (isBlank) ivSearchIcon.setImageResource(R.drawable.ic_search_colored)
                else ivSearchIcon.setImageResource(R.drawable.ic_search_clear)
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })
        // Only the IME search action is consumed (true); any other action returns false so the
        // system handles it as usual.
        etSearchView.setOnEditorActionListener { textView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardHelper.hideKeyboard(this, etSearchView)
                performSearch(textView?.text?.toString() ?: "null")
                EventLogger.logEvent("Search_Action_onClick")
                true
            } else false
        }

        // The icon does two jobs: with text it clears the box and puts the saved recent queries
        // back in the adapter; with an empty box it calls performSearch, which returns at the
        // blank check.
        ivSearchIcon.setOnClickListener {
            if (etSearchView.text.toString().isNotEmpty()) {
                etSearchView.setText("")
                searchAdapter?.recentQueries?.clear()
                searchAdapter?.recentQueries?.addAll(recentSearches)
                searchAdapter?.updateMode(null)
                searchAdapter?.notifyDataSetChanged()
            } else {
                performSearch(etSearchView.text.toString())
            }
        }

        // Dragging closes the keyboard and stops the loading animation; going idle recomputes
        // which visible tasks play their video preview.
        mRvSearch.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        KeyboardHelper.hideKeyboard(this@SearchActivity, etSearchView)
                        etSearchView.clearFocus()
                        loadingState.stopAnimation()
                    }
                    RecyclerView.SCROLL_STATE_IDLE -> updateVideoPreviewRange(this@SearchActivity)
                }
            }
        })

        // Retry reruns the current text only when it is non-empty, and the one-second throttle
        // still applies.
        mRetry.setOnClickListener {
            if (etSearchView.text.toString().isNotEmpty())
                performSearch(etSearchView.text.toString())
        }
        // 提前恢复搜索记录
        val cache = PreferenceUtils.getString(this, "prefSearchRecent")
        // Splits on the tab that onStop uses for joining; this runs before the adapter is built,
        // which receives recentSearches.
        if (!cache.isNullOrEmpty()) recentSearches.addAll(cache.split("\t"))
        // 设置适配器
        val isPad = IntentUtils.isTablet(this)
        // Tablets get 4 columns and phones 2; the spacing decoration is given the same count so
        // the gaps line up with the grid.
        val columnCount = if (isPad) 4 else 2
        searchAdapter = SearchResultsAdapter(this, recentSearches, searchListClickListener)
        mRvSearch.layoutManager = GridLayoutManager(this, columnCount)
        mRvSearch.addItemDecoration(
            GridSpacingItemDecoration(
                columnCount,
                0,
                resources.getDimensionPixelSize(R.dimen.task_brief_item_horizontal_half_margin)
            )
        )
        mRvSearch.adapter = searchAdapter


        model = ViewModelProvider(this, SearchViewModelFactory(this.application))
            .get(SearchViewModel::class.java)

        // Search results reach the screen through StateObserver, which is tied to this activity's
        // lifecycle.
        model.searchLiveData.observe(this, StateObserver(this, 5))

        // A start keyword searches right away; INVISIBLE hides the box and icon but keeps their
        // space in the layout.
        if (initialKeyword.isNotEmpty()) {
            etSearchView.visibility = if (searchEnabled) View.VISIBLE else View.INVISIBLE
            ivSearchIcon.visibility = if (searchEnabled) View.VISIBLE else View.INVISIBLE
            etSearchView.setText(initialKeyword)
            KeyboardHelper.hideKeyboard(this, etSearchView)
            performSearch(initialKeyword)
        } else {
            // Runs on the io scheduler and delivers the hot keywords on the main thread, where the
            // recommendations for them are requested.
            Observable.fromCallable {
                (HotWordManager.instance.getHotWords() ?: HotWordManager.defaultHotWords).map { it.key }
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { keywords ->
                    hotKeywords = keywords
                    // Calls the model directly with an empty keyword, which gets around the
                    // activity's blank check and throttle, so hot-word recommendations can load at
                    // once.
                    model.performSearch("", keywords)
                }
        }
        // 初始化 ViewModel
        diamondViewModel = ViewModelProvider(this).get(DiamondViewModel::class.java)
        adTicketViewModel = ViewModelProvider(
            this, AdTicketViewModelFactory(
                application,
            )
        ).get(AdTicketViewModel::class.java)
        taskViewModel = ViewModelProvider(this).get(PuzzleViewModel::class.java)
        // Each emission replaces the unlock list here and in the adapter, then redraws every card.
        taskViewModel.getUnlockTaskInfoLiveData().observe(this, Observer {
            unlockTaskInfos = it
            searchAdapter?.unlockTasks = it
            searchAdapter?.notifyDataSetChanged()
        })
        mBillingViewModel = ViewModelProvider(this).get(BillingViewModel::class.java)
        // Purchase results and billing state both lead to a full redraw, since either can change
        // how cards are labelled.
        mBillingViewModel.purchaseResult.observe(this, Observer {
            // A purchase can remove the video-ad labels, so the cards are drawn again.
            searchAdapter?.notifyDataSetChanged()
        })
        mBillingViewModel.billingState.observe(this, Observer {
            searchAdapter?.notifyDataSetChanged()
        })
        // Clear-then-add keeps only the latest ids, so ids that are finished no longer block
        // startPaintingTask.
        ViewModelProvider(this).get(PuzzleDetailViewModel::class.java).processingIds.observe(this, Observer {
            processingTaskIds.clear()
            processingTaskIds.addAll(it)
        })

        // The brace-less if guards only the load below: the "continue" rewarded ad is preloaded
        // only when the remote flag is on.
        if (FirebaseRemoteConfigManager.getInstance(this)
                .isContinueAdEnabled()
        )
        RewardedAdManager.load(this, "continue", false, 12)

        // 埋点：主页展示
        EventLogger.logEvent("Search_MainPage_onCreate")
    }

    override fun onDestroy() {
        super.onDestroy()
        // postValue replaces what the shared search source last held with an ERROR resource
        // carrying an empty SearchResult, so later observers of that source do not receive this
        // screen's results.
        PaintingTaskManager.PaintingTaskStore.getSearchResultSource().liveData.postValue(
            Resource(ResourceStatus2.ERROR, SearchResult(""), "Data cleared")
        )
        // Cancelling both timers here stops ad countdowns after the screen is gone; onPause only
        // pauses them.
        normalAdController.cancelTimer()
        unlockAdController.cancelTimer()
    }

    override fun onResume() {
        super.onResume()
        normalAdController.timerRunning = true
        unlockAdController.timerRunning = true
    }

    override fun onPause() {
        super.onPause()
        normalAdController.timerRunning = false
        unlockAdController.timerRunning = false
    }

    /**
     * Only an OK result for request 102 with a pending task continues; the task then opens at
     * position 0 with no animation view.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK || requestCode != 102) return
        val brief = pendingResultTask ?: return
        pendingResultTask = null
        startPaintingTask(0, brief, null)
    }

    /**
     * While searching is enabled and the adapter holds a non-blank query, back clears the query,
     * restores the recent list and reloads hot-word recommendations instead of closing; otherwise
     * the default back behaviour runs.
     */
    override fun onBackPressed() {
        KeyboardHelper.hideKeyboard(this, etSearchView)
        if (searchEnabled) {
            val adapter = searchAdapter
            if (adapter != null && !adapter.currentQuery.isBlank()) {
                etSearchView.setText("", TextView.BufferType.NORMAL)
                searchAdapter?.let {
                    it.recentQueries.clear()
                    it.recentQueries.addAll(recentSearches)
                    it.updateMode(null)
                    it.notifyDataSetChanged()
                }
                mRvSearch.scrollToPosition(0)
                // The model is called directly because performSearch would reject the empty
                // keyword.
                model.performSearch("", hotKeywords)
                return
            }
        }
        super.onBackPressed()
    }

    override fun onStop() {
        super.onStop()
        // Joins the recent queries with tabs, e.g. ["cat", "dog"] becomes "cat\tdog", which
        // onCreate splits back; an empty list writes nothing, so the stored value is left
        // unchanged.
        var stringBuilder = ""
        recentSearches.forEach { task ->
            if (stringBuilder.isNotEmpty()) stringBuilder += '\t'
            stringBuilder += task
        }
        if (stringBuilder.isNotEmpty()) PreferenceUtils.putString(
            this,
            "prefSearchRecent",
            stringBuilder
        )
    }

    override fun dispatchTouchEvent(me: MotionEvent?): Boolean {
        // Each touch is reported to DetectTouchUtils under "bolts" before the normal dispatch,
        // whose result is returned unchanged.
        DetectTouchUtils.activityOnTouch("bolts", me)
        return super.dispatchTouchEvent(me)
    }

    /**
     * Opens a task the same way a pending result does: position 0 and no animation view.
     */
    fun openTask(task: PaintingTaskBrief) =
        startPaintingTask(0, task, null)

    fun unlockTaskWithAd(task: PaintingTaskBrief, unlockSource: String) {
        // The unlock call runs on the io scheduler, and completion is delivered on the main
        // thread, so onComplete can touch the activity.
        val source = CompletableCreate { emitter ->
            PuzzleViewModel.unlockTask(task.id, unlockSource)
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())
        CompletableObserveOn(source, AndroidSchedulers.mainThread())
            .subscribe(object :
                CompletableObserver {
                override fun onSubscribe(d: Disposable) = Unit

                override fun onError(e: Throwable) = Unit

                // After the unlock finishes, the task is saved in unlockedTask and a cloud sync of
                // type "type_unlock_task" is requested.
                override fun onComplete() {
                    unlockedTask = task
                    CloudSyncManager.uploadDataOrPromptLogin(
                        this@SearchActivity,
                        "type_unlock_task"
                    )
                }
            })
    }

    /**
     * Shows the loading panel while the ad loads; a fresh BooleanRef per call is shared only with
     * that call's SearchActivityUnlockCallback.
     */
    fun showEnterAd(context: Activity, brief: PaintingTaskBrief, isReEnter: Boolean) {
        val callbackIssued = Ref.BooleanRef()
        showLoading()
        val controller: AdLoader = if (isReEnter) unlockAdController else normalAdController
        controller.load(
            context,
            SearchActivityUnlockCallback(
                controller,
                context,
                this,
                callbackIssued,
                brief
            )
        )
    }

    /**
     * Does nothing for a task that PuzzleDetailViewModel lists as processing; otherwise it logs
     * the open event, may start login, and launches PaintingTaskActivity with source "search".
     */
    fun startPaintingTask(position: Int, task: PaintingTaskBrief, animView: String?) {
        if (processingTaskIds.contains(task.id)) {
            AppLog.debug("SearchActivity", "Task ${task.id} is in processing.")
            return
        }
        // With an animation view, the event carries it and the real position; without one, it
        // sends "" and position 0.
        if (animView != null) PaintingTaskManager.PaintingTaskStore.uploadTaskEvent(
            task.id,
            animView, false, position,
            false
        )
        else PaintingTaskManager.PaintingTaskStore.uploadTaskEvent(
            task.id,
            "",
            false,
            0,
            false
        )
        if (FeatureFlags.isFeatureEnabled()) {
            LoginHelper.startLogin(this, task.id, "search")
        }
        startActivitySafely(
            this, PaintingTaskActivity.IntentFactory.newIntent(
                this,
                task,
                "search"
            )
        )
    }

    /**
     * Returns early only when ads are off, no free re-enter is granted and the continue ad is off;
     * otherwise it records the id, for example ads off with canFreeReEnter true records the id but
     * skips the unlock.
     */
    fun markEnterAdShown(task: PaintingTaskBrief, canFreeReEnter: Boolean) {
        val adEnabled = BooleanConstants.adEnabled
        if (!adEnabled && !canFreeReEnter && !FirebaseRemoteConfigManager.getInstance(this)
                .isContinueAdEnabled()
        ) {
            return
        }
        // The id set is read, extended and written back under "prefTaskIdSetShownEnterAd", then a
        // cloud sync of the preferences is requested.
        val shownIds = PreferenceUtils.getStringSet(
            this,
            "prefTaskIdSetShownEnterAd"
        )
        shownIds.add(task.id)
        PreferenceUtils.putStringSet(this, "prefTaskIdSetShownEnterAd", shownIds)
        CloudSyncManager.uploadDataOrPromptLogin(
            this,
            "type_shared_preference"
        )
        if (adEnabled) unlockTaskWithAd(task, "ad")
    }

    /**
     * The stored id set is checked only when ads are enabled or alwaysAllow is true; otherwise the
     * answer is false whatever the set holds.
     */
    fun isEnterAdShown(taskId: String, alwaysAllow: Boolean): Boolean {
        if (BooleanConstants.adEnabled || alwaysAllow) {
            val shownIds =
                PreferenceUtils.getStringSet(this, "prefTaskIdSetShownEnterAd")
            return shownIds.contains(taskId)
        }
        return false
    }

    /**
     * Asks the painting-task store for this id using the STORE type and the application context;
     * the result is not returned here.
     */
    fun requestTaskDetail(taskId: String) {
        PaintingTaskManager.PaintingTaskStore.getPaintingTask(
            PaintingTaskManager.STORE,
            application,
            taskId
        )
    }

    /**
     * Shows only the loading panel and hides both the list and the error view.
     */
    fun showLoading() {
        loadingState.startAnimation(this)
        loadingView.visibility = View.VISIBLE
        mRvSearch.visibility = View.GONE
        mError.visibility = View.GONE
    }

    companion object {
        fun handleTaskClick(activity: SearchActivity, task: PaintingTaskBrief, view: String?, position: Int) {
            // With alwaysAllow false and ads disabled, isEnterAdShown is false, so whenever
            // DebugConfig.enabled is on every click goes to showEnterAd.
            if (DebugConfig.enabled && !activity.isEnterAdShown(task.id, alwaysAllow = false)) activity.showEnterAd(activity, task, false)
            else activity.startPaintingTask(position, task, view)
        }

        // Plays the video preview of the first and last visible tasks that have one and stops the others
        fun updateVideoPreviewRange(activity: SearchActivity) {
            // Both positions are -1 when nothing is laid out, and the method then returns without
            // touching any preview.
            val firstVisibleItemPosition =
                (activity.mRvSearch.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
            val lastVisibleItemPosition =
                (activity.mRvSearch.layoutManager as GridLayoutManager).findLastVisibleItemPosition()
            if (firstVisibleItemPosition == -1 || lastVisibleItemPosition == -1) return
            val adapter = activity.mRvSearch.adapter as? SearchResultsAdapter ?: return
            if (PaintingApplication.disableVideoPreview) return
            // Pairs each visible adapter index with its brief; indexes for which getBriefAt
            // returns null are skipped.
            val visibleTasks =
                (firstVisibleItemPosition..lastVisibleItemPosition).mapNotNull { index ->
                    adapter.getBriefAt(index)?.let { index to it }
                }
            // A candidate has a video preview but no preview image path from the adapter.
            val firstToShow =
                visibleTasks.firstOrNull { (_, task) ->
                    task.hasVideoPreview() &&
                            adapter.getPreviewImagePath(task) == null
                }
            // The last candidate is dropped when it is the same pair as the first, so a single
            // candidate fills only the first slot: visible 4..9 with candidates 5 and 8 gives 5
            // and 8, while only 5 gives 5 and null.
            val lastToShow =
                visibleTasks.lastOrNull { (_, task) ->
                    task.hasVideoPreview() &&
                            adapter.getPreviewImagePath(task) == null
                }
                    ?.takeIf {
                        it != firstToShow
                    }
            // The previous first slot is refreshed only when its index is neither new index, so a
            // preview that stays on screen is not restarted.
            if (adapter.firstVideoPair.first != firstToShow?.first &&
                adapter.firstVideoPair.first != lastToShow?.first
            ) {
                adapter.firstVideoPair.let { (index, task) ->
                    adapter.refreshVideoPreview(
                        task,
                        index
                    )
                }
            }
            if (adapter.lastVideoPair.first != firstToShow?.first &&
                adapter.lastVideoPair.first != lastToShow?.first
            ) {
                adapter.lastVideoPair.let { (index, task) ->
                    adapter.refreshVideoPreview(
                        task,
                        index
                    )
                }
            }
            // The new first is refreshed unless either old slot already held its index; when there
            // is no candidate, both arguments are null.
            if (adapter.firstVideoPair.first != firstToShow?.first &&
                adapter.lastVideoPair.first != firstToShow?.first
            ) {
                adapter.refreshVideoPreview(
                    firstToShow?.second,
                    firstToShow?.first
                )
            }
            if (adapter.firstVideoPair.first != lastToShow?.first &&
                adapter.lastVideoPair.first != lastToShow?.first
            ) {
                adapter.refreshVideoPreview(
                    lastToShow?.second,
                    lastToShow?.first
                )
            }
            // The new pairs are saved so the next idle scroll can compare against them.
            adapter.firstVideoPair = firstToShow?.first to firstToShow?.second
            adapter.lastVideoPair = lastToShow?.first to lastToShow?.second
        }

        /**
         * Returns quietly for a null intent; otherwise it passes the intent to
         * BrandSafetyUtils.detectAdClick under "bolts", then starts it from the given context.
         */
        fun startActivitySafely(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) return
            BrandSafetyUtils.detectAdClick(intent, "bolts")
            context.startActivity(intent)
        }
    }

    object KeyboardHelper {
            /**
             * "input_method" is the input method service name; the safe cast makes this a no-op if
             * the service is not an InputMethodManager, and flags 0 hide the keyboard using the
             * edit text's window token.
             */
            fun hideKeyboard(context: Context, targetEditText: AppCompatEditText) {
                (context.getSystemService("input_method") as? InputMethodManager)?.hideSoftInputFromWindow(targetEditText.windowToken, 0)
            }
        }
    }
