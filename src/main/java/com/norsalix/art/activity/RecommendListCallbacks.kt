/*
 * Handles taps and other list events on the recommend list shown with a finished painting. For
 * each tapped card it decides whether the card opens at once, costs diamonds, or must first be
 * unlocked by an interstitial or rewarded ad. onPlayClick is the main entry: it checks execute
 * status, diamond price and ad flags, then routes to the diamond confirm dialog, the store,
 * unlockWithRewardAd or openTask. Task ids whose entry ad was shown are kept as a string set in
 * preferences under prefTaskIdSetShownEnterAd; markEnterAdShown writes it and isEnterAdShown reads
 * it, both under the same record-flag-or-force guard. The ads, view models, loading view and
 * fragment manager all belong to the owning activity.
 */
package com.norsalix.art.activity

import android.graphics.Bitmap
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixvonix.lib.SwitchRunnable
import com.ixvonix.lib.AdConfig2
import com.ixvonix.lib.AdLocations
import com.ixvonix.lib.AdsFlags
import com.ixvonix.lib.AnalyticsSender
import io.reactivex.functions.Action
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.completable.CompletableObserveOn
import com.ixvonix.lib.DensityUtils
import com.ixvonix.lib.DialogHelper
import com.ixvonix.lib.EventLogger
import com.ixvonix.lib.AppLog
import com.ixvonix.lib.CloudSyncManager
import com.ixvonix.lib.PuzzleViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import com.ixvonix.lib.MixGuideListener
import com.ixvonix.lib.LoginHelper
import com.ixvonix.lib.NetworkUtils
import com.ixvonix.lib.PaintingTaskListAdapter
import com.ixvonix.lib.PaintingTaskManager
import com.ixvonix.lib.TaskClickObserver
import com.ixvonix.lib.PaintingTaskHelper
import com.ixvonix.lib.PaintingTaskRepository
import com.ixvonix.lib.PreferenceUtils
import com.ixvonix.lib.RecommendTaskViewModel
import io.reactivex.schedulers.Schedulers
import com.ixvonix.lib.TaskListLoader
import com.ixvonix.lib.ToastHelper
import com.norsalix.art.PaintingApplication
import com.norsalix.art.activity.fragment.DiamondPurchaseConfirmDialog
import com.norsalix.art.activity.fragment.RewardLoadingDialog
import com.norsalix.art.activity.fragment.StoreDialogFragment
import com.norsalix.art.activity.fragment.TaskDetailDialog
import com.norsalix.art.ad.AdManager
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.PaintingTaskBrief

/**
 * The activity is a public JVM field because prepareTask reads it back from this object. Every
 * dialog and ad call below uses its fragment manager and state.
 */
class RecommendListCallbacks(@JvmField val activity: TaskFinishedWithRecommendListActivity) : PaintingTaskListAdapter.TaskActionListener {

        /**
         * Passed to startMixGuide for UGC tasks that open without an ad. ugcUnlockCallback is used
         * instead when a rewarded ad must come first.
         */
        val ugcCallback: UgcMixCallback = UgcMixCallback()
        val ugcUnlockCallback: UgcUnlockCallback = UgcUnlockCallback()

        init {
            // The instance is not stored, so nothing in this class can reach it afterwards.
            RecommendAdCallback()
        }

        /**
         * DiamondPurchaseCallback receives this object and the task, so the spending and unlocking
         * happen there. onPlayClick calls this only after hasEnoughDiamonds has passed.
         */
        fun showDiamondConfirmDialog(diamondPrice: Int, task: PaintingTaskBrief) {
            val dialog = DiamondPurchaseConfirmDialog.Factory.newInstance(diamondPrice)
            dialog.listener = DiamondPurchaseCallback(activity, diamondPrice, this, task, activity)
            dialog.show(activity.supportFragmentManager, "diamond_confirm")
        }

