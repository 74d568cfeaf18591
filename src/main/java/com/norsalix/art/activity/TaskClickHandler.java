/*
 * Handles events from the task list of ModuleEventDetailActivity: task taps, image-ready
 * callbacks, the banner and diamond buttons, and showing or hiding a floating copy of a task's
 * image. A tap on a finished task opens its detail dialog. A tap on an unfinished one opens it
 * directly or goes through a promotion screen, a rewarded continue ad or an unlock ad flow,
 * depending on debug flags, remote config and ad readiness; analytics are then always logged. Most
 * state lives on the host activity: its models, views, processing ids and count-down timer. A
 * preference string set of task ids records which tasks were seen; isTaskInShownSet reads it and
 * saveTaskShown writes it.
 */
package com.norsalix.art.activity;

import com.ixvonix.lib.EventLogger;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonix.lib.AdConfig2;
import com.ixvonix.lib.AdTicketViewModel;
import com.ixvonix.lib.BooleanConstants;
import com.ixvonix.lib.CloudSyncManager;
import com.ixvonix.lib.DebugConfig;
import com.ixvonix.lib.DialogHelper;
import com.ixvonix.lib.EventDetailAdapter;
import com.ixvonix.lib.LogUtil;
import com.ixvonix.lib.ModuleModel;
import com.ixvonix.lib.NativeAdManager;
import com.ixvonix.lib.PaintingTaskManager;
import com.ixvonix.lib.PreferenceUtils;
import com.ixvonix.lib.RewardedAdManager;
import com.ixvonix.lib.RewardTask;
import com.ixvonix.lib.SerializableBoolean;
import com.ixvonix.lib.ToastHelper;
import com.norsalix.art.activity.fragment.CollectAnimationFragment;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.activity.fragment.RewardLoadingDialog;
import com.norsalix.art.activity.fragment.StoreDialogFragment;
import com.norsalix.art.activity.fragment.TaskDetailDialog;
import com.norsalix.art.ad.AdManager;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.util.HashSet;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class TaskClickHandler implements EventDetailAdapter.TaskEventListener {
    /**
     * Source of the models, views, fragment manager and intent that every callback reads. It is
     * final, so one handler serves one activity.
     */
    public final ModuleEventDetailActivity host;
    /** host under the name the unlock callbacks read. */
    public final ModuleEventDetailActivity activity;

    /**
     * Kept for the handler's whole life, so removeOnItemTouchListener removes the same object that
     * addOnItemTouchListener added.
     */
    @NotNull
    public TouchBlocker touchBlocker = new TouchBlocker();

    public TaskClickHandler(ModuleEventDetailActivity moduleEventDetailActivity) {
        this.host = moduleEventDetailActivity;
        this.activity = moduleEventDetailActivity;
    }

    /**
     * Starts the task through the host's module model only when shouldStart is true; with false
     * nothing happens. The model must already be set, or an uninitialized-property exception is
     * thrown.
     */
    public final void onTaskReady(@NotNull PaintingTaskBrief paintingTaskBrief, boolean shouldStart) {
        Intrinsics.checkNotNullParameter(paintingTaskBrief, "task");
        if (shouldStart) {
            ModuleModel moduleModel = this.host.eventModel;
            if (moduleModel != null) {
                ModuleModel.startTask(moduleModel, paintingTaskBrief.getId());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("model");
                throw null;
            }
        }
    }

    /**
     * Picks what a tap does inside the labeled block. Every break dispatch and every normal exit
     * falls through to the analytics after the block, so all three events are logged for each tap,
     * whichever branch ran.
     */
    @Override // com.ixvonix.lib.EventDetailAdapter.TaskEventListener
    public final void onTaskClick(@NotNull PaintingTaskBrief paintingTaskBrief) {
        Intrinsics.checkNotNullParameter(paintingTaskBrief, "task");
        dispatch:
        {
            // For a Done task, a tap while its id is in the host's processingTaskIds only writes a
            // log line. Otherwise a non-cancelable detail dialog opens under the tag
            // task_detail_dialog.
            if (paintingTaskBrief.getExecuteStatus() == ExecuteStatus.Done) {
                String id = paintingTaskBrief.getId();
                if (this.host.processingTaskIds.contains(id)) {
                    LogUtil.publishConcatenated("Task ", id, " is in processing.", "ModuleEventDetailActivity");
                } else {
                    TaskDetailDialog dialog = TaskDetailDialog.Factory.create(id, null, 6);
                    dialog.setCancelable(false);
                    FragmentManager supportFragmentManager = this.host.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                    dialog.show(supportFragmentManager, "task_detail_dialog");
                }
            } else {
                if (paintingTaskBrief.isCertainTask("Halloween")) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBillingViewModel");
                    throw null;
                }
                // The promotion and ad paths run only with DebugConfig.enabled and an id not found
                // in the shown set. When trackShownTasks is off the set is not read, so every id
                // counts as unseen here. With the flag off or the id seen, the final else opens
                // the task directly.
                if (DebugConfig.enabled && !isTaskInShownSet(paintingTaskBrief.getId(), false)) {
                    // Subscript 6 opens the promotion activity instead of the task, unless
                    // skipPromotion is set. The task itself is not opened on that path.
                    if (paintingTaskBrief.getSubScript() == 6) {
                        if (DebugConfig.enabled && !BooleanConstants.skipPromotion) {
                            Intent intent = ChristmasPromotionActivity.IntentFactory.buildIntent(this.host, false,
                                    "4.99usd_week", null, "vip", 48);
                            startActivityTracked(this.host, intent);
                            break dispatch;
                        }
                    }
                    // Forced read of the shown set. When the continue ad is enabled and the id is
                    // in the set, the continue rewarded ad is shown with a PendingTaskAction for
                    // this task if it is ready; otherwise the task opens at once without an ad.
                    if (FirebaseRemoteConfigManager.InstanceProvider.getInstance(this.host).isContinueAdEnabled()
                            && isTaskInShownSet(paintingTaskBrief.getId(), true)) {
                        RewardedAdManager rewardAdManager = RewardedAdManager.INSTANCE;
                        if (RewardedAdManager.isReady("continue")) {
                            rewardAdManager.show(new PendingTaskAction(this.host, paintingTaskBrief), "continue", false);
                        } else {
                            this.host.openTask(paintingTaskBrief);
                        }
                    } else {
                        // If no ad is needed for ad_special_card, the task opens directly.
                        if (!AdConfig2.needToShowAd(this.host, "ad_special_card", true)) {
                            this.host.openTask(paintingTaskBrief);
                        } else {
                            // Direct ad path, taken only when the unlock image dialog is off, an
                            // unlock ad is ready for the current mediation and no ad ticket is
                            // available. It shows the ad through the matching unlock method and
                            // stops. In every other case control falls through to the loading
                            // dialog below. adTicketViewModel must already be set.
                            if (!RewardLoadingDialog.Factory.isUnlockImageDialogEnabled(this.host)) {
                                if (AdManager.isMaxMediation("unlock") ? RewardedAdManager.isReady("unlock")
                                        : AdManager.isAnyAdReady(this.host, PaintingTaskListFragment.unlockAdSources)) {
                                    AdTicketViewModel adTicketViewModel = this.host.adTicketViewModel;
                                    if (adTicketViewModel == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("adTicketViewModel");
                                        throw null;
                                    }
                                    if (!adTicketViewModel.hasAvailableTicket()) {
                                        logTaskEvent(paintingTaskBrief.getId());
                                        if (AdManager.isMaxMediation("unlock")) {
                                            showRewardVideoUnlock(this.host, paintingTaskBrief);
                                            break dispatch;
                                        }
                                        showAdmobUnlock(this.host, paintingTaskBrief);
                                        break dispatch;
                                    }
                                }
                            }
                            // Fallback path: a RewardLoadingDialog tagged watch_ad_to_unlock whose
                            // AdUnlockCallback holds the task and the fragment manager.
                            logTaskEvent(paintingTaskBrief.getId());
                            FragmentManager supportFragmentManager2 = this.host.getSupportFragmentManager();
                            Intrinsics.checkNotNullExpressionValue(supportFragmentManager2, "this@ModuleEventDetailAc\u2026ty.supportFragmentManager");
                            RewardLoadingDialog unlockDialog = RewardLoadingDialog.Factory.newInstance("unlock_pics");
                            unlockDialog.callback = new AdUnlockCallback(this.host, this, paintingTaskBrief, supportFragmentManager2);
                            unlockDialog.show(supportFragmentManager2, "watch_ad_to_unlock");
                        }
                    }
                } else {
                    this.host.openTask(paintingTaskBrief);
                }
            }
        }
        // Either extra may be null when the intent lacks it. A null value still goes into the
        // bundle.
        String stringExtra = this.host.getIntent().getStringExtra("extra_module_id");
        String themeExtra = this.host.getIntent().getStringExtra("extra_module_theme_id");
        Bundle bundle = new Bundle();
        bundle.putString("cardName", paintingTaskBrief.getId());
        bundle.putString("moduleName", stringExtra);
        bundle.putString("themeName", themeExtra);
        EventLogger.logEvent(bundle, "Explorer_Image_onClick");
        Bundle fromBundle = new Bundle();
        fromBundle.putString("from", "module");
        EventLogger.logEvent(fromBundle, "Image_onClick");
        EventLogger.logImageClick(paintingTaskBrief.getId());
    }

    /**
     * Puts the bitmap on the host's floating overlay image, if there is one, and opens a collect
     * popup for the item at the given screen location. The popup gets the host's taskCallback as
     * its task listener and a TaskLongClickObserver on its lifecycle. When the popup is destroyed,
     * that observer hides the overlay and releases list touches. The popup is shown with an empty
     * tag.
     */
    @Override // com.ixvonix.lib.EventDetailAdapter.TaskEventListener
    public final void onTaskImageReady(@NotNull int[] location, @NotNull PaintingTaskBrief paintingTaskBrief, @NotNull Bitmap bitmap, boolean showCollect) {
        Intrinsics.checkNotNullParameter(paintingTaskBrief, "item");
        FragmentManager supportFragmentManager = this.host.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        ImageView imageView = this.host.visibleBitmapView;
        if (imageView != null) {
            imageView.setImageBitmap(bitmap);
        }
        View view = this.host.visibleBitmapView;
        if (view != null) {
            view.invalidate();
        }
        CollectAnimationFragment fragment = newCollectFragment(showCollect);
        ModuleEventDetailActivity moduleEventDetailActivity = this.host;
        fragment.location = location;
        fragment.setItem(paintingTaskBrief, 0, true);
        // taskCallback must be non-null; this check throws before it is handed to the popup.
        PaintingTaskCallback paintingTaskCallback = moduleEventDetailActivity.taskCallback;
        Intrinsics.checkNotNullParameter(paintingTaskCallback, "taskClickListener");
        fragment.taskListener = paintingTaskCallback;
        fragment.setBitmapSize(bitmap);
        fragment.getLifecycle().addObserver(new TaskLongClickObserver(moduleEventDetailActivity, this));
        fragment.show(supportFragmentManager, "");
    }

    // A new, non-cancelable collect popup; showCollect goes to its "is_collect" argument and the
    // hint mode stays off.
    private static CollectAnimationFragment newCollectFragment(boolean showCollect) {
        CollectAnimationFragment fragment = new CollectAnimationFragment();
        fragment.setCancelable(false);
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_hint", false);
        bundle.putBoolean("is_collect", showCollect);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Only shows the not-opened toast.
     */
    @Override // com.ixvonix.lib.EventDetailAdapter.TaskEventListener
    public final void onBannerClick() {
        ToastHelper.Companion.makeText(this.host, R.string.module_event_detail_not_opened_toast, 1).show();
    }

    /**
     * Opens the store dialog with the module source only when StoreDialogFragment reports in-app
     * diamonds as available. Otherwise the tap is ignored.
     */
    @Override // com.ixvonix.lib.EventDetailAdapter.TaskEventListener
    public final void onDiamondAddClick() {
        if (StoreDialogFragment.Factory.isIabDiamondAvailable(this.host)) {
            FragmentManager supportFragmentManager = this.host.getSupportFragmentManager();
            StoreDialogFragment.Factory.newInstance("module").show(supportFragmentManager, "promotion_store_dialog");
        }
    }

    /**
     * Shows or hides the floating image over a task view. Showing adds touchBlocker to the task
     * list so the list stops reacting while the overlay is up; hiding removes it. The same flag
     * picks VISIBLE (0) or GONE (8) for both notHighlightArea and the overlay. taskRecyclerView
     * must be set in either case.
     */
    @Override // com.ixvonix.lib.EventDetailAdapter.TaskEventListener
    public final void onTaskViewClick(@NotNull View view, boolean show) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int i = show ? 0 : 8;
        if (show) {
            RecyclerView recyclerView = this.host.taskRecyclerView;
            if (recyclerView != null) {
                recyclerView.addOnItemTouchListener(this.touchBlocker);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("rvTaskList");
                throw null;
            }
        } else {
            RecyclerView recyclerView = this.host.taskRecyclerView;
            if (recyclerView != null) {
                recyclerView.removeOnItemTouchListener(this.touchBlocker);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("rvTaskList");
                throw null;
            }
        }
        View highlightArea = this.host.notHighlightArea;
        if (highlightArea != null) {
            highlightArea.setVisibility(i);
        }
        // The overlay is placed in window coordinates: the screen position minus the visible
        // frame's left and top. Example: a view at screen (40, 500) with the frame starting at (0,
        // 72) puts the overlay at x 40, y 428.
        Rect rect = new Rect();
        this.host.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        ImageView imageView = this.host.visibleBitmapView;
        if (imageView != null) {
            imageView.setX(location[0] - rect.left);
            imageView.setY(location[1] - rect.top);
            imageView.setVisibility(i);
            imageView.requestLayout();
            imageView.invalidate();
        }
    }

    /**
     * With tracking off and force false it returns false without reading preferences. Otherwise it
     * returns true only if the id is in the prefTaskIdSetShownEnterAd set.
     */
    public final boolean isTaskInShownSet(@NotNull String taskId, boolean force) {
        Intrinsics.checkNotNullParameter(taskId, "taskId");
        if (!BooleanConstants.trackShownTasks && !force) {
            return false;
        }
        return PreferenceUtils.getStringSet(this.host, "prefTaskIdSetShownEnterAd").contains(taskId);
    }

    /**
     * Looks up the task with this id in the painting-task store, using the module model's
     * application. Throws if the host's model is not set.
     */
    public final void logTaskEvent(@NotNull String taskId) {
        Intrinsics.checkNotNullParameter(taskId, "taskId");
        ModuleModel moduleModel = this.host.eventModel;
        if (moduleModel != null) {
            PaintingTaskManager.PaintingTaskStore.getPaintingTask(PaintingTaskManager.STORE, moduleModel.application, taskId);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
        }
    }

    /**
     * Adds the id to the shown set. It returns early only when tracking, force and the remote
     * continue-ad flag are all off; with any one of them on, the id is written.
     */
    public final void saveTaskShown(@NotNull String taskId, boolean force) {
        Intrinsics.checkNotNullParameter(taskId, "taskId");
        if (!BooleanConstants.trackShownTasks && !force) {
            if (!FirebaseRemoteConfigManager.InstanceProvider.getInstance(this.host).isContinueAdEnabled()) {
                return;
            }
        }
        // Read, add, write back. An id already present leaves the set unchanged, but the set is
        // still written and a shared-preference upload is still requested.
        HashSet<String> shownTaskIds = PreferenceUtils.getStringSet(this.host, "prefTaskIdSetShownEnterAd");
        ModuleEventDetailActivity moduleEventDetailActivity = this.host;
        shownTaskIds.add(taskId);
        PreferenceUtils.putStringSet(moduleEventDetailActivity, "prefTaskIdSetShownEnterAd", shownTaskIds);
        CloudSyncManager.uploadDataOrShowDialog(moduleEventDetailActivity, "type_shared_preference");
    }

    /**
     * Rewarded-video unlock. A fresh SerializableBoolean is shared with the
     * ModuleEventUnlockCallback registered for the unlock placement. If the ad is ready, it shows
     * the dialog and logs the show event. Otherwise it shows a loading dialog, registers the same
     * callback and starts a RewardVideoLoadingTimer that ticks every 700 ms (7000 / 10). The timer
     * is stored in host.countDownTimer, and the host's loading indicator is then turned on.
     */
    public final void showRewardVideoUnlock(@NotNull ModuleEventDetailActivity moduleEventDetailActivity, @NotNull PaintingTaskBrief paintingTaskBrief) {
        Intrinsics.checkNotNullParameter(moduleEventDetailActivity, "activity");
        Intrinsics.checkNotNullParameter(paintingTaskBrief, "taskBrief");
        SerializableBoolean serializableBoolean = new SerializableBoolean();
        ModuleEventUnlockCallback callback = new ModuleEventUnlockCallback(this.host, serializableBoolean, paintingTaskBrief, this);
        if (RewardedAdManager.isReady("unlock")) {
            RewardedAdManager.setListener(callback, "unlock");
            DialogHelper.showDialogWithoutActivity("unlock", false, 6);
            EventLogger.logEvent("RewardVideo_SpecialCard_show");
            return;
        }
        DialogHelper.showDialog(moduleEventDetailActivity, "unlock", false, 12);
        RewardedAdManager.setListener(callback, "unlock");
        long interval = 7000L / 10;
        this.host.countDownTimer = new RewardVideoLoadingTimer(this.host, moduleEventDetailActivity, interval);
        CountDownTimer countDownTimer = this.host.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.start();
        }
        ModuleEventDetailActivity.setLoadingAdVisible(this.host, true);
    }

    /**
     * Counterpart of showRewardVideoUnlock for the AdManager path, with a
     * ModuleEventSpecialCardAdCallback and a fresh flag. If any of unlockAdLocations is ready, the
     * ad is shown at once and the show event is logged. Otherwise the ad chain is started for
     * those locations, and an AdmobLoadingTimer ticking every 700 ms is stored in
     * host.countDownTimer and started, with the loading indicator on.
     */
    public final void showAdmobUnlock(@NotNull ModuleEventDetailActivity moduleEventDetailActivity, @NotNull PaintingTaskBrief paintingTaskBrief) {
        Intrinsics.checkNotNullParameter(moduleEventDetailActivity, "activity");
        Intrinsics.checkNotNullParameter(paintingTaskBrief, "taskBrief");
        SerializableBoolean serializableBoolean = new SerializableBoolean();
        ModuleEventSpecialCardAdCallback callback = new ModuleEventSpecialCardAdCallback(this.host, moduleEventDetailActivity, serializableBoolean, paintingTaskBrief, this);
        AdManager adManager = AdManager.INSTANCE;
        List<RewardTask> list = PaintingTaskListFragment.unlockAdLocations;
        if (AdManager.isAnyAdReady(moduleEventDetailActivity, list)) {
            AdManager.showAd(moduleEventDetailActivity, "unlock", list, callback);
            EventLogger.logEvent("RewardVideo_SpecialCard_show");
            return;
        }
        AdManager.startAdChain(adManager, moduleEventDetailActivity, "unlock", list);
        ((NativeAdManager.Holder) null).instance.preload(moduleEventDetailActivity, AdManager.getAdId("admob_native_ad_enter_detail_sepcial"), false);
        long interval = 7000L / 10;
        this.host.countDownTimer = new AdmobLoadingTimer(this.host, moduleEventDetailActivity, callback, interval);
        CountDownTimer countDownTimer = this.host.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.start();
        }
        ModuleEventDetailActivity.setLoadingAdVisible(this.host, true);
    }

    /**
     * Writes a log line first; a null intent then returns without starting anything. Otherwise the
     * intent is passed to BrandSafetyUtils.detectAdClick before the activity starts.
     */
    public static void startActivityTracked(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }
}
