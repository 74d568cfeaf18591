/*
 * Runs the full-screen dialog for a twelve-sign constellation event. It shows the event date
 * range, twelve constellation views and twelve task views, a star button, and the gift, share and
 * download controls. Progress state (stars, redeemed signs, whether everything is finished) lives
 * in the shared ConstellationInfo behind sharedConstellationInfo. Tapping the star redeems a sign,
 * either directly or through ConstellationCountdownTimer, then plays a reward animation that
 * reveals the matching task. Task taps go through handleTaskClick, which either opens a detail
 * dialog, shows a rewarded ad, or starts painting. Views are bound in onViewCreated, so onResume
 * and onPause rely on that binding having finished.
 */
package com.norsalix.art.activity.fragment

import com.ixvonix.lib.EventLogger
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.ixvonix.lib.AdConfig2
import com.ixvonix.lib.AdSpaceRegistry
import com.ixvonix.lib.AdsFlags
import com.ixvonix.lib.BundleFactory
import com.ixvonix.lib.ClickDispatcher2
import com.ixvonix.lib.ClickRouter
import com.ixvonix.lib.DensityUtils
import com.ixvonix.lib.ConstellationCountdownTimer
import com.ixvonix.lib.EasterViewModel
import com.ixvonix.lib.FeatureFlags
import com.ixvonix.lib.GiftClickListener
import com.ixvonix.lib.GreetingCardClickListener
import com.ixvonix.lib.LogUtil
import com.ixvonix.lib.LoginHelper
import com.ixvonix.lib.MyWorksClickListener
import com.ixvonix.lib.PuzzleDetailViewModel
import com.ixvonix.lib.PuzzleViewModel
import com.ixvonix.lib.RewardAdCallback4
import com.ixvonix.lib.SelectionUpdater
import com.ixvonix.lib.StarAnimationListener
import com.ixvonix.lib.StateObserver
import com.ixvonix.lib.TaskAnimationListener
import com.ixvonix.lib.TaskViewModelFactory
import com.ixvonix.lib.ToastHelper
import com.ixvonix.lib.Zodiac
import com.norsalix.art.activity.PaintingTaskActivity
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.database.entity.UnlockTaskInfo
import com.norsalix.art.model.ConstellationInfo
import com.norsalix.art.model.EventItem
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.PaintingTaskBrief
import androidx.lifecycle.Observer
import com.norsalix.art.view.ConstellationView
import com.norsalix.art.view.ConstellationsRewardTaskAnimationView
import com.norsalix.art.view.ConstellationsStarView
import com.norsalix.art.view.ConstellationsTaskView
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.utils.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The shared ConstellationInfo. ConstellationInfo is a Java class, so its Companion instance is
 * reached through a typed local.
 */
internal val sharedConstellationInfo: ConstellationInfo
    get() {
        // The getter reads the companion on every access and caches nothing, so each caller sees
        // whatever instance the companion holds at that moment.
        val companion: ConstellationInfo.Companion = ConstellationInfo.Companion
        return companion.constellationInfo
    }

/**
 * Each sign's views are found by Zodiac ordinal. Progress is read from and written to
 * sharedConstellationInfo. adHelper is preloaded in onCreate, follows the resume state, and is
 * released in onDestroyView.
 */
class ConstellationsFragment : BaseDialogFragment() {

    companion object Factory {
        @JvmField
        val TAG: String = ConstellationsFragment::class.java.simpleName

        /**
         * Unlike the top-level getter, this lazy reads sharedConstellationInfo only on its first
         * access and keeps that same instance from then on.
         */
        @JvmField
        val lazyHolder = lazy { sharedConstellationInfo }

        /**
         * Only an AppCompatActivity gets past the check; any other activity gets the
         * download-failure toast. The banner action runs on the IO dispatcher, and the caller
         * stays suspended until it completes.
         */
        suspend fun downloadImage(activity: FragmentActivity) {
            if (activity !is AppCompatActivity) {
                ToastHelper.makeText(activity, R.string.toast_message_download_fail, 0).show()
                return
            }
            withContext(Dispatchers.IO) { DownloadFinishBannerAction(activity, null).invokeSuspend(Unit) }
        }

        /**
         * Dialogs built here cannot be cancelled. The three argument keys are read back by
         * onCreate ("extra_from") and onViewCreated (the two dates, which must be
         * slash-separated).
         */
        fun newInstance(event: EventItem, from: String) = ConstellationsFragment().apply {
            isCancelable = false
            arguments = Bundle().apply {
                putString("extra_start_date", event.getStartDate())
                putString("extra_end_date", event.getEndDate())
                putString("extra_from", from)
            }
        }

        /**
         * Mirrors downloadImage, but shows the share-failure toast and runs the share saver on the
         * IO dispatcher.
         */
        suspend fun shareImage(activity: FragmentActivity) {
            if (activity !is AppCompatActivity) {
                ToastHelper.makeText(activity, R.string.toast_message_share_fail, 0).show()
                return
            }
            withContext(Dispatchers.IO) { ShareBannerSaver(activity, null).invokeSuspend(Unit) }
        }

        @JvmStatic
        fun safedkStartActivity(context: Context, intent: Intent?) {
            Logger.d(
                "SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V"
            )
            if (intent == null) {
                return
            }
            BrandSafetyUtils.detectAdClick(intent, "bolts")
            context.startActivity(intent)
        }
    }

