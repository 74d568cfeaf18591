/*
 * Defers one action, chosen by an integer id, on an untyped target object, so a single Runnable
 * class can be posted for many unrelated screens and ad SDK components. Whoever creates it picks
 * the target and id together, and each branch casts the target to the type it expects, so a
 * mismatched pair throws ClassCastException when the runnable runs, not when it is created. The
 * app-screen branches change view visibility, start or cancel animations, load preview images and
 * set layout geometry. The ad SDK branches only hand the target to a static helper or call one of
 * its methods.
 */
package com.ixvonix.lib

import android.animation.ValueAnimator
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.renlarix.sdk.mraid.MraidAdRenderer
import com.renlarix.sdk.vast.VastAdRenderer
import com.norsalix.art.PaintingApplication
import com.norsalix.art.activity.PaintingTaskActivity
import com.norsalix.art.activity.PaintingTaskListActivity
import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity
import com.norsalix.art.activity.ThemeDetailActivity
import com.norsalix.art.activity.fragment.PaintingTaskListFragment
import com.norsalix.art.activity.fragment.CollectAnimationFragment
import com.norsalix.art.activity.fragment.StoreDialogFragment
import com.norsalix.art.activity.fragment.TaskDetailDialog
import com.norsalix.art.coloring.color.number.paint.princess.R
import com.norsalix.art.model.ExecuteStatus
import com.norsalix.art.model.LoadingAnimationItem
import com.norsalix.art.model.PaintingTask
import com.smaato.sdk.banner.viewmodel.BannerViewModel
import com.smaato.sdk.core.dnsbasedresource.ExpirationBasedDnsResourceCache
import com.smaato.sdk.core.linkhandler.LinkHandler
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository
import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel
import com.smaato.sdk.core.util.appbackground.AppBackgroundAwareScheduler
import com.smaato.sdk.core.util.fi.Consumer
import com.smaato.sdk.interstitial.model.csm.InterstitialCsmAdLoader
import com.smaato.sdk.nativead.viewmodel.NativeAdViewModel
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl
import com.tonyodev.fetch2.Download
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.services.ads.operation.load.LoadModuleDecoratorTimeout
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.unity3d.services.ads.operation.show.ShowOperationState
import com.unity3d.services.banners.view.ScarBannerContainer
import com.vungle.ads.`BannerAd$adPlayCallback$1`
import com.vungle.ads.BannerAd
import com.vungle.ads.BaseAd

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Both fields are plain JVM fields, so Java callers read them directly; the id alone decides which
 * cast and action run() performs.
 */
