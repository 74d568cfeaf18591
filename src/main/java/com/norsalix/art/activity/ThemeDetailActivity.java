package com.norsalix.art.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.ixvonix.lib.ActionDispatcher;
import com.ixvonix.lib.AdConfig2;
import com.ixvonix.lib.AdLocations;
import com.ixvonix.lib.AdManager.AdEventListener;
import com.ixvonix.lib.AppLog;
import com.ixvonix.lib.BooleanConstants;
import com.ixvonix.lib.GreetingCardClickListener;
import com.ixvonix.lib.CloudSyncManager;
import com.ixvonix.lib.DebugConfig;
import com.ixvonix.lib.DiamondViewModel;
import com.ixvonix.lib.EventLogger;
import com.ixvonix.lib.NetworkUtils;
import com.ixvonix.lib.PaintingTaskHelper;
import com.ixvonix.lib.PaintingTaskListAdapter;
import com.ixvonix.lib.PaintingTaskListViewModel;
import com.ixvonix.lib.PaintingTaskListViewModelFactory;
import com.ixvonix.lib.PreferenceUtils;
import com.ixvonix.lib.PuzzleViewModel;
import com.ixvonix.lib.Resource;
import com.ixvonix.lib.RewardTask;
import com.ixvonix.lib.RewardedAdManager;
import com.ixvonix.lib.ThemeDetailObserver;
import com.ixvonix.lib.ThemeDetailObserver2;
import com.ixvonix.lib.ThemeRewardViewModel;
import com.ixvonix.lib.ThemeRewardViewModelFactory;
import com.ixvonix.lib.ThemeUnlockCallback;
import com.ixvonix.lib.ThemeUnlockCallback2;
import com.ixvonix.lib.ThemeUnlockCountDownTimer;
import com.ixvonix.lib.ToastHelper;
import com.norsalix.art.ad.AdManager;
import com.norsalix.art.activity.fragment.DiamondPurchaseConfirmDialog;
import com.norsalix.art.activity.fragment.RewardLoadingDialog;
import com.norsalix.art.activity.fragment.StoreDialogFragment;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.database.entity.UnlockTaskInfo;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.Theme;
import com.norsalix.art.model.ThemeInfo;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.norsalix.art.view.LoadingView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.Pair;

/**
 * One theme's pictures: the theme's banner, title and description over the grid of its pictures
 * (the theme key is the key of its picture list). A picture the user may open goes straight to
 * the painting screen; a locked one goes through the unlock dialog (ad ticket or diamonds, a
 * rewarded or interstitial ad, or the unlock-all promotion).
 */
public final class ThemeDetailActivity extends BaseActivity {
    public static final String TAG = "ThemeDetailActivity";
    public static final String EXTRA_THEME_ID = "theme_id";
    /** A picture of the theme to bring to the top of the list once it is loaded. */
    public static final String EXTRA_TASK_ID = "task_id";
    /** Request codes of the unlock-all promotion opened from the two unlock dialogs. */
    public static final int REQUEST_CODE_UNLOCK = 102;
    public static final int REQUEST_CODE_PROMOTION = 104;
    /** The rewarded ad is waited for this long before the unlock gives up. */
    public static final long UNLOCK_WAIT_MILLIS = 7000L;

    /** Dark style of the theme pages (the color-next page reads it); off in this build. */
    public static boolean isDarkTheme;

    /** The ads that can unlock a picture, in the order they are tried. */
    public static final List<RewardTask> adLocations = AdLocations.INSTANCE.getAdsForLocation("ad_location_unlock");

    public PaintingTaskListAdapter paintingTaskAdapter;
    public RecyclerView rvTaskList;
    public SwipeRefreshLayout refreshLayout;
    public AppCompatImageView ivBanner;
    public AppCompatTextView tvTitle;
    public AppCompatTextView tvDescription;
    /** Shown once every picture of the theme is finished. */
    public View completeStateView;
    public LoadingView loadingView;
    public LoadingView adLoadingView;
    public View emptyView;

    public String themeId = "";
    @Nullable
    public Theme theme;
    public PaintingTaskListViewModel model;
    public DiamondViewModel diamondViewModel;
    @Nullable
    public CountDownTimer unlockTimer;