    /**
     * Every lateinit view below is assigned in onViewCreated. Reading one before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dateText: AppCompatTextView
    /**
     * The twelve constellation views are reached by Zodiac ordinal through getConstellationView,
     * so view 1 pairs with ordinal 0.
     */
    lateinit var constellationView1: ConstellationView
    lateinit var constellationView2: ConstellationView
    lateinit var constellationView3: ConstellationView
    lateinit var constellationView4: ConstellationView
    lateinit var constellationView5: ConstellationView
    lateinit var constellationView6: ConstellationView
    lateinit var constellationView7: ConstellationView
    lateinit var constellationView8: ConstellationView
    lateinit var constellationView9: ConstellationView
    lateinit var constellationView10: ConstellationView
    lateinit var constellationView11: ConstellationView
    lateinit var constellationView12: ConstellationView
    lateinit var starView: ConstellationsStarView
    /**
     * The twelve task views follow the same ordinal pairing through getTaskView.
     */
    lateinit var taskView1: ConstellationsTaskView
    lateinit var taskView2: ConstellationsTaskView
    lateinit var taskView3: ConstellationsTaskView
    lateinit var taskView4: ConstellationsTaskView
    lateinit var taskView5: ConstellationsTaskView
    lateinit var taskView6: ConstellationsTaskView
    lateinit var taskView7: ConstellationsTaskView
    lateinit var taskView8: ConstellationsTaskView
    lateinit var taskView9: ConstellationsTaskView
    lateinit var taskView10: ConstellationsTaskView
    lateinit var taskView11: ConstellationsTaskView
    lateinit var taskView12: ConstellationsTaskView
    lateinit var giftImage: AppCompatImageView
    lateinit var shareText: AppCompatTextView
    lateinit var downloadText: AppCompatTextView
    lateinit var closeImage: AppCompatImageView
    lateinit var getMoreStarsText: AppCompatTextView
    /**
     * Hidden again when startPaintingTask launches PaintingTaskActivity. The LoginHelper branch
     * leaves it as it is.
     */
    lateinit var rewardAnimationView: ConstellationsRewardTaskAnimationView
    /**
     * Made visible just before a rewarded ad is loaded in handleTaskClick.
     */
    lateinit var loadingView: View
    /**
     * Assigned only inside the getActivity() block of onViewCreated.
     */
    lateinit var unlockTaskViewModel: PuzzleViewModel
    /**
     * A task id in this set blocks both opening its detail dialog and starting the task; only a
     * log line is written. LinkedHashSet keeps the ids in insertion order.
     */
    @JvmField
    val processingIds: MutableSet<String> = LinkedHashSet()
    /**
     * The LiveData observer replaces this list as a whole. Until the first emission it is empty,
     * so no task counts as unlocked and non-finished taps take the ad path when ads are enabled.
     */
    var unlockTasks: List<UnlockTaskInfo> = emptyList()

    /**
     * This single ad space is used for both the preload in onCreate (null callback) and the
     * rewarded load on a task tap.
     */
    @JvmField
    val adHelper = AdSpaceRegistry.getUnlockSpace()
    val clickRouter = ClickRouter(this, 22)
    /** Task views open their picture through handleTaskClick. */
    @JvmField
    val taskClickListener = View.OnClickListener { view ->
        (view as? ConstellationsTaskView)?.taskBrief?.let { handleTaskClick(it) }
    }
    /**
     * A fragment-local flag, set in onResume and cleared in onPause. updateStarHint reads it to
     * keep the hint hidden while paused.
     */
    private var isResumed = false
    /**
     * Keeps the running hint animator so the next updateStarHint call can cancel it before
     * replacing or hiding it.
     */
    var intervalAnimator: ObjectAnimator? = null

