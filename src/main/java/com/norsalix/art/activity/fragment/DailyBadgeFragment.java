/*
 * Shows a grid of daily painting tasks under a badge header, and decides for each tap how a task
 * gets unlocked and opened. onCreate sets up the billing, unlock-list and diamond view models,
 * whose observers copy their values into isSubscribed and unlockTaskList. onCreateView builds the
 * binding. onViewCreated then creates the adapter, preloads unlock ads, seeds placeholder items
 * and grants a one-time batch of pumpkin props. A locked task needs at least 300 pumpkin props to
 * unlock; an unlocked task goes through onUnlockClick. That method picks a detail dialog, a
 * diamond purchase, a promotion screen, a rewarded ad or openPaintingTask, which skips task ids
 * held in processingTaskIds.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.ixvonix.lib.AdConfig2;
import com.ixvonix.lib.AdLoader;
import com.ixvonix.lib.RewardedAdManager;
import com.ixvonix.lib.NativeAdManager;
import com.ixvonix.lib.AdSpaceRegistry;
import com.ixvonix.lib.AdsFlags;
import com.ixvonix.lib.AppLog;
import com.ixvonix.lib.BadgeViewModel;
import com.ixvonix.lib.BadgeViewModelFactory;
import com.ixvonix.lib.BannerThemes;
import com.ixvonix.lib.BaseFragment;
import com.ixvonix.lib.BillingViewModel;
import com.ixvonix.lib.BundleFactory;
import com.ixvonix.lib.EmptyClickListener;
import com.ixvonix.lib.CloudSyncManager;
import com.ixvonix.lib.HalloweenDailyViewModel;
import com.ixvonix.lib.DailyBadgeAdapter;
import com.ixvonix.lib.DeviceUtils;
import com.ixvonix.lib.DialogShowHelper;
import com.ixvonix.lib.DiamondViewModel;
import com.ixvonix.lib.DiamondViewModelFactory;
import com.ixvonix.lib.DispatchClickListener;
import com.ixvonix.lib.AnimatedGifTask;
import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.ListScreenBinding;
import com.ixvonix.lib.LogUtil;
import com.ixvonix.lib.PaintingTaskListAdapter;
import com.ixvonix.lib.PaintingTaskManager;
import com.ixvonix.lib.PreferenceUtils;
import com.ixvonix.lib.RewardAdCallback2;
import com.ixvonix.lib.PuzzleViewModel;
import com.ixvonix.lib.PuzzleViewModelFactory;
import com.ixvonix.lib.DispatchListener;
import com.ixvonix.lib.RewardTask;
import com.ixvonix.lib.StateHolder;
import com.ixvonix.lib.TimeUtils;
import com.ixvonix.lib.ToastHelper;
import com.norsalix.art.activity.ChristmasPromotionActivity;
import com.norsalix.art.activity.ModuleDetailActivity;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.ad.AdManager;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.database.entity.UnlockTaskInfo;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.norsalix.art.view.LoadingView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;

/**
 * The view binding, the adapter and the ad loader are all tied to the view lifecycle. Fields fed
 * by LiveData observers (isSubscribed, unlockTaskList) hold the latest values, and the click
 * routing reads them.
 */
public final class DailyBadgeFragment extends BaseFragment {

    /**
     * Log tag, passed to the log helpers when a task launch or detail request is skipped.
     */
    public static final String TAG = DailyBadgeFragment.class.getSimpleName();
    /**
     * Tag for the low-pumpkin dialog, which is shown on the child fragment manager.
     */
    private static final String TAG_PUMPKIN_PROPS_LOW_DIALOG = "pumpkinPropsLowFragment";
    /**
     * Tag for the one-time pumpkin reward dialog shown in onViewCreated.
     */
    private static final String TAG_PUMPKIN_PROPS_DIALOG = "reward_pumpkin";
    /**
     * Tag for the dialog that shows a lit daily badge.
     */
    private static final String TAG_BADGE_LIGHT_DIALOG = "daily_badge_unlock";

    /**
     * Preference key that gates the one-time pumpkin grant in onViewCreated. Once set to true, the
     * grant and its dialog are never shown again on this install.
     */
    private static final String DAILY_BADGE_UNLOCK_FLAG = "prefAlreadyGetHalloweenDailyReward";
    /**
     * Amount shown by the first-visit reward dialog. It equals the 300 added at that visit and the
     * 300 the task click handler requires before unlocking.
     */
    private static final int DAILY_BADGE_UNLOCK_PROPS_COUNT = 300;

    /**
     * Assigned in onCreateView. Code that touches views (setLoadingVisible, the pumpkin counter
     * observer) relies on the view having been created first.
     */
    public ListScreenBinding binding;
    /**
     * Stays null until onViewCreated. Observers registered in onCreate can fire earlier, so every
     * use is null-checked.
     */
    @Nullable
    public DailyBadgeAdapter adapter;

