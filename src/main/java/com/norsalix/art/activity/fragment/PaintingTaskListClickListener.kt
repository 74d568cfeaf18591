package com.norsalix.art.activity.fragment

import com.ixvonix.lib.EventLogger
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Point
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.ixvonix.lib.AdConfig2
import com.ixvonix.lib.AdController
import com.ixvonix.lib.AnalyticsSender
import com.ixvonix.lib.AppLog
import com.ixvonix.lib.BooleanConstants
import com.ixvonix.lib.ProductCatalog
import io.reactivex.android.schedulers.AndroidSchedulers
import com.ixvonix.lib.MerchandiseRepo
import com.ixvonix.lib.MultiCallback2
import com.ixvonix.lib.NetworkUtils
import io.reactivex.internal.operators.completable.CompletableObserveOn
import com.ixvonix.lib.SerializableBoolean
import com.ixvonix.lib.PaintingTaskHelper
import com.ixvonix.lib.PaintingTaskListAdapter
import com.ixvonix.lib.PaintingTaskManager
import com.ixvonix.lib.PaintingTaskViewModel
import com.ixvonix.lib.PreferenceUtils
import com.ixvonix.lib.PurchaseRequest
import com.ixvonix.lib.CloudSyncManager
import com.ixvonix.lib.TaskClickObserver2
import com.ixvonix.lib.TaskHolder
import com.ixvonix.lib.TaskRunner
import io.reactivex.schedulers.Schedulers
import com.ixvonix.lib.ToastHelper
import com.ixvonix.lib.UnlockCallback
import com.norsalix.art.activity.PaintingTaskListActivity
import com.norsalix.art.ad.AdManager
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.view.NoDataView
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.utils.Logger

/**
 * Handles the task list adapter's actions for one PaintingTaskListFragment. Most methods return
 * early when the fragment has no activity, so a tap after detach does nothing.
 */
