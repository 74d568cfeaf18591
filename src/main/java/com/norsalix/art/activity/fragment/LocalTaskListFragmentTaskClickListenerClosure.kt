/*
 * Handles taps and gestures from the painting task list for a LocalTaskListFragment, deciding for
 * each tapped card whether to open it, charge diamonds for it, ask for a rewarded or native ad
 * first, or show its detail dialog. All state lives on the fragment (adapter select mode, unlocked
 * tasks, view models, unlock timer, highlight views), so every method here reads or writes through
 * that one reference. The unlock path runs in order: price or ad-placement check, then ticket
 * check, then ad readiness, then either showing the ad or loading it behind a timer and a loading
 * indicator. A shared preference set of task ids records which tasks already went through the
 * enter-ad step.
 */
package com.norsalix.art.activity.fragment

import com.ixvonix.lib.EventLogger
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.ixvonix.lib.AdConfig2
import com.ixvonix.lib.BooleanConstants
import com.ixvonix.lib.CloudSyncManager
import com.ixvonix.lib.DebugConfig
import com.ixvonix.lib.FeatureFlags
import com.ixvonix.lib.PaintingTaskListAdapter
import com.ixvonix.lib.PaintingTaskManager
import com.ixvonix.lib.PreferenceUtils
import com.ixvonix.lib.ToastHelper
import com.ixvonix.lib.RewardedAdManager
import com.ixvonix.lib.AdEventTracker
import com.ixvonix.lib.NativeAdManager
import com.norsalix.art.activity.ChristmasPromotionActivity
import com.norsalix.art.activity.PaintingTaskActivity
import com.norsalix.art.activity.PaintingTaskListActivity
import com.norsalix.art.ad.AdManager
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import java.util.concurrent.atomic.AtomicReference

/**
 * Listener given to the list adapter; it keeps no state of its own, and passes itself, the
 * fragment and the task into the dialog and ad callbacks so they can reach the helpers below.
 */
class LocalTaskListFragmentTaskClickListenerClosure(@JvmField val fragment: LocalTaskListFragment) : PaintingTaskListAdapter.TaskActionListener {
    /** [fragment] for the Java callers that read it through a getter. */
    fun getFragment(): LocalTaskListFragment = fragment