    /**
     * Created lazily on the first getUnlockViewModel call. It answers badge availability and
     * exposes the status LiveData that drives the list.
     */
    @NotNull
    public final ViewModelLazy unlockViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(
            this, Reflection.getOrCreateKotlinClass(StateHolder.class),
            new FragmentViewModelStoreProvider(new FragmentProvider(this)), null
    );

    /**
     * Assigned in onCreate. onUnlockClick dereferences it without a null check, so unlock routing
     * must not run before onCreate.
     */
    public BillingViewModel billingViewModel;
    /**
     * Mirrors the billing subscribed LiveData. When true, the diamond cost in onUnlockClick is
     * halved.
     */
    public boolean isSubscribed;

    /**
     * Source of the pumpkin prop count and of the calls that add or remove pumpkins and record
     * unlocked tasks or lit badges.
     */
    @NotNull
    public final ViewModelLazy coinViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(
            this, Reflection.getOrCreateKotlinClass(HalloweenDailyViewModel.class),
            new ParentViewModelStoreProvider(new ParentFragmentProvider(this)), null
    );

    /**
     * Provides the LiveData list of unlock task records that is copied into unlockTaskList.
     */
    public PuzzleViewModel taskViewModel;

    /**
     * Set in onCreate. A null value makes onUnlockClick treat any diamond price as unaffordable.
     */
    @Nullable
    public DiamondViewModel diamondHelper;

    @NotNull
    public final ViewModelLazy rewardViewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(
            this, Reflection.getOrCreateKotlinClass(BannerThemes.class),
            new OwnerViewModelStoreProvider(new OwnerFragmentProvider(this)), null
    );

    /**
     * Loaded in showEnterAd, flagged resumed or paused by onResume and onPause, and released in
     * onDestroyView.
     */
    @NotNull
    public AdLoader adLoader = AdSpaceRegistry.getUnlockSpace();

    /**
     * Task ids to ignore. openPaintingTask and showTaskDetail both return early, with only a log
     * line, for an id in this set.
     */
    @NotNull
    public final LinkedHashSet<String> processingTaskIds = new LinkedHashSet<>();
    /**
     * Replaced on each emission of the unlock task LiveData. A diamond-priced task whose id
     * appears here opens without charging again.
     */
    @NotNull
    public List<UnlockTaskInfo> unlockTaskList = new ArrayList<>();
    /**
     * Records the badge key of the task most recently launched through openPaintingTask.
     */
    @NotNull
    public String referenceBadgeKey = "";
    /**
     * Formats a task's daily time, which is stored in seconds and multiplied by 1000 first, as a
     * year-month-day string for the painting activity.
     */
    @NotNull
    public final SimpleDateFormat dateFormat =
            new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    /**
     * Created on the first low-pumpkin prompt and reused afterwards, so the same non-cancelable
     * dialog instance is shown each time.
     */
    @Nullable
    public LowPumpkinDialog pumpkinDialog;

    /**
     * Each animator set is built lazily by its factory on the first call to its getter.
     */
    @NotNull
    public final Lazy animatorSet1$delegate = LazyKt.lazy(AnimatorSetFactoryOne.INSTANCE);

    @NotNull
    public final Lazy animatorSet2$delegate = LazyKt.lazy(AnimatorSetFactoryTwo.INSTANCE);

    /**
     * The click handler checks whether this set is running before starting the unlock animation,
     * so a second unlock cannot stack another animation on top.
     */
    @NotNull
    public final Lazy animatorSet3$delegate = LazyKt.lazy(AnimatorSetFactoryThree.INSTANCE);

    /**
     * On first access it yields an AdCountdownTimer bound to this fragment, through
     * AdCountdownFactory.
     */
    @NotNull
    public final Lazy adapterProvider$delegate = LazyKt.lazy(new AdCountdownFactory());

