package com.norsalix.art.activity

import android.animation.ValueAnimator
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewStub
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.ixvonix.lib.ActionRunnable
import com.ixvonix.lib.AdManager
import com.ixvonix.lib.AppLog
import com.ixvonix.lib.CallbackDispatcher
import com.ixvonix.lib.CounterValue
import com.ixvonix.lib.DispatchRunnable6
import com.ixvonix.lib.HintRewardCallback
import com.ixvonix.lib.HintRewardViewModel
import com.ixvonix.lib.HintRewardViewModelFactory
import com.ixvonix.lib.LiveDataObserver3
import com.ixvonix.lib.PaintingTaskClickListener2
import com.ixvonix.lib.PaintingTaskClickListener3
import com.ixvonix.lib.ToastHelper
import com.ixvonix.lib.finishLoadingCoroutine
import com.ixvonix.lib.PaintingRenderer
import com.ixvonix.lib.PulseView
import com.ixvonix.lib.PaintingTaskManager
import com.ixvonix.lib.StateObserver2
import com.ixvonix.lib.TaskViewModel
import com.norsalix.art.PaintingApplication
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.PaintBuckInfo
import com.norsalix.art.model.PaintingTask
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.view.ColorDoneLottieAnimationView
import com.norsalix.art.view.PaintingRevealImageView
import com.norsalix.art.activity.fragment.DoubleBucketDialogFragment
import com.norsalix.art.activity.fragment.SettingsDialogFragment
import com.norsalix.art.view.PaintingTaskView
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch

/**
 * The painting screen: shows one picture's numbered regions over the colour palette. Tapping a
 * region with its group's colour active fills it; progress is saved as the picture is painted and
 * when the screen is left, and filling the last region goes on to the finish screen.
 */
class PaintingTaskActivity : BaseActivity() {

    /**
     * All lateinit views are assigned in onCreate before the empty-id check, so they are set
     * whenever onCreate ran to that point.
     */
    lateinit var clContent: ConstraintLayout
    lateinit var taskView: PaintingTaskView
    lateinit var ivSectionReveal: PaintingRevealImageView
    lateinit var ivTouchAnimation: AppCompatImageView
    lateinit var ivResetScale: View
    lateinit var ivSave: AppCompatImageView
    lateinit var rvGroupIdList: RecyclerView
    lateinit var tvProgress: TextView
    /** The painted part of the picture as a bar; tvProgress rides over the middle of its filled part. */
    lateinit var progressBar: ProgressBar
    lateinit var waveProgress: PulseView
    /** The bucket's fill level (0-100, 0-200 once doubled) as a bar and as a percent text. */
    lateinit var bucketProgressView: ProgressBar
    lateinit var bucketProgressValueTV: TextView
    @JvmField
    var bucketAnimView: LottieAnimationView? = null
    /** The booster button that fills the bucket after an ad. */
    @JvmField
    var fillBoosterView: View? = null
    lateinit var clCardEventItemCountContainer: View
    lateinit var tvCardEventItemCount: TextView
    lateinit var tvHintCount: TextView
    lateinit var iabView: View
    lateinit var stubHintGuide: ViewStub
    lateinit var hintRewardViewModel: HintRewardViewModel
    @JvmField
    var loadingOverlay: View? = null
    @JvmField
    var colorDoneView: ColorDoneLottieAnimationView? = null
    @JvmField
    var colorGuideView: View? = null
    @JvmField
    var hintGuideView: View? = null
    @JvmField
    var exitDialog: DoubleBucketDialogFragment? = null
    @JvmField
    var shakeAnimator: ValueAnimator? = null