        /**
         * Does nothing unless entry-ad recording is on or force is true. Otherwise it adds the id
         * to the stored set, writes the set back and asks CloudSyncManager to upload the shared
         * preferences or prompt login. Adding an id that is already present leaves the set
         * unchanged, but the write and the sync still happen.
         */
        fun markEnterAdShown(taskId: String, force: Boolean) {
            if (!AdsFlags.enterAdRecordEnabled && !force) {
                return
            }
            val set = PreferenceUtils.getStringSet(activity, "prefTaskIdSetShownEnterAd")
            set.add(taskId)
            PreferenceUtils.putStringSet(activity, "prefTaskIdSetShownEnterAd", set)
            CloudSyncManager.uploadDataOrPromptLogin(activity, "type_shared_preference")
        }

        /**
         * Both branches open the task list screen. When useTaskListPage is false, it is opened
         * with the explore_more argument instead of the default intent.
         */
        override fun onRefresh() {
            if (NetworkUtils.useTaskListPage()) {
                activity.startActivity(PaintingTaskListActivity.createIntent(activity))
            } else {
                activity.startActivity(PaintingTaskListActivity.createIntent(activity, "explore_more"))
            }
        }

        /**
         * Example at density 2: size is 104 px, and x = 300 gives 300 - 52 + 26 = 274, so the
         * centre of the 52dp view lands 13dp right of and below the touch point. size / 2 is
         * integer division before it is added to the Float.
         */
        override fun onOffsetChanged(x: Float, y: Float) {
            // Position and show the collect item animation view
            val size = DensityUtils.dpToPx(52f).toInt()
            activity.collectAnimation.layoutParams = ConstraintLayout.LayoutParams(size, size)
            activity.collectAnimation.x = x - size / 2 + DensityUtils.dpToPx(13f).toInt()
            activity.collectAnimation.y = y - size / 2 + DensityUtils.dpToPx(13f).toInt()
            activity.collectAnimation.visibility = View.VISIBLE
            // Cancelling first restarts the animation from its beginning if a previous collect is
            // still playing.
            activity.collectAnimation.cancelAnimation()
            activity.collectAnimation.playAnimation()
            // Handler() binds to the calling thread's looper, so SwitchRunnable runs on that
            // thread 500 ms later.
            Handler().postDelayed(SwitchRunnable(activity, 8), 500)
        }

        override fun onLoadMore() {
            // Reload the task list for the id passed in the intent
            if (PaintingApplication.ApplicationHolder.isRecommendEnabled()) {
                // Without an extra_id in the intent, nothing loads.
                val categoryId = activity.intent.getStringExtra("extra_id") ?: return
                activity.recommendAdapter
                // A missing cache entry leaves loader null and nothing loads. An entry of another
                // type makes the cast throw.
                val loader = PaintingTaskManager.recTaskBriefCaches[categoryId] as RecommendTaskViewModel?
                loader?.loadTasks(true)
            }
        }

        override fun onItemClick(task: PaintingTaskBrief, startNow: Boolean) {
            // Refreshes the task lists on every item click. The task event with sourcePage is
            // uploaded only when startNow is true.
            val model = activity.model
            PaintingTaskManager.PaintingTaskStore.refreshAllTaskLists()
            if (startNow) {
                PaintingTaskManager.PaintingTaskStore.uploadTaskEvent(task.id, activity.sourcePage, false, 0, false)
            }
        }

        override fun onItemLongPress(point: Point, brief: PaintingTaskBrief) {
            super.onItemLongPress(point, brief)
        }

        override fun onTagClick(position: Int, task: PaintingTaskBrief) {
            activity.model
            // The LiveData is observed with the activity as lifecycle owner. TaskClickObserver
            // also gets the LiveData itself, the activity and this object, so it decides what the
            // tag click does.
            val liveData = PaintingTaskHelper.observeTaskInfo(task.id)
            liveData.observe(activity, TaskClickObserver(liveData, activity, task, this, activity))
            // Send click event
            val productBundle = Bundle()
            productBundle.putString("from", "recommend")
            EventLogger.logEvent(productBundle, "Image_onClick")

            val bundle = Bundle()
            bundle.putString("cardName", task.id)
            EventLogger.logEvent(bundle, "FinishedRecommendList_Image_onClick")
            val bundleRecommendList = Bundle()
            bundleRecommendList.putString("cardName", task.id)
            bundleRecommendList.putString("from", "recommend")
            EventLogger.logEvent(bundleRecommendList, "RecommendList_Image_onClick")

            EventLogger.logImageClick(task.id)
            AnalyticsSender.send(3)
        }