    /** Id of the picture to scroll to once the first page arrives; cleared when used. */
    @Nullable
    public String pendingTaskId;
    /** The picture whose unlock-all promotion is open; opened when the user comes back unlocked. */
    @Nullable
    public PaintingTaskBrief pendingBrief;
    /** A picture waiting for the unlocked list before it opens. */
    @Nullable
    public PaintingTaskBrief pendingTask;
    /** The picture last unlocked on this page. */
    @Nullable
    public PaintingTaskBrief lastTask;
    /** The pictures unlocked so far (List of UnlockTaskInfo). */
    @Nullable
    public List unlockedTasks;
    /** Pictures of the theme that cost diamonds: id and price. */
    public final ArrayList<Pair<String, Integer>> pricedTasks = new ArrayList<>();
    public boolean isSubscribed;
    public boolean hasMore;
    public boolean autoRefreshed;
    public boolean allTasksDone;
    /** True while the loaded list is the answer to a refresh (replaced, not submitted). */
    public boolean refreshData;
    /** True while the page waits for an unlock ad to become ready. */
    public boolean waitingForUnlock;

    public static final class IntentFactory {
        public static Intent newIntent(Context context, String themeId) {
            Intent intent = new Intent(context, ThemeDetailActivity.class);
            intent.putExtra(EXTRA_THEME_ID, themeId);
            return intent;
        }
    }

    /**
     * The collected ids for a loaded page of pictures: after a refresh the list is replaced
     * (TaskListRefreshCallback), otherwise the page is submitted (TaskListLoadCallback).
     */
    public static final class TaskTagsCallback implements PaintingTaskHelper.ResultCallback {
        public final PaintingTaskHelper.ResultCallback callback;

        public TaskTagsCallback(ThemeDetailActivity activity, PagedList<PaintingTaskBrief> briefs) {
            if (activity.refreshData) {
                // The flag is consumed by the first page after a refresh. Later pages are
                // submitted, not replaced.
                activity.refreshData = false;
                callback = new TaskListRefreshCallback(activity, briefs);
            } else {
                callback = new TaskListLoadCallback(activity, briefs);
            }
        }

        @Override
        public void onError(Throwable error) {
            callback.onError(error);
        }

        @Override
        public void onSuccess(Object result) {
            callback.onSuccess(result);
        }
    }

    /** After a refresh has replaced the list, it is shown from its first picture. */
    public static void onDelayedRun(ThemeDetailActivity activity) {
        if (activity.rvTaskList != null) {
            activity.rvTaskList.scrollToPosition(0);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme_detail);
        String id = getIntent().getStringExtra(EXTRA_THEME_ID);
        // A missing theme id becomes "", so the list and the events always get a string.
        themeId = id != null ? id : "";
        // May be null, when the caller named no picture.
        pendingTaskId = getIntent().getStringExtra(EXTRA_TASK_ID);

        findViewById(R.id.iv_back).setOnClickListener(new GreetingCardClickListener(this, 15));
        tvTitle = findViewById(R.id.tv_title);
        tvDescription = findViewById(R.id.tv_description);
        ivBanner = findViewById(R.id.iv_banner);
        completeStateView = findViewById(R.id.iv_completed);
        loadingView = findViewById(R.id.loading);
        adLoadingView = findViewById(R.id.loading_ad);
        emptyView = findViewById(R.id.empty);
        // A tap on the empty view retries the load.
        emptyView.setOnClickListener(v -> refreshTasks());
        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(new ActionDispatcher(this, 13));
        rvTaskList = findViewById(R.id.task_list);

        paintingTaskAdapter = new PaintingTaskListAdapter(this, false, true, true, true, true, 2, false, 0, this,
                false, false, false, themeId, !NetworkUtils.isGridFlavor());
        paintingTaskAdapter.taskListener = new TaskListener();
        rvTaskList.setLayoutManager(paintingTaskAdapter.createLayoutManager(paintingTaskAdapter, false, true));
        rvTaskList.addItemDecoration(paintingTaskAdapter.createSpacing(getResources()));
        rvTaskList.setAdapter(paintingTaskAdapter);

        diamondViewModel = new ViewModelProvider(this).get(DiamondViewModel.class);
        // The list is loaded under the theme's key with the "theme" source.
        model = new ViewModelProvider(this, new PaintingTaskListViewModelFactory(getApplication(), themeId, "theme", false))
                .get(PaintingTaskListViewModel.class);
        model.getTaskListLiveData().observe(this, new ThemeDetailObserver2(this, 0));
        mBillingViewModel.subscriptionState.observe(this, new ThemeDetailObserver2(this, 1));
        new ViewModelProvider(this).get(PuzzleViewModel.class).getUnlockTaskInfoLiveData()
                .observe(this, new ThemeDetailObserver(this, 0));
        new ViewModelProvider(this, new ThemeRewardViewModelFactory(getApplication(), themeId))
                .get(ThemeRewardViewModel.class).themeLiveData.observe(this, this::showTheme);

        Bundle bundle = new Bundle();
        bundle.putString("themeName", themeId);
        EventLogger.logEvent(bundle, "Explorer_ThemeDetail_onCreate");
    }