    /**
     * Maps 0..11 to views 1..12 and returns null for any other index. Callers pass Zodiac.ordinal,
     * so the declaration order of Zodiac must match the layout ids.
     */
    fun getConstellationView(index: Int): ConstellationView? {
        return when (index) {
            0 -> constellationView1
            1 -> constellationView2
            2 -> constellationView3
            3 -> constellationView4
            4 -> constellationView5
            5 -> constellationView6
            6 -> constellationView7
            7 -> constellationView8
            8 -> constellationView9
            9 -> constellationView10
            10 -> constellationView11
            11 -> constellationView12
            else -> null
        }
    }

    /**
     * Same 0..11 mapping as getConstellationView, but for task views. For example, ordinal 4
     * returns taskView5.
     */
    fun getTaskView(index: Int): ConstellationsTaskView? {
        return when (index) {
            0 -> taskView1
            1 -> taskView2
            2 -> taskView3
            3 -> taskView4
            4 -> taskView5
            5 -> taskView6
            6 -> taskView7
            7 -> taskView8
            8 -> taskView9
            9 -> taskView10
            10 -> taskView11
            11 -> taskView12
            else -> null
        }
    }

    /**
     * Does nothing if the fragment is detached. A task still being processed only logs. When
     * FeatureFlags is on, the task opens through LoginHelper with source "constellations".
     * Otherwise PaintingTaskActivity is launched and the reward overlay is hidden.
     */
    fun startPaintingTask(brief: PaintingTaskBrief) {
        val activity = activity ?: return
        val taskId = brief.id
        if (taskId in processingIds) {
            LogUtil.publishConcatenated("Task ", taskId, " is in processing.", TAG)
        } else if (FeatureFlags.isEnabled()) {
            LoginHelper.startPaintingTask(activity, taskId, "constellations", null, null, null, null, null)
        } else {
            val intent = PaintingTaskActivity.createIntent(activity, brief, "constellations")
            safedkStartActivity(activity, intent)
            rewardAnimationView.visibility = View.GONE
        }
    }

    /**
     * A task marked Done opens TaskDetailDialog, but only while the fragment is added and the task
     * is not being processed. For any other status, an enabled ad flag combined with a locked task
     * may require a rewarded ad first. Example: ads on, unlockTasks empty, needToShowAd true, so
     * the loading view is shown, the ad loads with a callback holding the brief, and the method
     * returns.
     */
    fun handleTaskClick(brief: PaintingTaskBrief) {
        val activity = activity ?: return
        if (brief.executeStatus == ExecuteStatus.Done) {
            if (isAdded) {
                val taskId = brief.id
                if (taskId in processingIds) {
                    LogUtil.publishConcatenated("Task ", taskId, " is in processing.", TAG)
                } else {
                    val dialog = TaskDetailDialog.newInstance(taskId, brief)
                    dialog.isCancelable = false
                    dialog.show(childFragmentManager, "task_detail_dialog")
                }
            }
        } else {
            if (AdsFlags.adsEnabled) {
                // A task counts as unlocked if any unlock record has the same taskId.
                val isUnlocked = unlockTasks.any { it.taskId == brief.id }
                if (!isUnlocked) {
                    // When no ad is required, the task starts right away and the ad load below is
                    // skipped.
                    if (!AdConfig2.needToShowAd(activity, "ad_special_card", true)) {
                        startPaintingTask(brief)
                        return
                    }
                    val parentActivity = getActivity() ?: return
                    loadingView.visibility = View.VISIBLE
                    // The brief travels with RewardAdCallback4, so whatever that callback does
                    // after the ad refers to this same task.
                    adHelper.load(parentActivity, RewardAdCallback4(this, parentActivity, brief))
                    return
                }
            }
            startPaintingTask(brief)
        }
    }