    /**
     * Runs on the main looper; onDestroy removes all its callbacks, so a delayed finish never
     * opens a screen after destroy.
     */
    @JvmField
    val handler = Handler(Looper.getMainLooper())
    @JvmField
    val hintGuideRunnable = ActionRunnable(this, 2)
    @JvmField
    val groupIdAdapter = PaintingTaskGroupAdapter(this)
    @JvmField
    val activatedGroupListener = object : PaintingTask.OnActivatedGroupChangedListener {
        override fun onActivatedGroupChanged(groupId: Int, isGroupLocked: Boolean) {
            onActivatedGroupChanged()
        }
    }
    @JvmField
    val sectionCallback = SectionResultCallback(this)
    /**
     * The counter is made only on first use.
     */
    @JvmField
    val adHandler = lazy { AdActionCounter() }
    @JvmField
    val interstitialAd = PaintingAd("painting_interstitial")
    @JvmField
    val resumeAd = PaintingAd("painting_rewarded")

    /**
     * Empty means no picture; onCreate finishes the screen when the extra gives none.
     */
    @JvmField
    var taskId = ""
    @JvmField
    var taskSource = ""
    @JvmField
    var paintingTask: PaintingTask? = null
    @JvmField
    var paintingRenderer: PaintingRenderer? = null
    @JvmField
    var paintingViewModel: TaskViewModel? = null
    @JvmField
    var disposable: Disposable? = null
    @JvmField
    var bucketInfo = PaintBuckInfo()

    /**
     * True from onCreate's showLoading until dismissLoading, which the loaded picture triggers.
     */
    var isLoading = true
    @JvmField
    var isInputLocked = false
    @JvmField
    var isPendingTaskFlag = false
    @JvmField
    var paintedWithBucket = false
    @JvmField
    var fillAnimationEnabled = true
    @JvmField
    var isCardEventActive = false
    @JvmField
    var startColorLogged = false
    @JvmField
    var instantReveal = false
    @JvmField
    var pendingWave = false
    @JvmField
    var needsRedraw = false
    @JvmField
    var needsSave = false
    @JvmField
    var isFinished = false
    @JvmField
    var isColorDoneShown = false
    @JvmField
    var needsFinishSave = false
    @JvmField
    var finishReported = false
    @JvmField
    var finishShown = false
    @JvmField
    var scaleMode = SCALE_MODE_FREE
    @JvmField
    var finishScaleMode = SCALE_MODE_FIT
    @JvmField
    var giftClaimed = false
    @JvmField
    var isCardEventMode = false
    /** Set when a hint reward came in while an ad was up; shown once the ad closes. */
    @JvmField
    var isLoadingDone = false
    @JvmField
    var threeHintsMode = false
    @JvmField
    var showGray = 0
    @JvmField
    var fillTipsView: View? = null

    /** Applies the orientation chosen in the settings dialog. */
    @JvmField
    val orientationListener = object : SettingsDialogFragment.DismissListener {
        override fun onDismissed(newScreenOrientation: Int, changed: Boolean) {
            if (requestedOrientation != newScreenOrientation) {
                requestedOrientation = newScreenOrientation
            }
        }
    }

    /** Hints the user owns, as the hint count's live data last gave it. */
    @JvmField
    var hintRewardCount = 0

    /**
     * Counts painting actions for the ad reward that is earned by painting.
     */
    class AdActionCounter {
        var count = 0L

        fun countAction(activity: Activity, times: Long) {
            count += times
        }
    }

    /**
     * A full-screen ad of the painting screen (interstitial or rewarded). The ad SDK stand-in
     * never fills: nothing loads, and showing tells the listener that no ad is there.
     */
    class PaintingAd(private val placement: String) {
        /**
         * Always false, so isFullAdLoaded is always false too.
         */
        fun isLoaded() = false

        fun load(context: Context) {
            AppLog.log(TAG, "$placement: no fill")
        }

