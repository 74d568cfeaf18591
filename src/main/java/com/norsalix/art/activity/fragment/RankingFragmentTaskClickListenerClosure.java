/*
 * Acts as the task-list adapter listener for RankingFragment and drives every action through that
 * fragment's fields. A tap refreshes all task lists and launches finished tasks through the
 * fragment's view model. A tag tap observes the task's stored info and logs click events. A
 * preview is shown with the shared task highlighter. Unlocking shows an ad when one is ready;
 * otherwise it starts loading, stores a countdown timer on the fragment and shows a loading
 * indicator. Tasks whose entry ad was already shown are recorded as a set of ids in shared
 * preferences.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.lifecycle.LiveData;

import com.ixvonix.lib.AdConfig2;
import com.ixvonix.lib.AdsFlags;
import com.ixvonix.lib.BooleanConstants;
import com.ixvonix.lib.CloudSyncManager;
import com.ixvonix.lib.CoroutineHelper;
import com.ixvonix.lib.DensityUtils;
import com.ixvonix.lib.EasterViewModel;
import com.ixvonix.lib.PaintingTaskHelper;
import com.ixvonix.lib.PaintingTaskListAdapter;
import com.ixvonix.lib.PaintingTaskManager;
import com.ixvonix.lib.PreferenceUtils;
import com.ixvonix.lib.RewardedAdManager;
import com.ixvonix.lib.RewardTask;
import com.ixvonix.lib.TaskClickObserver;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.ad.AdManager;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;

import java.util.HashSet;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class RankingFragmentTaskClickListenerClosure implements PaintingTaskListAdapter.TaskActionListener {
    public final RankingFragment rankingFragment;

    public RankingFragmentTaskClickListenerClosure(RankingFragment rankingFragment) {
        this.rankingFragment = rankingFragment;
    }

    /**
     * Static helper that opens the task with show type 0 and no category. listener must not be
     * null: listener.getClass() throws NullPointerException before anything else happens.
     */
    public static void openTask(RankingFragmentTaskClickListenerClosure listener, PaintingTaskBrief task) {
        listener.getClass();
        Intrinsics.checkNotNullParameter(task, "task");
        RankingFragment fragment = listener.rankingFragment;
        String tag = RankingFragment.TAG;
        fragment.openPaintingTask(0, task, null);
    }

    /**
     * Refresh, load-more, retry, collect, dismissed and scroll-end events have empty handlers for
     * the ranking list.
     */
    @Override
    public final void onRefresh() {
    }

    @Override
    public final void onLoadMore() {
    }

    @Override
    public final void onRetry() {
    }

    @Override
    public final void onPreviewAnimate(boolean isPreview, @Nullable View maskView, @Nullable View animTipView) {
        String tag = CollectAnimationFragment.TAG;
        RankingFragment fragment = this.rankingFragment;
        // All three fragment views are late-initialised and must be set before the first preview,
        // or Kotlin's uninitialized-property exception is thrown.
        RecyclerView rvRankingContent = fragment.rvRankingContent;
        if (rvRankingContent == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvRankingContent");
            throw null;
        }
        View notHighlightArea = fragment.notHighlightArea;
        if (notHighlightArea == null) {
            Intrinsics.throwUninitializedPropertyAccessException("notHighlightArea");
            throw null;
        }
        ViewGroup longClickContainer = fragment.longClickContainer;
        if (longClickContainer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("longClickContainer");
            throw null;
        }
        CollectAnimationFragment.TaskHighlighter.attachToGroup(isPreview, maskView, animTipView,
                rvRankingContent, notHighlightArea, longClickContainer);
        // After the highlighter is attached, the fragment's optional onPreviewStateChanged
        // callback receives the preview flag; if no callback is set, nothing more happens.
        Function1<? super Boolean, Unit> callback4 = this.rankingFragment.onPreviewStateChanged;
        if (callback4 != null) {
            callback4.invoke(Boolean.valueOf(isPreview));
        }
    }

    @Override
    public final void onOffsetChanged(float verticalOffset, float horizontalOffset) {
        // Offsets are forwarded only when the host activity is a PaintingTaskListActivity; any
        // other host, or no host, drops them.
        FragmentActivity fragmentActivity = this.rankingFragment.getActivity();
        PaintingTaskListActivity paintingTaskListActivity;
        if (fragmentActivity instanceof PaintingTaskListActivity) {
            paintingTaskListActivity = (PaintingTaskListActivity) fragmentActivity;
        } else {
            paintingTaskListActivity = null;
        }
        if (paintingTaskListActivity != null) {
            paintingTaskListActivity.onListOffsetChanged(verticalOffset, horizontalOffset);
        }
    }

    @Override
    public final void onSharePreview(@NotNull int[] outLocation, @NotNull PaintingTaskBrief task, int position, boolean isFinished, @NotNull Bitmap previewBitmap, boolean isAnimTask) {
        // Any exception while building the highlight menu is printed and swallowed, so a failed
        // preview does not crash the list. Example of the shift: if dpToPx(25) rounds to 50px, an
        // anchor at x=100 becomes x=150 and y is unchanged.
        try {
            // shift the menu anchor 25dp to the right
            int[] shiftedLocation = {outLocation[0] + CoroutineHelper.roundToInt(DensityUtils.dpToPx(25.0f)), outLocation[1]};
            String tag = CollectAnimationFragment.TAG;
            RankingFragment fragment = this.rankingFragment;
            RankingFragmentTaskClickListenerClosure taskClickListener = fragment.taskClickListener;
            RankingFragmentTaskClickListenerTaskLongClickClosure1x1 taskLongClick = new RankingFragmentTaskClickListenerTaskLongClickClosure1x1(this);
            FragmentManager fragmentManager = fragment.getParentFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "parentFragmentManager");
            // Taps on the highlighted task go to the fragment's own taskClickListener, and long
            // clicks go to a new closure that wraps this listener.
            CollectAnimationFragment.TaskHighlighter.show(shiftedLocation, task, position, isFinished, previewBitmap, isAnimTask, taskClickListener, taskLongClick, fragmentManager, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onItemClick(@NotNull PaintingTaskBrief task, boolean isFinished) {
        Intrinsics.checkNotNullParameter(task, "task");
        // Each tap first checks that the view model is set, then refreshes all task lists. Only
        // finished tasks are then launched, with the ranking name as the category.
        if (this.rankingFragment.model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
        }
        PaintingTaskManager.STORE.getClass();
        PaintingTaskManager.PaintingTaskStore.refreshAllTaskLists();
        if (isFinished) {
            String category = this.rankingFragment.getRankingName();
            EasterViewModel easterViewModel = this.rankingFragment.model;
            if (easterViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("model");
                throw null;
            }
            EasterViewModel.launchTask(easterViewModel, task.getId(), category, 0, false, 12);
        }
    }

    @Override
    public final void onTagClick(int tagId, @NotNull PaintingTaskBrief task) {
        Intrinsics.checkNotNullParameter(task, "task");
        // Tag taps are ignored once the fragment has no activity.
        FragmentActivity fragmentActivity = this.rankingFragment.getActivity();
        if (fragmentActivity == null) {
            return;
        }
        if (this.rankingFragment.model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
        }
        String str = task.getId();
        Intrinsics.checkNotNullParameter(str, "id");
        LiveData roomTrackingLiveData = PaintingTaskHelper.observeTaskInfo(str);
        RankingFragment fragment = this.rankingFragment;
        // The task-info LiveData is observed with the activity as lifecycle owner, so observation
        // ends when the activity is destroyed. The TaskClickObserver gets the LiveData, activity,
        // task, this listener and the fragment.
        roomTrackingLiveData.observe(fragmentActivity, new TaskClickObserver(roomTrackingLiveData, fragmentActivity, task, this, fragment));
        // Three analytics events follow: a generic image click marked as coming from ranking, a
        // ranking click carrying the ranking name and the task id as card name, and the per-image
        // click log.
        Bundle bundle = new Bundle();
        this.rankingFragment.getClass();
        bundle.putString("from", "ranking");
        EventLogger.logEvent(bundle, "Image_onClick");
        Bundle rankingBundle = new Bundle();
        rankingBundle.putString("rankingName", this.rankingFragment.getRankingName());
        rankingBundle.putString("cardName", task.getId());
        EventLogger.logEvent(rankingBundle, "Ranking_Image_onClick");
        EventLogger.logImageClick(task.getId());
    }

    @Override
    public final void onPlayClick(int showType, @NotNull PaintingTaskBrief task) {
        Intrinsics.checkNotNullParameter(task, "task");
    }

    @Override
    public final void onCollectClick(@NotNull PaintingTaskBrief task) {
    }

    @Override
    public final void onDismissed() {
    }

    @Override
    public final void onScrollEnd() {
    }

    @Override
    public final void onItemLongPress(@NotNull Point loc, @NotNull PaintingTaskBrief task) {
        // The list's default long press does nothing.
    }

    /**
     * Anim tasks use the anim-unlock placement; every other task uses the special-card placement.
     */
    public final String getAdPlacement(PaintingTaskBrief task) {
        if (task.isAnimTask()) {
            return "ad_unlock_anim";
        }
        return "ad_special_card";
    }

    /**
     * Returns false when there is no activity. If the unlock slot uses Max mediation, readiness
     * means the rewarded unlock ad is ready; otherwise it is enough for any shared unlock ad
     * location to be ready.
     */
    public final boolean canShowUnlockAd() {
        FragmentActivity activity = this.rankingFragment.getActivity();
        if (activity == null) {
            return false;
        }
        AdManager.INSTANCE.getClass();
        return AdManager.isMaxMediation("unlock") ? RewardedAdManager.isReady("unlock")
                : AdManager.isAnyAdReady(activity, PaintingTaskListFragment.unlockAdLocations);
    }

    public final void showSpecialCardAd(@NotNull Activity activity, @NotNull PaintingTaskBrief task) {
        Intrinsics.checkNotNullParameter(task, "task");
        // rewardState starts false and is passed to UnlockRewardCallback, which holds the same
        // reference.
        Ref.BooleanRef rewardState = new Ref.BooleanRef();
        RankingFragment controller = this.rankingFragment;
        // The activity is cast to FragmentActivity, so callers must pass one or a
        // ClassCastException is thrown.
        FragmentActivity fragmentActivity = (FragmentActivity) activity;
        UnlockRewardCallback unlockRewardCallback = new UnlockRewardCallback(controller, fragmentActivity, rewardState, this, task);
        // A ready ad is shown at once and logged. Otherwise a load starts and the listener is set
        // in advance, before a countdown runs with the loading indicator visible.
        if (RewardedAdManager.isReady("unlock")) {
            RewardedAdManager.setListener(unlockRewardCallback, "unlock");
            RewardedAdManager.show("unlock");
            EventLogger.logEvent("RewardVideo_SpecialCard_show");
        } else {
            RewardedAdManager.load(activity, "unlock", false, 12);
            RewardedAdManager.setListener(unlockRewardCallback, "unlock");
            // countdown tick interval while waiting for the ad to load
            long interval = 7000L / 10;
            // The interval works out to 7000 / 10 = 700 ms. The new timer replaces whatever
            // unlockTimer the fragment held before.
            this.rankingFragment.unlockTimer = new RankingUnlockCountDownTimer(this.rankingFragment, fragmentActivity, interval);
            CountDownTimer countDownTimer = this.rankingFragment.unlockTimer;
            if (countDownTimer != null) {
                countDownTimer.start();
            }
            this.rankingFragment.showLoading(true);
        }
    }

    /**
     * Tasks go through the new-unlock ad only when unlockNewAdEnabled is on and the task's entry
     * ad is not recorded as shown; otherwise the task opens directly. If a daily ad location is
     * ready, the ad is shown, and only when showing succeeds is the event tracked and the task
     * marked. If no location is ready, an ad chain starts and an AdUnlockCountDownTimer with 700
     * ms ticks waits with the loading indicator visible. Nothing happens when there is no
     * activity.
     */
    public final void handleTaskUnlock(int showType, PaintingTaskBrief task, String category) {
        // Example: with enterAdRecordEnabled off, isEnterAdShown returns false for every task, so
        // the ad path is taken on every unlock while unlockNewAdEnabled is on.
        if (BooleanConstants.unlockNewAdEnabled && !isEnterAdShown(task.getId(), false)) {
            FragmentActivity activity = this.rankingFragment.getActivity();
            if (activity != null) {
                String taskId = task.getId();
                AdManager adManager = AdManager.INSTANCE;
                List<RewardTask> dailyAdLocations = DailyFragment.dailyAdLocations;
                adManager.getClass();
                if (AdManager.isAnyAdReady(activity, dailyAdLocations)) {
                    if (showUnlockNewAd(showType, task, category)) {
                        AdConfig2.INSTANCE.getClass();
                        AdConfig2.trackAdEvent("ad_new_card");
                        markEnterAdShown(taskId, false);
                    }
                } else {
                    AdManager.startAdChain(adManager, activity, "unlock_new", dailyAdLocations);
                    RankingFragment fragment = this.rankingFragment;
                    // countdown tick interval while waiting for the ad to load
                    long interval = 7000L / 10;
                    fragment.unlockTimer = new AdUnlockCountDownTimer(this.rankingFragment, activity, this, task, category, showType, taskId, interval);
                    CountDownTimer countDownTimer = this.rankingFragment.unlockTimer;
                    if (countDownTimer != null) {
                        countDownTimer.start();
                    }
                    this.rankingFragment.showLoading(true);
                }
            }
        } else {
            RankingFragment fragment = this.rankingFragment;
            String tag = RankingFragment.TAG;
            fragment.openPaintingTask(showType, task, category);
        }
    }

    /**
     * Shows an ad from the daily ad locations under the unlock_new placement, with a
     * RankingActionCallback holding the task, category and show type. Returns whether the ad was
     * shown. requireActivity throws IllegalStateException if the fragment is detached.
     */
    public final boolean showUnlockNewAd(int showType, PaintingTaskBrief task, String category) {
        RankingFragment fragment = this.rankingFragment;
        String tag = RankingFragment.TAG;
        fragment.getClass();
        this.rankingFragment.getClass();
        this.rankingFragment.getClass();
        AdManager adManager = AdManager.INSTANCE;
        RankingFragment abstractPaintingTaskController = this.rankingFragment;
        List<RewardTask> dailyAdLocations = DailyFragment.dailyAdLocations;
        RankingActionCallback listener = new RankingActionCallback(abstractPaintingTaskController, task, category, showType);
        adManager.getClass();
        return AdManager.showAd(abstractPaintingTaskController.requireActivity(), "unlock_new", dailyAdLocations, listener);
    }

    /**
     * Returns false with no activity, and also when recording is off and common is false.
     * Otherwise it reports whether the id is in the preference set.
     */
    public final boolean isEnterAdShown(@NotNull String taskId, boolean common) {
        Intrinsics.checkNotNullParameter(taskId, "taskId");
        FragmentActivity activity = this.rankingFragment.getActivity();
        if (activity == null) {
            return false;
        }
        if (!AdsFlags.enterAdRecordEnabled && !common) {
            return false;
        }
        return PreferenceUtils.getStringSet(activity, "prefTaskIdSetShownEnterAd").contains(taskId);
    }

    /**
     * Adds the id to the same preference set and then requests a cloud upload of shared
     * preferences. When recording is off and common is false, it still writes if the remote-config
     * unlock-reward test is enabled.
     */
    public final void markEnterAdShown(@NotNull String taskId, boolean common) {
        Intrinsics.checkNotNullParameter(taskId, "taskId");
        FragmentActivity activity = this.rankingFragment.getActivity();
        if (activity == null) {
            return;
        }
        if (!AdsFlags.enterAdRecordEnabled && !common) {
            FirebaseRemoteConfigManager remoteConfigManager = FirebaseRemoteConfigManager.instance;
            if (!FirebaseRemoteConfigManager.Companion.getInstance(activity).isUnlockAdRewardTestEnabled()) {
                return;
            }
        }
        // The whole set is read, extended and written back. Adding an id already present leaves
        // the set unchanged but still writes it and triggers the upload.
        HashSet oidSetToSet = PreferenceUtils.getStringSet(activity, "prefTaskIdSetShownEnterAd");
        oidSetToSet.add(taskId);
        PreferenceUtils.putStringSet(activity, "prefTaskIdSetShownEnterAd", oidSetToSet);
        CloudSyncManager.INSTANCE.getClass();
        CloudSyncManager.uploadDataOrPromptLogin(activity, "type_shared_preference");
    }
}
