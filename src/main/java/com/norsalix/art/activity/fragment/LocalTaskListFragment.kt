/*
 * Shows one page of locally stored painting tasks in a grid. The page number comes from the
 * fragment arguments: 0 is in progress and 1 is achieved. onCreate builds the adapter and connects
 * the view models: a fragment-scoped list model for this page, activity-scoped models for unlock
 * info and processing ids, a billing model whose results refresh the adapter, and, when enabled, a
 * recommendation feed. onViewCreated wires up the RecyclerView and the empty view, and each task
 * list emission decides which of the two is visible. Taps reach openTask or showTaskDetailDialog,
 * and both refuse any id currently listed as processing.
 */
package com.norsalix.art.activity.fragment

import com.ixvonix.lib.EventLogger
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.ixvonix.lib.AppLog
import com.ixvonix.lib.BillingViewModel
import com.ixvonix.lib.IntentUtils
import com.ixvonix.lib.DiamondViewModel
import com.ixvonix.lib.FeatureFlags
import com.ixvonix.lib.JigsawLauncher
import com.ixvonix.lib.LoginHelper
import com.ixvonix.lib.PaintingTaskListAdapter
import com.ixvonix.lib.PaintingTaskManager
import com.ixvonix.lib.PuzzleViewModel
import com.ixvonix.lib.PuzzleDetailViewModel
import com.ixvonix.lib.SimilarListResource
import com.ixvonix.lib.CollectTaskAdapter
import com.ixvonix.lib.LocalTaskListViewModel
import com.ixvonix.lib.LocalTaskListViewModelFactory
import com.ixvonix.lib.AdTicketViewModel
import com.ixvonix.lib.AdTicketViewModelFactory
import com.norsalix.art.PaintingApplication
import com.norsalix.art.activity.PaintingTaskActivity
import com.norsalix.art.activity.PaintingTaskListActivity
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.database.entity.UnlockTaskInfo
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.model.updateRealFrom
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import com.norsalix.art.view.LoadingView
import com.norsalix.art.view.NoDataView
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.utils.Logger

class LocalTaskListFragment : Fragment() {
    /**
     * Assigned in onViewCreated and starts hidden; it becomes visible only when the task list is
     * non-empty.
     */
    lateinit var recyclerView: RecyclerView
    /**
     * Only assigned in onViewCreated, so setLoadingAdVisible needs the view to exist before it is
     * called.
     */
    private lateinit var loadingAdView: LoadingView
    lateinit var taskAdapter: CollectTaskAdapter
    lateinit var loadingProgress: ProgressBar
    lateinit var emptyView: View
    lateinit var longClickContainer: ViewGroup
    lateinit var notHighlightArea: View

    private lateinit var viewModel: LocalTaskListViewModel
    lateinit var activityViewModel: DiamondViewModel
    lateinit var unlockViewModel: AdTicketViewModel
    private lateinit var taskListViewModel: PuzzleViewModel
    /**
     * Local copy of the ids published by the activity-scoped PuzzleDetailViewModel. Both launch
     * paths check it before opening or showing a task.
     */
    private val processingIds = mutableSetOf<String>()
    /**
     * Latest unlock list from PuzzleViewModel, pushed into the adapter on every change.
     */
    var unlockTasks: List<UnlockTaskInfo> = mutableListOf()
    @JvmField
    var pendingBrief: PaintingTaskBrief? = null
    var pendingResume = false
    @JvmField
    var unlockTimer: CountDownTimer? = null
    private var parentFragmentManager: FragmentManager? = null

    /**
     * Missing arguments and a missing key both give 0, so a page created without arguments behaves
     * as the in-progress page.
     */
    private val pageNumber: Int get() = arguments?.getInt("extra_page_number") ?: 0

    /**
     * Passed to launched screens and analytics as the source page. Any number other than 0 or 1
     * gives an empty string.
     */
    val pageName: String get() = when (pageNumber) {
        1 -> "achieved"
        0 -> "in progress"
        else -> ""
    }

    @JvmField
    var scrollCallback: ScrollCallback? = null

    /** Told when the page's collect mode is switched (TaskListPagerAdapter forwards it). */
    @JvmField
    var resultCallback: ((Boolean) -> Unit)? = null