        /**
         * Always returns false; a listener that is not an AdEventListener hears nothing. Callers
         * show the no-ad toast on false.
         */
        fun show(activity: Activity, listener: Any?): Boolean {
            (listener as? AdManager.AdEventListener)?.onAdFailed("no fill")
            return false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_painting_task)
        clContent = ActivityCompat.requireViewById<ConstraintLayout>(this, R.id.cl_content)
        taskView = ActivityCompat.requireViewById<PaintingTaskView>(this, R.id.task_view)
        ivSectionReveal = ActivityCompat.requireViewById<PaintingRevealImageView>(this, R.id.iv_section_reveal)
        ivTouchAnimation = ActivityCompat.requireViewById<AppCompatImageView>(this, R.id.iv_touch_animation)
        ivResetScale = ActivityCompat.requireViewById<View>(this, R.id.iv_reset_scale)
        ivSave = ActivityCompat.requireViewById<AppCompatImageView>(this, R.id.iv_save)
        rvGroupIdList = ActivityCompat.requireViewById<RecyclerView>(this, R.id.rv_group_id_list)
        tvProgress = ActivityCompat.requireViewById<TextView>(this, R.id.tv_progress)
        progressBar = ActivityCompat.requireViewById<ProgressBar>(this, R.id.progress_bar)
        waveProgress = ActivityCompat.requireViewById<PulseView>(this, R.id.wave_progress)
        waveProgress.setMaxValue(BUCKET_MAX_PROGRESS)
        bucketProgressView = ActivityCompat.requireViewById<ProgressBar>(this, R.id.bucket_progress_view)
        bucketProgressValueTV = ActivityCompat.requireViewById<TextView>(this, R.id.bucket_progress_value_tv)
        // Views looked up with findViewById may be missing from the layout; their fields are
        // nullable and every use is null-safe.
        bucketAnimView = findViewById<LottieAnimationView>(R.id.bucket_anim_view)
        fillBoosterView = findViewById<View>(R.id.fill_booster_view)
        fillBoosterView?.setOnClickListener(PaintingTaskClickListener3(this, 0))
        clCardEventItemCountContainer = ActivityCompat.requireViewById<View>(this, R.id.cl_card_event_item_count_container)
        tvCardEventItemCount = ActivityCompat.requireViewById<TextView>(this, R.id.tv_card_event_item_count)
        tvHintCount = ActivityCompat.requireViewById<TextView>(this, R.id.tv_hint_count)
        iabView = ActivityCompat.requireViewById<View>(this, R.id.iv_hint_store)
        stubHintGuide = ActivityCompat.requireViewById<ViewStub>(this, R.id.stub_hint_guide)
        loadingOverlay = findViewById<View>(R.id.loading_overlay)
        colorDoneView = findViewById<ColorDoneLottieAnimationView>(R.id.color_done_view)

        // A missing extra becomes "", and an empty id finishes the screen before any listener or
        // view model is set up.
        taskId = intent.getStringExtra(EXTRA_ID) ?: ""
        taskSource = intent.getStringExtra(EXTRA_FROM) ?: ""
        if (taskId.isEmpty()) {
            finish()
            return
        }

        (application as? PaintingApplication)?.let { PaintingTaskView.computeMaxTileSize(it) }
        taskView.setTaskViewTouchListener(PaintingTouchListener(this))
        taskView.setTaskViewStateChangedListener(PaintingTaskViewListener(this))
        rvGroupIdList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rvGroupIdList.adapter = groupIdAdapter
        ivResetScale.setOnClickListener(PaintingTaskClickListener2(this, 1))
        ActivityCompat.requireViewById<View>(this, R.id.iv_back).setOnClickListener { onBackPressedInternal() }

        val app = application
        hintRewardViewModel = ViewModelProvider(this, HintRewardViewModelFactory(app))[HintRewardViewModel::class.java]
        hintRewardViewModel.rewardHintCount.observe(this, StateObserver2(this, 6))
        ActivityCompat.requireViewById<View>(this, R.id.iv_hint).setOnClickListener(PaintingTaskClickListener3(this, 1))
        iabView.setOnClickListener(PaintingTaskClickListener3(this, 2))

