/*
 * Handles taps and gestures from the painting task list on the daily detail screen, acting on the
 * DailyDetailActivity given at construction. A tag tap runs onTagClick, which picks one outcome: a
 * detail dialog for done tasks, direct opening, a promotion screen, or an unlock ad. Unlock ads go
 * through showRewardUnlockAd or showNativeUnlockAd, which attach a SpecialCardAdCallback; its
 * reward step calls markEnterAdShown and its close step opens the task. isEnterAdShown and
 * markEnterAdShown share a preference string set of task ids whose entry ad was shown. Long-press
 * previews show a CollectAnimationFragment, and destroying that fragment undoes the highlight
 * through LongClickLifecycleObserver.
 */
package com.norsalix.art.activity;

import com.ixvonix.lib.EventLogger;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.ixvonix.lib.AdConfig2;
import com.ixvonix.lib.BooleanConstants;
import com.ixvonix.lib.CloudSyncManager;
import com.ixvonix.lib.DailyDetailModel;
import com.ixvonix.lib.DebugConfig;
import com.ixvonix.lib.DensityUtils;
import com.ixvonix.lib.DialogHelper;
import com.ixvonix.lib.LogUtil;
import com.ixvonix.lib.NativeAdManager;
import com.ixvonix.lib.PaintingTaskListAdapter;
import com.ixvonix.lib.PaintingTaskManager;
import com.ixvonix.lib.PreferenceUtils;
import com.ixvonix.lib.RewardedAdManager;
import com.ixvonix.lib.SerializableBoolean;
import com.ixvonix.lib.UiTaskRunnable;
import com.norsalix.art.ad.AdManager;
import com.norsalix.art.activity.fragment.CollectAnimationFragment;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.activity.fragment.RewardLoadingDialog;
import com.norsalix.art.activity.fragment.TaskDetailDialog;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.util.HashSet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class TaskClickListener implements PaintingTaskListAdapter.TaskActionListener {
    /**
     * The screen whose views, model, view models and unlockTimer the handlers read or write. Every
     * ad callback created here also receives it.
     */
    public final DailyDetailActivity dailyDetailActivity;

    public TaskClickListener(DailyDetailActivity activity) {
        dailyDetailActivity = activity;
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onPlayClick(final int position, @NotNull PaintingTaskBrief task) {
        // Only validates the task; a play click triggers nothing else.
        Intrinsics.checkNotNullParameter(task, "task");
    }

    @Override
    public void onOffsetChanged(float offsetX, float offsetY) {
        // Centres the 52 dp collect animation 13 dp right of and below the offset. For example, at
        // density 2 the size is 104 px, so x becomes offsetX - 52 + 26, which is offsetX - 26.
        int size = (int) DensityUtils.dpToPx(52);
        dailyDetailActivity.collectView.setLayoutParams(new ConstraintLayout.LayoutParams(size, size));
        dailyDetailActivity.collectView.setX(offsetX - size / 2 + (int) DensityUtils.dpToPx(13));
        dailyDetailActivity.collectView.setY(offsetY - size / 2 + (int) DensityUtils.dpToPx(13));
        dailyDetailActivity.collectView.setVisibility(View.VISIBLE);
        dailyDetailActivity.collectView.cancelAnimation();
        dailyDetailActivity.collectView.playAnimation();

        // Posts the activity task after 500 ms on a Handler bound to the calling thread's looper.
        new Handler().postDelayed(new UiTaskRunnable(dailyDetailActivity, 9), 500);
    }

    @Override
    public void onCollectClick(@NotNull PaintingTaskBrief task) {}

    @Override
    public void onItemClick(@NotNull PaintingTaskBrief task, boolean refreshInitializedTask) {
        Intrinsics.checkNotNullParameter(task, "task");
        // Fails fast with the Kotlin uninitialized-property exception when the activity's model
        // was never set; the throw null is never reached.
        if (dailyDetailActivity.model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
        }
        PaintingTaskManager.PaintingTaskStore store = PaintingTaskManager.STORE;
        store.getClass();
        // Initialized sources are refreshed on every item click. The task event is uploaded only
        // when the caller asks for it, using the model's source and type.
        store.refreshInitializedSources();
        if (refreshInitializedTask) {
            DailyDetailModel model = dailyDetailActivity.model;
            String taskId = task.getId();
            Intrinsics.checkNotNullParameter(taskId, "taskId");
            String taskSource = model.source;
            int taskType = model.type;
            store.getClass();
            store.uploadTaskEvent(taskId, taskSource, false, taskType, false);
        }
    }

    @Override
    public void onItemLongPress(@NotNull Point range, @NotNull PaintingTaskBrief task) {
        // Falls back to the interface's default long-press handling.
        PaintingTaskListAdapter.TaskActionListener.super.onItemLongPress(range, task);
    }

    @Override
    public void onTagClick(int taskAvailableStatus, @NotNull PaintingTaskBrief task) {
        Intrinsics.checkNotNullParameter(task, "task");
        // The branches are checked in order and the first match wins. The click events at the end
        // are logged for every branch, including done tasks.
        if (task.getExecuteStatus() == ExecuteStatus.Done) {
            String taskId = task.getId();
            // A task that the activity is still processing gets only a log line, so no detail
            // dialog opens over unfinished work.
            if (dailyDetailActivity.processingTaskIds.contains(taskId)) {
                LogUtil.publishConcatenated("Task ", taskId, " is in processing.", "DailyDetailActivity");
            } else {
                // The dialog is not cancelable, so a back press or an outside tap does not dismiss
                // it.
                TaskDetailDialog d = TaskDetailDialog.Factory.newInstance(taskId, null);
                d.setCancelable(false);
                FragmentManager fm = dailyDetailActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fm, "supportFragmentManager");
                d.show(fm, "task_detail_dialog");
            }
        } else if (task.isCertainTask("Halloween") && dailyDetailActivity.taskViewModel.isSubscribed()) {
            // Subscribers open Halloween tasks without any ad.
            dailyDetailActivity.openTask(task);
        } else if (dailyDetailActivity.dailyTag == 3 && DebugConfig.adsEnabled
                && !BooleanConstants.promotionDisabled) {
            // open activity
            Intent i = ChristmasPromotionActivity.IntentFactory.buildIntent(dailyDetailActivity, false, null, null, null,
                    120);
            // When dailyTag is 3, ads are on and promotion is not disabled, the tap opens the
            // promotion screen instead of the task.
            startActivityChecked(dailyDetailActivity, i);
        } else if (!DebugConfig.adsEnabled || isEnterAdShown(task.getId(), false)) {
            // no ad
            dailyDetailActivity.openTask(task);
        } else if (!AdConfig2.needToShowAd(dailyDetailActivity, "ad_special_card", true)) {
            // If ads are off or isEnterAdShown(id, false) is true, the branch above has already
            // opened the task. Here AdConfig2.needToShowAd decides for the ad_special_card
            // placement, and the task opens without an ad when it returns false.
            dailyDetailActivity.openTask(task);
        } else if (!FirebaseRemoteConfigManager.InstanceProvider.getInstanceWithContext(dailyDetailActivity)
                .isUnlockAdRewardTestEnabled() || !isEnterAdShown(task.getId(), true)) {
            // show normal ads
            if (RewardLoadingDialog.Factory.isUnlockImageDialogEnabled(dailyDetailActivity)
                    || (!(AdManager.INSTANCE.isMaxMediation("unlock")
                            ? RewardedAdManager.isReady("unlock")
                            : AdManager.isAnyAdReady(dailyDetailActivity, PaintingTaskListFragment.adSources)))
                    || dailyDetailActivity.adTicketViewModel.hasAvailableTicket()) {
                // log
                dailyDetailActivity.logTaskDone(task.getId());
                // Reached when the remote reward test is off or the task has no record yet. The
                // loading dialog is used when the unlock-image dialog is enabled, when no unlock
                // ad is ready, or when an ad ticket is available. Otherwise the ad is shown
                // straight away.
                FragmentManager fm = dailyDetailActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fm, "this@DailyDetailActivity.supportFragmentManager");

                RewardLoadingDialog rewardLoadingDialog = RewardLoadingDialog.Factory.newInstance("unlock_pics");
                // DailyDetailUnlockListener receives this listener, the task and the fragment
                // manager so it can act on the dialog's result.
                rewardLoadingDialog.callback = new DailyDetailUnlockListener(dailyDetailActivity, this, task, fm);
                rewardLoadingDialog.show(fm, "watch_ad_to_unlock");
            } else {
                dailyDetailActivity.logTaskDone(task.getId());
                // MAX mediation uses the rewarded-ad manager path; any other mediation uses the
                // AdManager chain with a native-ad fallback.
                if (AdManager.INSTANCE.isMaxMediation("unlock")) {
                    showRewardUnlockAd(dailyDetailActivity, task);
                } else {
                    showNativeUnlockAd(dailyDetailActivity, task);
                }
            }
        } else {
            // enter ad was already shown for this task under the remote test config
            RewardedAdManager adHelper = RewardedAdManager.INSTANCE;
            // Reached only when the remote reward test is on and the task is already recorded. A
            // ready continue ad plays first, with DailyDetailBriefTask as its handler; if no ad is
            // ready, the task opens directly.
            if (RewardedAdManager.isReady("continue")) {
                adHelper.show(new DailyDetailBriefTask(dailyDetailActivity, task), "continue", false);
            } else {
                dailyDetailActivity.openTask(task);
            }
        }

        Bundle bundle = new Bundle();
        bundle.putString("cardName", dailyDetailActivity.dailyKey);
        bundle.putString("imageName", task.getId());
        EventLogger.logEvent(bundle, "Daily_SubPageImage_onClick");

        Bundle bundle2 = new Bundle();
        bundle2.putString("from", "daily");
        EventLogger.logEvent(bundle2, "Image_onClick");

        EventLogger.logImageClick(task.getId());
    }

    public boolean isEnterAdShown(@NotNull String taskId, boolean useAdmobForTest) {
        Intrinsics.checkNotNullParameter(taskId, "taskId");
        // Without recordEnterAd, a false argument always returns false, so only the remote-test
        // call in onTagClick consults the saved set.
        if (BooleanConstants.recordEnterAd || useAdmobForTest) {
            return PreferenceUtils.getStringSet(dailyDetailActivity, "prefTaskIdSetShownEnterAd").contains(taskId);
        }
        return false;
    }

    public void markEnterAdShown(@NotNull String taskId, boolean useAdmobForTest) {
        Intrinsics.checkNotNullParameter(taskId, "taskId");
        // The id is stored when enter-ad recording is on, when the caller passes true, or when the
        // remote reward test is enabled; otherwise nothing is saved or synced.
        if (!BooleanConstants.recordEnterAd && !useAdmobForTest) {
            FirebaseRemoteConfigManager instance = FirebaseRemoteConfigManager.InstanceProvider.getInstanceWithContext(
                    dailyDetailActivity);
            if (!instance.isUnlockAdRewardTestEnabled()) {
                return;
            }
        }
        // Reads the set, adds the id and writes it back. An id that is already present leaves the
        // set unchanged, but the cloud sync still runs on every recording call.
        HashSet<String> set3 = PreferenceUtils.getStringSet(dailyDetailActivity, "prefTaskIdSetShownEnterAd");
        set3.add(taskId);
        PreferenceUtils.putStringSet(dailyDetailActivity, "prefTaskIdSetShownEnterAd", set3);
        CloudSyncManager.INSTANCE.getClass();
        CloudSyncManager.uploadDataOrShowDialog(dailyDetailActivity, "type_shared_preference");
    }

    @Override
    public void onPreviewAnimate(boolean open, @Nullable View originImageView, @Nullable View animateImageView) {
        String tag = CollectAnimationFragment.TAG;
        // Toggles the preview's highlight against the activity's task list, non-highlight area and
        // long-click container.
        CollectAnimationFragment.TaskHighlighter.attachToGroup(
            open, originImageView, animateImageView,
            dailyDetailActivity.rvTaskList, dailyDetailActivity.notHighlightArea, dailyDetailActivity.longClickContainer);
    }

    @Override
    public void onSharePreview(@NotNull int[] targetPoint, @NotNull PaintingTaskBrief task, int originPosition,
                               boolean enableAnimation, @NotNull Bitmap previewBitmap, boolean isVideo) {
        FragmentManager fm = dailyDetailActivity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fm, "supportFragmentManager");
        String tag = CollectAnimationFragment.TAG;
        CollectAnimationFragment collectAnimationFragment = CollectAnimationFragment.TaskHighlighter.create(isVideo);
        collectAnimationFragment.location = targetPoint;
        collectAnimationFragment.setItem(task, originPosition, enableAnimation);
        // The fragment's listener is the one registered on the activity, which need not be this
        // instance.
        TaskClickListener callback = dailyDetailActivity.taskClickListener;
        Intrinsics.checkNotNullParameter(callback, "taskClickListener");
        collectAnimationFragment.taskListener = callback;
        collectAnimationFragment.setBitmapSize(previewBitmap);

        // The observer calls onPreviewAnimate(false, null, null) when the fragment is destroyed,
        // so the highlight is removed however the fragment closes.
        collectAnimationFragment.getLifecycle().addObserver(new LongClickLifecycleObserver(this));
        collectAnimationFragment.show(fm, "");
    }

    /**
     * Scroll-end, load-more, dismiss and refresh events are ignored on this screen.
     */
    @Override
    public void onScrollEnd() {}

    @Override
    public void onLoadMore() {}

    @Override
    public void onDismissed() {}

    @Override
    public void onRefresh() {}

    public void showRewardUnlockAd(@NotNull Activity activity, @NotNull PaintingTaskBrief taskBrief) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(taskBrief, "taskBrief");
        // A new flag for each attempt keeps one ad's reward from unlocking a different task.
        SerializableBoolean rewardFlag = new SerializableBoolean();
        final SpecialCardAdCallback callback = new SpecialCardAdCallback(dailyDetailActivity, dailyDetailActivity, rewardFlag, taskBrief, this);

        // The listener is set before show so that the callback receives every event of this
        // showing.
        if (RewardedAdManager.isReady("unlock")) {
            RewardedAdManager.setListener(callback, "unlock");
            RewardedAdManager.show("unlock");

            EventLogger.logEvent("RewardVideo_SpecialCard_show");
        } else {
            // When no ad is ready, loading starts and the callback is attached for the load
            // results. The timer gets 7000 / 10 = 700 and is kept in the activity's unlockTimer.
            // The cast requires the activity to be a DailyDetailActivity.
            RewardedAdManager.load(activity, "unlock", false, 12);
            RewardedAdManager.setListener(callback, "unlock");
            int WATCH_AD_LIMIT_TIME_MILLISECOND = 7000;
            long mUnlockingTimeMillis = WATCH_AD_LIMIT_TIME_MILLISECOND / 10;
            dailyDetailActivity.unlockTimer = new UnlockCountDownTimer(dailyDetailActivity,
                    (DailyDetailActivity) activity, mUnlockingTimeMillis);
            CountDownTimer countDownTimer = dailyDetailActivity.unlockTimer;
            if (countDownTimer != null) {
                countDownTimer.start();
            }
            // SpecialCardAdCallback.onAdClosed hides this loading overlay again.
            DailyDetailActivity.setLoadingAdVisible(dailyDetailActivity, true);
        }
    }

    public void showNativeUnlockAd(@NotNull Activity activity, @NotNull PaintingTaskBrief taskBrief) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(taskBrief, "taskBrief");
        SerializableBoolean rewardFlag = new SerializableBoolean();
        // The cast throws ClassCastException unless the activity is a DailyDetailActivity.
        SpecialCardAdCallback callback = new SpecialCardAdCallback(dailyDetailActivity, (DailyDetailActivity) activity,
                rewardFlag, taskBrief, this);

        if (AdManager.isAnyAdReady(dailyDetailActivity, PaintingTaskListFragment.adSources)) {
            // AdManager.showAd takes the callback directly, whereas the rewarded path registers
            // its callback per placement.
            AdManager.showAd(activity, "unlock", PaintingTaskListFragment.adSources, callback);

            EventLogger.logEvent("RewardVideo_SpecialCard_show");
        } else {
            // start chain load
            AdManager.startAdChain(AdManager.INSTANCE, activity, "unlock", PaintingTaskListFragment.adSources);
            // load ad
            NativeAdManager.Holder.instance.loadAd(activity,
                    AdManager.getAdId("admob_native_ad_enter_detail_sepcial"), false);

            // With nothing ready, the unlock chain restarts and a native ad loads.
            // AdCountDownTimer receives the callback together with 700, from 7000 / 10.
            int WATCH_AD_LIMIT_TIME_MILLISECOND = 7000;
            long mUnlockingTimeMillis = WATCH_AD_LIMIT_TIME_MILLISECOND / 10;
            dailyDetailActivity.unlockTimer = new AdCountDownTimer(dailyDetailActivity, (DailyDetailActivity) activity,
                    callback, mUnlockingTimeMillis);
            CountDownTimer countDownTimer = dailyDetailActivity.unlockTimer;
            if (countDownTimer != null) {
                countDownTimer.start();
            }
            DailyDetailActivity.setLoadingAdVisible(dailyDetailActivity, true);
        }

    }

    public static void startActivityChecked(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent returns before the brand-safety check and the start; the debug log line is
        // still written.
        if (intent == null) {
            return;
        }
        // The intent goes to the brand-safety click detector before the activity starts.
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }
}
