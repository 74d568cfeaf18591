/*
 * Handles task-card events from the recommendation list inside a TaskDetailDialog, reading the
 * dialog's activity, models and ads on each call. onTaskUnlockClicked either opens a task directly
 * or shows a ready unlock ad. When no ad is ready, it starts an ad chain and an AdUnlockTimer
 * while a progress indicator shows. Ids of tasks that already had an ad are kept in the
 * prefTaskIdSetShownEnterAd string-set preference, written by saveShownTaskId and checked by
 * isTaskAdShown. Methods that need the dialog's activity return without effect when it is null.
 */
package com.norsalix.art.activity.fragment

import com.ixvonix.lib.BooleanConstants
import android.graphics.Bitmap
import android.graphics.Point
import android.os.Bundle
import android.view.View
import com.ixvonix.lib.AdController
import com.ixvonix.lib.AdLocations
import com.ixvonix.lib.AdsFlags
import com.ixvonix.lib.PuzzleViewModel
import com.ixvonix.lib.AnalyticsSender
import io.reactivex.android.schedulers.AndroidSchedulers
import com.ixvonix.lib.CloudSyncManager
import com.ixvonix.lib.EventLogger
import io.reactivex.internal.operators.completable.CompletableCreate
import io.reactivex.internal.operators.completable.CompletableObserveOn
import com.ixvonix.lib.PaintingTaskManager
import com.ixvonix.lib.FeatureFlags
import com.ixvonix.lib.PaintingTaskHelper
import com.ixvonix.lib.PaintingTaskListAdapter
import com.ixvonix.lib.PaintingTaskViewModel
import com.ixvonix.lib.PreferenceUtils
import com.ixvonix.lib.RecommendTaskViewModel
import io.reactivex.schedulers.Schedulers
import com.ixvonix.lib.TaskStateObserver
import com.norsalix.art.PaintingApplication
import com.norsalix.art.activity.PaintingTaskListActivity
import com.norsalix.art.ad.AdManager
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.utils.FirebaseRemoteConfigManager

class TaskCardListener(private val dialog: TaskDetailDialog) : PaintingTaskListAdapter.TaskActionListener {

    /**
     * Offsets reach the host only when it is a PaintingTaskListActivity; any other host, or no
     * activity, drops the event.
     */
    override fun onOffsetChanged(offset: Float, maxOffset: Float) {
        val activity = dialog.activity
        val listActivity: PaintingTaskListActivity? = if (activity is PaintingTaskListActivity) {
            activity
        } else {
            null
        }
        listActivity?.onListOffsetChanged(offset, maxOffset)
    }

    /**
     * Paging runs only when recommendations are enabled and the dialog's arguments carry an
     * extra_id that has a cached entry; missing arguments, id or entry make this a no-op.
     */
    override fun onLoadMore() {
        if (PaintingApplication.ApplicationHolder.isRecommendEnabled()) {
            val arguments = dialog.arguments
            if (arguments != null) {
                val listId: String? = arguments.getString("extra_id")
                if (listId != null) {
                    dialog.recommendModel
                    // The cached value is cast to a nullable RecommendTaskViewModel, so a null
                    // entry is skipped but an entry of another type throws ClassCastException.
                    val loader = PaintingTaskManager.recTaskBriefCaches[listId] as RecommendTaskViewModel?
                    loader?.loadTasks(true)
                }
            }
        }
    }

    /**
     * Only recommended items update the brief model for the clicked task id; other clicks are
     * ignored here.
     */
    override fun onItemClick(task: PaintingTaskBrief, isRecommend: Boolean) {
        dialog.briefModel
        PaintingTaskManager.STORE
        if (isRecommend) {
            PaintingTaskViewModel.`updateTask$default`(dialog.briefModel, task.id, "", 2)
        }
    }

    override fun onItemLongPress(anchorPoint: Point, brief: PaintingTaskBrief) {
        super.onItemLongPress(anchorPoint, brief)
    }