        showLoading()
        // The provider makes the TaskViewModel only once per store, so after a configuration
        // change the existing one is returned and this factory's taskId is not used again.
        val model = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = TaskViewModel(app, taskId) as T
        })[TaskViewModel::class.java]
        paintingViewModel = model
        // Observed after showLoading, so the overlay stays up until the task data arrives.
        model.getTaskLiveData().observe(this, LiveDataObserver3(this, 3))
    }

    fun isPendingTask() = isPendingTaskFlag

    fun isFullAdLoaded() = interstitialAd.isLoaded()

    fun loadExitAd() {
        interstitialAd.load(this)
    }

    /** Starts loading the screen's ads. */
    fun loadNow() {
        interstitialAd.load(this)
        resumeAd.load(this)
    }

    fun updateHintReward() {
        tvHintCount.text = hintRewardCount.toString()
    }

    /** Offers a rewarded ad for count hints; without an ad the user is told so. */
    fun showRewardedHintAd(count: Int) {
        // count is handed to the reward callback as it is; nothing happens here when the ad does
        // show.
        if (!resumeAd.show(this, HintRewardCallback(this, count))) {
            ToastHelper.makeText(this, getString(R.string.painting_task_no_ad), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The bucket paints on its own: one random section of the active colour after another, until
     * the picture is done.
     */
    fun startAutoPaint() {
        val task = paintingTask ?: return
        // Set before a section is picked, so it stays set when no unexecuted section is left.
        bucketInfo.autoPainting = true
        val section = task.randomlySelectUnexecutedSection() ?: return
        prepareSection()
        revealSection(section)
    }

    fun showLoading() {
        isLoading = true
        loadingOverlay?.visibility = View.VISIBLE
    }

    fun dismissLoading() {
        isLoading = false
        loadingOverlay?.visibility = View.GONE
    }

    fun refreshGroupList() {
        val task = paintingTask ?: return
        groupIdAdapter.submit(task.groupList, task.activatedGroup)
        scrollToActivatedGroup()
    }

    fun scrollToActivatedGroup() {
        val task = paintingTask ?: return
        val position = groupIdAdapter.positionOf(task.activatedGroup)
        if (position >= 0) {
            rvGroupIdList.smoothScrollToPosition(position)
        }
    }

    /** A palette swatch was tapped. */
    fun selectGroup(groupId: Int) {
        val task = paintingTask ?: return
        // Taps are ignored while input is locked, once the picture is finished, or on the group
        // already active, which would restart the activation animation for nothing.
        if (isInputLocked || isGroupSelectionLocked() || groupId == task.activatedGroup) return
        task.setActivatedGroup(groupId)
        taskView.invalidate()
        onActivatedGroupChanged()
    }

    fun isGroupSelectionLocked() = isFinished

    fun onActivatedGroupChanged() {
        val task = paintingTask ?: return
        groupIdAdapter.selectedGroupId = task.activatedGroup
        // The whole list is redrawn because both the old and the new selected row change.
        groupIdAdapter.notifyDataSetChanged()
        scrollToActivatedGroup()
        taskView.startActivatedAnim()
    }

    /**
     * After a group's last section: the palette drops the finished group and the next one is
     * active.
     */
    fun updateActivatedGroup(groupChanged: Boolean) {
        refreshGroupList()
        if (groupChanged) {
            onActivatedGroupChanged()
        }
    }

    fun onSectionPainted() {
        needsSave = true
    }

    fun updateProgressViews() {
        val task = paintingTask ?: return
        val total = task.sectionCount
        // Integer division floors the percent: 37 of 120 sections gives 3700 / 120 = 30%. With no
        // sections it shows 0 instead of dividing by zero.
        val percent = if (total > 0) task.executedSectionCount * 100 / total else 0
        tvProgress.text = "$percent%"
        progressBar.progress = percent
        // Posted to run after the current message, with the percent carried in a CounterValue.
        tvProgress.post(CallbackDispatcher(6, this, CounterValue().apply { value = percent }))
    }

    /** Hides the guides that point at the palette or the picture. */
    fun dismissGuideDialog() {
        colorGuideView?.visibility = View.GONE
        hintGuideView?.visibility = View.GONE
    }

    fun refreshTaskState() {
        paintingTask?.checkExecuteStatus()
    }

    /**
     * After a section is executed: the palette drops finished colours. The progress itself is
     * saved when the screen is left or the picture is done.
     */
    fun updateTaskStatus() {
        // Once the picture is Done the palette is left as it is.
        if (paintingTask?.executeStatus != ExecuteStatus.Done) {
            refreshGroupList()
        }
    }

    /** Keeps the painted sections and the preview; with release the renderer is freed after. */
    fun saveProgress(release: Boolean) {
        val task = paintingTask ?: return
        val model = paintingViewModel ?: return
        // Cleared before the save starts, so a section painted while saving sets it again.
        needsSave = false
        TaskViewModel.saveTask(model, task, paintingRenderer, release, null, release)
    }

    /**
     * The bucket's wave: the wave view flashes in the group's colour and fades out.
     */
    fun playWave(rect: android.graphics.Rect, touchPoint: android.graphics.Point, color: Int, startTime: Long) {
        // Each call starts over at half alpha and fades out within WAVE_DURATION_MS, 500 ms.
        waveProgress.setBackgroundColor(color)
        waveProgress.alpha = 0.5f
        waveProgress.visibility = View.VISIBLE
        waveProgress.animate().alpha(0f).setDuration(WAVE_DURATION_MS).withEndAction {
            waveProgress.visibility = View.GONE
        }.start()
    }

    /**
     * Fills the bucket by amount, up to the bar's maximum (100, or 200 once the bucket is
     * doubled); the wave, the bar and the percent text show the new level.
     */
    fun addBucketProgress(amount: Float) {
        // The cap follows the bar's current max: at 90 adding 25 gives 100, or 115 once the max is
        // 200.
        val max = bucketProgressView.max.toFloat()
        bucketInfo.progress = minOf(bucketInfo.progress + amount, max)
        waveProgress.setValue(bucketInfo.progress)
        waveProgress.invalidate()
        // toInt truncates, so a level of 57.9 shows 57 on the bar and as 57%.
        bucketProgressView.progress = bucketInfo.progress.toInt()
        bucketProgressValueTV.text = "${bucketInfo.progress.toInt()}%"
    }

    /** The bucket goes on with the next section while it is painting on its own. */
    fun autoPaintNext() {
        if (bucketInfo.autoPainting && paintingTask?.executeStatus != ExecuteStatus.Done) {
            startAutoPaint()
        }
    }

    /** Shows the guide that points at the hint button and pulses it again. */
    fun showHint() {
        hintGuideView?.visibility = View.VISIBLE
        shakeAnimator?.start()
    }

    fun prepareSection() {
        ivSectionReveal.reset()
    }

    fun revealSection(section: com.ixvonix.lib.Section) {
        paintingRenderer?.renderSection(section, sectionCallback, instantReveal)
    }

    /** 0 while the finished picture is not on screen yet. */
    fun getExecutedState(id: String): Int = if (ivSave.drawable == null) 0 else 1

    /**
     * The picture is done: its progress is saved and the finish screen follows.
     */
    fun showFinishImage(task: PaintingTask, id: String) {
        // finishShown makes this run once; locking input stops palette taps while the delay runs.
        if (finishShown || isFinishing) return
        finishShown = true
        isInputLocked = true
        taskView.stopActivatedAnim()
        // needsFinishSave is cleared first, so the finish save happens at most once.
        if (needsFinishSave) {
            needsFinishSave = false
            saveProgress(false)
        }
        // After FINISH_DELAY_MS, 1000 ms, the check is made again because the screen may be
        // finishing by then.
        handler.postDelayed({
            if (!isFinishing) {
                startActivity(TaskFinishedWithRecommendListActivity.Companion.createIntent(this, id, taskSource))
                finish()
            }
        }, FINISH_DELAY_MS)
    }

    fun onTaskFinished(id: String) {
        AppLog.info(TAG, "task finished: $id")
        // Cleared only when the finished picture is the pending one, so another pending id is
        // kept.
        if (pendingTaskId == id) {
            pendingTaskId = null
        }
    }

    fun onBackPressedInternal() {
        DispatchRunnable6(0, this, taskId).run()
    }

    /** The number of sections painted in the picture; 0 while none is. */
    fun getProgress(id: String): Int = paintingTask?.executedSectionCount ?: 0

    /** On the way out a picture with progress (state 1) keeps what was painted since the last save. */
    fun saveExitState(id: String, state: Int) {
        // State 0 skips the save, as does a finished picture or no change since the last save.
        if (state != 0 && needsSave && !isFinished) {
            saveProgress(false)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        onBackPressedInternal()
    }

    override fun onPause() {
        super.onPause()
        // A finished picture is not saved here; showFinishImage does that save.
        if (needsSave && !isFinished) {
            saveProgress(false)
        }
    }

    override fun onDestroy() {
        // Callbacks go first so the delayed finish cannot start once destruction is under way.
        handler.removeCallbacksAndMessages(null)
        disposable?.dispose()
        // Checked because onDestroy can run when onCreate stopped before taskView was assigned.
        if (::taskView.isInitialized) {
            taskView.release()
        }
        // The group listener is released before the renderer is freed.
        paintingTask?.releaseOnActivatedGroupChangedListener()
        paintingRenderer?.release()
        super.onDestroy()
    }

    companion object {
        const val TAG = "PaintingTaskActivity"
        const val EXTRA_ID = "extra_id"
        const val EXTRA_FROM = "extra_from"
        const val EXTRA_THEME_KEY = "extra_theme_key"
        const val EXTRA_THEME_NAME = "extra_theme_name"
        const val EXTRA_THEME_BRIEF = "extra_theme_brief"
        const val EXTRA_THEME_PREVIEW = "extra_theme_preview"
        const val EXTRA_MODULE_KEY = "extra_module_key"
        const val EXTRA_CATEGORY_KEY = "extra_category_key"
        const val EXTRA_REAL_FROM = "extra_real_from"
        const val SCALE_MODE_FREE = 0
        const val SCALE_MODE_FIT = 1
        private const val FINISH_DELAY_MS = 1000L
        private const val WAVE_DURATION_MS = 500L
        private const val BUCKET_MAX_PROGRESS = 100f

        /** The id of the picture the user is about to paint, kept while it is being unlocked. */
        @JvmField
        var pendingTaskId: String? = null

        /** Java callers' setter for [pendingTaskId]. */
        fun setPendingTaskId(id: String?) {
            pendingTaskId = id
        }

        /**
         * Opens a picture; source says where it was opened from, the theme and module fields
         * are handed on to the finish screen.
         */
        @JvmStatic
        @JvmOverloads
        fun createIntent(
            context: Context,
            brief: PaintingTaskBrief,
            source: String,
            themeKey: String? = null,
            themeName: String? = null,
            themeBrief: String? = null,
            themePreview: String? = null,
            moduleKey: String? = null,
            categoryKey: String? = null,
            realFrom: String? = null
        ): Intent {
            // The brief is kept so the painting screen finds it by id.
            val app = context.applicationContext
            // The brief is cached only when the application context is an Application.
            if (app is Application) {
                PaintingTaskManager.PaintingTaskStore.cacheTaskBrief(app, brief)
            }
            return Intent(context, PaintingTaskActivity::class.java).apply {
                putExtra(EXTRA_ID, brief.id)
                putExtra(EXTRA_FROM, source)
                // Unset theme and module fields are stored as null, so the finish screen reads
                // null for them.
                putExtra(EXTRA_THEME_KEY, themeKey)
                putExtra(EXTRA_THEME_NAME, themeName)
                putExtra(EXTRA_THEME_BRIEF, themeBrief)
                putExtra(EXTRA_THEME_PREVIEW, themePreview)
                putExtra(EXTRA_MODULE_KEY, moduleKey)
                putExtra(EXTRA_CATEGORY_KEY, categoryKey)
                putExtra(EXTRA_REAL_FROM, realFrom)
            }
        }

        @JvmStatic
        fun newIntent(context: Context, brief: PaintingTaskBrief, source: String): Intent =
            createIntent(context, brief, source)

        @JvmStatic
        fun createModuleIntent(context: Context, brief: PaintingTaskBrief, source: String): Intent =
            createIntent(context, brief, source)

        /** Goes on painting a picture from my works. */
        @JvmStatic
        fun createContinueIntent(
            context: Context,
            brief: PaintingTaskBrief,
            source: String,
            themeKey: String?,
            themeName: String?,
            themeBrief: String?,
            themePreview: String?,
            moduleKey: String?
        ): Intent = createIntent(context, brief, source, themeKey, themeName, themeBrief, themePreview, moduleKey)

        @JvmStatic
        fun onLoadingComplete(activity: PaintingTaskActivity) {
            // Launched in the lifecycle scope, so it is cancelled when the screen is destroyed.
            activity.lifecycleScope.launch { finishLoadingCoroutine(activity) }
        }

        @JvmStatic
        fun dismissLoading(activity: PaintingTaskActivity) {
            activity.dismissLoading()
        }

        /** The picture is ready: the screen shows it with its palette and progress. */
        @JvmStatic
        fun applyLoadedResources(activity: PaintingTaskActivity) {
            activity.dismissLoading()
            activity.updateProgressViews()
            activity.refreshGroupList()
            activity.updateHintReward()
            activity.taskView.startActivatedAnim()
        }

        /**
         * Offers an ad for hintCount hints: the rewarded one when rewarded is set, else the
         * interstitial. Without an ad the user is told so.
         */
        @JvmStatic
        fun showInterstitial(activity: PaintingTaskActivity, hintCount: Int, doubled: Boolean, rewarded: Boolean, source: Int) {
            // doubled doubles the reward, 3 hints becoming 6; without an ad the toast is shown and
            // no reward is given.
            val ad = if (rewarded) activity.resumeAd else activity.interstitialAd
            if (!ad.show(activity, HintRewardCallback(activity, if (doubled) hintCount * 2 else hintCount))) {
                ToastHelper.makeText(activity, activity.getString(R.string.painting_task_no_ad), Toast.LENGTH_SHORT).show()
            }
        }

        /** The hint count changed by count: the screen shows the new count. */
        @JvmStatic
        fun postRewardUpdate(activity: PaintingTaskActivity, count: Int) {
            activity.updateHintReward()
        }
    }

    /** The intent factories under the name the list screens use. */
    object IntentFactory {
        /**
         * Every factory here forwards to createIntent, so the extras match those of the companion
         * methods.
         */
        @JvmStatic
        fun createIntent(context: Context, brief: PaintingTaskBrief, source: String): Intent =
            PaintingTaskActivity.createIntent(context, brief, source)

        @JvmStatic
        fun createSimpleIntent(context: Context, brief: PaintingTaskBrief, source: String): Intent =
            PaintingTaskActivity.createIntent(context, brief, source)

        @JvmStatic
        fun newIntent(context: Context, brief: PaintingTaskBrief, source: String): Intent =
            PaintingTaskActivity.createIntent(context, brief, source)

        @JvmStatic
        fun createIntentWithDefaults(
            context: Context,
            brief: PaintingTaskBrief,
            source: String,
            themeKey: String?,
            themeName: String?,
            themeBrief: String?,
            themePreview: String?,
            moduleKey: String?
        ): Intent = PaintingTaskActivity.createIntent(context, brief, source, themeKey, themeName, themeBrief, themePreview, moduleKey)
    }
}