    /**
     * Sets the dialog style, preloads the ad space without a callback, and logs the show event
     * only when an "extra_from" argument is present.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment requires setStyle to be called before its dialog is created, which is why
        // it sits in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.TransparentTheme)
        applyDialogStyle()
        activity?.let { adHelper.load(it, null) }
        val from = arguments?.getString("extra_from")
        from?.let {
            EventLogger.logEvent(
                BundleFactory.bundleOf("from", from),
                "GachaEvent_show"
            )
        }
    }

    /**
     * attachToRoot is false because the fragment manager attaches the returned view itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_constellations, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the ad space that onCreate preloaded and handleTaskClick may have reloaded.
        adHelper.release()
    }

    override fun onPause() {
        super.onPause()
        // The flag is cleared before updateStarHint runs, so that call takes the hide branch and
        // cancels the bouncing animator.
        isResumed = false
        updateStarHint()
        adHelper.isResumed = false
    }

    override fun onResume() {
        super.onResume()
        // The flag is set before updateStarHint so the hint can be shown again. The star view is
        // refreshed first, then the hint, then the gift state.
        isResumed = true

        starView.refresh()
        updateStarHint()
        updateGiftState()

        adHelper.isResumed = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If there is no activity, nothing below runs and the lateinit views stay unassigned.
        val activity = activity ?: return

        // The !! on each lookup asserts that fragment_constellations contains every one of these
        // ids.
        dateText = view.findViewById(R.id.tv_date)!!
        constellationView1 = view.findViewById(R.id.constellation_view_1)!!
        constellationView2 = view.findViewById(R.id.constellation_view_2)!!
        constellationView3 = view.findViewById(R.id.constellation_view_3)!!
        constellationView4 = view.findViewById(R.id.constellation_view_4)!!
        constellationView5 = view.findViewById(R.id.constellation_view_5)!!
        constellationView6 = view.findViewById(R.id.constellation_view_6)!!
        constellationView7 = view.findViewById(R.id.constellation_view_7)!!
        constellationView8 = view.findViewById(R.id.constellation_view_8)!!
        constellationView9 = view.findViewById(R.id.constellation_view_9)!!
        constellationView10 = view.findViewById(R.id.constellation_view_10)!!
        constellationView11 = view.findViewById(R.id.constellation_view_11)!!
        constellationView12 = view.findViewById(R.id.constellation_view_12)!!
        starView = view.findViewById(R.id.constellation_star)!!
        taskView1 = view.findViewById(R.id.constellation_task_1)!!
        taskView2 = view.findViewById(R.id.constellation_task_2)!!
        taskView3 = view.findViewById(R.id.constellation_task_3)!!
        taskView4 = view.findViewById(R.id.constellation_task_4)!!
        taskView5 = view.findViewById(R.id.constellation_task_5)!!
        taskView6 = view.findViewById(R.id.constellation_task_6)!!
        taskView7 = view.findViewById(R.id.constellation_task_7)!!
        taskView8 = view.findViewById(R.id.constellation_task_8)!!
        taskView9 = view.findViewById(R.id.constellation_task_9)!!
        taskView10 = view.findViewById(R.id.constellation_task_10)!!
        taskView11 = view.findViewById(R.id.constellation_task_11)!!
        taskView12 = view.findViewById(R.id.constellation_task_12)!!
        giftImage = view.findViewById(R.id.iv_gift)!!
        shareText = view.findViewById(R.id.tv_share)!!
        downloadText = view.findViewById(R.id.tv_download)!!
        closeImage = view.findViewById(R.id.iv_close)!!
        getMoreStarsText = view.findViewById(R.id.iv_get_more_stars)!!
        rewardAnimationView = view.findViewById(R.id.reward_animation_view)!!
        loadingView = view.findViewById(R.id.loading)!!

        // When an argument is missing, a fixed default string is used instead.
        val startDate = arguments?.getString("extra_start_date") ?: "2023/4/28"
        val endDate = arguments?.getString("extra_end_date") ?: "2023/5/5"
        // Each date must have at least three slash-separated parts, and every part must parse as
        // an Int, otherwise toInt or the indexing throws. Part 0 (the year) is ignored. For
        // example, "1/3/9" gives month 3 and day 9.
        val dateArray = startDate.split("/")
            .map { it.toInt() }
        val month1 = dateArray[1]
        val day1 = dateArray[2]

        val dateArray2 = endDate.split("/")
            .map { it.toInt() }
        val month2 = dateArray2[1]
        val day2 = dateArray2[2]
        // The easter_date format receives its arguments in the order start month, start day, end
        // month, end day.
        dateText.text = getString( R.string.easter_date, month1, day1, month2, day2)

        starView.setListener(object : ConstellationsStarView.Listener {

            override fun onStarClick() {
                // Returns before disabling the star once every sign is redeemed, so the star
                // simply stops responding.
                if (sharedConstellationInfo.isAllRedeemed) return

                // The star stays disabled until playRewardAnimation enables it again.
                starView.isEnabled = false
                EventLogger.logEvent(
                    "GachaEvent_Start"
                )

                // Collects the signs not yet redeemed, in Zodiac declaration order.
                val notRedeemedList = Zodiac.values().toMutableList()
                    .filter { !sharedConstellationInfo.isRedeemed(it) }
                // With two or more signs left, the choice goes to ConstellationCountdownTimer,
                // which gets its own copy of the list. With exactly one left, that sign is
                // redeemed and revealed directly.
                if (notRedeemedList.size > 1) {
                    ConstellationCountdownTimer(this@ConstellationsFragment, ArrayList(notRedeemedList)).start()
                } else {
                    notRedeemedList.firstOrNull()?.run {
                        sharedConstellationInfo.redeem(this)
                        playRewardAnimation(this)

                        getConstellationView(ordinal)?.setState(2)
                    }
                }

                // Redeeming can change isAllRedeemed, so the hint is recomputed after either
                // branch.
                updateStarHint()
            }

            override fun onVideoClick() {
                // The video reward dialog cannot be cancelled. It is shown in the child fragment
                // manager, and its listener holds this fragment.
                RewardDialogFragment2().apply {
                    isCancelable = false
                    rewardListener = ConstellationStarRewardListener(this@ConstellationsFragment)
                    show(this@ConstellationsFragment.childFragmentManager, "constellations_event_video")
                }
            }
        })
        closeImage.setOnClickListener(
            GreetingCardClickListener(this, 21))
        shareText.setOnClickListener(GiftClickListener(activity, 1))
        downloadText.setOnClickListener(MyWorksClickListener(activity, 0))
        // Tapping the reward overlay routes its brief through handleTaskClick, the same path as
        // tapping a task view.
        rewardAnimationView.setListener {
            rewardAnimationView.taskBrief?.also {
                handleTaskClick(it)
            }
        }
        getMoreStarsText.setOnClickListener(
            ClickDispatcher2(8, this,activity))
        giftImage.setOnClickListener(GiftClickListener(activity, 0))


        // Inside run, "this" is the activity. EasterViewModel is scoped to the fragment through
        // the factory, while PuzzleDetailViewModel and PuzzleViewModel are scoped to the activity
        // and shared with its other fragments. Every observer uses the fragment as its lifecycle
        // owner.
        getActivity()?.run {
            val factory = TaskViewModelFactory(application, "G23Y4ePCef")
            ViewModelProvider(
                this@ConstellationsFragment,
                factory
            )[EasterViewModel::class.java].getPagedTasks().observe(
                this@ConstellationsFragment, StateObserver(this@ConstellationsFragment, 7))

            ViewModelProvider(this)[PuzzleDetailViewModel::class.java].processingIds.observe(
                this@ConstellationsFragment, FunctionObserver(SelectionUpdater(this@ConstellationsFragment)))

            unlockTaskViewModel = ViewModelProvider(this)[PuzzleViewModel::class.java]
            // Each emission replaces unlockTasks, which handleTaskClick reads to decide whether an
            // ad is needed.
            unlockTaskViewModel.getUnlockTaskInfoLiveData().observe(
                this@ConstellationsFragment, Observer { unlockTasks = it })
        }
    }



    /**
     * 播放获得星星的动画
     */
    fun playRewardAnimation(zodiac: Zodiac) {
        // If the sign has no task view or no brief, the method returns before anything below,
        // including re-enabling starView.
        val taskView = getTaskView(zodiac.ordinal) ?: return
        val task = taskView.taskBrief ?: return
        taskView.setLock(false)

        // 播放动画效果
        rewardAnimationView.setConstellation(zodiac)
        rewardAnimationView.setTask(task)

        // Star Bling
        rewardAnimationView.blingView.visibility = View.VISIBLE
        rewardAnimationView.blingBackView.visibility = View.VISIBLE

        // Pivot values are given in dp and converted to pixels, so the scale origin lands on the
        // same visual point on every screen density.
        rewardAnimationView.starLayout.pivotX = DensityUtils.dpToPx(174f)
        rewardAnimationView.starLayout.pivotY = DensityUtils.dpToPx(174f)
        rewardAnimationView.starLayout.scaleX = 1.0f

        rewardAnimationView.taskLayout.pivotX = DensityUtils.dpToPx(120f)
        // The task card starts collapsed and the title and action start transparent; showTask
        // brings all three in.
        rewardAnimationView.taskLayout.scaleX = 0f

        rewardAnimationView.titleView.alpha = 0f
        rewardAnimationView.actionView.alpha = 0f

        rewardAnimationView.visibility = View.VISIBLE

        // Timeline: starBlingIn runs 0–1000 ms, starBlingOut 1000–1500 ms, and showTask 1500–2000
        // ms. Within showTask, the two text fades run 250–500 ms, so they finish together with
        // taskScaleX.
        val starAlpha = ObjectAnimator.ofFloat(rewardAnimationView.starLayout, "alpha", 0.5f, 1.0f)
            .apply { duration = 1000 }
        val starScaleX = ObjectAnimator.ofFloat(rewardAnimationView.starLayout, "scaleX", 0.0f, 1.0f)
            .apply { duration = 1000 }
        val starScaleY = ObjectAnimator.ofFloat(rewardAnimationView.starLayout, "scaleY", 0.0f, 1.0f)
            .apply { duration = 1000 }
        val starBlingIn = AnimatorSet()
        starBlingIn.playTogether(starAlpha, starScaleX, starScaleY)
        starBlingIn.addListener(StarAnimationListener(rewardAnimationView))

        val starBlingOut = ObjectAnimator.ofFloat(rewardAnimationView.starLayout, "scaleX", 1.0f, 0.0f)
            .apply { duration = 500 }

        // Task
        val taskScaleX = ObjectAnimator.ofFloat(rewardAnimationView.taskLayout, "scaleX", 0.0f, 1.0f)
            .apply { duration = 500 }
        val textAlpha = ObjectAnimator.ofFloat(rewardAnimationView.titleView, "alpha", 0.0f, 1.0f)
            .apply { duration = 250; startDelay = 250 }
        val pushAlpha = ObjectAnimator.ofFloat(rewardAnimationView.actionView, "alpha", 0.0f, 1.0f)
            .apply { duration = 250; startDelay = 250 }
        val showTask = AnimatorSet()
        showTask.playTogether(taskScaleX, textAlpha, pushAlpha)
        showTask.addListener(TaskAnimationListener(rewardAnimationView))

        // 整体动画
        val animatorSet = AnimatorSet()
        // playSequentially starts each part only after the previous one ends, giving the 2000 ms
        // total.
        animatorSet.playSequentially(starBlingIn, starBlingOut, showTask)
        animatorSet.start()

        EventLogger.logEvent(
            Bundle().apply {
                // Falls back to an empty cardName if the overlay holds no brief.
                putString("cardName", rewardAnimationView.taskBrief?.id ?: "")
            },
            "GachaEvent_GetImageDialog_show"
        )
        // start() returns immediately, so the star is re-enabled while the animation is still
        // playing, not after it ends.
        starView.isEnabled = true
        updateGiftState()
    }

