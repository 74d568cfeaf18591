/*
 * Routes clicks from the module list to dialogs, detail screens or reward-ad flows before a
 * painting task opens. Each callback reads the host fragment's activity and returns early if it is
 * gone. It then picks a path by module kind. Painting-task modules go through an ad gate, APK
 * modules show a transfer dialog, and event and other modules open detail screens, behind an
 * interstitial when one can be shown. The ad gate shares state with the fragment (processing task
 * ids, ad ticket view model, countdown timer, pending dialog) and with a preference set of task
 * ids whose enter ad was shown, which hasShownEnterAd reads and recordShownEnterAd writes.
 */
package com.norsalix.art.activity.fragment

import com.ixvonix.lib.EventLogger
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.ixvonix.lib.AdConfig2
import com.ixvonix.lib.BooleanConstants
import kotlin.jvm.internal.Ref
import com.ixvonix.lib.BundleFactory
import com.ixvonix.lib.CloudSyncManager
import com.ixvonix.lib.PaintingTaskManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.ixvonix.lib.AppLog
import com.ixvonix.lib.NativeAds
import com.ixvonix.lib.AppTransferDialog
import com.ixvonix.lib.PreferenceUtils
import com.ixvonix.lib.RewardedAdManager
import com.norsalix.art.ad.AdManager
import com.norsalix.art.activity.ChristmasPromotionActivity
import com.norsalix.art.activity.ModuleDetailActivity
import com.norsalix.art.activity.ModuleEventDetailActivity
import com.norsalix.art.activity.ModuleThemeActivity
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.Module
import com.norsalix.art.model.PaintingTaskBrief
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import com.norsalix.art.view.ModuleAdapter
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.utils.Logger

/**
 * Handles the clicks coming from the module list of [ModuleListFragment].
 */