class PaintingTaskListClickListener(private val fragment: PaintingTaskListFragment) :
    PaintingTaskListAdapter.TaskActionListener {

    /**
     * Callback handed to startUgcPainting on the paths that open a task with no ad.
     */
    internal val taskClickListenerHandler = TaskClickNoOpHandler()
    /**
     * Callback handed to startUgcPainting when the new unlock flow meets a UGC task with no
     * recorded enter ad.
     */
    internal val unlockObserver = EmptyCallbackB()

    init {
        EmptyCallbackA()
    }

    /**
     * Opens the diamond confirm dialog under the tag "diamond_confirm". The first argument goes to
     * both the dialog and its callback; onPlayClick passes the computed price here.
     */
    fun show3DConfirmDialog(position: Int, brief: PaintingTaskBrief) {
        val activity = fragment.activity ?: return
        val dialog = DiamondPurchaseConfirmDialog.Factory.newInstance(position)
        dialog.listener = DiamondPurchaseCallback(fragment, position, this, brief, activity)
        dialog.show(activity.supportFragmentManager, "diamond_confirm")
    }

    /**
     * Adds the task id to the set of tasks whose enter ad was shown and,
     * when the enter ad is enabled, loads it.
     */
    fun markEnterAdShown(paintingTask: PaintingTaskBrief, isPlayClick: Boolean) {
        val activity = fragment.activity ?: return
        val enterAdEnabled = BooleanConstants.enterAdEnabled
        // Nothing is recorded unless the enter ad is enabled, this is a play click, or the remote
        // unlock-ad test flag is on.
        if (!enterAdEnabled && !isPlayClick && !FirebaseRemoteConfigManager.getInstance(activity).isUnlockAdRewardTestEnabled) {
            return
        }
        // The ids are kept as a set, so marking the same task twice leaves the stored value
        // unchanged.
        val prefIds = PreferenceUtils.getStringSet(activity, "prefTaskIdSetShownEnterAd")
        prefIds.add(paintingTask.id)
        PreferenceUtils.putStringSet(activity, "prefTaskIdSetShownEnterAd", prefIds)
        CloudSyncManager.uploadDataOrPromptLogin(activity, "type_shared_preference")

        // A play click or the test flag can record the id without loading an ad, because the ad
        // loads only when the enter ad is enabled.
        if (enterAdEnabled) {
            loadEnterAd(paintingTask, "ad")
        }
    }

    /**
     * Each call builds and subscribes a new chain, so two calls run the work twice. The result
     * reaches TaskUnlockObserver for this fragment and task.
     */
    fun loadEnterAd(paintingTask: PaintingTaskBrief, type: String) {
        val o = TaskHolder(
            MultiCallback2(
                4,
                fragment,
                paintingTask,
                type
            )
        )
            .subscribeOn(Schedulers.io())
        // The work runs on the io scheduler and its result is observed on the main thread.
        CompletableObserveOn(o, AndroidSchedulers.mainThread()).subscribe(TaskUnlockObserver(fragment, paintingTask))
    }

    /**
     * Unlike showUnlockAd, this always opens the task at position 0 with no key, whatever is
     * pending on the fragment.
     */
    fun showAdLevelUnlock(taskListActivity: Activity, task: PaintingTaskBrief) {
        // Shared between the reward and close callbacks; only onUserRewarded sets it.
        val adListener = SerializableBoolean()

        // The loading view is hidden again only in onAdClosed.
        fragment.setLoadingAdVisible(true)
        fragment.unlockAdLoader.show(
            taskListActivity,
            object : com.ixvonix.lib.AdManager.AdEventListener() {
                override fun onUserRewarded(amount: Int, type: String?) {
                    adListener.value = true
                    // With isPlayClick false, the id is stored only if the enter ad is enabled or
                    // the test flag is on.
                    markEnterAdShown(task, false)
                }

                // The task opens only when the ad was watched to its reward.
                override fun onAdClosed() {
                    fragment.setLoadingAdVisible(false)
                    if (adListener.value) {
                        // The frequency record uses the same placement name that unlockWithAd
                        // checks with needToShowAd.
                        AdConfig2.recordAdShown(getAdUnlockPlacement(task))
                        fragment.openTask(0, task, null)
                    }
                }
            }
        )
    }

    override fun onPreviewAnimate(shouldEnableOverlay: Boolean, flyView: View?, replaceView: View?) {
        // The action button stays disabled while the highlight overlay is up.
        (fragment.mEmptyView as? NoDataView)?.buttonView?.isEnabled = !shouldEnableOverlay
        CollectAnimationFragment.TaskHighlighter.attachToGroup(shouldEnableOverlay, flyView, replaceView, fragment.recyclerView, fragment.notHighlightArea, fragment.longClickContainer)
        fragment.loadingCallback?.invoke(shouldEnableOverlay)
        // When the overlay ends, pending jobs are cancelled and the collect dialog is told to stop
        // showing, so nothing fires after the preview closes.
        if (!shouldEnableOverlay) {
            fragment.collectJob1?.cancel(null)
            fragment.collectJob2?.cancel(null)
            fragment.collectJob3?.cancel(null)
            fragment.collectDialogViewModel.setStartShowing(false)
        }
    }

    override fun onRefresh() {
        val activity = fragment.activity ?: return
        // With the explore category on, the full list opens. Otherwise the "explore_more" category
        // opens.
        if (NetworkUtils.isExploreCategoryEnabled()) {
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(activity, PaintingTaskListActivity.createIntent(activity))
        } else {
            safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(activity, PaintingTaskListActivity.createIntent(activity, "explore_more"))
        }
    }

    /**
     * Offsets are forwarded only when the host is a PaintingTaskListActivity; any other host
     * ignores them.
     */
    override fun onOffsetChanged(verticalOffset: Float, delta: Float) {
        (fragment.activity as? PaintingTaskListActivity)?.onListOffsetChanged(verticalOffset, delta)
    }

    override fun onSharePreview(palette: IntArray, task: PaintingTaskBrief, position: Int, shouldUseTaskName: Boolean, cardArt: Bitmap, isFlying: Boolean) {
        val launchActivity = fragment.parentFragment
        fragment.hostFragmentManager?.let {
            // The last argument is true only for lists opened from "collect".
            CollectAnimationFragment.TaskHighlighter.show(palette, task, position, shouldUseTaskName, cardArt, isFlying, this, FragmentDestroyObserver(launchActivity, this, fragment), it, fragment.listFrom == "collect")
        }
        // Without a host fragment manager no preview is shown, so the overlay is reset here to
        // avoid a stuck highlight.
        if (fragment.hostFragmentManager == null) {
            onPreviewAnimate(false, null, null)
        }
    }

    override fun onScrollEnd() {
    }

    override fun onLoadMore() {
        // Loading more refreshes the model; no page or offset is passed from here.
        fragment.model.refresh()
    }

    override fun onCollectClick(task: PaintingTaskBrief) {
    }

    override fun onRetry() {
    }

    override fun onItemClick(task: PaintingTaskBrief, longClick: Boolean) {
        // fails if the model is not initialized yet
        fragment.model
        PaintingTaskManager.PaintingTaskStore.refreshInitializedSources()
        // Only a long click launches the task. Without a task key it launches with no key.
        if (longClick) {
            fragment.taskListKey?.let { key ->
                fragment.model.recordTaskClick(task.id, fragment.listFrom == "ugc upload")
            } ?: run {
                fragment.model.recordTaskClick(task.id, fragment.listFrom == "ugc upload")
            }
        }
    }

    override fun onItemLongPress(view: Point, it: PaintingTaskBrief) {
        super.onItemLongPress(view, it)
    }

    override fun onTagClick(position: Int, brief: PaintingTaskBrief) {
        val hostActivity = fragment.activity ?: return
        // fails if the model is not initialized yet
        fragment.model
        // Each tag click adds a new observer to the returned LiveData, bound to the activity's
        // lifecycle rather than the fragment's.
        val liveData = PaintingTaskHelper.observeTaskInfo(brief.id)
        liveData.observe(
            hostActivity,
            TaskClickObserver2(
                liveData,
                hostActivity,
                brief,
                this,
                fragment
            )
        )
        val subscript = brief.subScript
        // For example, 0 maps to "empty", 3 to "special" and -1 to "new". Any other value, such as
        // 5, is sent as "5".
        val tag = ((if (subscript == 0) "empty" else if (subscript == 3) "special" else if (subscript == -1) "new" else subscript.toString()) as String)
        val data1 = Bundle()
        data1.putString("from", fragment.listFrom)
        // Sent before the category check, so it is logged even when the category is null.
        EventLogger.logEvent(data1, "Image_onClick")
        val data2 = Bundle()
        // A null category returns here, so none of the later events, including
        // AnalyticsSender.send, are logged for this click.
        data2.putString("category", fragment.taskCategoryKey?: return)
        data2.putString("cardName", brief.id)
        data2.putString("tag", tag)
        EventLogger.logEvent(data2, "Gallery_Image_onClick")

        EventLogger.logImageClick(brief.id)

        if (PaintingTaskListContainerFragment.isSixthFlagEnabled) {
            val data3 = Bundle()
            // Carries the key left pending by the container fragment.
            data3.putString("push_id", PaintingTaskListContainerFragment.pendingTaskKey)
            data3.putString("category", fragment.taskCategoryKey?: return)
            EventLogger.logEvent(data3, "Push_GalleryImage_onClick")
        }

        // Only the first six cards are reported, as "order1" to "order6" (position 0 gives
        // "order1"). The event fires when any of the four category flags is on or the task key is
        // one of the four listed keys.
        if (position < 6) {
            if (NetworkUtils.isFeaturedCategoryEnabled() || fragment.taskListKey == "RnxNO5VAGj"
                || NetworkUtils.isTrendingCategoryEnabled() || fragment.taskListKey == "9Klrj9b24a"
                || NetworkUtils.isThemedCategoryEnabled() || fragment.taskListKey == "5G6jAKslcu"
                || NetworkUtils.isExploreCategoryEnabled() || fragment.taskListKey == "K95X22mnwe") {
                val data3 = Bundle()
                data3.putString("imageOrder", "order${position + 1}")
                EventLogger.logEvent(data3, "NewCategory_FirstPageImages_onClick")
            }
        }

        AnalyticsSender.send(3)
    }

    override fun onPlayClick(pos: Int, brief: PaintingTaskBrief) {
        val activity = fragment.activity ?: return

        // The checks run in this order: everything unlocked, then already done, then diamond
        // price, then the ad unlock path. An earlier match wins.
        val unlockedByPurchased = NetworkUtils.isAllUnlocked()
        if (unlockedByPurchased) {
            startPainting(brief)
        } else if (brief.executeStatus == ExecuteStatus.Done) {
            // A finished task shows the detail dialog rather than opening, even if it has a
            // diamond price.
            showTaskDetailDialog(brief, brief.id)
        } else if (brief.diamondPrice > 0) {
            // A task bought with diamonds appears in unlockTasks and skips the purchase path, as
            // does one still Processing.
            val unlockedByDiamond = fragment.unlockTaskInfos.any { task -> task.taskId == brief.id }
            if (!unlockedByDiamond && brief.executeStatus != ExecuteStatus.Processing) {
                // The price is halved only when both the fragment and the adapter allow the
                // discount. Integer division rounds down, so 15 becomes 7.
                val price = if (fragment.mPaintingTaskAdapter.discounted) {
                    if (fragment.mPaintingTaskAdapter.isDiscountEnabled()) brief.diamondPrice / 2 else brief.diamondPrice
                } else {
                    brief.diamondPrice
                }
                if (fragment.diamondViewModel.hasEnoughDiamonds(price)) {
                    // The price after any discount is what reaches the confirm dialog.
                    show3DConfirmDialog(price, brief)
                } else {
                    // The store dialog opens only when in-app diamonds are available. The
                    // insufficient toast shows either way.
                    if (StoreDialogFragment.Factory.isIabDiamondAvailable(activity)) {
                        val supportFragmentManager = activity.supportFragmentManager
                        StoreDialogFragment.newInstance("purchase").show(supportFragmentManager, "promotion_store_dialog")
                    }
                    ToastHelper.makeText(activity, R.string.diamond_insufficient, Toast.LENGTH_LONG).show()
                }
            } else {
                // Reached for tasks bought with diamonds or still Processing. checkNewFlow is
                // true, so in the new unlock flow a non-Processing task starts painting.
                openProcessingTask(brief, true)
            }
        } else {
            val unlockedByReward = fragment.unlockTaskInfos.any { task -> task.taskId == brief.id }
            // The ad path is taken only when the task is not already unlocked, new-card ads are
            // on, and no enter ad was recorded for this id.
            if (!unlockedByReward && BooleanConstants.unlockNewAdEnabled && !hasShownEnterAd(brief.id, false)) {
                if (NetworkUtils.isNewUnlockFlowEnabled() && fragment.unlockFlagValue) {
                    if (hasShownEnterAd(brief.id, false)) {
                        if (brief.executeStatus == ExecuteStatus.Processing) {
                            openProcessingTask(brief, false)
                        } else if (brief.isUgc()) {
                            startUgcPainting(brief, taskClickListenerHandler)
                        } else {
                            startPainting(brief)
                        }
                    } else if (brief.isUgc()) {
                        startUgcPainting(brief, unlockObserver)
                    } else {
                        unlockWithAd(brief)
                    }
                } else {
                    // In the old flow a Processing task goes through unlockWithAd and may show an
                    // ad, while other tasks open directly.
                    if (brief.executeStatus == ExecuteStatus.Processing) {
                        unlockWithAd(brief)
                    } else if (brief.isUgc()) {
                        startUgcPainting(brief, taskClickListenerHandler)
                    } else {
                        startPainting(brief)
                    }
                }
            } else {
                // Already unlocked, new-card ads off, or an enter ad recorded: the task opens with
                // no ad.
                if (brief.executeStatus == ExecuteStatus.Processing) {
                    openProcessingTask(brief, true)
                } else if (brief.isUgc()) {
                    startUgcPainting(brief, taskClickListenerHandler)
                } else {
                    startPainting(brief)
                }
            }
        }

        val subscript = brief.subScript
        // Same mapping as in onTagClick, so both events send identical tag values.
        val tag = if (subscript == 0) {
            "empty"
        } else if (subscript == 3) {
            "special"
        } else if (subscript == -1) {
            "new"
        } else {
            subscript.toString()
        }
        val data1 = Bundle()
        data1.putString("from", fragment.listFrom)
        EventLogger.logEvent(data1, "Image_onClick")
        val data2 = Bundle()
        // The action for the card has already run above, so a null category only skips the
        // remaining analytics.
        data2.putString("category", fragment.taskCategoryKey?: return)
        data2.putString("cardName", brief.id)
        data2.putString("tag", tag)
        EventLogger.logEvent(data2, "Gallery_Image_onClick")
        EventLogger.logImageClick(brief.id)

        AnalyticsSender.send(3)
    }

    override fun onDismissed() {
        // The sku is fixed, so this only ever buys that one in-app product.
        val sku = "3.99usd_unlockhalloweenpics"
        val sku1 = MerchandiseRepo.findMerchandise(sku)
        // A purchase starts only when the catalog has this sku and it is marked makePurchase.
        if (sku1 != null && sku1.makePurchase) {
            val data = PurchaseRequest(sku, "inapp", sku1)
            AppLog.debug(PaintingTaskListFragment.TAG, "notifySkuPurchased, purchase: $data")
            val activity = fragment.activity
            if (activity != null && !TextUtils.isEmpty(sku) && !TextUtils.isEmpty("inapp")) {
                // An owned subscription or unlimited hints shows a toast and returns without
                // buying again.
                if (ProductCatalog.CatalogEntries.getSubscriptionSkus().contains(sku)) {
                    if (fragment.mBillingViewModel.isSubscribed()) {
                        ToastHelper.makeText(activity, R.string.toast_message_already_subscribe, Toast.LENGTH_SHORT).show()
                        return
                    }
                } else if (ProductCatalog.CatalogEntries.isUnlimitedHintsSku(sku)) {
                    if (fragment.mBillingViewModel.hasUnlimitedHints()) {
                        ToastHelper.makeText(activity, R.string.toast_message_already_unlimited_hints, Toast.LENGTH_SHORT).show()
                        return
                    }
                }
                // Reached when the sku is neither a subscription nor unlimited hints, or when the
                // user lacks that entitlement.
                fragment.mBillingViewModel.purchase(activity, sku, "inapp")
            }
        }
    }

    // Placement name used for the ad that unlocks this task
    fun getAdUnlockPlacement(brief: PaintingTaskBrief): String {
        // The anim check comes first, so an anim task opened from "ugc upload" still uses
        // "ad_unlock_anim".
        if (brief.isAnimTask) {
            return "ad_unlock_anim"
        }
        if (fragment.listFrom == "ugc upload") {
            return "ad_unlock_ugc"
        }
        return "ad_special_card"
    }

    /**
     * With checkNewFlow false the task always opens, whatever the flow.
     */
    fun openProcessingTask(task: PaintingTaskBrief, checkNewFlow: Boolean) {
        // In the new unlock flow, with checkNewFlow set, a task that is not Processing starts
        // painting instead of opening.
        if (NetworkUtils.isNewUnlockFlowEnabled() && fragment.unlockFlagValue && checkNewFlow && task.executeStatus != ExecuteStatus.Processing) {
            startPainting(task)
            return
        }
        // Processing tasks and the old flow always open at position 0 with no key.
        fragment.openTask(0, task, null)
    }

    /**
     * Reads the set that markEnterAdShown writes, under the same preference key.
     */
    fun hasShownEnterAd(taskId: String, isPlayClick: Boolean): Boolean {
        val activity = fragment.activity ?: return false
        // With the enter ad disabled and no play click this returns false even for stored ids. A
        // missing activity also gives false.
        if (!BooleanConstants.enterAdEnabled && !isPlayClick) {
            return false
        }
        return PreferenceUtils.getStringSet(activity, "prefTaskIdSetShownEnterAd").contains(taskId)
    }

    fun isUnlockAdLoaded(): Boolean {
        return fragment.unlockAdLoader.isLoaded()
    }

    /**
     * useRewardLoader true picks interstitialAdLoader, false picks unlockAdLoader. The task opens
     * at the fragment's pendingIndex and pendingFrom, which showRewardAd sets, using whatever
     * values they hold when the ad closes.
     */
    fun showUnlockAd(brief: PaintingTaskBrief, useRewardLoader: Boolean) {
        val activity = fragment.activity ?: return
        val loader = if (useRewardLoader) {
            fragment.interstitialAdLoader
        } else {
            fragment.unlockAdLoader
        }
        fragment.setLoadingAdVisible(true)
        loader.show(activity, object : com.ixvonix.lib.AdManager.AdEventListener() {
            // The task opens only when the ad was watched to its reward.
            var rewarded = false

            override fun onUserRewarded(amount: Int, type: String?) {
                rewarded = true
                markEnterAdShown(brief, false)
            }

            override fun onAdClosed() {
                fragment.setLoadingAdVisible(false)
                if (rewarded) {
                    AdConfig2.recordAdShown(getAdUnlockPlacement(brief))
                    fragment.openTask(fragment.pendingIndex, brief, fragment.pendingFrom)
                }
            }
        })
    }

    fun recordTaskUnlock(taskId: String) {
        // requireActivity throws IllegalStateException when the fragment is detached, unlike the
        // null checks elsewhere. The returned task is not used here.
        PaintingTaskManager.PaintingTaskStore.getPaintingTask(PaintingTaskManager.STORE, fragment.requireActivity().application, taskId)
    }

    /**
     * Returns what AdManager.showAdInFragment returns; unlockNewTask treats true as shown. The
     * task opens at the given position and key only after a reward and then a close.
     */
    fun showRewardAd(position: Int, task: PaintingTaskBrief, key: String?): Boolean {
        // The pending task, key and position are stored on the fragment before the ad is
        // requested.
        fragment.pendingBrief = task
        fragment.pendingFrom = key
        fragment.pendingIndex = position
        val adUnits = DailyFragment.dailyAdLocations
        val callback = object : AdController.Callback {
            // The task opens only when the ad was watched to its reward.
            var rewarded = false

            // Only reward and close matter here; without a reward the task stays unopened.
            override fun onAdLoaded() {}

            override fun onAdFailed(errorMsg: String?) {}

            override fun onAdShown() {}

            override fun onAdDismissed() {}

            override fun onAdClicked() {}

            override fun onUserEarnedReward(reward: Any?) {
                rewarded = true
            }

            override fun onAdClosed() {
                if (rewarded) {
                    fragment.openTask(position, task, key)
                }
            }
        }
        return AdManager.showAdInFragment(fragment, "unlock_new", adUnits, callback)
    }

    /**
     * Shows a reward ad before opening a new task, unless new-card ads are off or an enter ad was
     * recorded for it.
     */
    fun unlockNewTask(position: Int, brief: PaintingTaskBrief, key: String?) {
        if (BooleanConstants.unlockNewAdEnabled && !hasShownEnterAd(brief.id, false)) {
            val activity = fragment.activity ?: return
            val adUnits = DailyFragment.dailyAdLocations
            if (AdManager.isAnyAdReady(activity, adUnits)) {
                // Frequency and the enter-ad mark are recorded only when showRewardAd reports that
                // the ad was shown.
                if (showRewardAd(position, brief, key)) {
                    AdConfig2.recordAdShown("ad_new_card")
                    markEnterAdShown(brief, false)
                }
            } else {
                // No ad is ready yet, so the chain starts loading and the timer waits for it.
                AdManager.startAdChain(AdManager, activity, "unlock_new", adUnits)
                // 7000L / 10 gives a 700 ms timer while the preloaded ad is awaited. Loading stays
                // visible until then.
                fragment.countDownTimer = PaintingTaskAdTimer(fragment, activity, this, brief, key, position, 7000L / 10)
                fragment.countDownTimer?.start()
                fragment.setLoadingAdVisible(true)
            }
        } else {
            // Opens directly at the given position and key.
            fragment.openTask(position, brief, key)
        }
    }

    /**
     * Opens at position 0 with no key; does nothing without an activity.
     */
    fun startPainting(brief: PaintingTaskBrief) {
        val activity = fragment.activity
        if (activity != null && activity.supportFragmentManager != null) {
            fragment.openTask(0, brief, null)
        }
    }

    /**
     * Same dialog and tag as unlockWithAd uses, but the callback gets this position and key.
     */
    fun showWatchAdDialog(position: Int, brief: PaintingTaskBrief, key: String?) {
        val activity = fragment.activity ?: return
        // The unlock is recorded before the dialog is shown, whatever the user then picks.
        recordTaskUnlock(brief.id)
        val supportFragmentManager = activity.supportFragmentManager
        val dialog = RewardLoadingDialog.Factory.newInstance("unlock_pics")
        dialog.callback = PaintingTaskActionCallback(this, brief, fragment, position, key, activity, supportFragmentManager)
        dialog.show(supportFragmentManager, "watch_ad_to_unlock")
    }

    fun showTaskDetailDialog(brief: PaintingTaskBrief, taskId: String) {
        // The dialog is skipped while the fragment is detached and for tasks already processing.
        // It cannot be cancelled by back or outside touch.
        if (!fragment.isAdded) {
            return
        }
        if (fragment.processingTaskIds.contains(taskId)) {
            AppLog.log(PaintingTaskListFragment.TAG, "Task $taskId is in processing.")
            return
        }
        val dialog = TaskDetailDialog.newInstance(taskId, brief)
        dialog.isCancelable = false
        dialog.show(fragment.childFragmentManager, "task_detail_dialog")
    }

    fun startUgcPainting(brief: PaintingTaskBrief, callback: Any) {
        val activity = fragment.activity
        if (activity != null && activity.supportFragmentManager != null) {
            throw RuntimeException("Should not be here")
        }
    }

    /**
     * A null taskListKey is not equal to "Offline" under Kotlin's nullable String.equals, so it
     * takes the ad path.
     */
    fun unlockWithAd(brief: PaintingTaskBrief) {
        val activity = fragment.activity ?: return
        // The "Offline" key skips ads and opens the task directly. The comparison is
        // case-sensitive.
        if (!fragment.taskListKey.equals("Offline", ignoreCase = false)) {
            val placement = getAdUnlockPlacement(brief)
            // When no ad is available for this placement, the task opens without an ad.
            if (AdConfig2.needToShowAd(activity, placement, true)) {
                // The ad is shown straight away only when no watch-ad dialog is due, an unlock ad
                // is loaded and the user has no ad ticket. Otherwise the dialog is shown.
                if (!RewardLoadingDialog.Factory.isUnlockImageDialogEnabled(activity) && isUnlockAdLoaded()) {
                    // A user with an available ticket falls through to the dialog instead of the
                    // direct ad.
                    if (!fragment.adTicketViewModel.hasAvailableTicket()) {
                        recordTaskUnlock(brief.id)
                        showUnlockAd(brief, false)
                        return
                    }
                }
                // The unlock is recorded on both the direct-ad and the dialog paths.
                recordTaskUnlock(brief.id)
                val supportFragmentManager = activity.supportFragmentManager
                val dialog = RewardLoadingDialog.Factory.newInstance("unlock_pics")
                // The dialog callback opens at position 0 with no key.
                dialog.callback = PaintingTaskActionCallback(this, brief, fragment, 0, null, activity, supportFragmentManager)
                dialog.show(supportFragmentManager, "watch_ad_to_unlock")
                return
            }
        }
        // Reached for the "Offline" key and when needToShowAd is false.
        openProcessingTask(brief, true)
    }

    companion object {
        @JvmStatic
        fun safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context: Context, intent: Intent?) {
            // Logged on every call, including one with a null intent.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            // A null intent is ignored. Otherwise the click is passed to detectAdClick before the
            // activity starts.
            if (intent == null) {
                return
            }
            BrandSafetyUtils.detectAdClick(intent, "bolts")
            context.startActivity(intent)
        }
    }
}