    override fun onTagClick(position: Int, task: PaintingTaskBrief) {
        // Outside select mode, a task whose execute status is anything but None only gets its
        // detail dialog; every other tap falls through to the unlock and open logic.
        if (!fragment.taskAdapter.selectMode && task.executeStatus != ExecuteStatus.None) {
            fragment.showTaskDetailDialog(task)
        } else {
            val activity = fragment.activity
            if (activity != null) {
                // A positive diamond price puts the task on the paid path; free tasks go to the ad
                // checks in the else branch.
                if (task.diamondPrice > 0) {
                    // A task already listed in the fragment's unlocked tasks opens without being
                    // charged again.
                    if (fragment.unlockTasks.any { it.taskId == task.id }) {
                        fragment.openTask(task)
                    } else {
                        // When the fragment has a pending resume the price is halved with integer
                        // division, so a price of 15 becomes 7.
                        val price = if (fragment.pendingResume) task.diamondPrice / 2 else task.diamondPrice
                        if (fragment.activityViewModel.hasEnoughDiamonds(price)) {
                            fragment.activity?.let {
                                val dialog = DiamondPurchaseConfirmDialog.Factory.newInstance(price)
                                dialog.listener = TaskPurchaseClickListener(fragment, price, this@LocalTaskListFragmentTaskClickListenerClosure, task, it)
                                dialog.show(it.supportFragmentManager, "diamond_confirm")
                            }
                        } else {
                            // With too few diamonds the store dialog is offered only if in-app
                            // diamond purchase is available, but the insufficient-diamonds toast
                            // is shown in either case.
                            if (StoreDialogFragment.Factory.isIabDiamondAvailable(activity)) {
                                StoreDialogFragment.newInstance("purchase").show(activity.supportFragmentManager, "promotion_store_dialog")
                            }
                            ToastHelper.makeText(activity, R.string.diamond_insufficient, Toast.LENGTH_LONG).show()
                        }
                    }
                } else {
                    // The ad-gated path runs only when all three checks pass; if any fails the
                    // task opens directly in the final else branch.
                    if (DebugConfig.DEBUG && !isShownEnterAd(task.id, false) && fragment.unlockTasks.none { it.taskId == task.id }) {
                        // Tasks with subScript 6 send the user to the promotion activity instead
                        // of opening, unless the on-sale flag is set.
                        if (task.subScript == 6 && !BooleanConstants.ON_SALE) {
                            ChristmasPromotionActivity.IntentFactory.buildIntent(activity, false, "4.99usd_week", null, null, 64).apply {
                                fragment.startActivity(this)
                            }
                        } else if (FirebaseRemoteConfigManager
                                        .getInstance(fragment.activity!!).isUnlockAdRewardTestEnabled
                                && isShownEnterAd(task.id, true)) {
                            // Under the remote reward test, a task already marked in the shown set
                            // gets a "continue" rewarded ad when one is ready, and opens directly
                            // otherwise.
                            if (RewardedAdManager.isReady("continue")) {
                                RewardedAdManager.show(TaskItemCallback(fragment, task), "continue", false)
                            } else {
                                fragment.openTask(task)
                            }
                        } else {
                            // The placement depends on whether the task is animated; if the ad
                            // config says no ad is needed there, the task opens at once.
                            if (!AdConfig2.needToShowAd(activity, getAdUnlockPlacement(task), true)) {
                                fragment.openTask(task)
                            } else {
                                if (FeatureFlags.isFeatureEnabled()) {
                                    // An available ad ticket replaces the ad: the user is told the
                                    // ticket count, with a null count shown as 0, and the task
                                    // opens.
                                    if (fragment.unlockViewModel.hasAvailableTicket()) {
                                        // show toast
                                        val ticketInfo = fragment.unlockViewModel.adTicketCount.value ?: 0
                                        Toast.makeText(
                                                fragment.activity!!,
                                                fragment.getString(R.string.use_ad_ticket_toast, ticketInfo),
                                                Toast.LENGTH_LONG
                                        ).show()
                                        fragment.openTask(task)
                                    } else {
                                        // With no ticket and no ready reward ad, the task id is
                                        // stored on PaintingTaskActivity before opening, so the
                                        // painting screen receives it.
                                        if (canShowRewardAd()) {
                                            logUnlockClick(task.id)
                                            // Max mediation uses the rewarded-ad manager;
                                            // otherwise the generic ad chain with native ads is
                                            // used.
                                            if (AdManager.isMaxMediation("unlock")) {
                                                showRewardedUnlock(activity, task)
                                            } else {
                                                showNativeUnlock(activity, task)
                                            }
                                        } else {
                                            PaintingTaskActivity.pendingTaskId = task.id
                                            fragment.openTask(task)
                                        }
                                    }
                                } else {
                                    // Without the feature flag, the ad is shown directly only when
                                    // the unlock image dialog is disabled, an ad is ready and no
                                    // ticket exists; in every other case the loading dialog below
                                    // takes over.
                                    if (!RewardLoadingDialog.Factory.isUnlockImageDialogEnabled(activity)
                                            && canShowRewardAd() && !fragment.unlockViewModel.hasAvailableTicket()) {
                                        logUnlockClick(task.id)
                                        if (AdManager.isMaxMediation("unlock")) {
                                            showRewardedUnlock(activity, task)
                                        } else {
                                            showNativeUnlock(activity, task)
                                        }
                                    } else {
                                        logUnlockClick(task.id)
                                        val fragmentManager = activity.supportFragmentManager
                                        // The dialog's callback continues the unlock once the user
                                        // acts on it, using this listener and the activity's
                                        // fragment manager.
                                        val dialog = RewardLoadingDialog.Factory.newInstance("unlock_pics")
                                        dialog.callback = TaskClickHandler(this, task, fragment, activity, fragmentManager)
                                        dialog.show(fragmentManager, "watch_ad_to_unlock")
                                    }
                                }
                            }
                        }
                    } else {
                        fragment.openTask(task)
                    }
                }
            }
        }

        // These events are logged after every branch above, even when the fragment has no
        // activity; the second one is skipped on the achieved page.
        EventLogger.logEvent(Bundle().apply { putString("cardName", task.id) }, "MyWorks_onClick")
        if (fragment.pageName != "achieved") {
            EventLogger.logEvent(Bundle().apply { putString("from", fragment.pageName) }, "Image_onClick")
        }
    }