class ActionRunnable(@JvmField val target: Any?, @JvmField val actionId: Int) : Runnable {
    override fun run() {
        // Ids 11 and 23 have no branch, so they, like any id outside 0 to 28, fall to the final
        // else branch and need a BaseAd target.
        when (actionId) {
            0 -> MraidAdRenderer.h(target as MraidAdRenderer?)
            1 -> VastAdRenderer.e(target as VastAdRenderer?)
            // Shows the hint guide only if the paint guide view is absent or not visible, the
            // paint guide flag reads true and the hint guide flag reads false.
            2 -> run {
                val activity = target as PaintingTaskActivity
                val paintGuideView = activity.colorGuideView
                if (!(paintGuideView != null && paintGuideView.visibility == View.VISIBLE) &&
                    PreferenceUtils.getBoolean(activity, "prefPaintGuideShown", true) &&
                    !PreferenceUtils.getBoolean(activity, "prefHintGuideShown", true)
                ) {
                    // The flag is stored before the stub is inflated, so a later post of this id
                    // fails the check and does not inflate the same ViewStub twice, which would
                    // throw IllegalStateException.
                    PreferenceUtils.putBoolean(activity, "prefHintGuideShown", true)
                    CloudSyncManager.uploadDataOrShowDialog(activity, "type_shared_preference")
                    // One counter is shared with the animator listener so it can see how many
                    // repeats have run.
                    val repeatCounter = CounterValue()
                    activity.hintGuideView = activity.stubHintGuide.inflate()
                    // Scales up and back once per cycle; repeatCount 3 means four cycles of 500
                    // ms, about 2000 ms in total.
                    activity.shakeAnimator = ValueAnimator.ofFloat(1.0f, 1.2f, 1.0f)
                    activity.shakeAnimator?.addUpdateListener(AnimatorUpdateAction(activity, 2))
                    activity.shakeAnimator?.addListener(HintGuideAnimatorListener(activity, repeatCounter))
                    activity.shakeAnimator?.repeatCount = 3
                    activity.shakeAnimator?.duration = 500L
                    activity.shakeAnimator?.start()
                    EventLogger.logEvent("PaintingTaskActivity_HintGuide_onCreate")
                }
            }
            // Hides the collect animation view and then stops its animation.
            3 -> run {
                val activity = target as PaintingTaskListActivity
                activity.collectAnimation.setVisibility(View.GONE)
                activity.collectAnimation.cancelAnimation()
            }
            // Pro builds hide the play control and leave its icon unchanged; otherwise tablets use
            // INVISIBLE, which keeps its layout space, phones show it, and the icon follows
            // isPlaying.
            4 -> run {
                val activity = target as TaskFinishedWithRecommendListActivity
                if (PaintingApplication.isProVersion) {
                    activity.ivPlayControl?.visibility = View.GONE
                } else {
                    if (NetworkUtils.isTablet()) {
                        activity.ivPlayControl?.visibility = View.INVISIBLE
                    } else {
                        activity.ivPlayControl?.visibility = View.VISIBLE
                    }
                    if (activity.isPlaying) {
                        activity.ivPlayControl?.setImageResource(R.drawable.ic_suspend)
                    } else {
                        activity.ivPlayControl?.setImageResource(R.drawable.ic_replay)
                    }
                }
            }
            5 -> run {
                ThemeDetailActivity.onDelayedRun(target as ThemeDetailActivity)
            }
            // Does the same as id 3, but for the view held by the fragment.
            6 -> run {
                val collectAnimation = (target as CollectAnimationFragment).collectView
                collectAnimation.visibility = View.GONE
                collectAnimation.cancelAnimation()
            }
            // lifecycleScope cancels this coroutine once the fragment's lifecycle is destroyed, so
            // a reload started late stops with the fragment.
            7 -> run {
                val fragment = target as PaintingTaskListFragment
                fragment.lifecycleScope.launch {
                    fragment.reloadTasks()
                }
            }
            8 -> run {
                (target as StoreDialogFragment).consumeDiamondCountText.visibility = View.GONE
            }
            // Fills in the task detail dialog; the inline return leaves run() at once when the
            // dialog has no activity, and a null task skips everything.
            9 -> run {
                val dialog = target as TaskDetailDialog
                val activity = dialog.activity ?: return
                val task: PaintingTask? = dialog.task
                if (task != null) {
                    val isDone = task.executeStatus == ExecuteStatus.Done
                    // Picks a local image: None uses the contour image, and Processing uses the
                    // preview but falls back to the contour image when the preview path is empty
                    // or its file does not exist. Every other status gets null.
                    val imagePath: String? = when (task.executeStatus) {
                        ExecuteStatus.None -> {
                            PaintingTask.getContourImagePath(activity, task.id)
                        }
                        ExecuteStatus.Processing -> {

                            var thumb: String? = PaintingTask.getPreviewPath(activity, task.id)

                            if (TextUtils.isEmpty(thumb) || !FileUtils.exists(thumb)){

                                thumb=PaintingTask.getContourImagePath(activity, task.id)

                            }

                            thumb
                        }
                        else -> {
                            null
                        }
                    }
                    // Finished tasks load their preview on the IO dispatcher in a new Job scope,
                    // so this branch returns without waiting for it.
                    if (isDone) {
                        CoroutineScope(Job()).launch(Dispatchers.IO) {
                            dialog.loadFinishedPreview(task, activity)
                        }
                    } else {
                        // Skipping both Glide caches makes the file be decoded again each time,
                        // even when its path has not changed.
                        if (imagePath != null && !TextUtils.isEmpty(imagePath) && FileUtils.exists(imagePath)) {
                            if (ContextUtils.isActivityAlive(activity)) {
                                Glide.with(activity)
                                        .load(imagePath)
                                        .skipMemoryCache(true)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .into(dialog.ivPreviewAnimation)
                            }
                            dialog.hideProgress()
                        } else {
                            val brief = PaintingTaskManager.PaintingTaskStore.findTaskBrief(task.id)
                            if (brief != null) {
                                if (ContextUtils.isActivityAlive(activity)) {
                                    Glide.with(activity)
                                            .load(brief.getPreview(false, true))
                                            .centerCrop()
                                            .into(dialog.ivPreviewAnimation)
                                }
                            }
                            dialog.hideProgress()
                        }
                    }
                    // Download, share, wallpaper and video actions appear only for finished tasks,
                    // while restart and delete are always shown.
                    dialog.ivDownload?.visibility = if (isDone) View.VISIBLE else View.GONE
                    dialog.tvDownloadImage.visibility = if (isDone) View.VISIBLE else View.GONE
                    dialog.ivShare?.visibility = if (isDone) View.VISIBLE else View.GONE
                    dialog.tvShare?.visibility = if (isDone) View.VISIBLE else View.GONE
                    dialog.ivSetAsWallpaper?.visibility = if (isDone) View.VISIBLE else View.GONE
                    dialog.tvSetAsWallpaper?.visibility = if (isDone) View.VISIBLE else View.GONE
                    dialog.ivDownloadVideo?.visibility = if (isDone) View.VISIBLE else View.GONE
                    dialog.tvDownloadVideo.visibility = if (isDone) View.VISIBLE else View.GONE
                    dialog.ivRestart?.visibility = View.VISIBLE
                    dialog.tvRestart.visibility = View.VISIBLE
                    dialog.ivDelete?.visibility = View.VISIBLE
                    dialog.tvDelete.visibility = View.VISIBLE
                    if (dialog.isWallpaperTask()) {
                        if (!NetworkUtils.isTablet()) {
                            val lp = dialog.tvRestart.layoutParams as ViewGroup.MarginLayoutParams
                            // On phones, wallpaper tasks get a bottom margin for restart of 170 dp
                            // when finished or 214 dp otherwise, converted to pixels and rounded.
                            val bottom = CoroutineHelper.roundToInt(DensityUtils.dpToPx(if (isDone) 170f else 214f))
                            lp.bottomMargin = bottom
                            dialog.tvRestart.layoutParams = lp
                        }
                    }
                    // The watermark can only appear when the task is finished and pendingFlag is
                    // false. The first rule that matches wins. For example, a finished
                    // non-wallpaper task with both watermark flags off, the tag label on and a
                    // subscribed user gets INVISIBLE.
                    val waterMarkVisibility = if (isDone && !dialog.pendingFlag) {
                        if (BooleanConstants.enableWaterMarkAD) {
                            if (dialog.isWaterMarkDismissed) View.GONE else View.VISIBLE
                        } else if (FeatureFlags.isWaterMarkEnabled() && !dialog.isWallpaperTask()) {
                            if (dialog.isWaterMarkDismissed) View.GONE else View.VISIBLE
                        } else if (!FeatureFlags.isTagLabelEnabled() || dialog.isWallpaperTask()) {
                            View.GONE
                        } else if (!dialog.isWaterMarkDismissed && !dialog.isSubscribed && !dialog.isPremium) {
                            View.VISIBLE
                        } else {
                            View.INVISIBLE
                        }
                    } else {
                        View.GONE
                    }
                    dialog.ivWaterMark.visibility = waterMarkVisibility
                    // Finished tasks show the share container, which no other step touches, and
                    // the pro and tag-label checks below run after the watermark visibility set
                    // above.
                    if (isDone) {
                        dialog.ivShare?.visibility = View.VISIBLE
                        dialog.tvShare?.visibility = View.VISIBLE
                        dialog.clShare?.visibility = View.VISIBLE
                        dialog.ivDownload?.visibility = View.VISIBLE
                        dialog.tvDownloadImage.visibility = View.VISIBLE
                        if (dialog.isWallpaperTask()) {
                            dialog.ivSetAsWallpaper?.visibility = View.VISIBLE
                            dialog.tvSetAsWallpaper?.visibility = View.VISIBLE
                        }
                        // In pro builds this replaces the watermark choice made above: it is
                        // hidden when the billing view model reports a subscription or the
                        // watermark was dismissed, and shown otherwise.
                        if (PaintingApplication.isProVersion) {
                            if (FeatureFlags.isTagLabelEnabled()) {
                                dialog.ivTagLabel?.visibility = View.VISIBLE
                            }
                            if (dialog.billingViewModel.isSubscribed() || dialog.isWaterMarkDismissed) {
                                dialog.ivWaterMark.visibility = View.GONE
                            } else {
                                dialog.ivWaterMark.visibility = View.VISIBLE
                            }
                        }
                        // Resource id 0 clears the tag label's drawable, so a finished task never
                        // keeps an earlier tag image.
                        dialog.ivTagLabel?.setImageResource(0)
                        // Video state is refreshed on the IO dispatcher in a new Job scope, like
                        // the finished preview.
                        CoroutineScope(Job()).launch(Dispatchers.IO) {
                            dialog.updateVideoState()
                        }
                    } else {
                        // Unfinished tasks offer continue; in the full-screen dialog on phones,
                        // non-wallpaper tasks give restart a top margin of 79 dp on tall screens
                        // or 43 dp otherwise.
                        dialog.tvContinue.visibility = View.VISIBLE
                        if (BooleanConstants.fullscreenDetailDialog) {
                            if (!dialog.isWallpaperTask()) {
                                if (!NetworkUtils.isTablet()) {
                                    val layoutParams = dialog.tvRestart.layoutParams
                                    // The safe cast leaves the params unchanged when the parent is
                                    // not a ConstraintLayout; assigning them back below makes the
                                    // view lay itself out again.
                                    if (FeatureFlags.isTallScreen()) {
                                        (layoutParams as? ConstraintLayout.LayoutParams)?.setMargins(0, DensityUtils.dpToPx(79f).toInt(), 0, 0)
                                    } else {
                                        (layoutParams as? ConstraintLayout.LayoutParams)?.setMargins(0, DensityUtils.dpToPx(43f).toInt(), 0, 0)
                                    }
                                    dialog.tvRestart.layoutParams = layoutParams
                                }
                            }
                        }
                    }
                    // Button visibility gets a last pass after the per-status changes, then the
                    // show event is logged with the dialog's window suffix.
                    dialog.updateButtonVisibility()
                    EventLogger.logEvent("MyWorks${dialog.getWindowSuffix()}_show")
                }
            }
            // Turns the layout sideways to fill its parent. Width and height swap to the parent's
            // height and width, it rotates 90 degrees clockwise around its top-left corner, then
            // shifts right by its new height. For a 1080 by 1920 parent, the layout becomes 1920
            // by 1080, the rotation puts it at x from -1080 to 0, and a translation of 1080 moves
            // it back to 0 to 1080.
            10 -> run {
                // Each non-null assertion throws NullPointerException if the target is null.
                val layoutParams = (target as LinearLayout?)!!.layoutParams
                layoutParams.width = ((target as LinearLayout?)!!.parent as ViewGroup).height
                layoutParams.height = ((target as LinearLayout?)!!.parent as ViewGroup).width
                (target as LinearLayout?)!!.layoutParams = layoutParams
                (target as LinearLayout?)!!.pivotX = 0f
                (target as LinearLayout?)!!.pivotY = 0f
                (target as LinearLayout?)!!.rotation = 90f
                (target as LinearLayout?)!!.translationX = layoutParams.height.toFloat()
            }
            // canHideLoading is set before the listener runs so the listener sees true, and
            // clearing the listener afterwards means a later post of this id does not call it
            // again.
            12 -> {
                val item = target as LoadingAnimationItem
                item.canHideLoading = true
                item.hideLoadingListener?.invoke()
                item.hideLoadingListener = null
            }
            // Checking isRunning first keeps a gift animation that is already playing from
            // starting over.
            13 -> {
                val viewHolder = target as EventDetailAdapter.TaskViewHolder?
                if (!viewHolder!!.giftAnimator.isRunning) {
                    viewHolder.giftAnimator.start()
                }
            }
            // These ad SDK branches only forward the target to a static helper, so a nullable cast
            // passes a null target straight to that helper.
            14 -> BannerViewModel.o(target as BannerViewModel?)
            15 -> ExpirationBasedDnsResourceCache.a(target as ExpirationBasedDnsResourceCache?)
            16 -> LinkHandler.a(target as Runnable?)
            17 -> SmaatoSdkRepository.f(target as Consumer<*>?)
            // These branches call a member directly, so a null target throws NullPointerException
            // at the non-null assertion.
            18 -> (target as SmaatoSdkViewModel?)!!.onExecuteCtaLinkSuccess()
            19 -> AppBackgroundAwareScheduler.a(target as AppBackgroundAwareScheduler?)
            20 -> (target as InterstitialCsmAdLoader?)!!.loadAd()
            21 -> (target as NativeAdViewModel?)!!.launchPrivacyUrl()
            22 -> VastElementPresenterImpl.b(target as VastElementPresenterImpl?)
            24 -> LoadModuleDecoratorTimeout.a(target as LoadOperationState?)
            25 -> ShowOperationState.c(target as ShowOperationState?)
            26 -> ScarBannerContainer.a(target as ScarBannerContainer?)
            27 -> (target as IUnityAdsInitializationListener?)!!.onInitializationComplete()
            28 -> `BannerAd$adPlayCallback$1`.d(target as BannerAd?)
            else -> BaseAd.b(target as BaseAd?)
        }
    }
}
