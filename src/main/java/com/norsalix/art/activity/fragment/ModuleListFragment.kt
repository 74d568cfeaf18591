/*
 * Hosts the scrolling module list: it observes a module-list LiveData and, when that succeeds,
 * fetches imported task ids and passes them to getCompletedTaskStatus, whose CollectStatusCallback
 * marks collected items and shows the list. The list, loading and empty views are switched by
 * showModuleList, showNoData and the LOADING branch, and each of these also sets isLoading and the
 * swipe-refresh state. Several activity-scoped view models feed the adapter with ad-removal and
 * unlock data and keep processingTaskIds up to date. The shared interstitial's timer runs only
 * between onResume and onPause, and openPaintingTask opens a task unless it is already processing
 * or login is required.
 */
package com.norsalix.art.activity.fragment

import com.ixvonix.lib.EventLogger
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ixvonix.lib.BooleanConstants
import com.ixvonix.lib.AdSpaceRegistry
import com.ixvonix.lib.AdManager
import com.ixvonix.lib.AdTicketViewModel
import com.ixvonix.lib.AdTicketViewModelFactory
import com.ixvonix.lib.AppLog
import com.ixvonix.lib.AppViewModel
import com.ixvonix.lib.AppTransferDialog
import com.ixvonix.lib.AppViewModelFactory4
import com.ixvonix.lib.BaseFragment
import com.ixvonix.lib.BillingViewModel
import com.ixvonix.lib.BundleFactory
import com.ixvonix.lib.DiamondViewModel
import com.ixvonix.lib.FeatureFlags
import com.ixvonix.lib.LoginHelper
import com.ixvonix.lib.PaintingTaskManager
import com.ixvonix.lib.PreferenceUtils
import com.ixvonix.lib.PuzzleDetailViewModel
import com.ixvonix.lib.PuzzleViewModel
import com.ixvonix.lib.ResourceStatus2
import com.norsalix.art.activity.PaintingTaskActivity
import com.norsalix.art.activity.PaintingTaskListActivity
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.view.ListNoDataView
import com.norsalix.art.view.LoadingView
import com.norsalix.art.view.ModuleAdapter

/**
 * A fragment containing a list of Views.
 */
class ModuleListFragment : BaseFragment() {

    companion object {
        @JvmField
        val TAG: String = ModuleListFragment::class.java.simpleName
    }

    /**
     * The interstitial comes from AdSpaceRegistry when the fragment is constructed, so every use
     * here works on that same instance.
     */
    val interstitialAdManager = AdSpaceRegistry.themeSpace.value

    lateinit var rvModuleList: RecyclerView
    lateinit var ivScrollToTop: AppCompatImageView
    lateinit var unlockTaskViewModel: PuzzleViewModel

    lateinit var moduleListAdapter: ModuleAdapter
    lateinit var moduleListViewModel: AppViewModel
    lateinit var diamondViewModel: DiamondViewModel
    lateinit var adTicketViewModel: AdTicketViewModel
    lateinit var mBillingViewModel: BillingViewModel
    lateinit var loadingView: LoadingView
    lateinit var emptyView: ListNoDataView
    lateinit var loadingAdView: LoadingView
    lateinit var swipeLayout: SwipeRefreshLayout
    /**
     * When true, each onStart refreshes the module list source without the forced flag that
     * pull-to-refresh uses.
     */
    @JvmField
    var shouldRefreshOnStart = false
    /**
     * Set in onViewCreated from the fragment arguments; a missing argument leaves the previous
     * value.
     */
    @JvmField
    var moveToSubpageKey: String? = null
    @JvmField
    var moveToSubThemeKey: String? = null
    /**
     * Only cancelled here, in onDestroy.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * Kept until onActivityResult reports RESULT_OK for request code 103; it is cleared before the
     * task is reopened, so one result opens it at most once.
     */
    var pendingBrief: PaintingTaskBrief? = null
    /**
     * Dismissed and cleared both in onPause and before a pull-to-refresh.
     */
    @JvmField
    var pendingTask: AppTransferDialog? = null
    /**
     * Makes sure the empty view triggers at most one automatic forced refresh for each fragment
     * instance.
     */
    var hasAutoRefreshed = false
    @JvmField
    var isLoading = false

    /**
     * Mirrors the activity-scoped processingIds LiveData; openPaintingTask ignores any id found
     * here.
     */
    val processingTaskIds = mutableSetOf<String>()

