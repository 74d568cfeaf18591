/*
 * Shows daily pictures as a grid grouped by month. Each past month gets a header row, and its
 * tasks are listed only while the adapter's selectedKeys holds that (year, month) pair. onCreate
 * builds the view models and onViewCreated builds the views, grid and listeners. The static
 * updateDailyList turns tasks into adapter rows, keeping those dated up to maxDate in selected
 * months, then hides the loading and empty views. Adapter item events go to actionHandler.
 * openTask skips ids in processingTaskIds and otherwise starts the jigsaw or painting screen.
 * showEmptyState runs at most one automatic refresh for each fragment instance.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvonix.lib.AdTicketViewModel;
import com.ixvonix.lib.BaseFragment;
import com.ixvonix.lib.BillingViewModel;
import com.ixvonix.lib.BundleFactory;
import com.ixvonix.lib.ClickRouter;
import com.ixvonix.lib.JigsawLauncher;
import com.ixvonix.lib.DailyLegacyAdapter;
import com.ixvonix.lib.DebugConfig;
import com.ixvonix.lib.DiamondViewModel;
import com.ixvonix.lib.DialogHelper;
import com.ixvonix.lib.FeatureFlags;
import com.ixvonix.lib.GifViewModel;
import com.ixvonix.lib.GridSpacingItemDecoration;
import com.ixvonix.lib.IntentUtils;
import com.ixvonix.lib.LogUtil;
import com.ixvonix.lib.LoginHelper;
import com.ixvonix.lib.PreviewClickListener;
import com.ixvonix.lib.PuzzleDetailViewModel;
import com.ixvonix.lib.StateObserver;
import com.ixvonix.lib.StatusViewModel;
import kotlin.text.StringsKt;
import com.ixvonix.lib.AdTicketViewModelFactory;
import com.ixvonix.lib.ViewModelFactoryImpl;
import com.ixvonix.lib.ViewModelObserver;
import com.norsalix.art.ad.AdManager;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.view.ListNoDataView;
import com.norsalix.art.view.LoadingView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Extends BaseFragment and overrides its scrollToTop.
 */
public final class DailyTaskFragment extends BaseFragment {
    /**
     * Log tag used when openTask skips a task that is still processing.
     */
    public static final String TAG = DailyTaskFragment.class.getSimpleName();

    /**
     * Built in the constructor with this fragment and set as the adapter's item listener in
     * onViewCreated. The same instance serves every view the fragment creates.
     */
    @NotNull public final TaskClickListener actionHandler;

    public final boolean showHeader = true;
    /**
     * Cancelled in onDestroy when it is non-null.
     */
    @Nullable public CountDownTimer countDownTimer;
    /**
     * Set after showEmptyState has triggered its one automatic refresh; no later empty result
     * triggers another.
     */
    public boolean autoRefreshed;
    /** Whether taps on this list use the new unlock flow; off in this build. */
    public boolean useNewFlow;
    /**
     * Held while another screen is open. onActivityResult clears it and opens it when request 102
     * returns RESULT_OK.
     */
    @Nullable public PaintingTaskBrief pendingBrief;

    /* Views */
    public ProgressBar progressBar;
    public LoadingView loadingView;
    public AppCompatImageView ivScrollToTop;
    @Nullable public SwipeRefreshLayout swipeRefreshLayout;
    public ListNoDataView emptyView;
    public RecyclerView rvDailyList;
    public LoadingView loadingAdView;

    /**
     * Full task list, read by updateDailyList and by DailyCollectCallback, which rewrites each
     * brief's collect flag. When it is null, no task rows are built.
     */
    @Nullable public List<PaintingTaskBrief> tasks;
    /**
     * Inclusive upper bound, compared as a string with each brief's date. Date order holds only
     * while both sides use the same zero-padded format.
     */
    @NotNull public String maxDate = "";
    /**
     * Set true when a pull-to-refresh starts; cleared by updateDailyList and by showEmptyState.
     */
    public boolean isLoading;