    override fun onTagClick(position: Int, task: PaintingTaskBrief) {
        val activity = dialog.activity ?: return
        dialog.briefModel
        val id = task.id
        // Task info is observed with the activity as lifecycle owner, so TaskStateObserver stops
        // receiving updates once the activity is destroyed.
        val data = PaintingTaskHelper.observeTaskInfo(id)
        data.observe(activity, TaskStateObserver(data, activity, dialog, task, this))

        // Three click events are logged through separate Bundles, then logImageClick and
        // AnalyticsSender.send(3) run.
        val bundle = Bundle()
        bundle.putString("from", "recommend")
        EventLogger.logEvent(bundle, "Image_onClick")
        val bundle1 = Bundle()
        bundle1.putString("cardName", task.id)
        EventLogger.logEvent(bundle1, "FinishedRecommendList_Image_onClick")
        val bundle2 = Bundle()
        bundle2.putString("cardName", task.id)
        bundle2.putString("from", "recommend")
        EventLogger.logEvent(bundle2, "RecommendList_Image_onClick")
        EventLogger.logImageClick(task.id)
        AnalyticsSender.send(3)
    }

    /**
     * Returns true only when taskId is in the prefTaskIdSetShownEnterAd set. With enterAdEnabled
     * off, the set is read only if ignoreFirebaseSettings is true; otherwise the answer is false,
     * as it is without an activity.
     */
    fun isTaskAdShown(taskId: String, ignoreFirebaseSettings: Boolean): Boolean {
        val activity = dialog.activity ?: return false
        if (!BooleanConstants.enterAdEnabled && !ignoreFirebaseSettings) {
            return false
        }
        return PreferenceUtils.getStringSet(activity, "prefTaskIdSetShownEnterAd").contains(taskId)
    }

    /**
     * Picks detailAd for an enter-painting ad and unlockAd otherwise, then shows the progress
     * indicator before loading. UnlockAdCallback hides the indicator on failure and shows the ad
     * once it has loaded.
     */
    fun showUnlockAd(brief: PaintingTaskBrief, isEnterPaintingAd: Boolean) {
        val activity = dialog.activity ?: return

        val adLoader = if (isEnterPaintingAd) {
            dialog.detailAd
        } else {
            dialog.unlockAd
        }

        dialog.setProgressVisible(true)
        adLoader.load(activity, UnlockAdCallback(adLoader, activity, dialog, this, brief))
    }

    fun markTaskUnlocked(taskId: String) {
        dialog.briefModel
        // Records the unlock with the source string ad; loadAndOpenTask makes the same call with
        // diamond.
        PuzzleViewModel.unlockTask(taskId, "ad")
    }

    /**
     * Returns AdManager.showAd's result for the unlock_new placement, or false without an
     * activity. Every callback except onAdClosed is empty, so failure or dismissal alone does not
     * open the task.
     */
    fun showRewardedAd(
        position: Int,
        brief: PaintingTaskBrief,
        source: String?
    ): Boolean {
        val activity = dialog.activity ?: return false
        val adConfigs = AdLocations.getAdsForLocation("ad_location_unlock")
        // The task opens once the ad is closed.
        val rewardListener = object : AdController.Callback {
            override fun onAdLoaded() {}
            override fun onAdFailed(errorMsg: String?) {}
            override fun onAdShown() {}
            override fun onAdDismissed() {}
            override fun onAdClicked() {}
            override fun onAdClosed() {
                TaskDetailDialog.openRecommendTask(dialog, brief)
            }
            override fun onUserEarnedReward(reward: Any?) {}
        }
        return AdManager.showAd(activity, "unlock_new", adConfigs, rewardListener)
    }

