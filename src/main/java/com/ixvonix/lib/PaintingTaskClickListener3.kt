/*
 * Handles taps on three buttons of the painting screen, and the action code given at construction
 * picks the branch. Code 0 shows a full-screen ad, or starts loading one behind a five-second
 * overlay. Code 1 spends or earns a hint, and any other value opens the store. Every branch reads
 * and changes state on the activity it was built with, such as its ads, loading flag, hint view
 * model and views. Store launches go through the companion helper, which reports the intent before
 * starting it.
 */
package com.ixvonix.lib

import android.content.Intent
import android.graphics.PointF
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import com.norsalix.art.activity.BaseBillingActivity
import com.norsalix.art.activity.PaintingTaskActivity
import com.norsalix.art.activity.PaintingTaskAdListener
import com.norsalix.art.activity.fragment.RewardLoadingDialog
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.utils.Logger

/**
 * Action is compared only with 0 and 1, so any other value takes the store branch, not only 2.
 */
class PaintingTaskClickListener3(
    val activity: PaintingTaskActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        val pendingTaskId = PaintingTaskActivity.pendingTaskId
        when (action) {
            0 -> {
                if (activity.isFullAdLoaded()) {
                    val activity2 = activity
                    activity2.interstitialAd.show(activity2, BucketCallback(activity2, 1))
                } else {
                    // With no ad ready, loading starts and the overlay is shown. It is hidden
                    // after 5000 ms whether or not the ad arrives, and the delayed block reads the
                    // overlay again, so a null at that moment is skipped.
                    activity.loadExitAd()
                    val view2 = activity.loadingOverlay
                    if (view2 != null) {
                        view2.visibility = View.VISIBLE
                    }
                    val view3 = activity.loadingOverlay
                    if (view3 != null) {
                        view3.postDelayed({ activity.loadingOverlay?.visibility = View.GONE }, 5000L)
                    }
                }
                // Logged in both cases, ready ad or not.
                EventLogger.logEvent("PaintingTask_Booster_onClick")
            }
            1 -> {
                // While the activity reports loading, the tap is ignored completely: nothing is
                // logged and no hint is spent.
                if (!activity.isLoading) {
                    // while the bucket is auto-painting, hints are ignored
                    if (BooleanConstants.enableBucket) {
                        val bucketInfo = activity.bucketInfo
                        if (bucketInfo.autoPainting) return
                    }

                    EventLogger.logLabeled(
                        "PaintingTaskActivity_Hint_onClick",
                        activity.getIntent().getStringExtra("extra_id") + "_" + Analytics2.idSuffix
                    )

                    val hintGuide = activity.hintGuideView
                    if (hintGuide != null && hintGuide.visibility == View.VISIBLE) {
                        EventLogger.logEvent("PaintingTaskActivity_HintGuide_onClick")
                    }

                    // The guide is marked as seen and the preference is synced on every accepted
                    // hint tap, before any of the early returns below.
                    PreferenceUtils.putBoolean(activity, "prefHintGuideShown", true)
                    CloudSyncManager.uploadDataOrShowDialog(activity, "type_shared_preference")

                    activity.shakeAnimator?.end()
                    activity.hintGuideView?.visibility = View.GONE

                    val eventSuffix: String
                    // Hints are free when the gift was claimed or the reward count is positive;
                    // otherwise they must be earned through the ad or refill path.
                    if (activity.giftClaimed || activity.hintRewardCount > 0) {
                        // With no task or no unexecuted section left, the click ends here, without
                        // the ripple, the count change or the hint-use events.
                        val task = activity.paintingTask ?: return
                        val section = task.randomlySelectUnexecutedSection() ?: return

                        // Label positions are in task pixel space and are scaled to view
                        // coordinates by coordSize / width, falling back to 2048 when the renderer
                        // or its task is null. For example, label x 1024, coord size 512 and width
                        // 2048 give 1024 * 512 / 2048 = 256.
                        val taskHeightV2 = activity.paintingRenderer?.task?.getWidth() ?: 2048
                        val coordSize = activity.taskView.getCoordSize().x.toFloat()
                        val clickPoint = PointF(
                            section.labelPosition.x * coordSize / taskHeightV2,
                            section.labelPosition.y * coordSize / taskHeightV2
                        )

                        // The ripple plays only when the view is ready and cannot be interrupted.
                        // The hint is still counted as used without it.
                        val ripple = if (activity.taskView.ready) activity.taskView.AnimationBuilder(8f, clickPoint) else null
                        ripple?.apply {
                            interruptible = false
                            listener = PaintingTaskAnimCallback(null)
                            start()
                        }

                        val hintRewardViewModel = activity.hintRewardViewModel
                        // The count drops only when hintState isn't true, and never below zero: a
                        // missing or non-Int value is read as 0 and left unchanged.
                        if (hintRewardViewModel.hintState.value != true) {
                            val currentReward = (hintRewardViewModel.rewardHintCount.value as? Int) ?: 0
                            if (currentReward > 0) {
                                hintRewardViewModel.setHintCount(currentReward - 1)
                            }
                        }

                        val cardName = activity.getIntent().getStringExtra("extra_id")
                        val bundle = BundleFactory.bundleOf("cardName", cardName)
                        // The location label joins the card id, section id and label x and y with
                        // dashes.
                        bundle.putString("hint_location", "$cardName-${section.id}-${section.labelPosition.x}-${section.labelPosition.y}")
                        EventLogger.logEvent(bundle, "PaintingTaskActivity_HintGuide_Location")
                        eventSuffix = "_HintUse"
                    } else {
                        // When the reward dialog was shown before and either ad type is loaded,
                        // the ad is shown directly. The logged type is "rewarded" when the full ad
                        // is loaded and "interstitial" otherwise, matching the inverted fourth
                        // argument.
                        if (AdConfig2.needToShowAd(activity, "ad_hint", true)) {
                            if (PreferenceUtils.getBoolean(activity, "prefRewardLoadingDialogWhenPaintingShown", false) &&
                                (activity.isFullAdLoaded() || activity.resumeAd.isLoaded())) {
                                PaintingTaskActivity.showInterstitial(activity, HintManager.hintRefillAmount, false, !activity.isFullAdLoaded(), 2)
                                val bundle2 = Bundle()
                                bundle2.putString("type", if (activity.isFullAdLoaded()) "rewarded" else "interstitial")
                                EventLogger.logEvent(bundle2, "PaintingTaskActivity_Hint_AdShow")
                            } else {
                                // On the first time, or with no ad loaded, the dialog is shown
                                // instead. The flag is set and synced only on its first display,
                                // so later taps with a loaded ad take the direct path.
                                val dialog = RewardLoadingDialog.Factory.newInstance("get_hint_when_painting")
                                dialog.callback = PaintingTaskAdListener(activity)
                                dialog.show(activity.supportFragmentManager, "hint")
                                if (!PreferenceUtils.getBoolean(activity, "prefRewardLoadingDialogWhenPaintingShown", false)) {
                                    PreferenceUtils.putBoolean(activity, "prefRewardLoadingDialogWhenPaintingShown", true)
                                    CloudSyncManager.uploadDataOrShowDialog(activity, "type_shared_preference")
                                }
                            }
                            eventSuffix = "_HintVideo"
                        } else {
                            // When no ad is needed, the refill amount is granted at once and the
                            // reward update is posted. The empty suffix skips the click event
                            // below.
                            activity.isCardEventMode = true
                            activity.hintRewardViewModel.incrementHintCount(HintManager.hintRefillAmount)
                            PaintingTaskActivity.postRewardUpdate(activity, HintManager.hintRefillAmount)
                            eventSuffix = ""
                        }
                    }

                    if (eventSuffix.isNotEmpty()) {
                        EventLogger.logLabeled(
                            "PaintingTaskActivity" + eventSuffix + "_onClick",
                            "${activity.getIntent().getStringExtra("extra_id")}_${Analytics2.idSuffix}"
                        )
                    }
                }
            }
            else -> { // case 2
                if (!activity.isLoading) {
                    // The button stays disabled for 1000 ms after a launch, so quick repeated taps
                    // in that window are ignored. Request code 101 is what comes back with the
                    // store's result.
                    activity.iabView.isEnabled = false
                    EventLogger.logEvent("PaintingTaskActivity_HintStore_onClick")
                    val isChristmas = BaseBillingActivity.CHRISTMAS_PROMOTION
                    val intent = BaseBillingActivity.PriceHelper.createStoreIntent(activity, false)
                    safedkStartActivityForResult(activity, intent, 101)
                    activity.handler.postDelayed({ activity.iabView.isEnabled = true }, 1000L)
                }
            }
        }
    }

    companion object {
        // reports the launch to SafeDK before starting the activity; a null intent is ignored
        @JvmStatic
        fun safedkStartActivityForResult(activity: ComponentActivity, intent: Intent?, requestCode: Int) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V")
            if (intent == null) {
                return
            }
            BrandSafetyUtils.detectAdClick(intent, "bolts")
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