    /**
     * 更新获得Star时的提醒显示
     */
    fun updateStarHint() {
        val constellationInfo = sharedConstellationInfo
        // The hint is hidden if any of these hold: at least 400 stars are available, the fragment
        // is paused, the interval is not active, or every sign is redeemed. Example: resumed, in
        // the interval, not enough stars and signs still left, so the bouncing hint is shown.
        val hasEnoughStar = constellationInfo.hasEnoughStar(400)
        if (hasEnoughStar || !isResumed || !constellationInfo.isInInterval || constellationInfo.isAllRedeemed) {
            intervalAnimator?.cancel()
            getMoreStarsText.visibility = View.GONE
        } else {
            // Each call in this branch builds and starts a new animator and replaces the field.
            // The previous animator is cancelled first.
            intervalAnimator?.cancel()
            // Moves the text 0 to 50 pixels down over 600 ms, then back. Each full bounce takes
            // 1200 ms and repeats until cancelled.
            intervalAnimator = ObjectAnimator.ofFloat(getMoreStarsText, "translationY", 0f, 50f)
                .apply {
                    duration = 600
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.REVERSE
                }
            intervalAnimator?.start()
            getMoreStarsText.visibility = View.VISIBLE
        }
    }

    /**
     * 更新最终奖励显示
     */
    fun updateGiftState() {
        // Share and download are enabled, and the banner image is shown, only when every sign is
        // finished. Otherwise both buttons are disabled, so their listeners cannot fire, and the
        // gift image is shown.
        if (sharedConstellationInfo.isAllFinished) {
            shareText.isEnabled = true
            downloadText.isEnabled = true
            giftImage.setImageResource(R.drawable.img_constellation_banner)
        } else {
            shareText.isEnabled = false
            downloadText.isEnabled = false
            giftImage.setImageResource(R.drawable.img_constellations_gift)
        }
    }
}