    /** Shows or hides the wait-for-ad overlay while a picture is being unlocked with an ad. */
    public static void setUnlocking(@NotNull DailyTaskFragment fragment, boolean unlocking) {
        // Unlike setLoadingAdVisible, this ignores an unset overlay instead of throwing, so it can
        // be called before onViewCreated.
        if (fragment.loadingAdView != null) {
            fragment.loadingAdView.setVisibility(unlocking ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Created in onViewCreated; updateDailyList, the day listener and the span lookup throw if
     * they read it before then. Its selectedKeys set decides which past months show their tasks.
     */
    public DailyLegacyAdapter dailyListAdapter;

    /**
     * model and fragmentViewModel are scoped to this fragment, while sharedViewModel and
     * purchaseViewModel are scoped to the activity, so other fragments of that activity can share
     * them.
     */
    public StatusViewModel model;
    public DiamondViewModel sharedViewModel;
    public AdTicketViewModel purchaseViewModel;
    public BillingViewModel fragmentViewModel;

    /**
     * While true, every onStart calls model.refresh(false).
     */
    public boolean needsReload;
    /**
     * openTask refuses any id in this set. As a LinkedHashSet it keeps insertion order and holds
     * no duplicates.
     */
    @NotNull public final LinkedHashSet<String> processingTaskIds = new LinkedHashSet<>();

    public DailyTaskFragment() {
        actionHandler = new TaskClickListener(this);
    }

    /**
     * Returns without action when intent is null. Otherwise it logs the call and passes the intent
     * to SafeDK's ad-click detection with the tag "bolts" before starting it from context.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) return;
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }

    @Override
    @Nullable
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_daily_legacy, container, false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops a running timer so its ticks and finish callback cannot fire after the fragment is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // model is set in onCreate. If onCreate returned early for lack of an activity, model is
        // still null and this throws.
        if (needsReload) {
            StatusViewModel m = model;
            if (m == null) {
                Intrinsics.throwUninitializedPropertyAccessException("model");
                throw null;
            }
            m.refresh(false);
        }
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        FragmentActivity parentActivity = getActivity();
        // Without an activity nothing below runs, and every view field stays unset.
        if (parentActivity == null) {
            return;
        }

        View findViewById = view.findViewById(R.id.iv_scroll_to_top);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.iv_scroll_to_top)");
        ivScrollToTop = (AppCompatImageView) findViewById;
        ivScrollToTop.setOnClickListener(new PreviewClickListener(this, 27));
        // The grid has two columns on phones and four on tablets. The same spanCount feeds the
        // span lookup and the spacing decoration so the three stay in step.
        int dp = 2;
        if (IntentUtils.isTablet(parentActivity)) {
            dp = 4;
        }
        int spanCount = dp;
        View findViewById2 = view.findViewById(R.id.daily_list);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.daily_list)");
        rvDailyList = (RecyclerView) findViewById2;
        DailyLegacyAdapter dg = new DailyLegacyAdapter(parentActivity);
        dailyListAdapter = dg;
        dg.listener = actionHandler;
        // Adds or removes the tapped (year, month) key in selectedKeys, then rebuilds the rows so
        // that month's past tasks appear or disappear under its header.
        dg.dayListener = new DailyLegacyAdapter.DayClickListener() {
            @Override
            public final void onDayClick(@NotNull String year, @NotNull String month, boolean isSelected) {
                Pair key = new Pair(year, month);
                if (isSelected) {
                    DailyLegacyAdapter dailyLegacyAdapter = dailyListAdapter;
                    if (dailyLegacyAdapter != null) {
                        dailyLegacyAdapter.selectedKeys.add(key);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("dailyListAdapter");
                        throw null;
                    }
                } else {
                    DailyLegacyAdapter dailyLegacyAdapter2 = dailyListAdapter;
                    if (dailyLegacyAdapter2 != null) {
                        dailyLegacyAdapter2.selectedKeys.remove(key);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("dailyListAdapter");
                        throw null;
                    }
                }
                updateDailyList(DailyTaskFragment.this);
            }
        };
        // todayDate returns a yyyy-MM-dd string, so splitting on "-" gives the year at index 0,
        // the month at 1 and the day at 2, which is not used.
        List<String> dateSplits = StringsKt.split(todayDate(), new String[]{"-"}, false, 0);
        String year = dateSplits.get(0);
        String month = dateSplits.get(1);
        DailyLegacyAdapter dailyLegacyAdapter3 = dailyListAdapter;
        if (dailyLegacyAdapter3 != null) {
            // Preselecting the current month lists its past tasks on first load without a tap.
            dailyLegacyAdapter3.selectedKeys.add(new Pair(year, month));
            RecyclerView recyclerView = rvDailyList;
            if (recyclerView != null) {
                // Any nonzero vertical offset shows the scroll-to-top button.
                // ScrollToTop_Button_show is logged only when the button changes from hidden to
                // visible, so it fires once each time the list leaves the top. Back at offset 0
                // the button hides.
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public final void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                        RecyclerView dailyList = rvDailyList;
                        if (dailyList != null && dailyList.computeVerticalScrollOffset() != 0) {
                            if (ivScrollToTop == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("ivScrollToTop");
                                throw null;
                            }
                            if (ivScrollToTop.getVisibility() != View.VISIBLE) {
                                ivScrollToTop.setVisibility(View.VISIBLE);
                                EventLogger.logEvent(BundleFactory.bundleOf("page", "daily"), "ScrollToTop_Button_show");
                            }
                        } else {
                            if (ivScrollToTop == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("ivScrollToTop");
                                throw null;
                            }
                            ivScrollToTop.setVisibility(View.GONE);
                        }
                    }
                });
                GridLayoutManager mGridLayoutManager = new GridLayoutManager(getContext(), spanCount);
                // 1 is the vertical orientation constant, so rows stack downward and items fill
                // columns across.
                mGridLayoutManager.setOrientation(1);
                // Headers and the first item span the whole row.
                mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public final int getSpanSize(int position) {
                        DailyLegacyAdapter dailyLegacyAdapter = dailyListAdapter;
                        if (dailyLegacyAdapter != null) {
                            // With spanCount 4, a view-type-2 row or position 0 returns 4 and
                            // fills a row by itself. Any other row returns 1, so four briefs share
                            // a row.
                            return dailyLegacyAdapter.getItemViewType(position) == 2 ? spanCount : position == 0 ? spanCount : 1;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("dailyListAdapter");
                        throw null;
                    }
                });
                RecyclerView recyclerView2 = rvDailyList;
                if (recyclerView2 != null) {
                    recyclerView2.setLayoutManager(mGridLayoutManager);
                    RecyclerView recyclerView3 = rvDailyList;
                    if (recyclerView3 != null) {
                        DailyLegacyAdapter dailyLegacyAdapter4 = dailyListAdapter;
                        if (dailyLegacyAdapter4 != null) {
                            recyclerView3.setAdapter(dailyLegacyAdapter4);
                            RecyclerView recyclerView4 = rvDailyList;
                            if (recyclerView4 != null) {
                                // Spacing uses the same spanCount, with the vertical margin and
                                // the horizontal half-margin read from dimens.
                                recyclerView4.addItemDecoration(new GridSpacingItemDecoration(spanCount, getResources().getDimensionPixelSize(R.dimen.daily_legacy_task_brief_item_vertical_margin), getResources().getDimensionPixelSize(R.dimen.daily_legacy_task_brief_item_horizontal_half_margin)));
                                View findViewById3 = view.findViewById(R.id.progress_bar);
                                Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.progress_bar)");
                                progressBar = (ProgressBar) findViewById3;
                                View findViewById4 = view.findViewById(R.id.loading);
                                Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.loading)");
                                loadingView = (LoadingView) findViewById4;
                                View findViewById5 = view.findViewById(R.id.empty);
                                Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.empty)");
                                emptyView = (ListNoDataView) findViewById5;
                                emptyView.setButtonOnClickListener(new ClickRouter(this, 24));
                                View findViewById6 = view.findViewById(R.id.loading_ad);
                                Intrinsics.checkNotNullExpressionValue(findViewById6, "view.findViewById(R.id.loading_ad)");
                                loadingAdView = (LoadingView) findViewById6;
                                // Looked up without a non-null check, and each use below guards
                                // against null.
                                swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
                                SwipeRefreshLayout swipeRefreshLayout2 = swipeRefreshLayout;
                                if (swipeRefreshLayout2 != null) {
                                    swipeRefreshLayout2.setOnRefreshListener(() -> {
                                        // A pull reloads the daily list.
                                        DailyTaskFragment.this.isLoading = true;
                                        DailyTaskFragment.this.model.load(false);
                                        EventLogger.logEvent("NoData_Refresh_onCreate");
                                    });
                                }
                                SwipeRefreshLayout swipeRefreshLayout3 = swipeRefreshLayout;
                                if (swipeRefreshLayout3 != null) {
                                    swipeRefreshLayout3.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
                                }
                                // Logged only after every view and listener is wired. The early
                                // return or any throw above skips it.
                                EventLogger.logEvent("Daily_onCreate");
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("rvDailyList");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("dailyListAdapter");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("rvDailyList");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("rvDailyList");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("rvDailyList");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dailyListAdapter");
        throw null;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity parentActivity = getActivity();
        // Without an activity no view model is created. model then stays null, and onStart or
        // openTask throw when they reach it.
        if (parentActivity == null) {
            return;
        }

        Application application = parentActivity.getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "parentActivity.application");
        ViewModelFactoryImpl statusViewModelFactory = new ViewModelFactoryImpl(application, "IAZbYk_RVj", 4);
        // Fragment-scoped and observed with the fragment itself as lifecycle owner, so status
        // updates reach StateObserver across view recreation until the fragment is destroyed.
        this.model = new ViewModelProvider(this, statusViewModelFactory).get(StatusViewModel.class);
        this.model.statusLiveData().observe(this, new StateObserver(this, 9));
        // Activity-scoped, so other fragments of the same activity get this same instance.
        sharedViewModel = new ViewModelProvider(parentActivity).get(DiamondViewModel.class);

        final Application application2 = parentActivity.getApplication();
        Intrinsics.checkNotNullExpressionValue(application2, "parentActivity.application");
        final AdTicketViewModelFactory adTicketViewModelFactory = new AdTicketViewModelFactory(application2);

        // Also activity-scoped, built through a factory that takes the application.
        this.purchaseViewModel = new ViewModelProvider(parentActivity, adTicketViewModelFactory).get(AdTicketViewModel.class);
        // Processing ids from the activity-scoped PuzzleDetailViewModel are observed for this
        // fragment's lifecycle through RewardObserverCallback.
        new ViewModelProvider(parentActivity).get(PuzzleDetailViewModel.class).getProcessingIds().observe(this, new com.norsalix.art.activity.LambdaObserver(new com.ixvonix.lib.RewardObserverCallback(this)));
        // Fragment-scoped, built with the default factory.
        fragmentViewModel = new ViewModelProvider(this).get(BillingViewModel.class);
        // With DebugConfig.enabled, the unlock ad flow starts as soon as the fragment is created.
        if (DebugConfig.enabled) {
            requestUnlockAd();
        }
    }

    /**
     * Static so callbacks such as DailyCollectCallback can redraw a given fragment. It builds a
     * fresh row list and hands it to the adapter, then shows the list, hides the loading and empty
     * views, stops and disables pull-to-refresh and clears isLoading. A null tasks list still goes
     * through all of this with no task rows. It throws if called before onViewCreated has set the
     * adapter, list, loading or empty view.
     */
    public static final void updateDailyList(DailyTaskFragment dailyTaskFragment) {
        /*
         * Build data
         */
        ArrayList arrayList = new ArrayList();

        List itemList = dailyTaskFragment.tasks;
        if (itemList != null) {

            // Only tasks dated up to maxDate are shown.
            ArrayList filteredList = new ArrayList();
            for (Object task : itemList) {
                // Equal dates pass, so a task dated exactly maxDate is kept.
                if (((PaintingTaskBrief) task).getDate().compareTo(dailyTaskFragment.maxDate) <= 0) {
                    filteredList.add(task);
                }
            }
            Iterator itemIterator = filteredList.iterator();

            // Month of the last header added. It starts as null so the first past task with a
            // month always opens a header.
            String dateMonth = null;

            while (itemIterator.hasNext()) {
                Object obj = itemIterator.next();
                PaintingTaskBrief brief = (PaintingTaskBrief) obj;

                String str = brief.getDateYear();
                String dateMonth2 = brief.getDateMonth();
                // A header item starts each new month of past tasks.
                if (!brief.isToday() && !Intrinsics.areEqual(dateMonth2, dateMonth)) {
                    // The header is a brief built from null and zero fields, with the task's date
                    // as its only value from the task. It is added whether or not the month is
                    // selected, so a collapsed month still shows its header.
                    PaintingTaskBrief taskItem = new PaintingTaskBrief(null, null, null, null, null, null, null, null, null, null, 0, brief.getDate(), 0, 0, 0, 1000, null, 0, null, null, 0, 0, null, null, null, null, null, null, 0, 0L, 0, null, 0, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0L, -34817, 2097151, null);
                    arrayList.add(taskItem);
                    dateMonth = brief.getDateMonth();
                }
                // Briefs without a year or month are dropped; a past one may still have added a
                // header just above.
                if (str != null && dateMonth2 != null) {
                    // Today's tasks skip the month filter and always appear. A past brief appears
                    // only while its own (year, month) pair is in selectedKeys.
                    if (!brief.isToday()) {
                        DailyLegacyAdapter dl = dailyTaskFragment.dailyListAdapter;
                        if (dl == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dailyListAdapter");
                            throw null;
                        }
                        if (!dl.selectedKeys.contains(new Pair(str, dateMonth2))) {
                            continue;
                        }
                    }
                    arrayList.add(brief);
                }

            }
        }

        DailyLegacyAdapter adapter = dailyTaskFragment.dailyListAdapter;
        if (adapter != null) {
            // Replaces the whole row list and redraws every row.
            adapter.setItems(arrayList);
            RecyclerView.Adapter dadapter = dailyTaskFragment.dailyListAdapter;
            if (dadapter != null) {
                dadapter.notifyDataSetChanged();
                RecyclerView recyclerView = dailyTaskFragment.rvDailyList;
                if (recyclerView != null) {
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("rvDailyList");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("dailyListAdapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dailyListAdapter");
            throw null;
        }
        /*
         * Hide loading
         */
        LoadingView loadingView = dailyTaskFragment.loadingView;
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("loadingView");
            throw null;
        }

        /*
         * Hide empty view
         */
        ListNoDataView listNoDataView = dailyTaskFragment.emptyView;
        if (listNoDataView != null) {
            listNoDataView.setVisibility(View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("emptyView");
            throw null;
        }

        // Pull-to-refresh is switched off once rows are shown and switched on again by
        // showEmptyState, so refreshing is offered only from the empty screen.
        SwipeRefreshLayout mSwipeRefreshLayout = dailyTaskFragment.swipeRefreshLayout;
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
            SwipeRefreshLayout mSwipeRefreshLayout2 = dailyTaskFragment.swipeRefreshLayout;
            if (mSwipeRefreshLayout2 != null) {
                mSwipeRefreshLayout2.setEnabled(false);
            }
        }
        dailyTaskFragment.isLoading = false;
    }
    @Override
    public final void scrollToTop() {
        // Returns early when the views are not built yet, so calls before onViewCreated do
        // nothing.
        if (rvDailyList == null || ivScrollToTop == null) {
            return;
        }
        RecyclerView recyclerView = rvDailyList;
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
            AppCompatImageView appCompatImageView = ivScrollToTop;
            if (appCompatImageView != null) {
                appCompatImageView.setVisibility(View.GONE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("ivScrollToTop");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("rvDailyList");
            throw null;
        }
    }
    public final String todayDate() {
        // Locale.US keeps the digits ASCII on any device, so the split in onViewCreated yields
        // numeric year and month strings. The date follows the device's default time zone.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        Intrinsics.checkNotNullExpressionValue(today, "simpleDateFormat.format(Date())");
        return today;
    }
    /**
     * Returns early for ids in processingTaskIds. Otherwise it marks the task viewed, then opens
     * the jigsaw screen for jigsaw tasks, or, in the last branch, builds a painting intent tagged
     * "daily" and starts it.
     */
    public final void openTask(int position, PaintingTaskBrief item, String source) {
        String id = item.getId();
        // A task already in processing is not reopened; the tap is only logged.
        if (processingTaskIds.contains(id)) {
            LogUtil.publishConcatenated("Task ", id, " is in processing.", TAG);
            return;
        }
        StatusViewModel mViewModel = model;
        if (mViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
        }
        // Marked viewed before the activity check, so the view is recorded even when the fragment
        // has lost its activity.
        StatusViewModel.markTaskViewed(mViewModel, id);

        FragmentActivity activityInstance = getActivity();
        if (activityInstance == null) {
            return;
        }
        if (item.isJigsaw()) {
            item.getJigsawIsLandscape();
            JigsawLauncher.start(activityInstance, id, "daily");
        } else if (FeatureFlags.isEnabled()) {
            LoginHelper.unsupportedOperation(activityInstance, id, "daily");
            throw null;
        } else {
            String str = PaintingTaskActivity.pendingTaskId;
            Intent paintingEntryIntent = PaintingTaskActivity.IntentFactory.createSimpleIntent(activityInstance, item, "daily");
            startActivitySafely(activityInstance, paintingEntryIntent);
        }
    }

    /**
     * The counterpart of updateDailyList's view handling. It hides the list and loading views,
     * shows the empty view, stops the refresh spinner, re-enables pull-to-refresh and clears
     * isLoading. It throws if the list, loading or empty view is unset.
     */
    public final void showEmptyState() {
        RecyclerView recyclerView = rvDailyList;
        if (recyclerView != null) {
            recyclerView.setVisibility(View.GONE);
            LoadingView loadingView2 = loadingView;
            if (loadingView2 != null) {
                loadingView2.setVisibility(View.GONE);
                ListNoDataView listNoDataView = emptyView;
                if (listNoDataView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("emptyView");
                    throw null;
                } else {
                    listNoDataView.setVisibility(View.VISIBLE);
                    SwipeRefreshLayout swipeRefreshLayout2 = swipeRefreshLayout;
                    if (swipeRefreshLayout2 != null) {
                        swipeRefreshLayout2.setRefreshing(false);
                        SwipeRefreshLayout swipeRefreshLayout3 = swipeRefreshLayout;
                        if (swipeRefreshLayout3 != null) {
                            swipeRefreshLayout3.setEnabled(true);
                        }
                    }
                    isLoading = false;
                    // autoRefreshed limits the automatic retry to one, so a result that stays
                    // empty cannot loop through refresh, empty and refresh again.
                    if (!autoRefreshed) {
                        StatusViewModel m = model;
                        if (m == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("model");
                            throw null;
                        } else {
                            m.refresh(false);
                            autoRefreshed = true;
                            EventLogger.logEvent("NoData_AutoRefresh_onCreate");
                        }
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("rvDailyList");
            throw null;
        }
    }

    /** Starts the unlock ad flow for the hosting activity. */
    public final void requestUnlockAd() {
        final FragmentActivity act = getActivity();
        if (act == null) {
            return;
        }
        AdManager adManager = AdManager.INSTANCE;
        // When AdManager.isMaxMediation reports true for the unlock placement, a dialog is shown.
        // Otherwise the ad chain starts with the listener held by PaintingTaskListFragment.
        if (AdManager.isMaxMediation("unlock")) {
            DialogHelper.showDialog(act, "unlock", false, 12);
        } else {
            AdManager.startAdChain(adManager, act, "unlock", PaintingTaskListFragment.adChainListener);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. Only request 102 with that result reopens the pending brief.
        if (resultCode == -1 && requestCode == 102) {
            PaintingTaskBrief paintingTaskBrief = pendingBrief;
            if (paintingTaskBrief == null) {
                return;
            }
            // Cleared before opening, so a repeated result cannot open the same brief twice.
            pendingBrief = null;
            openTask(0, paintingTaskBrief, null);
        }
    }

    /**
     * Same overlay toggle as setUnlocking, but this one throws when loadingAdView is unset, so it
     * must run only after onViewCreated.
     */
    public static final void setLoadingAdVisible(DailyTaskFragment dailyTaskFragment, boolean visible) {
        LoadingView loadingView = dailyTaskFragment.loadingAdView;
        if (loadingView != null) {
            loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("loadingAdView");
            throw null;
        }
    }
}