        /**
         * Routing order: direct start, then finished tasks to the detail dialog, then paid tasks,
         * then free tasks by entry-ad state. Example: price 30, not unlocked, not processing,
         * enough diamonds leads to the confirm dialog. With too few diamonds, the store appears if
         * in-app diamonds are available, and the insufficient toast is shown either way.
         */
        override fun onPlayClick(position: Int, task: PaintingTaskBrief) {
            if (NetworkUtils.isDirectStart()) {
                startTask(task)
            } else if (task.executeStatus == ExecuteStatus.Done) {
                showTaskDetailDialog(task.id)
            } else {
                if (task.diamondPrice > 0) {
                    // Paid tasks: already unlocked ones open directly, others ask for diamonds
                    val isUnlocked = activity.unlockTaskInfos.any { it.taskId == task.id }
                    // A task that is already processing is treated like an unlocked one and opens
                    // without a charge.
                    if (!isUnlocked && task.executeStatus != ExecuteStatus.Processing) {
                        val diamondPrice = task.diamondPrice
                        if (activity.diamondViewModel.hasEnoughDiamonds(diamondPrice)) {
                            showDiamondConfirmDialog(diamondPrice, task)
                        } else {
                            if (StoreDialogFragment.Factory.isIabDiamondAvailable(activity)) {
                                val supportFragmentManager = activity.supportFragmentManager
                                StoreDialogFragment.Factory.newInstance("purchase").show(supportFragmentManager, "promotion_store_dialog")
                            }
                            ToastHelper.makeText(activity, R.string.diamond_insufficient, 1).show()
                        }
                    } else {
                        openTask(task, true)
                    }
                } else if (!AdsFlags.enterAdEnabled || isEnterAdShown(task.id, false)) {
                    if (task.executeStatus != ExecuteStatus.Processing) {
                        if (task.isUgc()) {
                            startMixGuide(task, ugcCallback)
                        }
                        startTask(task)
                    }
                    openTask(task, true)
                } else if (NetworkUtils.isEnterAdEnabled() && activity.isRecommendOnly) {
                    if (isEnterAdShown(task.id, false)) {
                        if (task.executeStatus != ExecuteStatus.Processing) {
                            if (task.isUgc()) {
                                startMixGuide(task, ugcCallback)
                            }
                            startTask(task)
                        }
                        openTask(task, false)
                    } else {
                        if (task.isUgc()) {
                            startMixGuide(task, ugcUnlockCallback)
                        }
                        unlockWithRewardAd(task)
                    }
                } else {
                    // Remaining case: the task is started if not processing, then goes through
                    // unlockWithRewardAd. That method opens the task directly if the placement cap
                    // says no ad is needed.
                    if (task.executeStatus != ExecuteStatus.Processing) {
                        if (task.isUgc()) {
                            startMixGuide(task, ugcCallback)
                        }
                        startTask(task)
                    }
                    unlockWithRewardAd(task)
                }
            }
            // Logged after whichever branch above ran. Unlike onTagClick, no
            // RecommendList_Image_onClick event is sent here.
            val productBundle = Bundle()
            productBundle.putString("from", "recommend")
            EventLogger.logEvent(productBundle, "Image_onClick")

            val bundle = Bundle()
            bundle.putString("cardName", task.id)
            EventLogger.logEvent(bundle, "FinishedRecommendList_Image_onClick")

            EventLogger.logImageClick(task.id)
            AnalyticsSender.send(3)
        }