    /**
     * Removes this fragment's earlier observers before adding a new one, so the repeated calls
     * from onCreate and onResume never leave two observers handling the same update.
     */
    fun observeModules() {
        val activity = activity ?: return
        moduleListViewModel.moduleList.removeObservers(this)
        moduleListViewModel.moduleList.observe(this, Observer { resource ->
            if (activity.isDestroyed || activity.isFinishing) {
                return@Observer
            }
            if (resource == null) {
                showModuleList()
                return@Observer
            }
            when (resource.status) {
                ResourceStatus2.SUCCESS -> {
                    EventLogger.logEvent("LDModuleList_Success")
                    // A resource without data counts as an empty module list and falls through to
                    // the empty branch.
                    val modules = if (resource.data != null) {
                        resource.data!!.modulesList
                    } else {
                        emptyList()
                    }
                    if (modules != null && modules.isNotEmpty()) {
                        EventLogger.logEvent("LDModuleList_NoEmpty")
                        // The imported ids arrive in a callback, so the activity is checked again
                        // before any view is touched.
                        PaintingTaskManager.STORE.getImportedTaskIds { set, throwable ->
                            if (activity.isDestroyed
                                || activity.isFinishing
                            ) {
                                return@getImportedTaskIds
                            }
                            // If the imported set is null, the list is handled as a failed load.
                            if (set == null) {
                                showModuleList()
                                if (moduleListAdapter.hasModule()) {
                                    Toast.makeText(activity, R.string.puzzle_loaded_failed, Toast.LENGTH_SHORT).show()
                                } else {
                                    showNoData()
                                }
                                return@getImportedTaskIds
                            }
                            set?.run {
                                // The callback built here shows the list on both success and
                                // error, so this branch needs no showModuleList of its own.
                                PaintingTaskManager.STORE.getCompletedTaskStatus(
                                    set,
                                    CollectStatusCallback(this@ModuleListFragment, modules)
                                )
                            }
                        }
                    } else {
                        EventLogger.logEvent("LDModuleList_Empty")
                        showModuleList()
                    }
                }

                // A failed load keeps the modules already shown and adds a toast; only when the
                // adapter has no modules does the empty view appear.
                ResourceStatus2.ERROR -> {
                    EventLogger.logEvent("LDModuleList_Error")
                    showModuleList()
                    if (moduleListAdapter.hasModule()) {
                        Toast.makeText(activity, R.string.puzzle_loaded_failed, Toast.LENGTH_SHORT).show()
                    } else {
                        showNoData()
                    }

                }

                // While loading, the list and empty views are hidden and pull-to-refresh is
                // switched off, so a second refresh cannot start from a swipe.
                ResourceStatus2.LOADING -> {
                    EventLogger.logEvent("LDModuleList_Loading")
                    rvModuleList.visibility = View.GONE
                    loadingView.visibility = View.VISIBLE
                    emptyView.visibility = View.GONE
                    isLoading = true
                    swipeLayout.isRefreshing = false
                    swipeLayout.isEnabled = false
                }
            }
        })
    }

    /**
     * Requests for a task that is still processing are dropped. The open event is uploaded before
     * the login check, so it is recorded even when login redirects the user instead of opening the
     * task.
     */
    fun openPaintingTask(brief: PaintingTaskBrief) {
        if (processingTaskIds.contains(brief.id)) {
            AppLog.log(TAG, "Task ${brief.id} is in processing.")
            return
        }
        val activity = activity ?: return
        PaintingTaskManager.PaintingTaskStore.uploadTaskEvent(brief.id, "", true, 0, false)
        if (FeatureFlags.isLoginRequired()) {
            LoginHelper.startLogin(activity, brief.id, "module")
            return
        }
        startActivity(
            PaintingTaskActivity.createModuleIntent(
                activity,
                brief,
                "module"
            )
        )
    }