    /**
     * Attached to the adapter in onViewCreated. Only onTaskClick and onDailyBadgeClick do work;
     * every other callback is empty.
     */
    @NotNull
    public final PaintingTaskListAdapter.OnTaskClickListener onItemClickListener =
            new PaintingTaskListAdapter.OnTaskClickListener() {
                @Override
                public final void onTaskClick(@NotNull Point point, @NotNull PaintingTaskBrief brief) {
                    // The preview hook runs on every tap, before the activity check and the unlock
                    // decision.
                    PaintingTaskListAdapter.TaskListener.Defaults.handleTaskPreview(brief, point);
                    FragmentActivity activity = DailyBadgeFragment.this.getActivity();
                    if (activity == null) {
                        return;
                    }
                    // The task has not been unlocked with pumpkins yet. A null prop count counts
                    // as 0; for example, 299 props opens the low-pumpkin dialog, while 300 or more
                    // unlocks the task.
                    if (!brief.isUnlockDailyBadge()) {
                        Number number = (Long) DailyBadgeFragment.this.getCoinViewModel().pumpkinProps.getValue();
                        if ((number == null ? Long.valueOf(0L) : number).longValue() >= 300L) {
                            EventLogger.logEvent(BundleFactory.bundleOf("from", "unlocked"),
                                    "Daily_Image_onClick");
                            // The source is set to "daily" before unlocking; onDailyTaskUnlocked
                            // later clears it for finished tasks.
                            UnlockSourceHolder.source = "daily";
                            // Spends the pumpkins, then records the unlocked task id, both through
                            // the shared coin view model.
                            DailyBadgeFragment.this.getCoinViewModel().removePumpkins(activity);
                            DailyBadgeFragment.this.getCoinViewModel().addUnlockTask(activity, brief.getId());
                            DailyBadgeAdapter dailyAdapter = DailyBadgeFragment.this.adapter;
                            if (dailyAdapter != null) {
                                // Reloads the adapter's unlocked-id set from preferences so the
                                // rows reflect the unlock just recorded.
                                dailyAdapter.unlockedTaskIds =
                                        PreferenceUtils.getStringSet(dailyAdapter.context, "prefHalloweenDailyUnlockTaskIdSet");
                            }
                            // Marks the brief in memory, so the next tap on it takes the else
                            // branch into onUnlockClick.
                            brief.setUnlockDailyBadge(true);
                            // Posting to ivRight's message queue runs the animation after pending
                            // layout passes. The animation is skipped while animatorSet3 is still
                            // running.
                            if (!DailyBadgeFragment.this.getAnimatorSet3().isRunning()) {
                                DailyBadgeFragment.this.binding.ivRight.post(
                                        new AnimatedGifTask(16, DailyBadgeFragment.this, point, brief));
                            }
                        } else {
                            EventLogger.logEvent(BundleFactory.bundleOf("from", "locked"),
                                    "Daily_Image_onClick");
                            DailyBadgeFragment.showPumpkinLowDialog(DailyBadgeFragment.this, activity);
                        }
                    } else {
                        // An already unlocked task goes through the same routing as any other
                        // unlock.
                        EventLogger.logEvent(BundleFactory.bundleOf("", "unlocked"),
                                "Daily_Image_onClick");
                        UnlockSourceHolder.source = "daily";
                        DailyBadgeFragment.this.onUnlockClick(brief);
                    }
                }

                @Override
                public final void onDailyBadgeClick(@NotNull PaintingTaskBrief brief) {
                    FragmentActivity activity = DailyBadgeFragment.this.getActivity();
                    if (activity == null) {
                        return;
                    }
                    if (DailyBadgeFragment.this.getUnlockViewModel().isBadgeAvailable(brief.getReferenceBadgeKey())) {
                        // The daily time is in seconds. For example, a dailyTime of 1000 becomes
                        // 1,000,000 ms, and taps before that instant get the time tip.
                        if (TimeUtils.currentTimeMillis() >= brief.getDailyTime() * 1000L) {
                            // The lit flag is set on the brief first and then saved through the
                            // coin view model under the badge key.
                            brief.setLightBadge(true);
                            DailyBadgeFragment.this.getCoinViewModel().addLightBadge(activity, brief.getReferenceBadgeKey());
                            // The dialog is shown on the child fragment manager, so it belongs to
                            // this fragment rather than to the activity.
                            BaseDialogFragment lightDialog = DailyBadgeDialog.BadgeDialogFactory.newInstance(
                                    brief.getDailyBadgeLightUrl(), new LightBadgeCallback(DailyBadgeFragment.this));
                            FragmentManager childFragmentManager = DailyBadgeFragment.this.getChildFragmentManager();
                            lightDialog.show(childFragmentManager, TAG_BADGE_LIGHT_DIALOG);
                        } else {
                            // A duration of 0 is Toast.LENGTH_SHORT.
                            Toast.makeText(activity,
                                    activity.getResources().getString(R.string.daily_badge_time_tips),
                                    0).show();
                        }
                    } else {
                        Toast.makeText(activity,
                                activity.getResources().getString(R.string.unlock_daily_badge_tips),
                                0).show();
                    }
                    EventLogger.logEvent(BundleFactory.bundleOf("from", "daily_badge"),
                            "Image_onClick");
                    EventLogger.logImageClick(brief.getId());
                }

                @Override
                public final void onHeaderChanged(boolean visible, @Nullable View view, @Nullable View view1) {}

                @Override
                public final void onListEmpty() {}

                @Override
                public final void onScroll(float dx, float dy) {}

                @Override
                public final void onTaskPreviewReady(@NotNull int[] location, @NotNull PaintingTaskBrief brief,
                        int position, boolean animate, @NotNull Bitmap bitmap, boolean fromCache) {}

                @Override
                public final void onLoadMore() {}

                @Override
                public final void onTaskLongClick(@NotNull PaintingTaskBrief task, boolean selected) {}

                @Override
                public final void onFooterClick() {}

                @Override
                public final void onRetryClick() {}

                @Override
                public final void onTaskShare(int position, @NotNull PaintingTaskBrief task) {}

                @Override
                public final void onBannerClick() {}

                @Override
                public final void onTaskDelete(int position, @NotNull PaintingTaskBrief task) {}
            };

    public DailyBadgeFragment() {
        super();
    }