        /**
         * Counter key for AdConfig2.needToShowAd, so animated tasks and other special cards are capped
         * separately.
         */
        fun getAdPlacement(task: PaintingTaskBrief): String {
            return if (task.isAnimTask) "ad_unlock_anim" else "ad_special_card"
        }

        fun openTask(task: PaintingTaskBrief, allowStart: Boolean) {
            // Starts the task first only when all four conditions hold. It then opens the task at
            // position 0 with the activity's sourceTag, not the caller's position.
            if (NetworkUtils.isEnterAdEnabled() && activity.isRecommendOnly && allowStart && task.executeStatus != ExecuteStatus.Processing) {
                startTask(task)
            }
            activity.openTask(0, task, activity.sourceTag)
        }

        fun isEnterAdShown(taskId: String, force: Boolean): Boolean {
            // The guard matches markEnterAdShown's. With recording off and force false, it reports
            // false for every id, so free tasks keep going down the unlock path in onPlayClick.
            if (AdsFlags.enterAdRecordEnabled || force) {
                return PreferenceUtils.getStringSet(activity, "prefTaskIdSetShownEnterAd").contains(taskId)
            }
            return false
        }

        fun isRewardAdLoaded(): Boolean {
            // Only the primary unlock ad is checked, not unlockPicAd.
            return activity.unlockAd.isLoaded
        }

        /**
         * useSecondaryAd picks unlockPicAd over unlockAd. The loading view is shown before the
         * load starts. UnlockTaskRequestCallback gets the ad, the activity, this object and the
         * task, so showing the ad and finishing the unlock are left to it.
         */
        fun showRewardAd(task: PaintingTaskBrief, useSecondaryAd: Boolean) {
            val ad = if (useSecondaryAd) activity.unlockPicAd else activity.unlockAd
            activity.showLoading(true)
            ad.load(activity, UnlockTaskRequestCallback(ad, activity, activity, this, task))
        }

        fun trackUnlock(taskId: String) {
            // Records the unlock with source ad through PuzzleViewModel. unlockWithRewardAd calls
            // this before the ad or its dialog appears, not after a reward is earned.
            activity.unlockTaskViewModel
            PuzzleViewModel.unlockTask(taskId, "ad")
        }

        fun showUnlockInterstitial(position: Int, brief: PaintingTaskBrief, source: String?): Boolean {
            // The Boolean is whatever showAdForListener returns. unlockWithAd records and marks
            // the ad only when it is true.
            val configs = AdLocations.getAdsForLocation("ad_location_unlock")
            // Painting opens once the interstitial is closed.
            return AdManager.showAdForListener(activity, "unlock_new", configs, RecommendLoadTask(activity, brief, source, position))
        }

        fun unlockWithAd(position: Int, brief: PaintingTaskBrief, source: String?) {
            // Without the entry-ad flag, or when this id already had its ad, the task opens at
            // once at the given position. Otherwise a ready interstitial is shown, or one is
            // loaded behind the loading view.
            if (AdsFlags.enterAdEnabled && !isEnterAdShown(brief.id, false)) {
                val id = brief.id
                val configs = AdLocations.getAdsForLocation("ad_location_unlock")
                if (AdManager.isAnyAdReady(activity, configs)) {
                    if (showUnlockInterstitial(position, brief, source)) {
                        AdConfig2.recordAdShown("ad_new_card")
                        markEnterAdShown(id, false)
                        activity.isNewCardAdShown = true
                    }
                } else {
                    // Start loading the ad and wait for it behind the loading view
                    AdManager.startAdChain(null, activity, "unlock_new", configs)
                    // The timer's last argument is 7000 / 10 = 700. It also receives the brief,
                    // source, position and id so it can open the task later, and it is stored on
                    // the activity before start.
                    activity.adLoadingTimer = TaskFinishedUnlockTimer(activity, this, brief, source, position, id, 7000L / 10)
                    activity.adLoadingTimer?.start()
                    activity.showLoading(true)
                }
            } else {
                activity.openTask(position, brief, source)
            }
        }