    fun isInterstitialLoaded(): Boolean = interstitialAdManager.isLoaded()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_module, container, false)

    /**
     * moduleListViewModel must be assigned before observeModules, which reads it; the other view
     * models come from the activity's store and are therefore shared with it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val activity = activity ?: return
        val application = activity.application
        var factory: ViewModelProvider.Factory = AppViewModelFactory4(application)
        moduleListViewModel = ViewModelProvider(viewModelStore, factory).get(AppViewModel::class.java)
        // Observing in onCreate and again in onResume replaces the earlier observer each time the
        // fragment resumes.
        observeModules()

        // Replacing the set's contents on each emission, instead of adding to it, drops ids that
        // are no longer processing.
        val detailViewModel = ViewModelProvider(activity).get(PuzzleDetailViewModel::class.java)
        detailViewModel.processingIds.observe(this, Observer { ids ->
            processingTaskIds.clear()
            processingTaskIds.addAll(ids)
        })

        diamondViewModel = ViewModelProvider(activity).get(DiamondViewModel::class.java)
        diamondViewModel.diamondCount.observe(this, Observer {

        })

        factory = AdTicketViewModelFactory(activity.application)
        adTicketViewModel = ViewModelProvider(activity, factory).get(AdTicketViewModel::class.java)

        mBillingViewModel = ViewModelProvider(activity).get(BillingViewModel::class.java)
        mBillingViewModel.billingState.observe(this, Observer { skuDetailsMap ->

        })
        // The adapter is only created in onViewCreated, but these LiveData observers deliver
        // values only once the fragment is started, by which time the adapter exists.
        mBillingViewModel.removeAdLiveData.observe(this, Observer { isRemoveAd ->
            moduleListAdapter.isLoggedIn = isRemoveAd
            moduleListAdapter.notifyDataSetChanged()
        })

        unlockTaskViewModel = ViewModelProvider(activity).get(PuzzleViewModel::class.java)
        unlockTaskViewModel.getUnlockTaskInfoLiveData().observe(this, Observer {
            moduleListAdapter.unlockTaskInfos = it
            moduleListAdapter.notifyDataSetChanged()
        })

        val adViewModel = ViewModelProvider(activity).get(AdTicketViewModel::class.java)
        adViewModel.adTicketAvailable.observe(this, Observer {

        })
    }

    /**
     * Built together with the fragment and handed to the adapter in onViewCreated.
     */
    val adapterListener = ModuleClickListener(this)

    /**
     * The interstitial is requested with a null listener, so a load here only prepares the ad and
     * does not navigate anywhere.
     */
    override fun onStart() {
        super.onStart()
        if (shouldRefreshOnStart) {
            PaintingTaskManager.PaintingTaskStore.getModuleListSource().refresh(false)
        }

        // The interstitial is loaded only when ads are enabled and none is loaded yet.
        if (BooleanConstants.adEnabled && !isInterstitialLoaded()) {
            activity?.run {
                interstitialAdManager.load(this, null)
            }
        }
    }

    override fun scrollToTop() {
        // The views may not have been created yet
        if (::rvModuleList.isInitialized && ::ivScrollToTop.isInitialized) {
            rvModuleList.scrollToPosition(0)
            ivScrollToTop.visibility = View.GONE
        }
    }

    /**
     * Re-observing on resume replaces the observer, and the adapter is redrawn so that changes
     * made while away, such as collection state, show up.
     */
    override fun onResume() {
        super.onResume()
        interstitialAdManager.timerRunning = true
        observeModules()
        moduleListAdapter.notifyDataSetChanged()
    }

    /**
     * Stopping the ad timer here pairs with starting it in onResume; an open pendingTask dialog is
     * dropped so it does not outlive the pause.
     */
    override fun onPause() {
        super.onPause()
        interstitialAdManager.timerRunning = false
        pendingTask?.dismiss()
        pendingTask = null
    }

    /**
     * Both timers are cancelled so neither can fire after the fragment is gone.
     */
    override fun onDestroy() {
        super.onDestroy()

        interstitialAdManager.cancelTimer()
        countDownTimer?.cancel()
    }

    /**
     * Views are bound and the adapter is created here rather than in onCreate, because they need
     * the inflated layout.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = activity ?: return
        val rootContainer = view.findViewById<ConstraintLayout>(R.id.cl_container)
        ivScrollToTop = view.findViewById(R.id.iv_scroll_to_top)
        ivScrollToTop.setOnClickListener {
            rvModuleList.smoothScrollToPosition(0)
            ivScrollToTop.visibility = View.GONE
        }

        rvModuleList = view.findViewById(R.id.module_list)
        moduleListAdapter = ModuleAdapter(activity)
        moduleListAdapter.listener = adapterListener
        rvModuleList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Any nonzero vertical offset shows the scroll-to-top button; the event is logged
                // only when the button changes from hidden to shown, not on every scroll step.
                if (::rvModuleList.isInitialized && rvModuleList.computeVerticalScrollOffset() != 0) {
                    if (ivScrollToTop.visibility != View.VISIBLE) {
                        ivScrollToTop.visibility = View.VISIBLE
                        EventLogger.logEvent(
                            BundleFactory.bundleOf("page", "module"),
                            "ScrollToTop_Button_show"
                        )
                    }
                } else {
                    ivScrollToTop.visibility = View.GONE
                }
            }
        })

        if (arguments != null) {
            val arguments = arguments!!
            val moduleKey = arguments.getString("key_move_to_subpage_key")
            if (moduleKey != null) {
                moveToSubpageKey = moduleKey
            }
            val subthemeKey = arguments.getString("key_move_to_sub_theme_key")
            if (subthemeKey != null) {
                moveToSubThemeKey = subthemeKey
            }
        }
        rvModuleList.adapter = moduleListAdapter

        // A grid with a span count of 1 lays the modules out as a single vertical column.
        val layoutManager = GridLayoutManager(activity, 1)
        layoutManager.orientation = GridLayoutManager.VERTICAL
        rvModuleList.layoutManager = layoutManager

        loadingView = view.findViewById(R.id.loading)
        emptyView = view.findViewById(R.id.empty)
        // With nothing to show, the empty view's button opens the home screen and finishes the
        // current activity.
        emptyView.setButtonOnClickListener(View.OnClickListener {
            launchMainPage()
            activity.finish()
        })

        loadingAdView = view.findViewById(R.id.loading_ad)

        swipeLayout = view.findViewById(R.id.refresh_layout)
        // A swipe dismisses any pending dialog first and then forces a refresh, which the observer
        // then reports through LOADING and SUCCESS or ERROR.
        swipeLayout.setOnRefreshListener {
            hideAllBottomMenu()
            PaintingTaskManager.PaintingTaskStore.getModuleListSource().refresh(true)
        }
        swipeLayout.setColorSchemeColors(resources.getColor(R.color.colorAccent))

        // On the first entry the key is only stored; on later entries the jigsaw dialog is shown,
        // enabled only for users who are not premium. The whole step is skipped whenever the free
        // diamond dialog was shown.
        val key = "prefHasEnterModuleFragment"
        val freeDiamondEnabled =
            (this.activity?.run { FreeDiamondDialogFragment.showDiamondFragment(this, supportFragmentManager) } ?: false)
        if (!freeDiamondEnabled) {
            this.activity?.run {
                if (!PreferenceUtils.contains(this, key)) {
                    PreferenceUtils.putBoolean(this, key, true)
                } else {
                    val jigsawEnable = JigsawInstallDialogFragment.isJigsawEnable(this)
                            && !FeatureFlags.isPremiumUser()
                    JigsawInstallDialogFragment.show(this, jigsawEnable, supportFragmentManager)
                }
            }
        }

        // A missing arguments bundle or key is logged as an empty origin.
        val from = arguments?.run { getString("key_from") } ?: ""
        EventLogger.logEvent(BundleFactory.bundleOf("from", from), "Explorer_onCreate")
    }

    /** Opens the home screen; the module list is left when it has nothing to show. */
    fun launchMainPage() {
        val activity = activity ?: return
        startActivity(PaintingTaskListActivity.IntentFactory.createIntent(activity))
    }

    /** Closes the offline theme window this list may show before it is refreshed. */
    fun hideAllBottomMenu() {
        pendingTask?.dismiss()
        pendingTask = null
    }

    /**
     * Pull-to-refresh stays disabled while the list is visible; it is enabled only by showNoData.
     */
    internal fun showModuleList() {
        rvModuleList.visibility = View.VISIBLE
        loadingView.visibility = View.GONE
        emptyView.visibility = View.GONE
        isLoading = false
        swipeLayout.isRefreshing = false
        swipeLayout.isEnabled = false
    }

    /**
     * Besides enabling pull-to-refresh, the first empty state triggers one forced refresh; later
     * empty states rely on the user swiping.
     */
    fun showNoData() {
        rvModuleList.visibility = View.GONE
        loadingView.visibility = View.GONE
        emptyView.visibility = View.VISIBLE
        isLoading = false
        swipeLayout.isRefreshing = false
        swipeLayout.isEnabled = true

        if (!hasAutoRefreshed) {
            hasAutoRefreshed = true
            PaintingTaskManager.PaintingTaskStore.getModuleListSource().refresh(true)
            EventLogger.logEvent("NoData_AutoRefresh_onCreate")
        }
    }

    /**
     * The listener, for example a ModuleDetailOpener, decides what happens when the ad closes;
     * nothing is shown if the fragment has no activity.
     */
    internal fun showInterstitialAd(navAction: AdManager.AdEventListener) {
        activity?.run {
            interstitialAdManager.show(this, navAction)
        }
    }

    fun setLoadingAdVisibility(visible: Boolean) {
        loadingAdView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Only a RESULT_OK for request code 103 with a saved pendingBrief reopens a task; all other
     * results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                103 -> {
                    val brief = pendingBrief ?: return
                    pendingBrief = null
                    openPaintingTask(brief)
                }
            }
        }
    }
}