    /**
     * When ads are enabled and this task has no recorded ad, a ready ad is shown and the id is
     * saved on success. If no ad is ready, an ad chain starts and AdUnlockTimer waits. Disabled
     * ads or an already recorded id open the task straight away; without an activity the ad branch
     * does nothing.
     */
    fun onTaskUnlockClicked(position: Int, brief: PaintingTaskBrief, source: String?) {
        if (AdsFlags.adsEnabled && !isTaskAdShown(brief.id, false)) {
            val activity = dialog.activity
            if (activity != null) {
                val taskId = brief.id
                val adConfigs = AdLocations.getAdsForLocation("ad_location_unlock")
                if (AdManager.isAnyAdReady(activity, adConfigs)) {
                    if (showRewardedAd(position, brief, source)) {
                        EventLogger.logAdShow("ad_new_card")
                        // Once saved, later clicks for this task skip the ad while enterAdEnabled
                        // is on, because isTaskAdShown then finds the id.
                        saveShownTaskId(taskId, false)
                    }
                } else {
                    AdManager.startAdChain(null, activity, "unlock_new", adConfigs)
                    // Waits a while for the ad to load before giving up
                    dialog.countDownTimer = AdUnlockTimer(
                        activity,
                        this,
                        brief,
                        source,
                        position,
                        taskId,
                        dialog,
                        7000L / 10
                    )
                    // The timer's last constructor argument, 7000L / 10, evaluates to 700. The
                    // timer is stored on the dialog before it starts, so the dialog holds the
                    // running instance, and the progress indicator is shown for the wait.
                    dialog.countDownTimer?.start()
                    dialog.setProgressVisible(true)
                }
            }
        } else {
            TaskDetailDialog.openRecommendTask(dialog, brief)
        }
    }

    /**
     * Returns early only when enterAdEnabled and enterAdRecordEnabled are both off and
     * ignoreFirebaseSettings is false. Ids can therefore be recorded while isTaskAdShown with
     * false still answers false.
     */
    fun saveShownTaskId(taskId: String, ignoreFirebaseSettings: Boolean) {
        val activity = dialog.activity ?: return
        if (!BooleanConstants.enterAdEnabled && !ignoreFirebaseSettings) {
            if (!AdsFlags.enterAdRecordEnabled) {
                return
            }
        }
        // Adds the id and writes the whole set back; a duplicate id leaves the set unchanged. A
        // cloud upload of preference data, or a login prompt, follows each write.
        val taskIds = PreferenceUtils.getStringSet(activity, "prefTaskIdSetShownEnterAd")
        taskIds.add(taskId)
        PreferenceUtils.putStringSet(activity, "prefTaskIdSetShownEnterAd", taskIds)
        CloudSyncManager.uploadDataOrPromptLogin(activity, "type_shared_preference")
    }

    /**
     * This listener takes no action for preview, scroll-end, share, retry, refresh, collect,
     * dismiss or play events.
     */
    override fun onPreviewAnimate(enter: Boolean, imageView: View?, previewView: View?) {
    }

    override fun onScrollEnd() {
    }

    override fun onSharePreview(
        location: IntArray,
        brief: PaintingTaskBrief,
        pageIndex: Int,
        isGif: Boolean,
        bitmap: Bitmap,
        isRecommend: Boolean
    ) {
    }

    override fun onRetry() {
    }

    override fun onRefresh() {
    }

    override fun onCollectClick(brief: PaintingTaskBrief) {
    }

    override fun onDismissed() {
    }

    override fun onPlayClick(position: Int, task: PaintingTaskBrief) {
    }

    companion object {
        /**
         * Records the task as unlocked on the IO scheduler, then lets UnlockTaskObserver handle
         * completion on the main thread; nothing runs when the dialog has no activity.
         */
        @JvmStatic
        fun loadAndOpenTask(listener: TaskCardListener, brief: PaintingTaskBrief) {
            val activity = listener.dialog.activity
            if (activity != null) {
                val dialog = listener.dialog
                CompletableObserveOn(
                    CompletableCreate { emitter ->
                        // The picture is recorded as unlocked with diamonds.
                        PuzzleViewModel.unlockTask(brief.id, "diamond")
                        emitter.onComplete()
                    }.subscribeOn(Schedulers.io()),
                    AndroidSchedulers.mainThread()
                ).subscribe(UnlockTaskObserver(listener.dialog, brief, activity))
            }
        }

        /**
         * Opening is blocked only for a VIP user on a dialog with restrictOpening set and a task
         * not in Processing. For example, a non-VIP user always opens, and a Processing task opens
         * even when restricted.
         */
        @JvmStatic
        fun openTask(listener: TaskCardListener, task: PaintingTaskBrief) {
            if (!FeatureFlags.isVipUser() || !listener.dialog.restrictOpening ||
                task.executeStatus == ExecuteStatus.Processing
            ) {
                TaskDetailDialog.openRecommendTask(listener.dialog, task)
            }
        }
    }
}