    /**
     * For a finished task, this opens the detail dialog and clears the unlock source. Otherwise it
     * marks the task unlocked, redraws the whole list and passes the task to onUnlockClick, which
     * checks the execute status again.
     */
    public static final void onDailyTaskUnlocked(DailyBadgeFragment fragment, PaintingTaskBrief brief) {
        if (brief.getExecuteStatus() == ExecuteStatus.Done) {
            fragment.showTaskDetail(brief);
            UnlockSourceHolder.source = null;
        } else {
            brief.setUnlockDailyBadge(true);
            RecyclerView.Adapter recyclerAdapter = fragment.adapter;
            if (recyclerAdapter != null) {
                recyclerAdapter.notifyDataSetChanged();
            }
            fragment.onUnlockClick(brief);
        }
    }

    /**
     * The dialog is created only once, made non-cancelable and given a RewardAdCallback2 for this
     * fragment and activity. On later calls the existing instance is reused.
     */
    public static final void showPumpkinLowDialog(DailyBadgeFragment fragment, FragmentActivity activity) {
        if (fragment.pumpkinDialog == null) {
            RewardAdCallback2 callback = new RewardAdCallback2(fragment, activity);
            LowPumpkinDialog dialog = new LowPumpkinDialog();
            dialog.setCancelable(false);
            dialog.listener = callback;
            fragment.pumpkinDialog = dialog;
        }
        LowPumpkinDialog dialog = fragment.pumpkinDialog;
        // Showing is skipped while the dialog is already added, so repeated taps never show it
        // twice.
        if (!(dialog != null && dialog.isAdded())) {
            if (dialog != null) {
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                dialog.show(childFragmentManager, TAG_PUMPKIN_PROPS_LOW_DIALOG);
            }
        }
    }

    public final HalloweenDailyViewModel getCoinViewModel() {
        return (HalloweenDailyViewModel) coinViewModel.getValue();
    }

    /**
     * Animated tasks always get the anim type, and the remote-config test only chooses between the
     * interstitial and the special-card type. The result is the key passed to
     * AdConfig2.needToShowAd.
     */
    public final String getAdUnlockType(PaintingTaskBrief task) {
        if (task.isAnimTask()) {
            return "ad_unlock_anim";
        }
        if (FirebaseRemoteConfigManager.Companion.getInstance().isUnlockAdAbtestInter()) {
            return "ad_unlock_inter";
        }
        return "ad_special_card";
    }

    public final AnimatorSet getAnimatorSet1() {
        return (AnimatorSet) animatorSet1$delegate.getValue();
    }

    public final AnimatorSet getAnimatorSet2() {
        return (AnimatorSet) animatorSet2$delegate.getValue();
    }

    public final AnimatorSet getAnimatorSet3() {
        return (AnimatorSet) animatorSet3$delegate.getValue();
    }

    public final StateHolder getUnlockViewModel() {
        return (StateHolder) unlockViewModel.getValue();
    }

    /**
     * Lazy initializer for adapterProvider$delegate. Its arity of 0 matches Function0.
     */
    private final class AdCountdownFactory extends Lambda implements Function0 {
        @Override
        public final Object invoke() {
            return new AdCountdownTimer(DailyBadgeFragment.this);
        }

        AdCountdownFactory() {
            super(0);
        }
    }

    /**
     * Launches the painting activity unless the activity is gone or the task id is in
     * processingTaskIds. In the skipped case nothing changes except a log line.
     */
    public final void openPaintingTask(PaintingTaskBrief paintingTask) {
        FragmentActivity parentActivity = getActivity();
        if (parentActivity == null) {
            return;
        }

        String taskId = paintingTask.getId();

        if (processingTaskIds.contains(taskId)) {
            LogUtil.publishConcatenated("Task ", taskId, " is in processing.", TAG);
        } else {
            // The badge key is recorded only when a launch actually happens.
            this.referenceBadgeKey = paintingTask.getReferenceBadgeKey();
            Intent paintingIntent = PaintingTaskActivity.newIntent(parentActivity, paintingTask, "module_detail");
            // The task's daily time in seconds is turned into milliseconds and formatted with
            // dateFormat for the daily_date extra.
            paintingIntent.putExtra("daily_date", this.dateFormat.format(Long.valueOf(paintingTask.getDailyTime() * 1000L)));
            safedkStartActivity(this, paintingIntent);
        }
    }

    /**
     * Returns false when enter ads are off and no server check is asked for, or when there is no
     * activity. Otherwise it reports whether markEnterAdShown has stored this task id in the
     * preference set.
     */
    public final boolean isEnterAdShown(@NotNull final String taskId, boolean needCheckAdServer) {
        boolean shown;
        Activity activity;
        HashSet set;

        if (!AdsFlags.enterAdEnabled && !needCheckAdServer) {
            return false;
        }

        activity = getActivity();
        if (activity == null) {
            return false;
        }
        set = PreferenceUtils.getStringSet(activity, "prefTaskIdSetShownEnterAd");
        shown = set.contains(taskId);
        return shown;
    }