    /** The theme's title, description and banner, once the theme is loaded. */
    public final void showTheme(@Nullable Resource<ThemeInfo> resource) {
        if (resource == null || !resource.isSuccess() || resource.data == null || resource.data.getTheme() == null) {
            return;
        }
        theme = resource.data.getTheme();
        tvTitle.setText(theme.getTitle());
        tvDescription.setText(theme.getDescription());
        String banner = theme.getBannerImage();
        // The banner shows only for a non-empty URL; otherwise it is hidden instead of left blank.
        if (banner != null && !banner.isEmpty()) {
            ivBanner.setVisibility(View.VISIBLE);
            Glide.with(this).asBitmap().load(banner).into((Target<Bitmap>) new BannerTarget(this));
        } else {
            ivBanner.setVisibility(View.GONE);
        }
    }

    public final String getThemeId() {
        return themeId;
    }

    public final void showLoading() {
        emptyView.setVisibility(View.GONE);
        // During a swipe refresh its spinner already shows, so the loading view stays hidden.
        if (!refreshLayout.isRefreshing()) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    public final void showContent() {
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        rvTaskList.setVisibility(View.VISIBLE);
        refreshLayout.setRefreshing(false);
    }

    public final void showEmptyState() {
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        refreshLayout.setRefreshing(false);
    }

    /** Loads the theme's list again from its first page; the answer replaces the list. */
    public final void refreshTasks() {
        refreshData = true;
        model.refresh();
    }

    public final void updateCompleteState(View view, boolean allDone) {
        view.setVisibility(allDone ? View.VISIBLE : View.GONE);
    }

    /** The wait-for-ad overlay; hiding it also ends the wait. */
    public final void setAdLoadingVisible(boolean visible) {
        adLoadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (!visible) {
            waitingForUnlock = false;
        }
    }

    /**
     * A tap on a picture: finished and unlocked pictures open; a diamond picture is bought with
     * diamonds (subscribers pay half); the others may need the unlock ad first.
     */
    public final void onTaskClick(PaintingTaskBrief task) {
        // Order matters: finished pictures open first, then diamond prices apply, and only then
        // the ad rules.
        if (task.getExecuteStatus() == ExecuteStatus.Done) {
            openTask(task, false);
        } else if (task.getDiamondPrice() > 0) {
            // A diamond picture already bought opens as unlocked, without a second charge.
            if (isTaskUnlocked(task.getId())) {
                openTask(task, true);
            } else {
                // Integer division rounds down: a price of 25 costs a subscriber 12.
                int price = isSubscribed ? task.getDiamondPrice() / 2 : task.getDiamondPrice();
                if (diamondViewModel.hasEnoughDiamonds(price)) {
                    DiamondPurchaseConfirmDialog dialog = DiamondPurchaseConfirmDialog.Factory.newInstance(price);
                    dialog.listener = new ThemeUnlockCallback2(this, price, task);
                    dialog.show(getSupportFragmentManager(), "diamond_confirm");
                } else {
                    // The store is offered only where diamond purchases are available. The toast
                    // shows either way.
                    if (StoreDialogFragment.Factory.isIabDiamondAvailable(this)) {
                        StoreDialogFragment.Factory.newInstance("purchase").show(getSupportFragmentManager(), "promotion_store_dialog");
                    }
                    ToastHelper.makeText(this, R.string.diamond_insufficient, 1).show();
                }
            }
        } else if (!DebugConfig.adsEnabled || isSubscribed || isAdShown(task.getId(), false)) {
            openTask(task, false);
        } else if (!AdConfig2.needToShowAd(this, getAdUnlockPlacement(task), true)) {
            openTask(task, false);
        } else if (FirebaseRemoteConfigManager.getInstance(this).isUnlockAdRewardTestEnabled()
                && isAdShown(task.getId(), true)) {
            // The unlock ad was seen before under the reward test: a "continue" ad, if one is ready.
            if (RewardedAdManager.isReady("continue")) {
                RewardedAdManager.show(new ThemeDetailBriefTask(this, task), "continue", false);
            } else {
                openTask(task, true);
            }
        } else {
            FragmentManager fm = getSupportFragmentManager();
            RewardLoadingDialog dialog = RewardLoadingDialog.Factory.newInstance("unlock_pics");
            // The remote setting picks the promotion dialog or the plain unlock dialog for the
            // same tap.
            if (RewardLoadingDialog.Factory.isUnlockImageDialogEnabled(this)) {
                dialog.setCallback(new ThemeDetailPromotionListener(this, task, fm));
            } else {
                dialog.setCallback(new ThemeDetailUnlockListener(this, task, fm));
            }
            dialog.show(fm, "watch_ad_to_unlock");
        }
        // Logged for every tap, whichever branch ran above.
        Bundle bundle = new Bundle();
        bundle.putString("themeName", themeId);
        bundle.putString("imageName", task.getId());
        EventLogger.logEvent(bundle, "Explorer_ThemeImage_onClick");
        EventLogger.logImageClick(task.getId());
    }

    /** Whether the picture is in the unlocked list (bought with diamonds or unlocked by an ad). */
    public final boolean isTaskUnlocked(String taskId) {
        if (unlockedTasks != null) {
            for (Object info : unlockedTasks) {
                // The list is untyped, so entries that are not UnlockTaskInfo are skipped.
                if (info instanceof UnlockTaskInfo && taskId.equals(((UnlockTaskInfo) info).taskId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Opens the painting screen for the picture, with the theme handed on to the finish screen. */
    public final void openTask(PaintingTaskBrief brief, boolean unlocked) {
        if (unlocked) {
            // Only unlocked openings are recorded as the last unlocked picture.
            lastTask = brief;
        }
        String title = theme != null ? theme.getTitle() : null;
        String description = theme != null ? theme.getDescription() : null;
        String banner = theme != null ? theme.getBannerImage() : null;
        // Without a loaded theme, its title, description and banner go on as null.
        startActivityWithBrandSafety(this, PaintingTaskActivity.createIntent(this, brief, "theme_detail", themeId,
                title, description, banner));
    }

    public final void reportTaskError(PaintingTaskBrief brief) {
        AppLog.log(TAG, "pending task " + brief.getId() + " could not be opened");
    }

    /** The ad place whose showings an unlock of this picture counts against. */
    public final String getAdUnlockPlacement(PaintingTaskBrief brief) {
        return brief.isNew() ? "ad_new_card" : "ad_special_card";
    }

    /** Whether the picture's unlock ad was already shown (then it opens without one). */
    public final boolean isAdShown(String taskId, boolean useAdTicket) {
        if (BooleanConstants.recordEnterAd || useAdTicket) {
            // One stored set serves both cases. With a ticket it is read even when recordEnterAd
            // is off.
            return PreferenceUtils.getStringSet(this, "prefTaskIdSetShownEnterAd").contains(taskId);
        }
        return false;
    }

    /** Records that the picture's unlock ad was shown (or paid for with a ticket). */
    public final void markAdShown(String taskId, boolean useAdTicket) {
        // Nothing is recorded unless recordEnterAd, a ticket or the reward test applies.
        if (!BooleanConstants.recordEnterAd && !useAdTicket
                && !FirebaseRemoteConfigManager.getInstance(this).isUnlockAdRewardTestEnabled()) {
            return;
        }
        HashSet<String> ids = PreferenceUtils.getStringSet(this, "prefTaskIdSetShownEnterAd");
        ids.add(taskId);
        // The whole set is written back with the new id, then synced through the cloud upload.
        PreferenceUtils.putStringSet(this, "prefTaskIdSetShownEnterAd", ids);
        CloudSyncManager.uploadDataOrShowDialog(this, "type_shared_preference");
    }

    public final boolean isUnlockAdReady() {
        // Max mediation uses the rewarded ad; the other mediation uses the ad chain.
        return AdManager.isMaxMediation("unlock") ? RewardedAdManager.isReady("unlock")
                : AdManager.isAnyAdReady(this, adLocations);
    }

    /** Unlocks the picture with the ad the mediation uses. */
    public final void startUnlock(PaintingTaskBrief brief) {
        if (AdManager.isMaxMediation("unlock")) {
            startRewardedUnlock(this, brief);
        } else {
            startInterstitialUnlock(this, brief);
        }
    }

    /** The ad chain's ad: shown if one is ready, else the chain loads and the user is told. */
    public final void startInterstitialUnlock(Activity activity, PaintingTaskBrief brief) {
        if (AdManager.isAnyAdReady(activity, adLocations)) {
            setAdLoadingVisible(true);
            AdManager.showAd(activity, "unlock", adLocations, new ThemeUnlockCallback(this, brief));
        } else {
            // Nothing is ready: the chain starts loading for a later tap, and this tap does not
            // open the picture.
            AdManager.startAdChain(AdManager.INSTANCE, activity, "unlock", adLocations);
            ToastHelper.makeText(activity, R.string.toast_message_unlock_fail, 0).show();
        }
    }

    /** The rewarded ad: shown if ready, else loaded and waited for a few seconds. */
    public final void startRewardedUnlock(Activity activity, PaintingTaskBrief brief) {
        AdEventListener listener = new RewardedUnlockListener(brief);
        if (RewardedAdManager.isReady("unlock")) {
            RewardedAdManager.show(listener, "unlock", false);
            return;
        }
        RewardedAdManager.load(activity, "unlock", false, 12);
        if (unlockTimer != null) {
            // Only one wait runs at a time; a new tap restarts it.
            unlockTimer.cancel();
        }
        waitingForUnlock = true;
        setAdLoadingVisible(true);
        // Waits up to 7000 ms, ticking every 1000 ms, so about seven ticks.
        unlockTimer = new ThemeUnlockCountDownTimer(this, listener, activity, UNLOCK_WAIT_MILLIS, 1000L);
        unlockTimer.start();
    }

    /** Opens the picture once the rewarded ad closes after granting its reward. */
    public final class RewardedUnlockListener extends AdEventListener {
        public final PaintingTaskBrief brief;
        public boolean rewarded;

        public RewardedUnlockListener(PaintingTaskBrief brief) {
            this.brief = brief;
        }

        @Override
        public void onUserRewarded(int amount, @Nullable String type) {
            rewarded = true;
            // Marked when the reward is granted, so the ad counts as seen even if opening fails
            // later.
            markAdShown(brief.getId(), false);
        }

        @Override
        public void onAdClosed() {
            // The overlay hides on every close, rewarded or not; only a rewarded close opens the
            // picture.
            setAdLoadingVisible(false);
            if (rewarded) {
                AdConfig2.recordAdShown(getAdUnlockPlacement(brief));
                openTask(brief, true);
            }
        }
    }

    /** The grid's events: a tap on a picture runs the unlock check; the rest need nothing here. */
    public final class TaskListener implements PaintingTaskListAdapter.TaskActionListener {
        @Override
        public void onTagClick(int position, PaintingTaskBrief task) {
            onTaskClick(task);
        }

        @Override
        public void onItemClick(PaintingTaskBrief task, boolean flag) {
            if (flag) {
                // Only clicks flagged by the adapter are recorded.
                model.recordTaskClick(task.getId(), false);
            }
        }

        @Override
        public void onRefresh() {
            refreshTasks();
        }

        @Override
        public void onRetry() {
            refreshTasks();
        }

        @Override
        public void onPreviewAnimate(boolean enable, @Nullable View flyView, @Nullable View replaceView) {
        }

        @Override
        public void onOffsetChanged(float x, float y) {
        }

        @Override
        public void onSharePreview(int[] colors, PaintingTaskBrief task, int position, boolean flag, Bitmap bitmap, boolean removeAd) {
        }

        @Override
        public void onScrollEnd() {
        }

        @Override
        public void onLoadMore() {
        }

        @Override
        public void onCollectClick(PaintingTaskBrief task) {
        }

        @Override
        public void onItemLongPress(Point point, PaintingTaskBrief task) {
        }

        @Override
        public void onPlayClick(int position, PaintingTaskBrief task) {
        }

        @Override
        public void onDismissed() {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the unlock-all promotion: the picture opens if the user is now subscribed.
        if ((requestCode == REQUEST_CODE_UNLOCK || requestCode == REQUEST_CODE_PROMOTION) && pendingBrief != null) {
            PaintingTaskBrief brief = pendingBrief;
            // Cleared first, so a return without a subscription drops the picture rather than
            // keeping it.
            pendingBrief = null;
            if (mBillingViewModel.isSubscribed()) {
                openTask(brief, true);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the page stops the wait for an unlock ad.
        if (unlockTimer != null) {
            unlockTimer.cancel();
            // Set to null so a later tap starts a fresh timer; onDestroy then finds nothing to
            // cancel.
            unlockTimer = null;
        }
        // Hiding the overlay also clears waitingForUnlock.
        setAdLoadingVisible(false);
    }

    @Override
    public void onDestroy() {
        if (unlockTimer != null) {
            unlockTimer.cancel();
        }
        super.onDestroy();
    }
}