class ModuleClickListener(
  private val fragment: ModuleListFragment,
) : ModuleAdapter.ModuleListener {

  companion object {
    @JvmStatic
    fun getAdPlacement(task: PaintingTaskBrief): String {
      // Anim tasks always get "ad_unlock_anim". Other tasks choose between two placements by a
      // remote-config A/B flag: a true flag gives "ad_unlock_inter", a false flag gives
      // "ad_special_card".
      return when {
        task.isAnimTask
        -> "ad_unlock_anim"
        else
        -> if (FirebaseRemoteConfigManager.getInstance().isUnlockAdAbtestInter) "ad_unlock_inter" else "ad_special_card"
      }
    }

    @JvmStatic
    fun startActivitySafely(fragment: Fragment, intent: Intent?) {
      Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V")
      // A null intent is dropped without error, so callers can pass intent-builder results
      // straight in without checking them.
      if (intent == null) {
        return
      }
      // The intent is handed to BrandSafetyUtils.detectAdClick before the fragment starts it, so
      // every launch from this class goes through that call first.
      BrandSafetyUtils.detectAdClick(intent, "bolts")
      fragment.startActivity(intent)
    }
  }

  override fun onDiamondAdd() {
    // Returns when the fragment is detached, because the dialog needs the host activity's
    // supportFragmentManager. The dialog is non-cancelable, so it must be closed from inside.
    val activity = fragment.activity ?: return
    val dialog = ReceiveNotificationDialogFragment()
    dialog.isCancelable = false
    dialog.show(activity.supportFragmentManager,
      "receive_notification"
    )
  }

  override fun onRefresh() {
    val activity = fragment.activity ?: return
    // Same detached-fragment guard as onDiamondAdd. The daily reward dialog cannot be dismissed by
    // back press or an outside tap.
    val dayDialogFragment = DailyRewardDialog()
    dayDialogFragment.isCancelable = false
    dayDialogFragment.show(activity.supportFragmentManager,
      "module_daily_reward_dialog"
    )
  }

  override fun onRetry() {
    val activity = fragment.activity ?: return
    // The store dialog appears only when IAB diamonds are available. Otherwise the retry click
    // does nothing.
    if (StoreDialogFragment.isIabDiamondAvailable(activity)) {
      StoreDialogFragment.newInstance(
        "achievement"
      )
        .show(activity.supportFragmentManager,
          "promotion_store_dialog"
        )
    }
  }

  override fun onMoreClick(module: Module) {
    val activity = fragment.activity ?: return
    // Painting-task modules open the module detail screen. They go behind an interstitial only
    // when ads are enabled, an interstitial is loaded and the manager's canShow allows it. Every
    // other module opens the theme screen directly, with no interstitial check.
    if (module.isPaintingTaskContent()) {
      if (BooleanConstants.adEnabled) {
        if (fragment.isInterstitialLoaded() && fragment.interstitialAdManager.canShow(true)) {
          fragment.showInterstitialAd(
            ModuleDetailOpener(
              fragment,
              activity,
              module
            )
          )
        } else {
          startActivitySafely(fragment,
            ModuleDetailActivity.Launcher.createModuleIntent(
              activity, module
            )
          )
        }
      } else {
        startActivitySafely(fragment,
          ModuleDetailActivity.Launcher.createModuleIntent(
            activity, module
          )
        )
      }
    } else {
      startActivitySafely(fragment,
        ModuleThemeActivity.ModuleThemeIntents.newIntent(
          activity, module, null
        )
      )
    }

    // Logged after navigation whichever branch ran, keyed by module id.
    val bundle = Bundle()
    bundle.putString("key", module.id)
    EventLogger.logEvent(bundle,
      "Explorer_MoreButton_onClick"
    )
  }

    override fun onTaskClick(task: PaintingTaskBrief, module: Module) {
        val activity = fragment.activity ?: return
        if (module.isPaintingTaskContent()) {
            // The labelled run block lets inner branches return@taskClick to end the ad flow while
            // still reaching the click logging after the block. A plain return would skip those
            // events.
            run taskClick@{
                // Finished tasks open a non-cancelable detail dialog instead of the painting
                // screen. If the id is in the fragment's processingTaskIds, the click is only
                // written to the log. The isAdded check guards the use of childFragmentManager.
                if (task.executeStatus == ExecuteStatus.Done) {
                    val taskId = task.id
                    if (fragment.isAdded) {
                        if (fragment.processingTaskIds.contains(taskId)) {
                            AppLog.log(ModuleListFragment.TAG, "Task $taskId is in processing.")
                        } else {
                            val dialogFragment = TaskDetailDialog.newInstance(
                                taskId
                            )
                            dialogFragment.isCancelable = false
                            dialogFragment.show(fragment.childFragmentManager, "task_detail_dialog")
                        }
                    }
                } else {
                    // The activity is read again here. If it is null, only the ad flow is skipped,
                    // and the analytics below still run.
                    val taskActivity = fragment.activity ?: return@taskClick
                    // When ads are off, or this task's id is already in the shown-enter-ad set,
                    // the task opens directly through the final else.
                    if (BooleanConstants.adEnabled && !hasShownEnterAd(task.id, false)) {
                        // With subScript 6, ads enabled and FALSE_2 false, the promotion activity
                        // opens instead and the ad flow ends. Otherwise the card falls through to
                        // the normal checks.
                        if (task.subScript == 6) {
                            if (BooleanConstants.adEnabled && !BooleanConstants.FALSE_2) {
                                // Cards with this subscript open the promotion page instead
                                val intent =
                                    ChristmasPromotionActivity.IntentFactory.buildIntent(
                                    taskActivity, false, "4.99usd_week", null, "vip", 0
                                )
                                startActivitySafely(fragment, intent)
                                return@taskClick
                            }
                        }
                        // With the video ad label on, only tasks with videoAd 1 that are not yet
                        // in the shown set reach the unlock ad. All others open at once.
                        if (BooleanConstants.showVideoAdLabel) {
                            if (task.videoAd == 1 && !hasShownEnterAd(task.id, true)) {
                                // A reward ad plays straight away only when the unlock image
                                // dialog is disabled and an unlock ad is ready. Otherwise the
                                // unlock dialog is shown first.
                                if (!RewardLoadingDialog.isUnlockImageDialogEnabled(
                                        taskActivity
                                    ) && isUnlockAdReady()
                                ) {
                                    // With no spare ad ticket, the task is saved as the next one
                                    // to show. Then the Max or non-Max reward path runs, chosen by
                                    // the mediation for "unlock". With a ticket, the dialog is
                                    // shown and no task is saved.
                                    if (!fragment.adTicketViewModel.hasAvailableTicket()) {
                                        setNextShowInterstitialTask(task.id)
                                        if (AdManager.isMaxMediation("unlock")) {
                                            showMaxRewardAd(taskActivity, task)
                                        } else {
                                            showRewardAd(taskActivity, task)
                                        }
                                    } else {
                                        showUnlockDialog(task)
                                    }
                                } else {
                                    showUnlockDialog(task)
                                }
                            } else {
                                fragment.openPaintingTask(task)
                            }
                        } else {
                            val adActivity = fragment.activity ?: return@taskClick
                            // Without the label, a task whose enter ad was already recorded gets a
                            // "continue" rewarded ad, with BriefTaskRunnable as its callback, if
                            // continue ads are enabled and the ad is ready. If the ad is not
                            // ready, the task opens directly. Passing isClose true here bypasses
                            // the enterAdEnabled check inside hasShownEnterAd.
                            if (FirebaseRemoteConfigManager.getInstanceWithContext(
                                    fragment.activity
                                ).isContinueAdEnabled() && hasShownEnterAd(task.id, true)
                            ) {
                                if (RewardedAdManager.isReady("continue")) {
                                    RewardedAdManager.show(BriefTaskRunnable(fragment, task),
                                        "continue",
                                        false
                                    )
                                } else {
                                    fragment.openPaintingTask(task)
                                }
                            } else {
                                val placement = getAdPlacement(task)
                                // When AdConfig2 says no ad is needed for the placement from
                                // getAdPlacement, the task opens with no ad.
                                if (!AdConfig2.needToShowAd(adActivity,
                                        placement,
                                        true
                                    )
                                ) {
                                    fragment.openPaintingTask(task)
                                } else {
                                    // Same readiness and ticket split as the label branch. Here,
                                    // though, every branch saves the task via
                                    // setNextShowInterstitialTask, including the ticket path and
                                    // the dialog fallback.
                                    if (!RewardLoadingDialog.isUnlockImageDialogEnabled(
                                            adActivity
                                        ) && isUnlockAdReady()
                                    ) {
                                        if (!fragment.adTicketViewModel.hasAvailableTicket()) {
                                            setNextShowInterstitialTask(task.id)
                                            if (AdManager.isMaxMediation("unlock")) {
                                                showMaxRewardAd(adActivity, task)
                                            } else {
                                                showRewardAd(adActivity, task)
                                            }
                                        } else {
                                            setNextShowInterstitialTask(task.id)
                                            showUnlockDialog(task)
                                        }
                                    } else {
                                        setNextShowInterstitialTask(task.id)
                                        showUnlockDialog(task)
                                    }
                                }
                            }
                        }
                    } else {
                        fragment.openPaintingTask(task)
                    }
                }
            }


            // Runs for painting-task modules after the run block, even after a return@taskClick.
            // themeName is always sent empty.
            val bundle = Bundle()
            bundle.putString("cardName", task.id)
            bundle.putString("moduleName", module.id)
            bundle.putString("themeName", "")
            EventLogger.logEvent(bundle,
              "Explorer_Image_onClick"
            )

            EventLogger.logImageClick(task.id)
        } else if (module.isPaintingAPK()) {
            // Task fields are copied into locals before building the transfer dialog.
            val title = task.title
            val downloadNum = task.downloadNum
            val gpUrl = task.gpUrl
            val bannerImg = task.bannerImg
            val briefId = task.id
            val brief = task.brief
            val description = task.description
            if (fragment.isAdded) {
                // The dialog appears only when both gpUrl and bannerImg are non-empty, and only
                // while the fragment is added. The window event below is logged in every case.
                if (!gpUrl.isNullOrEmpty() && !bannerImg.isNullOrEmpty()) {
                    fragment.activity?.let { activity ->
                        val pendingTask = fragment.pendingTask
                        // Any earlier dialog in the fragment's pendingTask is dismissed first.
                        // This way the fragment tracks at most one transfer dialog opened from
                        // here.
                        pendingTask?.dismiss()
                        val offlineThemeDialog = AppTransferDialog(
                            activity, title, downloadNum, gpUrl, bannerImg, brief, description, "module"
                        )
                        offlineThemeDialog.listener = OfflineThemeWindowListener(
                            fragment, briefId
                        )
                        val dialog = offlineThemeDialog.dialog
                        // The inner dialog may be null. It is shown only when present, but the
                        // wrapper is still stored as pendingTask.
                        if (dialog != null) {
                            dialog.show()
                        }
                        fragment.pendingTask = offlineThemeDialog
                    }
                }
            }
            val bundle = Bundle()
            bundle.putString("themeName", task.id)
            EventLogger.logEvent(bundle, "Explorer_OfflineWindow_onCreate")
        } else if (module.isEventContent()) {
            // Event modules use the same interstitial gate as painting modules, passing the task
            // and module id to the event detail screen. No module-specific event is logged for
            // them.
            if (BooleanConstants.adEnabled) {
                if (fragment.isInterstitialLoaded() && fragment.interstitialAdManager.canShow(true)) {
                    fragment.showInterstitialAd(
                        ModuleEventDetailStarter(fragment, activity, module, task)
                    )
                } else {
                    startActivitySafely(fragment,
                        ModuleEventDetailActivity.IntentFactory.createIntent(
                            activity, task, module.id
                        )
                    )
                }
            } else {
                startActivitySafely(fragment,
                    ModuleEventDetailActivity.IntentFactory.createIntent(
                        activity, task, module.id
                    )
                )
            }
        } else {
            // All remaining module kinds open the detail screen for this task, keyed by module
            // type and id, behind the same interstitial gate. The theme click event is logged
            // after either path.
            if (BooleanConstants.adEnabled) {
                if (fragment.isInterstitialLoaded() && fragment.interstitialAdManager.canShow(true)) {
                    fragment.showInterstitialAd(
                        ModuleTypeDetailStarter(fragment, activity, module, task)
                    )
                } else {
                    startActivitySafely(fragment,
                        ModuleDetailActivity.Launcher.createTaskIntent(
                            activity, module.moduleType, module.id, task
                        )
                    )
                }
            } else {
                startActivitySafely(fragment,
                    ModuleDetailActivity.Launcher.createTaskIntent(
                        activity, module.moduleType, module.id, task
                    )
                )
            }
            val bundle = Bundle()
            bundle.putString("themeName", task.id)
            EventLogger.logEvent(bundle,
              "Explorer_Theme_onClick"
            )
        }

        // Logged for every click that got past the activity check, whatever the module kind.
        EventLogger.logEvent(BundleFactory.bundleOf("from", "module"), "Image_onClick")
    }

    override fun onTitleClick(module: Module) {
        // Same routing as onMoreClick, but it uses ModuleDetailStarter for the interstitial path
        // and logs a different event name.
        val activity = fragment.activity ?: return
        if (module.isPaintingTaskContent()) {
            if (BooleanConstants.adEnabled) {
                if (fragment.isInterstitialLoaded() && fragment.interstitialAdManager.canShow(true)) {
                    fragment.showInterstitialAd(
                        ModuleDetailStarter(fragment, activity, module)
                    )
                } else {
                    startActivitySafely(fragment,
                        ModuleDetailActivity.Launcher.createModuleIntent(
                            activity, module
                        )
                    )
                }
            } else {
                startActivitySafely(fragment,
                    ModuleDetailActivity.Launcher.createModuleIntent(
                        activity, module
                    )
                )
            }
        } else {
            startActivitySafely(fragment,
                ModuleThemeActivity.ModuleThemeIntents.newIntent(
                    activity, module, null
                )
            )
        }
        val bundle = Bundle()
        bundle.putString("key", module.id)
        EventLogger.logEvent(bundle,
          "Explorer_SeeMoreButton_onClick"
        )
    }

    /**
     * Whether the enter ad has already been shown for the given task.
     */
    fun hasShownEnterAd(taskId: String, isClose: Boolean): Boolean {
        // Returns false without an activity. When enter ads are disabled and isClose is false, it
        // returns false without reading preferences. If isClose is true, the stored set is always
        // checked. Example: enterAdEnabled false, isClose true, set {"t1"}, taskId "t1" gives
        // true.
        val activity = fragment.activity ?: return false
        if (!BooleanConstants.enterAdEnabled && !isClose) {
            return false
        }
        return PreferenceUtils.getStringSet(activity,
            "prefTaskIdSetShownEnterAd"
        ).contains(taskId)
    }

  /**
   * Checks whether an unlock ad is available.
   */
  fun isUnlockAdReady(): Boolean {
    val activity = fragment.activity ?: return false

    // Under Max mediation, only the "unlock" rewarded slot counts. Otherwise, any ready source
    // among unlockAdLocations makes this true.
    return if (AdManager.isMaxMediation("unlock")) {
        RewardedAdManager.isReady("unlock")
    } else {
        AdManager.isAnyAdReady(activity, ModuleDetailActivity.unlockAdLocations)
    }
  }

  /**
   * Marks the task whose enter ad is shown next.
   *
   * @param taskId id of the task
   */
  fun setNextShowInterstitialTask(taskId: String) {
    // Uses the view model's Application rather than the activity, so no detached-fragment check is
    // needed here.
    PaintingTaskManager.PaintingTaskStore.saveNextShowTask(
      PaintingTaskManager.STORE, fragment.moduleListViewModel.getApplication(), taskId
    )
  }

  /**
   * Shows the dialog that offers to watch an ad to unlock the task.
   * @param task the clicked task
   */
  fun showUnlockDialog(task: PaintingTaskBrief) {
    val activity = fragment.activity ?: return

    val fm = activity.supportFragmentManager
    // The loading dialog is created with "unlock_pics" and shown under the tag
    // "watch_ad_to_unlock". Its callback gets this listener and the same fragment manager, so it
    // can call back into the reward methods.
    val loadingDialog = RewardLoadingDialog.newInstance(
      "unlock_pics"
    )
    val callback = ModuleUnlockAdCallback(activity, this, task, fragment, fm)
    loadingDialog.callback = callback
    loadingDialog.show(fm, "watch_ad_to_unlock")
  }

    /**
     * Records that the enter ad was shown for a task.
     * @param taskId id of the task
     */
  fun recordShownEnterAd(taskId: String, isClose: Boolean) {
      // Skips recording only when enter ads are off, isClose is false and continue ads are also
      // off. Example: enterAdEnabled false, isClose false, continue enabled means the id is still
      // recorded.
      val activity = fragment.activity ?: return
      val enterAdEnabled = BooleanConstants.enterAdEnabled
      if (!enterAdEnabled && !isClose) {
          if (!FirebaseRemoteConfigManager.getInstanceWithContext(activity).isContinueAdEnabled()) {
              return
          }
      }
      // Read-modify-write of the preference set. Afterwards, shared preferences are uploaded
      // through CloudSyncManager, or a login prompt is shown.
      val taskIdSetShown = PreferenceUtils.getStringSet(activity, "prefTaskIdSetShownEnterAd")
      taskIdSetShown.add(taskId)
      PreferenceUtils.putStringSet(
          activity, "prefTaskIdSetShownEnterAd", taskIdSetShown
      )
      CloudSyncManager.uploadDataOrPromptLogin(activity, "type_shared_preference")
      // ShownEnterAdContinuation runs on Dispatchers.IO only when enter ads are enabled. It is
      // tied to the fragment's lifecycleScope, so it is cancelled when that lifecycle is
      // destroyed.
      if (enterAdEnabled) {
          fragment.lifecycleScope.launch(
              Dispatchers.IO, block = ShownEnterAdContinuation(fragment, taskId)
          )
      }
  }

    fun showMaxRewardAd(
        activity: FragmentActivity,
        task: PaintingTaskBrief
    ) {
        // One mutable flag object is handed to the callback, so the callback can read and change
        // the same cancel state.
        val isCanceled = Ref.BooleanRef()
        val callback = UnlockTaskCallback(
            fragment,
            activity,
            isCanceled,
            task,
            this@ModuleClickListener
        )
        // If the "unlock" ad is ready, the listener is set before show so the ad's events reach
        // the callback. Otherwise, loading starts, the same callback is attached, and an
        // UnlockRewardTimer stored on the fragment runs while the loading indicator is visible.
        if (RewardedAdManager.isReady("unlock")) {
            RewardedAdManager.setListener(callback, "unlock")
            RewardedAdManager.show("unlock")
            EventLogger.logEvent("RewardVideo_SpecialCard_show")
        } else {
            RewardedAdManager.load(activity, "unlock")
            RewardedAdManager.setListener(callback, "unlock")
            fragment.countDownTimer = UnlockRewardTimer(
                fragment,
                activity
            )
            fragment.countDownTimer?.start()
            fragment.setLoadingAdVisibility(true)
        }
    }

    fun showRewardAd(
        activity: FragmentActivity,
        task: PaintingTaskBrief
    ) {
        // Same flag pattern as showMaxRewardAd, but it uses the non-Max callback type.
        val isCanceled = Ref.BooleanRef()
        val callback = SpecialCardRewardListener2(
            fragment,
            activity,
            isCanceled,
            task,
            this@ModuleClickListener
        )
        val adSourceList = ModuleDetailActivity.unlockAdLocations
        // If any unlock source is ready, the ad plays with the callback and a show event is
        // logged. Otherwise, an ad chain starts, a native ad is preloaded, and a RewardVideoTimer
        // holding the callback runs on the fragment with the loading indicator shown.
        if (AdManager.isAnyAdReady(
                activity,
                adSourceList
            )
        ) {
            AdManager.showAd(
                activity,
                "unlock",
                adSourceList,
                callback
            )
            EventLogger.logEvent("RewardVideo_SpecialCard_show")
        } else {
            AdManager.startAdChain(
                AdManager,
                activity,
                "unlock",
                adSourceList
            )
            NativeAds.loader.preload(
                activity,
                AdManager.getAdId("admob_native_ad_enter_detail_sepcial"),
                false
            )
            fragment.countDownTimer = RewardVideoTimer(
                fragment,
                activity,
                callback
            )
            fragment.countDownTimer?.start()
            fragment.setLoadingAdVisibility(true)
        }
    }
}