    var stateListener: ((Boolean) -> Unit)? = null

    interface ScrollCallback {
        fun onScrolled()
    }

    /**
     * Called by UnlockCountDownTimer when the timer ends or an ad becomes ready.
     */
    fun setLoadingAdVisible(visible: Boolean) {
        loadingAdView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The dialog goes into childFragmentManager with isCancelable false, so back presses and
     * outside taps do not dismiss it. If the fragment is detached, nothing is shown and nothing is
     * logged.
     */
    fun showTaskDetailDialog(brief: PaintingTaskBrief) {
        if (!processingIds.contains(brief.id)) {
            val dialog = TaskDetailDialog.newInstance(brief.id, brief).apply {
                isCancelable = false
            }

            // Guarded because childFragmentManager throws when the fragment has no host.
            if (isAdded) {
                val fragmentManager = childFragmentManager
                dialog.show(fragmentManager, "task_detail_dialog")
            }
        } else {
            AppLog.log(TAG, "Task ${brief.id} is in processing.")
        }
    }

    /**
     * Sends a tap down one of three launch paths. Jigsaw tasks go to JigsawLauncher; other tasks
     * go through LoginHelper when the theme flow flag is on, and straight to PaintingTaskActivity
     * otherwise. A processing id or a missing activity makes it return without launching.
     */
    fun openTask(brief: PaintingTaskBrief) {
        val id = brief.id
        if (processingIds.contains(id)) {
            AppLog.log(TAG, "Task $id is in processing.")
            return
        }
        val activity = activity ?: return
        if (brief.isJigsaw) {
            JigsawLauncher.start(activity, id, pageName)
        } else {
            val theme = brief.themeKey
            val themeName = brief.themeName
            val themeBrief = brief.themeBrief
            val preview = brief.themePreview

            // Only the PaintingTaskActivity branch forwards realFrom and the daily date; the
            // LoginHelper branch receives neither.
            if (FeatureFlags.isThemeFlowEnabled()) {
                val moduleKey = brief.moduleKey

                LoginHelper.startPaintingTask(
                    activity,
                    id,
                    pageName,
                    theme,
                    themeName,
                    themeBrief,
                    preview,
                    moduleKey
                )
            } else {
                val realFrom = brief.realFrom
                val moduleKey = brief.moduleKey

                val intent = PaintingTaskActivity.createIntent(
                    activity,
                    brief,
                    pageName,
                    theme,
                    themeName,
                    themeBrief,
                    preview,
                    moduleKey,
                    realFrom = realFrom
                )
                // Put after createIntent, so this value replaces any daily_date extra the intent
                // already carries.
                intent.putExtra("daily_date", brief.date)
                // Goes through the companion helper, which passes the intent to BrandSafetyUtils
                // before starting it.
                safedkContextStartActivity(activity, intent)
            }
        }
    }

    /**
     * Reached from the adapter's empty-action callback and from the NoDataView button. It sets a
     * static flag on PaintingTaskListContainerFragment, opens the list named by the remote config
     * key, then logs the click with this page's name.
     */
    fun onStartNowClick() {
        val activity = activity ?: return
        PaintingTaskListContainerFragment.isFifthFlagEnabled = true

        val defaultTaskListKey = FirebaseRemoteConfigManager.getInstance(activity).activeUserDefaultTaskListKey
        val intent = PaintingTaskListActivity.createIntent(activity, defaultTaskListKey)
        safedkFragmentStartActivity(this, intent)

        val bundle = Bundle()
        bundle.putString("from", pageName)
        EventLogger.logEvent(bundle, "MyWorks_StartNow_onClick")
    }

    /**
     * Initialised during construction, before onCreate, so the adapter built in onCreate can use
     * it directly.
     */
    val taskClickListener = LocalTaskListFragmentTaskClickListenerClosure(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without an activity, onCreate stops before creating the adapter or any view model.
        val activity = activity ?: return
        parentFragmentManager = getParentFragmentManager()
        val context = activity.applicationContext
        // Built once per fragment instance; every view created later in onViewCreated reuses this
        // adapter.
        taskAdapter = CollectTaskAdapter(context).apply {
            taskListener = taskClickListener
            emptyActionListener = object : CollectTaskAdapter.EmptyActionListener {
                override fun onAction() {
                    onStartNowClick()
                }
            }
        }

        // Pages 0 and 1 get their own empty-state strings. Any other page passes 0, which is not a
        // valid resource id.
        val emptyTitleRes = when (pageNumber) {
            0 -> R.string.empty_message_in_progress_title // IN_PROGRESS
            1 -> R.string.empty_message_achieved_title // ACHIEVED
            else -> 0
        }
        val emptySubtitleRes = when (pageNumber) {
            0 -> R.string.empty_message_in_progress_subtitle
            1 -> R.string.empty_message_achieved_subtitle
            else -> 0
        }
        taskAdapter.emptyTitleRes = emptyTitleRes
        taskAdapter.emptySubtitleRes = emptySubtitleRes

        // The list model is scoped to this fragment and keyed by page number through the factory.
        // The diamond, ad ticket and puzzle models are scoped to the activity, so they are shared
        // by the activity's fragments.
        val factory = LocalTaskListViewModelFactory(activity.application, pageNumber)
        viewModel = ViewModelProvider(this, factory).get(LocalTaskListViewModel::class.java)

        activityViewModel = ViewModelProvider(activity)[DiamondViewModel::class.java]

        val factory2 = AdTicketViewModelFactory(activity.application)
        unlockViewModel = ViewModelProvider(activity, factory2)[AdTicketViewModel::class.java]

        // Any purchase result, whatever its value, only triggers an adapter refresh.
        val billingViewModel = ViewModelProvider(this)[BillingViewModel::class.java]
        billingViewModel.purchaseResult.observe(this) {
            taskAdapter.refresh()
        }

        taskListViewModel = ViewModelProvider(activity).get(PuzzleViewModel::class.java)

        // Each unlock update goes to the adapter first; then the pending brief, if any, is
        // launched. Jigsaw briefs go through JigsawLauncher.launch and others through openTask,
        // which can still skip a brief whose id is processing.
        taskListViewModel.getUnlockTaskInfoLiveData().observe(this@LocalTaskListFragment, Observer { list ->
            unlockTasks = list
            taskAdapter.updateUnlockTasks(unlockTasks)
            val pending = pendingBrief ?: return@Observer

            if (pending.isJigsaw) {
                JigsawLauncher.launch(pending)
            } else {
                openTask(pending)
            }

            // Set to null even when openTask returned early, so a skipped pending task is not
            // retried.
            pendingBrief = null
        })

        // Recommendations load only when the similar feature is on, the adapter wants ads and the
        // application instance exists. Pages 0, 1 and 2 map to the same type number; other pages
        // load nothing.
        if (FeatureFlags.isSimilarEnabled() && taskAdapter.shouldShowAd) {
            if (PaintingApplication.instance != null) {
                val pageNumber = pageNumber
                val type: Int? = when (pageNumber) {
                    0 -> 0
                    1 -> 1
                    2 -> 2
                    else -> null
                }

                if (type != null) {
                    val liveData = PaintingTaskManager.PaintingTaskStore.getSimilarResourceLiveData(type)
                    liveData.observe(this@LocalTaskListFragment, Observer { dailyGoal ->
                        val data1 = dailyGoal.data
                        if (data1 != null) {
                            val list = data1.getList()
                            for (brief in list) {
                                // Every recommended brief is tagged through updateRealFrom with
                                // recommend before the list reaches the adapter.
                                brief.updateRealFrom("recommend")
                            }

                            taskAdapter.recommendList = list
                            taskAdapter.refresh()
                        }
                    })

                    // The observer is attached first and the refresh is requested afterwards, so
                    // the observer above can receive the refreshed list. A missing cache entry
                    // skips the refresh.
                    val taskCache = PaintingTaskManager.similarResourceCaches[type] as SimilarListResource?
                    taskCache?.refreshSimilarList(true)
                }
            }
        }

        (getActivity() ?: throw Exception("Invalid Activity"))
            .let { context -> ViewModelProvider(context)[PuzzleDetailViewModel::class.java] }
            .processingIds.observe(this, Observer { ids ->
                processingIds.clear()
                // The set is rebuilt from each emission instead of merged, so ids dropped upstream
                // stop blocking taps.
                processingIds.addAll(ids)
            })

        EventLogger.logEvent("MyWorks_onCreate")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_painting_task_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity ?: return
        loadingAdView = view.findViewById(R.id.loading_ad)
        recyclerView = view.findViewById<RecyclerView>(R.id.rv_painting_task_list).apply {
            visibility = View.GONE
            adapter = taskAdapter
        }
        longClickContainer = view.findViewById(R.id.long_click_container)
        notHighlightArea = view.findViewById(R.id.not_highlight_area)

        // The staggered check applies only when the adapter is a PaintingTaskListAdapter;
        // otherwise the layout falls back to a GridLayoutManager.
        val isStaggered = (recyclerView.adapter as? PaintingTaskListAdapter)?.isStaggered() ?: false
        // Tablets get 4 columns and phones get 2.
        val spanCount = if (IntentUtils.isTablet(activity)) 4 else 2
        val spanSize = if (isStaggered) StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL) else {
            GridLayoutManager(activity, spanCount).apply {
                orientation = LinearLayoutManager.VERTICAL
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // These item view types take the whole row
                        return when (taskAdapter.getItemViewType(position)) {
                            // For example, on a phone spanCount is 2, so these items fill both
                            // columns while every other item takes one.
                            15, 19 -> spanCount
                            else -> 1
                        }
                    }
                }
            }
        }
        recyclerView.layoutManager = spanSize
        recyclerView.addItemDecoration(taskAdapter.createSpacing(resources))
        // Each scroll step, in any direction, is forwarded to scrollCallback when one is set.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrollCallback?.onScrolled()
            }
        })

        loadingProgress = view.findViewById(R.id.loading)
        // The title, subtitle and button are set only when the layout supplies a NoDataView. The
        // strings match those given to the adapter in onCreate.
        emptyView = view.findViewById<View>(R.id.empty).apply {
            if (this is NoDataView) {
                val titleRes = when (pageNumber) {
                    0 -> R.string.empty_message_in_progress_title // IN_PROGRESS
                    1 -> R.string.empty_message_achieved_title // ACHIEVED
                    else -> 0
                }
                val subtitleRes = when (pageNumber) {
                    0 -> R.string.empty_message_in_progress_subtitle
                    1 -> R.string.empty_message_achieved_subtitle
                    else -> 0
                }
                setTitleAndSubtitle(titleRes, subtitleRes)
                setButtonOnClickListener(View.OnClickListener { onStartNowClick() })
            }
        }

        // Observed with viewLifecycleOwner, so a recreated view gets a fresh observer and the old
        // one stops writing to views that were replaced. After every emission, the loading spinner
        // is hidden whether the list is empty or not.
        viewModel.getTaskLiveData().observe(viewLifecycleOwner, Observer { dailyGoal ->
            taskAdapter.setItems(dailyGoal)
            // The page shows its pictures once they are read; an empty page shows the empty view.
            recyclerView.visibility = if (dailyGoal.isEmpty()) View.GONE else View.VISIBLE
            emptyView.visibility = if (dailyGoal.isEmpty()) View.VISIBLE else View.GONE
            loadingProgress.visibility = View.GONE
        })
    }

    companion object {
        val TAG: String = LocalTaskListFragment::class.java.simpleName

        /**
         * Logs the call and returns on a null intent. Otherwise it lets BrandSafetyUtils inspect
         * the intent under the bolts label, then starts it from the given context.
         */
        @JvmStatic
        fun safedkContextStartActivity(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            BrandSafetyUtils.detectAdClick(intent, "bolts")
            context.startActivity(intent)
        }

        /**
         * Same steps as the context variant, but the activity is started from the fragment, so the
         * fragment must be attached.
         */
        @JvmStatic
        fun safedkFragmentStartActivity(fragment: Fragment, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            BrandSafetyUtils.detectAdClick(intent, "bolts")
            fragment.startActivity(intent)
        }
    }
}
