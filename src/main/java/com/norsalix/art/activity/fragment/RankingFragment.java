/*
 * Shows a ranking screen with a list of ranking titles and a list of painting tasks, under a
 * collapsing app bar and a banner. onViewCreated binds the views, wires both adapters, builds the
 * view models, subscribes to their live data, and then queues idle handlers on the main looper.
 * Tapping a title selects it in the title adapter, redraws the banner and collapse title from that
 * RankingItem, and filters the shared ranking task cache by the item's key. getCurrentRankingKey
 * reads the same selection back. Task taps go through taskClickListener to openPaintingTask. That
 * method skips tasks listed in processingTaskIds; otherwise it records the launch in the task view
 * model and opens a jigsaw or painting screen.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.google.android.material.appbar.AppBarLayout;
import com.ixvonix.lib.AdTicketViewModel;
import com.ixvonix.lib.DiamondViewModelFactory;
import com.ixvonix.lib.BaseFragment;
import com.ixvonix.lib.BillingViewModel;
import com.ixvonix.lib.BlurTransformation;
import com.ixvonix.lib.TaskNavigator;
import com.ixvonix.lib.ConfigViewModel;
import com.ixvonix.lib.ContextUtils;
import com.ixvonix.lib.DiamondAddClickListener;
import com.ixvonix.lib.DiamondViewModel;
import com.ixvonix.lib.DispatchObserver;
import com.ixvonix.lib.EasterViewModel;
import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.HeaderClickListener;
import com.ixvonix.lib.ImageLoader;
import kotlin.collections.CollectionsKt;
import com.ixvonix.lib.LiveDataObserver3;
import com.ixvonix.lib.LogUtil;
import com.ixvonix.lib.LoginHelper;
import com.ixvonix.lib.PaintingTaskManager;
import com.ixvonix.lib.PuzzleDetailViewModel;
import com.ixvonix.lib.PuzzleViewModel;
import com.ixvonix.lib.RankingActivityIdleHandler;
import com.ixvonix.lib.RankingAdapter;
import com.ixvonix.lib.RankingDataObserver;
import com.ixvonix.lib.RankingIdleHandler;
import com.ixvonix.lib.RankingListAdapter;
import com.ixvonix.lib.SharedStateObserver;
import com.ixvonix.lib.TaskViewModelFactory;
import com.ixvonix.lib.AdTicketViewModelFactory;
import com.ixvonix.lib.ViewModelFactory2;
import com.ixvonix.lib.ViewModelFactory7;
import com.ixvonix.lib.ViewModelObserver;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.database.entity.UnlockTaskInfo;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.RankingItem;
import com.norsalix.art.view.LoadingView;
import com.norsalix.art.view.RankingBannerView;
import com.norsalix.art.view.RewardNotifyView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RankingFragment extends BaseFragment {
    /**
     * Used as the log tag when openPaintingTask ignores a tap on a task that is still processing.
     */
    public static final String TAG = PaintingTaskListContainerFragment.class.getSimpleName();
    /** Same as setLoadingVisible, under the names the unlock callbacks use. */
    public final void setLoadingViewVisibility(boolean isVisible) {
        setLoadingVisible(isVisible);
    }

    /**
     * Another alias of setLoadingVisible.
     */
    public final void showLoading(boolean isVisible) {
        setLoadingVisible(isVisible);
    }

    /** The name the current ranking is reported under: its key. */
    public final String getRankingName() {
        return getCurrentRankingKey();
    }

    /**
     * Hides with GONE, so the loading view takes no layout space while hidden. Calling this before
     * onViewCreated has bound loadingView throws the uninitialized-property exception instead of
     * doing nothing.
     */
    public final void setLoadingVisible(boolean isVisible) {
        LoadingView loadingView = this.loadingView;
        if (loadingView != null) {
            loadingView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("loadingView");
            throw null;
        }
    }

    /**
     * Returns the key of the row selected in the title adapter. Returns an empty string when
     * nothing is selected, when the position is outside the items, or when the key is null. For
     * example, position 5 with 3 items makes getOrNull return null. It throws if the title adapter
     * does not exist yet; onViewCreated calls it only after creating that adapter.
     */
    public final String getCurrentRankingKey() {
        RankingAdapter adapter = this.rankingTitleAdapter;
        RankingItem item = null;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rankingTitleAdapter");
            throw null;
        }
        Number selectedPosition = adapter.selectedPosition;
        if (selectedPosition != null) {
            item = (RankingItem) CollectionsKt.getOrNull(adapter.items, selectedPosition.intValue());
        }
        if (item != null) {
            String key = item.getKey();
            if (key != null) {
                return key;
            }
        }
        return "";
    }

    /**
     * The appBar check comes first, so a call made before the views are bound returns quietly
     * instead of throwing. After that, both lists go to row 0 and the bar is expanded so the
     * banner shows again.
     */
    public final void resetScrollPosition() {
        if (this.appBar == null) {
            return;
        }
        RecyclerView recyclerView = this.rvRankingTitle;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvRankingTitle");
            throw null;
        }
        recyclerView.scrollToPosition(0);
        RecyclerView recyclerView2 = this.rvRankingContent;
        if (recyclerView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvRankingContent");
            throw null;
        }
        recyclerView2.scrollToPosition(0);
        AppBarLayout appBarLayout = this.appBar;
        if (appBarLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appBar");
            throw null;
        }
        appBarLayout.setExpanded(true);
    }

    /** The scroll-to-top button's tap: both lists back to their first rows, the banner expanded. */
    @Override
    public void scrollToTop() {
        resetScrollPosition();
    }

    /**
     * The scroll-to-top button; onViewCreated gives it a HeaderClickListener built with this
     * fragment.
     */
    public AppCompatImageView ivScrollToTop;

    public AppBarLayout appBar;

    public AppCompatTextView tvCollapseTitle;

    public ConstraintLayout collapseBar;

    public LoadingView loadingView;

    public View notHighlightArea;

    public boolean isCollapsed;

    @Nullable
    public CountDownTimer unlockTimer;
    /** The wait-for-ad timer the unlock callbacks start. */
    public CountDownTimer countDownTimer;
    /** Subscribers' half diamond price; no subscription exists in this build. */
    public boolean halfPrice;
    /** Told when a long-press preview over the list opens (true) or closes (false). */
    public Function1<? super Boolean, Unit> onPreviewStateChanged;
    /** The view models under the names the unlock callbacks read; set in onViewCreated. */
    public DiamondViewModel diamondViewModel;
    public AdTicketViewModel adTicketViewModel;
    public BillingViewModel mBillingViewModel;
    public boolean isPendingUnlock;
    public boolean isUnlocking;

    @Nullable
    public PaintingTaskBrief pendingTask;

    /**
     * Starts as an empty list, never null.
     */
    @NotNull
    public List<UnlockTaskInfo> unlockTaskInfos = new ArrayList<>();

    /**
     * The task click listener is built here so the final field exists before onViewCreated hands
     * it to the content adapter.
     */
    public RankingFragment() {
        new Handler();
        this.taskClickListener = new RankingFragmentTaskClickListenerClosure(this);
    }

    /**
     * Ids of tasks being processed. openPaintingTask refuses any id in this set. The set holds
     * each id once, in insertion order.
     */
    @NotNull
    public final LinkedHashSet processingTaskIds = new LinkedHashSet<>();

    /**
     * Task list adapter; every task tap it reports goes to taskClickListener.
     */
    public RankingListAdapter rankingContentAdapter;

    /**
     * Title list adapter; its selectedPosition decides which ranking is current.
     */
    public RankingAdapter rankingTitleAdapter;

    public RecyclerView rvRankingContent;

    public RecyclerView rvRankingTitle;

    /**
     * Looked up without a not-null check, so this stays null if the layout has no
     * tv_diamond_count.
     */
    @Nullable
    public AppCompatTextView tvDiamondCount;

    /**
     * Task view model built with the ranking key and the source "ranking". openPaintingTask
     * records each launch through it and throws if it is unset.
     */
    public EasterViewModel model;

    public RankingBannerView rankingBannerView;

    /**
     * Scoped to the activity, so it is the same instance the host activity and its other fragments
     * get; its unlock-task info is observed here.
     */
    public PuzzleViewModel mainViewModel;

    /**
     * Same instance as diamondViewModel, so the fragment and the unlock callbacks read one diamond
     * count.
     */
    public DiamondViewModel rewardViewModel;

    /**
     * Same instance as adTicketViewModel.
     */
    public AdTicketViewModel adViewModel;

    /**
     * Its app settings and cache settings are observed for the view's lifetime.
     */
    public ConfigViewModel rankingListViewModel;

    /**
     * Optional in the layout; hidden with GONE when diamonds are switched off in FeatureFlags.
     */
    @Nullable
    public ConstraintLayout diamondAddContainer;
    public ViewGroup longClickContainer;

    @Nullable
    public Function1<? super Boolean, Unit> onResultListener;

    /**
     * Created in the constructor and shared with the content adapter.
     */
    @NotNull
    public final RankingFragmentTaskClickListenerClosure taskClickListener;

    /**
     * Returns before binding anything when there is no activity. Every unset field then throws on
     * its next read, including loadingView, the adapters and the lists. Required views are checked
     * not null, so a layout missing one of these ids fails at its lookup.
     */
    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity mActivity = (FragmentActivity) getActivity();
        if (mActivity == null) {
            return;
        }
        View findViewById = view.findViewById(R.id.app_bar);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.app_bar)");
        this.appBar = (AppBarLayout) findViewById;
        // Queued right after the app bar is bound. It runs only when the main looper's queue goes
        // idle, after this method has returned.
        Looper.myQueue().addIdleHandler(new RankingIdleHandler(this, 0));
        View findViewById2 = view.findViewById(R.id.iv_scroll_to_top);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.iv_scroll_to_top)");
        this.ivScrollToTop = (AppCompatImageView) findViewById2;
        this.ivScrollToTop.setOnClickListener(new HeaderClickListener(this, 14));
        View findViewById3 = view.findViewById(R.id.reward_notify);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.reward_notify)");
        RewardNotifyView rewardNotifyView = (RewardNotifyView) findViewById3;
        View findViewById4 = view.findViewById(R.id.tv_reward_diamond_count);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.tv_reward_diamond_count)");
        AppCompatTextView tvRewardDiamondCount = (AppCompatTextView) findViewById4;
        View findViewById5 = view.findViewById(R.id.cl_container);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.cl_container)");
        CoordinatorLayout container = (CoordinatorLayout) findViewById5;
        View findViewById6 = view.findViewById(R.id.cl_top_container);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "view.findViewById(R.id.cl_top_container)");
        ConstraintLayout topContainer = (ConstraintLayout) findViewById6;
        View findViewById7 = view.findViewById(R.id.cl_collapse_bar);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "view.findViewById(R.id.cl_collapse_bar)");
        this.collapseBar = (ConstraintLayout) findViewById7;
        View findViewById8 = view.findViewById(R.id.tv_collapse_title);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "view.findViewById(R.id.tv_collapse_title)");
        this.tvCollapseTitle = (AppCompatTextView) findViewById8;
        View findViewById9 = view.findViewById(R.id.rv_ranking_title);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "view.findViewById(R.id.rv_ranking_title)");
        this.rvRankingTitle = (RecyclerView) findViewById9;
        View findViewById10 = view.findViewById(R.id.rv_ranking_content);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "view.findViewById(R.id.rv_ranking_content)");
        this.rvRankingContent = (RecyclerView) findViewById10;
        View findViewById11 = view.findViewById(R.id.ranking_banner);
        Intrinsics.checkNotNullExpressionValue(findViewById11, "view.findViewById(R.id.ranking_banner)");
        this.rankingBannerView = (RankingBannerView) findViewById11;
        // The content adapter sends task taps to taskClickListener.
        RankingListAdapter rankingListAdapter = new RankingListAdapter(mActivity);
        this.rankingContentAdapter = rankingListAdapter;
        rankingListAdapter.taskListener = this.taskClickListener;
        RankingAdapter rankingAdapter = new RankingAdapter(mActivity);
        this.rankingTitleAdapter = rankingAdapter;
        // Runs on each title tap with the tapped item. When toTop is true, both lists and the app
        // bar are reset after the banner and filter are updated.
        rankingAdapter.listener = new RankingAdapter.OnRankingItemClickListener() {
            @Override
            public final void onItemClick(@NotNull RankingItem item, boolean toTop) {
                RankingAdapter rankingAdapter2 = RankingFragment.this.rankingTitleAdapter;
                if (rankingAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rankingTitleAdapter");
                    throw null;
                }
                // An item the adapter does not hold gives indexOf -1, which becomes row 0. This
                // way some row is selected after every tap.
                int indexOf = rankingAdapter2.items.indexOf(item);
                if (indexOf < 0) {
                    indexOf = 0;
                }
                rankingAdapter2.selectedPosition = Integer.valueOf(indexOf);
                // Redraws every row so both the old and the new selection update.
                rankingAdapter2.notifyDataSetChanged();
                RankingBannerView rankingBannerView = RankingFragment.this.rankingBannerView;
                if (rankingBannerView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rankingBannerView");
                    throw null;
                }
                String name = item.getName();
                if (name == null) {
                    name = "";
                }
                String comment = item.getComment();
                if (comment == null) {
                    comment = "";
                }
                String banner = item.getBanner();
                if (banner == null) {
                    banner = "";
                }
                String updateTime = item.getUpdateTime();
                // A null update time throws here. Name, comment and banner fall back to empty
                // strings instead.
                Intrinsics.checkNotNullParameter(updateTime, "nextUpdateTime");
                // Title, subtitle and background are cleared first, so nothing from the previous
                // ranking stays visible while the new image loads.
                rankingBannerView.titleView.setText("");
                rankingBannerView.subtitleView.setText("");
                rankingBannerView.bgImageView.setImageResource(0);
                rankingBannerView.titleView.setText(name);
                rankingBannerView.subtitleView.setText(comment);
                // The banner image loads only while the view's activity is alive. It is sized to
                // the view's current width and height and blurred before display.
                if (ContextUtils.isActivityAlive(rankingBannerView.bgImageView.getContext())) {
                    ((RequestBuilder) ((RequestBuilder) ImageLoader.load(rankingBannerView.bgImageView, banner).override(rankingBannerView.bgImageView.getWidth(), rankingBannerView.bgImageView.getHeight())).transform(new BlurTransformation())).into(rankingBannerView.bgImageView);
                }
                // An empty update time hides both time views with GONE; any other value shows both
                // with VISIBLE.
                if (TextUtils.isEmpty(updateTime)) {
                    rankingBannerView.timeView.setText(updateTime);
                    rankingBannerView.updateTimeView.setVisibility(8);
                    rankingBannerView.timeView.setVisibility(8);
                } else {
                    rankingBannerView.timeView.setText(updateTime);
                    rankingBannerView.updateTimeView.setVisibility(0);
                    rankingBannerView.timeView.setVisibility(0);
                }
                AppCompatTextView appCompatTextView = RankingFragment.this.tvCollapseTitle;
                if (appCompatTextView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tvCollapseTitle");
                    throw null;
                }
                String name2 = item.getName();
                if (name2 == null) {
                    name2 = "";
                }
                appCompatTextView.setText(name2);
                // This only requires the view model to be set. The tasks themselves are loaded
                // through PaintingTaskManager.rankingTaskCache.
                if (RankingFragment.this.rankingListViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rankingListViewModel");
                    throw null;
                }
                String key = item.getKey();
                if (key == null) {
                    key = "";
                }
                // A key of null filters by the empty string.
                PaintingTaskManager.rankingTaskCache.filterTaskList(key, false);
                // The event reads the key back through getCurrentRankingKey, which now returns the
                // tapped item's key because selectedPosition was just set.
                Bundle bundle = new Bundle();
                bundle.putString("rankingName", RankingFragment.this.getCurrentRankingKey());
                EventLogger.logEvent(bundle, "Ranking_List_onCreate");
                if (toTop) {
                    RankingFragment.this.resetScrollPosition();
                }
            }
        };
        RecyclerView recyclerView = this.rvRankingTitle;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvRankingTitle");
            throw null;
        }
        // Orientation 1 is vertical in LinearLayoutManager.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(1);
        recyclerView.setLayoutManager(linearLayoutManager);
        RankingAdapter rankingAdapter2 = this.rankingTitleAdapter;
        if (rankingAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rankingTitleAdapter");
            throw null;
        }
        recyclerView.setAdapter(rankingAdapter2);
        RecyclerView recyclerView2 = this.rvRankingContent;
        if (recyclerView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvRankingContent");
            throw null;
        }
        final LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mActivity);
        linearLayoutManager2.setOrientation(1);
        recyclerView2.setLayoutManager(linearLayoutManager2);
        RankingListAdapter rankingListAdapter2 = this.rankingContentAdapter;
        if (rankingListAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rankingContentAdapter");
            throw null;
        }
        recyclerView2.setAdapter(rankingListAdapter2);
        // Looked up without a check, so the diamond button may be absent; its click listener gets
        // the activity.
        ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.cl_diamond_add_container);
        this.diamondAddContainer = constraintLayout;
        if (constraintLayout != null) {
            constraintLayout.setOnClickListener(new DiamondAddClickListener(mActivity, 1));
        }
        if (!FeatureFlags.diamondEnabled) {
            ConstraintLayout constraintLayout2 = this.diamondAddContainer;
            if (constraintLayout2 != null) {
                constraintLayout2.setVisibility(8);
            }
        }
        this.tvDiamondCount = (AppCompatTextView) view.findViewById(R.id.tv_diamond_count);
        View findViewById12 = view.findViewById(R.id.loading_view);
        Intrinsics.checkNotNullExpressionValue(findViewById12, "view.findViewById(R.id.loading_view)");
        this.loadingView = (LoadingView) findViewById12;
        View findViewById13 = view.findViewById(R.id.long_click_container);
        Intrinsics.checkNotNullExpressionValue(findViewById13, "view.findViewById(R.id.long_click_container)");
        this.longClickContainer = (ViewGroup) findViewById13;
        View findViewById14 = view.findViewById(R.id.not_highlight_area);
        Intrinsics.checkNotNullExpressionValue(findViewById14, "view.findViewById(R.id.not_highlight_area)");
        this.notHighlightArea = findViewById14;
        // The activity is read again. If it is gone now, none of the view models or observers
        // below are created, and model and the other view model fields stay unset.
        FragmentActivity parentActivity = getActivity();
        if (parentActivity != null) {
            Application application = parentActivity.getApplication();
            Intrinsics.checkNotNullExpressionValue(application, "parentActivity.application");
            // The ranking key is read here, from whatever selection the title adapter holds at
            // this point.
            TaskViewModelFactory taskViewModelFactory = new TaskViewModelFactory(application, getCurrentRankingKey(), "ranking", false);
            // Scoped to this fragment, not the activity, so it is not shared with other screens.
            this.model = new ViewModelProvider(this, taskViewModelFactory).get(EasterViewModel.class);
            Application application2 = parentActivity.getApplication();
            Intrinsics.checkNotNullExpressionValue(application2, "parentActivity.application");
            ViewModelFactory2 rankingListViewModelFactory = new ViewModelFactory2(application2);
            this.rankingListViewModel = new ViewModelProvider(this, rankingListViewModelFactory).get(ConfigViewModel.class);
            ((MutableLiveData) this.rankingListViewModel.appSettings.getValue()).observe(getViewLifecycleOwner(), new ViewModelObserver(this, 12));
            ConfigViewModel configViewModel = this.rankingListViewModel;
            if (configViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rankingListViewModel");
                throw null;
            }
            ((MutableLiveData) configViewModel.cacheSettings.getValue()).observe(getViewLifecycleOwner(), new LiveDataObserver3(this, 10));
            // Processing ids come from an activity-scoped view model, so other screens of the same
            // activity see the same set.
            new ViewModelProvider(parentActivity).get(PuzzleDetailViewModel.class).getProcessingIds().observe(getViewLifecycleOwner(), new SharedStateObserver(this, 0));
            Application application3 = parentActivity.getApplication();
            Intrinsics.checkNotNullExpressionValue(application3, "parentActivity.application");
            DiamondViewModelFactory rewardViewModelFactory = new DiamondViewModelFactory(application3);
            this.rewardViewModel = new ViewModelProvider(this, rewardViewModelFactory).get(DiamondViewModel.class);
            this.diamondViewModel = this.rewardViewModel;
            this.rewardViewModel.diamondCount.observe(getViewLifecycleOwner(), new DispatchObserver(this, 12));
            Application application4 = parentActivity.getApplication();
            Intrinsics.checkNotNullExpressionValue(application4, "parentActivity.application");
            AdTicketViewModelFactory adViewModelFactory = new AdTicketViewModelFactory(application4);
            this.adViewModel = new ViewModelProvider(this, adViewModelFactory).get(AdTicketViewModel.class);
            this.adTicketViewModel = this.adViewModel;
            this.mBillingViewModel = new ViewModelProvider(this).get(BillingViewModel.class);
            Application application5 = parentActivity.getApplication();
            Intrinsics.checkNotNullExpressionValue(application5, "parentActivity.application");
            ViewModelFactory7 billingViewModelFactory = new ViewModelFactory7(application5);
            BillingViewModel billingViewModel = new ViewModelProvider(this, billingViewModelFactory).get(BillingViewModel.class);
            this.mainViewModel = new ViewModelProvider(parentActivity).get(PuzzleViewModel.class);
            // Unlock-task info from the activity-scoped view model goes to an observer that holds
            // both this fragment and the activity.
            this.mainViewModel.getUnlockTaskInfoLiveData().observe(getViewLifecycleOwner(), new RankingDataObserver(3, this, parentActivity));
        }
        // Two more idle handlers run once the looper is idle; the second one also holds the
        // current activity.
        Looper.myQueue().addIdleHandler(new RankingIdleHandler(this, 1));
        FragmentActivity currentActivity = getActivity();
        if (currentActivity != null) {
            Looper.myQueue().addIdleHandler(new RankingActivityIdleHandler(this, currentActivity, 1));
        }
        EventLogger.logEvent("Ranking_onCreate");
    }

    /**
     * Inflates without attaching, because the fragment manager adds the returned view to the
     * container itself.
     */
    @Override
    @Nullable
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_ranking, viewGroup, false);
    }

    /**
     * A tap on a task already in processingTaskIds is only logged. Otherwise the launch is
     * recorded in model first: with the category when categoryName is given, or with no category
     * and id 0 when it is null. Then the checks run in order: a jigsaw task opens the jigsaw
     * screen; with login enabled, LoginHelper starts the task; otherwise PaintingTaskActivity is
     * started with the task's theme and module fields. Every path passes the source "ranking".
     */
    public final void openPaintingTask(int categoryId, final PaintingTaskBrief task, String categoryName) {
        String taskId = task.getId();
        if (this.processingTaskIds.contains(taskId)) {
            LogUtil.publishConcatenated("Task ", taskId, " is in processing.", TAG);
            return;
        }
        if (categoryName != null) {
            EasterViewModel easterViewModel = this.model;
            if (easterViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("model");
                throw null;
            }
            int i = 8;
            EasterViewModel.launchTask(easterViewModel, taskId, categoryName, categoryId, false, i);
        } else {
            EasterViewModel easterViewModel2 = this.model;
            if (easterViewModel2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("model");
                throw null;
            }
            EasterViewModel.launchTask(easterViewModel2, taskId, null, 0, false, 14);
        }
        // The launch is already recorded at this point, so a missing activity skips only the
        // navigation.
        FragmentActivity fragmentActivity = (FragmentActivity) getActivity();
        if (fragmentActivity == null) {
            return;
        }
        if (task.isJigsaw()) {
            task.getJigsawIsLandscape();
            TaskNavigator.openJigsaw(fragmentActivity, taskId, "ranking");
            return;
        }
        if (FeatureFlags.isLoginEnabled()) {
            LoginHelper.startPaintingTask(fragmentActivity, taskId, "ranking", task.getThemeKey(), task.getThemeName(), task.getThemeBrief(), task.getThemePreview(), task.getModuleKey());
            return;
        }
        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(fragmentActivity, PaintingTaskActivity.IntentFactory.createIntentWithDefaults(fragmentActivity, task, "ranking", task.getThemeKey(), task.getThemeName(), task.getThemeBrief(), task.getThemePreview(), task.getModuleKey()));
    }

    /**
     * Logs the call and does nothing for a null intent. Otherwise it passes the intent to an
     * ad-click check and then starts the activity from the given context.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }
}