    /**
     * Preloads the unlock ads so that one may be ready when a task is tapped. onViewCreated calls
     * it unless ads are disabled.
     */
    public final void showEnterAd() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // With Max mediation a single rewarded ad is loaded. Otherwise the reward-task ad
            // chain and a native ad are started.
            if (AdManager.isMaxMediation("unlock")) {
                RewardedAdManager.load(activity, "unlock", false, 12);
            } else {
                AdManager.startAdChain(AdManager.INSTANCE, activity, "unlock", PaintingTaskListFragment.rewardTasks);
                NativeAdManager.Holder.instance.loadAd(getActivity(),
                        AdManager.getAdId("admob_native_ad_enter_detail_sepcial"), false);
            }
            // Runs in both branches, so the unlock ad space is always requested as well.
            adLoader.load(activity, null);
        }
    }

    /**
     * Checks run in this order: a finished task opens its detail dialog; a Halloween task opens
     * directly for a current subscriber; a task with a diamond price goes to diamond handling; a
     * free task goes to the enter-ad handling.
     */
    public final void onUnlockClick(final PaintingTaskBrief paintingTask) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (paintingTask.getExecuteStatus() == ExecuteStatus.Done) {
            this.showTaskDetail(paintingTask);
        } else if (paintingTask.isCertainTask("Halloween") && this.billingViewModel.isSubscribedNow()) {
            this.openPaintingTask(paintingTask);
        } else {
            if (paintingTask.getDiamondPrice() > 0) {
                boolean needOpen = false;
                // A linear scan of the purchased records. A match means the diamonds were already
                // paid, so the task opens directly.
                for (UnlockTaskInfo unlockTask : this.unlockTaskList) {
                    if (Intrinsics.areEqual(unlockTask.taskId, paintingTask.getId())) {
                        needOpen = true;
                        break;
                    }
                }
                boolean canAfford;
                int cost;
                if (needOpen) {
                    this.openPaintingTask(paintingTask);
                } else {
                    if (this.isSubscribed) {
                        // Integer division. For example, a price of 15 costs a subscriber 7, and a
                        // price of 1 costs a subscriber 0.
                        cost = paintingTask.getDiamondPrice() / 2;
                    } else {
                        cost = paintingTask.getDiamondPrice();
                    }
                    canAfford = this.diamondHelper != null && this.diamondHelper.hasEnoughDiamonds(cost);
                    if (canAfford) {
                        FragmentActivity confirmActivity = getActivity();
                        if (confirmActivity != null) {
                            // The confirm dialog carries the cost, and DiamondUnlockCallback
                            // receives the cost, the task and the activity that will be used once
                            // the user confirms.
                            DiamondPurchaseConfirmDialog confirmDialog = DiamondPurchaseConfirmDialog.Factory.newInstance(cost);
                            confirmDialog.listener = new DiamondUnlockCallback(this, cost, paintingTask, confirmActivity);
                            FragmentManager supportFragmentManager = confirmActivity.getSupportFragmentManager();
                            confirmDialog.show(supportFragmentManager, "diamond_confirm");
                        }
                    } else {
                        // The store dialog is offered only when in-app diamond purchase is
                        // available. The insufficient-diamond toast is shown in either case.
                        if (StoreDialogFragment.Factory.isIabDiamondAvailable(activity)) {
                            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                            DialogShowHelper.showStoreDialog(supportFragmentManager,
                                    "parentActivity.supportFragmentManager", "purchase",
                                    supportFragmentManager, "promotion_store_dialog");
                        }
                        ToastHelper.Companion.makeText(activity, R.string.diamond_insufficient, 1).show();
                    }
                }
            } else {
                // The ad path applies only while enter ads are enabled and this task has not yet
                // been recorded as having shown one; otherwise the task opens directly.
                if (AdsFlags.enterAdEnabled && !this.isEnterAdShown(paintingTask.getId(), false)) {
                    // For a non-VIP user, a task with subscript 6 opens the promotion screen
                    // instead of unlocking.
                    if (paintingTask.getSubScript() == 6 && AdsFlags.enterAdEnabled && !AdsFlags.isVip) {
                        safedkStartActivity(this, ChristmasPromotionActivity.IntentFactory.buildIntent(
                                activity, false, "4.99usd_week", null, "vip", 48));
                    } else {
                        if (FirebaseRemoteConfigManager.getInstance(activity).isUnlockAdRewardTestEnabled()
                                && this.isEnterAdShown(paintingTask.getId(), true)) {
                            if (RewardedAdManager.isReady("continue")) {
                                RewardedAdManager.show(new com.ixvonix.lib.AdManager.AdEventListener() {
                                    @Override
                                    public final void onAdClosed() {
                                        DailyBadgeFragment.this.openPaintingTask(paintingTask);
                                    }
                                }, "continue", false);
                            } else {
                                this.openPaintingTask(paintingTask);
                            }
                        } else {
                            String adUnlockType = this.getAdUnlockType(paintingTask);
                            // When the ad config needs no ad for this unlock type, the task opens
                            // without one.
                            if (!AdConfig2.needToShowAd(activity, adUnlockType, true)) {
                                this.openPaintingTask(paintingTask);
                            } else {
                                String id = paintingTask.getId();
                                Activity mainActivity = getActivity();
                                if (mainActivity != null) {
                                    getUnlockViewModel();
                                    Application application = mainActivity.getApplication();
                                    // The task id is saved as the next task to show before any ad
                                    // starts.
                                    PaintingTaskManager.PaintingTaskStore.saveNextShowTask(
                                            PaintingTaskManager.STORE, application, id);
                                }
                                if (AdManager.isMaxMediation("unlock")) {
                                    // A mutable boolean box handed to the reward callback, so the
                                    // callback can keep state of its own across ad events.
                                    Ref.BooleanRef openState = new Ref.BooleanRef();
                                    UnlockRewardCallback rewardCallback =
                                            new UnlockRewardCallback(this, activity, openState, paintingTask);
                                    // A ready ad gets the listener and is shown at once. Otherwise
                                    // the ad is loaded, the listener is attached anyway, and a
                                    // timer starts while the loading view is visible.
                                    if (RewardedAdManager.isReady("unlock")) {
                                        RewardedAdManager.setListener(rewardCallback, "unlock");
                                        RewardedAdManager.show("unlock");
                                        EventLogger.logEvent("RewardVideo_SpecialCard_show");
                                    } else {
                                        RewardedAdManager.load(activity, "unlock", false, 12);
                                        RewardedAdManager.setListener(rewardCallback, "unlock");
                                        new DailyBadgeRewardTimer(this, activity).start();
                                        setLoadingVisible(true);
                                    }
                                } else {
                                    Ref.BooleanRef openState = new Ref.BooleanRef();
                                    RewardedUnlockCallback unlockCallback =
                                            new RewardedUnlockCallback(this, activity, openState, paintingTask);
                                    List<RewardTask> rewardList = PaintingTaskListFragment.rewardTasks;
                                    // This branch checks every reward task for a ready ad. If none
                                    // is ready, it restarts the ad chain and hands the same unlock
                                    // callback to AdUnlockTimer2.
                                    if (AdManager.isAnyAdReady(activity, rewardList)) {
                                        AdManager.showAd(activity, "unlock", ModuleDetailActivity.unlockAdLocations,
                                                unlockCallback);
                                        EventLogger.logEvent("RewardVideo_SpecialCard_show");
                                    } else {
                                        AdManager.startAdChain(AdManager.INSTANCE, activity, "unlock", rewardList);
                                        NativeAdManager.Holder.instance.loadAd(activity,
                                                AdManager.getAdId("admob_native_ad_enter_detail_sepcial"), false);
                                        new AdUnlockTimer2(this, activity, unlockCallback).start();
                                        setLoadingVisible(true);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    this.openPaintingTask(paintingTask);
                }
            }
        }
    }

    /**
     * 8 is View.GONE and 0 is View.VISIBLE.
     */
    public final void setLoadingVisible(final boolean visible) {
        int visibility = 8;
        LoadingView loadingView = binding.loadingView;
        if (visible) {
            visibility = 0;
        }
        loadingView.setVisibility(visibility);
    }

    @Override
    public final void onCreate(@Nullable final Bundle savedInstanceState) {
        Activity parentActivity;
        super.onCreate(savedInstanceState);
        parentActivity = getActivity();
        if (parentActivity == null) {
            // With no activity the fragment can't build its view models, so creation fails through
            // sneakyThrow.
            throw sneakyThrow(new Exception("Invalid activity"));
        }
        // Scoped to this fragment through ViewModelProvider(this). The observer below is bound to
        // the fragment's lifecycle, not the view's, so it can fire before the adapter exists.
        billingViewModel = new ViewModelProvider(this).get(BillingViewModel.class);
        LiveData subscribed = billingViewModel.subscribed;
        final class SubscriptionObserver extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object value) {
                Boolean subscribedNow = (Boolean) value;
                DailyBadgeFragment.this.isSubscribed = subscribedNow;
                PaintingTaskListAdapter taskAdapter = DailyBadgeFragment.this.adapter;
                if (taskAdapter != null) {
                    // The discount flag is set on the adapter, and the full redraw that follows
                    // shows the new prices.
                    taskAdapter.discounted = subscribedNow;
                }
                RecyclerView.Adapter recyclerAdapter = DailyBadgeFragment.this.adapter;
                if (recyclerAdapter != null) {
                    recyclerAdapter.notifyDataSetChanged();
                }
                return Unit.INSTANCE;
            }

            SubscriptionObserver() {
                super(1);
            }
        }
        subscribed.observe(this, new FunctionObserver(new SubscriptionObserver()));
        Application mainActivity = parentActivity.getApplication();
        // Each view model factory receives the Application, not the activity.
        taskViewModel = new ViewModelProvider(this, new PuzzleViewModelFactory(mainActivity)).get(PuzzleViewModel.class);
        final class UnlockListObserver extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object value) {
                List list = (List) value;
                // The list is stored first, so onUnlockClick sees it even while the adapter is
                // still null, and then it is pushed to the adapter if one exists.
                DailyBadgeFragment.this.unlockTaskList = list;
                PaintingTaskListAdapter taskAdapter = DailyBadgeFragment.this.adapter;
                if (taskAdapter != null) {
                    taskAdapter.updateUnlockTasks(DailyBadgeFragment.this.unlockTaskList);
                }
                return Unit.INSTANCE;
            }

            UnlockListObserver() {
                super(1);
            }
        }
        taskViewModel.getUnlockTaskInfoLiveData().observe(this, new FunctionObserver(new UnlockListObserver()));
        Application activity2 = parentActivity.getApplication();
        diamondHelper = new ViewModelProvider(this, new DiamondViewModelFactory(activity2)).get(DiamondViewModel.class);
        Application application = parentActivity.getApplication();
        BadgeViewModel badgeViewModel = new ViewModelProvider(this, new BadgeViewModelFactory(application)).get(BadgeViewModel.class);
    }

    @Override
    @NotNull
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Each required child is looked up in turn. id always holds the view being looked up, so a
        // failure reports the first missing view by its resource name.
        View view = inflater.inflate(R.layout.fragment_daily_badge, container, false);
        int id = R.id.animation_iv1;
        AppCompatImageView animationIv1 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.animation_iv1);
        if (animationIv1 != null) {
            id = R.id.animation_iv2;
            AppCompatImageView animationIv2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.animation_iv2);
            if (animationIv2 != null) {
                id = R.id.animation_iv3;
                AppCompatImageView animationIv3 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.animation_iv3);
                if (animationIv3 != null) {
                    id = R.id.cancel_rule_iv;
                    AppCompatImageView cancelRuleIv = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.cancel_rule_iv);
                    if (cancelRuleIv != null) {
                        id = R.id.loading_ad_view;
                        LoadingView loadingAdView = (LoadingView) ViewBindings.findChildViewById(view, R.id.loading_ad_view);
                        if (loadingAdView != null) {
                            id = R.id.pumpkin_count_tv;
                            AppCompatTextView pumpkinCountTv = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.pumpkin_count_tv);
                            if (pumpkinCountTv != null) {
                                id = R.id.pumpkin_iv;
                                AppCompatImageView pumpkinIv = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.pumpkin_iv);
                                if (pumpkinIv != null) {
                                    id = R.id.refresh_layout;
                                    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.refresh_layout);
                                    if (refreshLayout != null) {
                                        id = R.id.rule_iv;
                                        AppCompatImageView ruleIv = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.rule_iv);
                                        if (ruleIv != null) {
                                            id = R.id.rule_view;
                                            AppCompatImageView ruleView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.rule_view);
                                            if (ruleView != null) {
                                                id = R.id.rv_paint_list;
                                                RecyclerView paintList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_paint_list);
                                                if (paintList != null) {
                                                    ConstraintLayout root;
                                                    // The binding keeps every view found above. The root
                                                    // layout becomes the fragment's view.
                                                    binding = new ListScreenBinding(root = (ConstraintLayout) view, animationIv1,
                                                            animationIv2, animationIv3, cancelRuleIv, loadingAdView,
                                                            pumpkinCountTv, pumpkinIv, refreshLayout, ruleIv, ruleView,
                                                            paintList);
                                                    return root;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        // Thrown only when one of the required views is absent from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releasing here ties the ad loader to the view's lifetime rather than the fragment's.
        adLoader.release();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The resumed flag tells the ad loader whether the screen is in the foreground.
        adLoader.isResumed = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        adLoader.isResumed = true;
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        FragmentActivity activity;
        GridLayoutManager gridLayoutManager;
        activity = getActivity();
        if (activity == null) {
            return;
        }

        if (!FeatureFlags.adsDisabled) {
            showEnterAd();
        }
        DailyBadgeAdapter dailyAdapter = new DailyBadgeAdapter(activity);
        adapter = dailyAdapter;
        dailyAdapter.taskListener = onItemClickListener;
        binding.recyclerView.setAdapter(dailyAdapter);
        // Phones get 2 columns and tablets 4.
        int defaultSpan = DeviceUtils.isTablet(getContext()) ? 4 : 2;
        gridLayoutManager = new GridLayoutManager(activity, defaultSpan);
        // 1 is the vertical orientation.
        gridLayoutManager.setOrientation(1);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // View type 0 (the header) spans the full row and other items span one column. On
                // a phone the header takes both columns and tasks fill two per row. With no
                // adapter the type is -1, so the span is 1.
                DailyBadgeAdapter taskAdapter = DailyBadgeFragment.this.adapter;
                return (taskAdapter != null ? taskAdapter.getItemViewType(position) : -1) == 0
                        ? DeviceUtils.isTablet(DailyBadgeFragment.this.getContext()) ? 4 : 2
                        : 1;
            }
        });
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        LiveData coins = getCoinViewModel().pumpkinProps;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        final class PumpkinCountObserver extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object value) {
                Long count = (Long) value;
                // Shows the current pumpkin prop count as text.
                DailyBadgeFragment.this.binding.tvTitle.setText(String.valueOf(count));
                return Unit.INSTANCE;
            }

            PumpkinCountObserver() {
                super(1);
            }
        }
        coins.observe(viewLifecycleOwner, new FunctionObserver(new PumpkinCountObserver()));
        // statusLiveData is a lazy whose value is the MutableLiveData of list states.
        // PagedListHandler receives each emission together with this fragment and the activity.
        LiveData uiState = (MutableLiveData) getUnlockViewModel().statusLiveData.getValue();
        uiState.observe(getViewLifecycleOwner(), new FunctionObserver(new PagedListHandler(activity, this)));
        PaintingTaskListAdapter taskAdapter = adapter;
        if (taskAdapter != null) {
            getUnlockViewModel();
            // Badge header item followed by placeholder task items
            ArrayList<PaintingTaskBrief> list = new ArrayList<>();
            list.add(new PaintingTaskBrief("badge_id", null, null, null, null, null, null, null, null, null, 0,
                    "2024-09-12", 0, 0, 0, 0, null, 0, null, null, 0, 0, null, null, null, null, null, null, 0, 0L, 0,
                    null, 0, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, 0L, -2050, 2097151, null));
            // Ten placeholder entries follow the header. All of them share the id invalid_id.
            for (int i = 0; i < 10; i++) {
                list.add(new PaintingTaskBrief("invalid_id", null, null, null, null, null, null, null, null, null, 0,
                        "2024-09-12", 0, 0, 0, 0, null, 0, null, null, 0, 0, null, null, null, null, null, null, 0, 0L,
                        0, null, 0, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, 0L, -2050, 2097151, null));
            }
            taskAdapter.setItems(list);
        }
        // Each dispatch listener gets this fragment plus a fixed code that picks its action.
        binding.srlPullRefresh.setOnRefreshListener(new DispatchListener(this, 18));
        binding.ivTopStart.setOnClickListener(new EmptyClickListener(this, 8));
        binding.ivLeft.setOnClickListener(new DispatchClickListener(this, 4));
        getUnlockViewModel();
        // The flag is written before the pumpkins are added and the dialog is shown. After that, a
        // later visit finds it true and skips the grant.
        if (!PreferenceUtils.getBoolean(activity, DAILY_BADGE_UNLOCK_FLAG, false)) {
            getUnlockViewModel();
            PreferenceUtils.putBoolean(activity, DAILY_BADGE_UNLOCK_FLAG, true);
            getCoinViewModel().addPumpkins(activity, 300L);
            BaseDialogFragment rewardDialog = DailyBadgeDialog2.BadgeDialogFactory.newInstance(DailyBadgeFragment.DAILY_BADGE_UNLOCK_PROPS_COUNT);
            FragmentManager childFragmentManager = getChildFragmentManager();
            rewardDialog.show(childFragmentManager, DailyBadgeFragment.TAG_PUMPKIN_PROPS_DIALOG);
        }
        EventLogger.logEvent("Daily_Page_onCreate");
    }

    /**
     * Shows a non-cancelable detail dialog on the activity's fragment manager. A task id in
     * processingTaskIds is only logged.
     */
    public final void showTaskDetail(PaintingTaskBrief paintingTask) {
        FragmentActivity parentActivity;
        if (processingTaskIds.contains(paintingTask.getId())) {
            AppLog.debug(TAG, "Task " + paintingTask.getId() + " is in processing.");
        } else {
            parentActivity = getActivity();
            if (parentActivity == null) {
                return;
            }
            TaskDetailDialog taskDetailDialog = TaskDetailDialog.Factory.newInstance(paintingTask.getId(), paintingTask, 2);
            taskDetailDialog.setCancelable(false);
            FragmentManager supportFragmentManager = parentActivity.getSupportFragmentManager();
            taskDetailDialog.show(supportFragmentManager, "task_detail_dialog");
        }
    }

    /**
     * Records the id when enter ads or the reward test are enabled. The set is read, extended and
     * written back, then a shared-preference upload is started, or a login prompt is shown. A
     * duplicate id leaves the set unchanged but still writes and syncs it.
     */
    public final void markEnterAdShown(@NotNull final String taskId, boolean needCheckAdServer) {
        Activity activity = getActivity();
        if (activity == null) {
        } else if (AdsFlags.enterAdEnabled || FirebaseRemoteConfigManager.getInstance(activity).isUnlockAdRewardTestEnabled()) {
            HashSet set = PreferenceUtils.getStringSet(activity, "prefTaskIdSetShownEnterAd");
            set.add(taskId);
            PreferenceUtils.putStringSet(activity, "prefTaskIdSetShownEnterAd", set);
            CloudSyncManager.uploadDataOrPromptLogin(activity, "type_shared_preference");
        } else {
        }
    }

    /**
     * Logs the call. It returns on a null intent, and otherwise runs the ad-click check on the
     * intent before starting the activity through the fragment.
     */
    public static void safedkStartActivity(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        fragment.startActivity(intent);
    }

    /**
     * Has an empty body, so calling it has no effect.
     */
    public final void refresh() {}

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of type erasure the cast to T is not checked at run time, so the original
        // throwable is thrown unchanged. The declared return type lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }

}