    /**
     * When the alternate feature flag is off, a play tap shows the task's detail dialog; it logs
     * the same two events as a tag tap.
     */
    override fun onPlayClick(position: Int, task: PaintingTaskBrief) {
        if (FeatureFlags.isFeatureEnabledAlt()) {
            val activity = fragment.activity
            if (activity != null && activity.supportFragmentManager != null) {
                throw RuntimeException("Should not be here")
            }
        } else {
            fragment.showTaskDetailDialog(task)
        }

        EventLogger.logEvent(Bundle().apply { putString("cardName", task.id) }, "MyWorks_onClick")
        if (fragment.pageName != "achieved") {
            EventLogger.logEvent(Bundle().apply { putString("from", fragment.pageName) }, "Image_onClick")
        }
    }

    override fun onItemClick(task: PaintingTaskBrief, updated: Boolean) {
        // Any item click refreshes every task list in the store; the task and updated flag are not
        // used.
        PaintingTaskManager.PaintingTaskStore.refreshAllTaskLists()
    }

    override fun onCollectClick(brief: PaintingTaskBrief) {
    }

    /**
     * Animated tasks use their own ad placement; all others share the special-card placement.
     */
    fun getAdUnlockPlacement(task: PaintingTaskBrief): String {
        return if (task.isAnimTask) {
            "ad_unlock_anim"
        } else {
            "ad_special_card"
        }
    }

    /**
     * Adds the task id to the shared-preference set of tasks that went through the enter ad, then
     * triggers a cloud upload of preferences or a login prompt.
     */
    fun markShownEnterAd(taskId: String, ignoreShowCount: Boolean) {
        val activity = fragment.activity ?: return
        // Recording is skipped only when the enter-ad flag is off, the caller did not pass
        // ignoreShowCount, and the remote reward test is off.
        if (!BooleanConstants.ENTER_AD_ENABLED && !ignoreShowCount && !FirebaseRemoteConfigManager.getInstance(activity).isUnlockAdRewardTestEnabled) return
        val set = PreferenceUtils.getStringSet(activity, "prefTaskIdSetShownEnterAd")
        // Being a set, adding an id that is already present leaves it unchanged, so repeated calls
        // are harmless.
        set.add(taskId)
        PreferenceUtils.putStringSet(activity, "prefTaskIdSetShownEnterAd", set)
        CloudSyncManager.uploadDataOrPromptLogin(activity, "type_shared_preference")
    }

    fun isShownEnterAd(taskId: String, ignoreShowCount: Boolean): Boolean {
        val activity = fragment.activity ?: return false
        // With the enter-ad flag off, the answer is false unless the caller asks to ignore the
        // show count; without an activity it is always false.
        if (!BooleanConstants.ENTER_AD_ENABLED && !ignoreShowCount) return false

        return PreferenceUtils.getStringSet(activity, "prefTaskIdSetShownEnterAd").contains(taskId)
    }

    /**
     * Reports whether an unlock ad can be shown right now, checking the rewarded manager under Max
     * mediation and the shared unlock ad locations otherwise.
     */
    fun canShowRewardAd(): Boolean {
        val activity = fragment.activity ?: return false
        return if (AdManager.isMaxMediation("unlock")) {
            RewardedAdManager.isReady("unlock")
        } else {
            AdManager.isAnyAdReady(activity, PaintingTaskListFragment.unlockAdLocations)
        }
    }

    /**
     * Shows the rewarded unlock ad if it is loaded; otherwise requests one, registers the same
     * callback to fire when it arrives, and starts a countdown with the loading indicator visible.
     */
    fun showRewardedUnlock(activity: Activity, task: PaintingTaskBrief) {
        // Starts false and is handed to the callback, which can record whether the reward was
        // actually earned.
        val isRealReward = AtomicReference<Boolean?>(false)
        val fragmentActivity = activity as FragmentActivity
        val callback = LocalTaskUnlockRewardCallback(fragment, fragmentActivity, isRealReward, this, task)
        if (RewardedAdManager.isReady("unlock")) {
            RewardedAdManager.show(callback, "unlock", true)
            AdEventTracker.logResult("unlock")
            EventLogger.logEvent("RewardVideo_SpecialCard_show")
        } else {
            AdEventTracker.logRequest(activity, "unlock")
            RewardedAdManager.setListener(callback, "unlock")
            RewardedAdManager.load(activity, "unlock")
            // The timer is given 7000 / 10 = 700 milliseconds as its argument, and is stored on
            // the fragment so it can be reached later.
            fragment.unlockTimer = UnlockCountDownTimer(fragment, fragmentActivity, 7000L / 10)
            fragment.unlockTimer?.start()
            fragment.setLoadingAdVisible(true)
        }
    }