        fun startTask(task: PaintingTaskBrief): Nothing {
            val fragmentManager = activity.supportFragmentManager
            // The direct-start flow is not part of this build: it never returns.
            LoginHelper.startLogin(activity, task.id, "recommend")
            throw RuntimeException("Should not be here")
        }

        fun showTaskDetailDialog(taskId: String) {
            // Tasks still processing are skipped with a debug log instead of a dialog.
            if (activity.processingTaskIds.contains(taskId)) {
                AppLog.debug("TaskFinishedWithRecommendListActivity", "Task $taskId is in processing.")
                return
            }
            val dialog = TaskDetailDialog.newInstance(taskId, null)
            // Not cancelable, so back presses and outside taps do not dismiss the detail dialog.
            dialog.isCancelable = false
            dialog.show(activity.supportFragmentManager, "task_detail_dialog")
        }

        fun startMixGuide(paintingTaskBrief: PaintingTaskBrief, callback: MixGuideListener): Nothing {
            val fragmentManager = activity.supportFragmentManager
            throw RuntimeException("Should not be here")
        }

        fun unlockWithRewardAd(paintingTaskBrief: PaintingTaskBrief) {
            // When AdConfig2 says the anim or special-card counter needs no ad, the task simply
            // opens.
            if (!AdConfig2.needToShowAd(activity, getAdPlacement(paintingTaskBrief), true)) {
                openTask(paintingTaskBrief, true)
            } else {
                // The rewarded ad is shown straight away only when the unlock-image dialog is
                // disabled, the primary ad is loaded and the user holds no ad ticket. In every
                // other case, the RewardLoadingDialog is shown and PromotionDialogCallback takes
                // over. Both paths call trackUnlock first.
                if (!RewardLoadingDialog.isUnlockImageDialogEnabled(activity) && isRewardAdLoaded()) {
                    if (!activity.adTicketViewModel.hasAvailableTicket()) {
                        trackUnlock(paintingTaskBrief.id)
                        showRewardAd(paintingTaskBrief, false)
                        return
                    }
                }
                trackUnlock(paintingTaskBrief.id)
                val fragmentManager = activity.supportFragmentManager
                val dialog = RewardLoadingDialog.newInstance("unlock_pics")
                dialog.callback = PromotionDialogCallback(this, paintingTaskBrief, activity, activity, fragmentManager)
                dialog.show(fragmentManager, "watch_ad_to_unlock")
            }
        }

        /**
         * These list events are ignored on this screen.
         */
        override fun onPreviewAnimate(visible: Boolean, view: View?, otherView: View?) {}

        override fun onSharePreview(colors: IntArray, brief: PaintingTaskBrief, position: Int, success: Boolean, bitmap: Bitmap, shared: Boolean) {}

        override fun onRetry() {}

        override fun onDismissed() {}

        override fun onCollectClick(brief: PaintingTaskBrief) {}

        override fun onScrollEnd() {}

        companion object {

            /**
             * Records the paid unlock of the brief on the io scheduler and hands the completion to
             * UnlockTaskObserver on the main thread.
             */
            @JvmStatic
            fun prepareTask(callbacks: RecommendListCallbacks, brief: PaintingTaskBrief) {
                val activity = callbacks.activity
                // The Action runs only when subscribed, on the io thread, so building it here
                // records nothing by itself.
                val action = Action { PuzzleViewModel.unlockTask(brief.id, "diamond") }
                val source = CompletableFromAction(action).subscribeOn(Schedulers.io())
                val scheduler = AndroidSchedulers.mainThread()
                CompletableObserveOn(source, scheduler).subscribe(UnlockTaskObserver(callbacks.activity, brief))
            }
        }
    
    /** Mix guide callback for a UGC picture that opens directly. */
    class UgcMixCallback : MixGuideListener

    /** Mix guide callback for a UGC picture that is unlocked by a rewarded ad first. */
    class UgcUnlockCallback : MixGuideListener

    /** Ad callback of the recommend list; ads never fill here, so it holds no state. */
    class RecommendAdCallback
}