    /**
     * Native counterpart of showRewardedUnlock: it shows an ad from the unlock locations if any is
     * ready, or starts the ad chain, preloads a native ad and starts a fallback timer that holds
     * the same callback.
     */
    fun showNativeUnlock(activity: Activity, task: PaintingTaskBrief) {
        val isRealReward = AtomicReference<Boolean?>(false)
        val taskId = task.id
        val fragmentActivity = activity as FragmentActivity
        val callback = TaskUnlockCallback5(this, task, fragment, fragmentActivity)
        val rewardTasks = PaintingTaskListFragment.unlockAdLocations
        if (AdManager.isAnyAdReady(activity, rewardTasks)) {
            // The callback is cast to the ad controller's callback type that showAd expects.
            AdManager.showAd(activity, "unlock", rewardTasks, callback as com.ixvonix.lib.AdController.Callback)
            EventLogger.logEvent("RewardVideo_SpecialCard_show")
        } else {
            AdManager.startAdChain(AdManager, activity, "unlock", rewardTasks)
            NativeAdManager.instance.preload(activity, AdManager.getAdId("admob_native_ad_enter_detail_sepcial"), false)
            fragment.unlockTimer = LocalTaskUnlockTimer(fragment, callback, fragmentActivity, 7000L / 10)
            fragment.unlockTimer?.start()
            fragment.setLoadingAdVisible(true)
        }
    }

    fun logUnlockClick(taskId: String) {
        // Looks the task up in the painting task store through the application context;
        // requireActivity throws if the fragment is detached, so this must run while it is
        // attached.
        PaintingTaskManager.PaintingTaskStore.getPaintingTask(PaintingTaskManager.STORE, fragment.requireActivity().application, taskId)
    }

    override fun onScrollEnd() {
    }

    override fun onItemLongPress(point: Point, task: PaintingTaskBrief) {
        super.onItemLongPress(point, task)
    }

    override fun onSharePreview(location: IntArray, task: PaintingTaskBrief, position: Int, given: Boolean, iv: Bitmap, defaultPreview: Boolean) {
        // Preview highlighting happens only in select mode; other long-press previews are ignored.
        if (!fragment.taskAdapter.selectMode) return

        val manager = fragment.fragmentManager
        if (manager != null) {
            // The observer clears the highlight when the preview fragment is destroyed, so the
            // list does not stay dimmed.
            CollectAnimationFragment.TaskHighlighter.show(location, task, position, given, iv, defaultPreview, fragment.taskClickListener, object : LifecycleObserver {
                // The highlight is cleared when the long-click preview goes away.
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroy() {
                    onPreviewAnimate(false, null, null)
                }
            }, manager, false)
        }
        // Without a fragment manager no preview is shown, so the highlight state is reset right
        // away instead.
        if (fragment.fragmentManager == null) {
            onPreviewAnimate(false, null, null)
        }
    }

    /**
     * Attaches the preview views to the highlight group around the recycler view and tells any
     * state listener whether the default preview is in use; outside select mode it does nothing.
     */
    override fun onPreviewAnimate(defaultPreview: Boolean, animation: View?, panel: View?) {
        if (!fragment.taskAdapter.selectMode) return

        CollectAnimationFragment.TaskHighlighter.attachToGroup(defaultPreview, animation, panel, fragment.recyclerView, fragment.notHighlightArea, fragment.longClickContainer)
        if (fragment.stateListener != null) {
            fragment.stateListener!!.invoke(defaultPreview)
        }
    }

    /**
     * List offsets are forwarded only when the host activity is a PaintingTaskListActivity; under
     * any other host they are dropped.
     */
    override fun onOffsetChanged(x: Float, y: Float) {
        (fragment.activity as? PaintingTaskListActivity)?.onListOffsetChanged(x, y)
    }

    override fun onRefresh() {
    }

    override fun onLoadMore() {
    }

    override fun onRetry() {
    }

    override fun onDismissed() {
    }
}
