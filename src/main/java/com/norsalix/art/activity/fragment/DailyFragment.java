/*
 * Shows the daily list of painting cards and opens a painting task when a card is chosen. onCreate
 * gets the list view model from this fragment's store and observes its state; the shared, diamond
 * and ad-ticket view models come from the activity. onViewCreated then binds the list, loading,
 * empty and pull-to-refresh views, and the state observer switches between showList and
 * showEmptyState. openPaintingTask records which list and tag a task came from on an IO thread,
 * then starts either the login flow or the painting screen. pendingBrief and pendingItem carry a
 * card across the promo-unlock result so it can be opened afterwards.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import io.reactivex.schedulers.Schedulers;

import com.ixvonix.lib.AdTicketViewModel;
import com.ixvonix.lib.AdTicketViewModelFactory;
import com.ixvonix.lib.AdsFlags;
import com.ixvonix.lib.BaseFragment;
import com.ixvonix.lib.BillingViewModel;
import com.ixvonix.lib.BundleFactory;
import com.ixvonix.lib.ClickDispatcher;
import com.ixvonix.lib.CloseClickListener;
import com.ixvonix.lib.DailyListAdapter;
import com.ixvonix.lib.StateObserver;
import com.ixvonix.lib.DailyListViewModel;
import com.ixvonix.lib.DailyListViewModelFactory;
import com.ixvonix.lib.DiamondViewModel;
import com.ixvonix.lib.FileUtils;
import com.ixvonix.lib.AdLocations;
import com.ixvonix.lib.RewardedAdManager;
import com.ixvonix.lib.AppLog;
import com.ixvonix.lib.LoginHelper;
import com.ixvonix.lib.NetworkUtils;
import com.ixvonix.lib.DispatchListener;
import com.ixvonix.lib.RewardTask;
import com.ixvonix.lib.SelectionObserver;
import com.ixvonix.lib.SharedViewModel;
import com.ixvonix.lib.PaintingTaskHelper;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.ad.AdManager;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.DailyItem;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.utils.FirebaseRemoteConfigManager;
import com.norsalix.art.view.ListNoDataView;
import com.norsalix.art.view.LoadingView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.util.LinkedHashSet;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DailyFragment extends BaseFragment {

    public static final String TAG = DailyFragment.class.getSimpleName();
    public DailyListAdapter dailyListAdapter;
    public DailyListViewModel dailyListViewModel;
    public DiamondViewModel diamondViewModel;
    public AdTicketViewModel adTicketViewModel;
    public BillingViewModel pageViewModel;
    public RecyclerView rvDailyList;
    public LoadingView loadingAdView;
    public ListNoDataView emptyView;
    public SwipeRefreshLayout swipeLayout;
    public AppCompatImageView scrollToTopButton;
    /**
     * Set on the first empty state, so showEmptyState triggers at most one automatic refresh for
     * each fragment instance.
     */
    public boolean hasAutoRefreshed;
    @Nullable
    public CountDownTimer countDownTimer;
    @NotNull
    public final LinkedHashSet<String> processingTaskIds = new LinkedHashSet<>();
    @NotNull
    public final DailyCardListener dailyListListener = new DailyCardListener(this);

    @NotNull
    public static final List<RewardTask> dailyAdLocations = AdLocations.INSTANCE.getAdsForLocation("ad_location_enter_daily");

    /**
     * This and pendingItem are both needed for onActivityResult to open a task; each is cleared
     * once it is read.
     */
    @Nullable
    public PaintingTaskBrief pendingBrief;
    @Nullable
    public DailyItem pendingItem;
    static final int REQUEST_CODE_PROMO_UNLOCK = 102;

    public boolean needsRefresh;

    public LoadingView loadingView;

    /**
     * showList and showEmptyState both reset this to false.
     */
    public boolean isLoading;

    public DailyFragment() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, or a different request, leaves the pending card in place for a
        // later result.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_PROMO_UNLOCK) {
            PaintingTaskBrief brief = pendingBrief;
            if (brief == null) {
                return;
            }
            // The brief is cleared before the item is checked, so a null item drops the pending
            // brief and nothing opens.
            pendingBrief = null;
            DailyItem item = pendingItem;
            if (item == null) {
                return;
            }
            pendingItem = null;

            openPaintingTask(brief, item);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity parentActivity = getActivity();
        // When the fragment is not attached, no view models are created and no ad chain starts.
        if (parentActivity == null) {
            return;
        }

        ViewModelStore viewModelStore = getViewModelStore();
        Application application = parentActivity.getApplication();
        DailyListViewModelFactory dailyListViewModelFactory = new DailyListViewModelFactory
                (application);
        // Scoped to this fragment's store, so each fragment instance gets its own list view model,
        // and it is kept across configuration changes.
        dailyListViewModel = new ViewModelProvider(viewModelStore, dailyListViewModelFactory)
                .get(DailyListViewModel.class);
        // Must run after dailyListViewModel is assigned, because observeDailyItems reads that
        // field.
        observeDailyItems();

        // Taken from the activity's store, so every fragment in that activity sees the same
        // instance.
        SharedViewModel sharedViewModel =
                new ViewModelProvider(parentActivity).get(SharedViewModel.class);
        sharedViewModel.tabSelected.observe(this, new SelectionObserver(this, 8));

        diamondViewModel = new ViewModelProvider(parentActivity).get(DiamondViewModel.class);

        Application application2 = parentActivity.getApplication();
        AdTicketViewModelFactory viewModelFactory2 = new AdTicketViewModelFactory(application2);
        adTicketViewModel =
                new ViewModelProvider(parentActivity, viewModelFactory2).get(AdTicketViewModel.class);

        // Scoped to this fragment, unlike the diamond and ad-ticket view models, which come from
        // the activity.
        pageViewModel = new ViewModelProvider(this).get(BillingViewModel.class);

        if (AdsFlags.adsEnabled) {
            AdManager.startAdChain(AdManager.INSTANCE, parentActivity, "unlock_new", dailyAdLocations);
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable
            ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_daily, container,
                false);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity parentActivity = getActivity();
        if (parentActivity == null) {
            return;
        }

        ConstraintLayout container = view.findViewById(R.id.cl_container);
        AppCompatImageView ivMore = view.findViewById(R.id.iv_image_top);

        scrollToTopButton = view.findViewById(R.id.iv_scroll_to_top);
        scrollToTopButton.setOnClickListener(new CloseClickListener(this, 21));

        rvDailyList = view.findViewById(R.id.daily_list);
        dailyListAdapter = new DailyListAdapter(parentActivity);
        dailyListAdapter.listener = this.dailyListListener;
        // The button shows whenever the list is scrolled away from offset 0, and the event is
        // logged only on the hidden-to-visible switch; scrolling back to offset 0 hides it again.
        rvDailyList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                boolean canScrollUp = rvDailyList != null && rvDailyList.computeVerticalScrollOffset() != 0;
                if (canScrollUp) {
                    if (scrollToTopButton.getVisibility() != View.VISIBLE) {
                        scrollToTopButton.setVisibility(View.VISIBLE);
                        EventLogger.logEvent(BundleFactory.bundleOf("page", "daily"), "ScrollToTop_Button_show");
                    }
                } else {
                    scrollToTopButton.setVisibility(View.GONE);
                }

            }
        });
        rvDailyList.setAdapter(dailyListAdapter);
        // A span count of 1 gives a single-column list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(parentActivity, 1);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvDailyList.setLayoutManager(gridLayoutManager);

        loadingView = view.findViewById(R.id.loading);
        emptyView = view.findViewById(R.id.empty);
        View.OnClickListener onClickListener = new ClickDispatcher(this,
                25);
        emptyView.setButtonOnClickListener(onClickListener);
        loadingAdView = view.findViewById(R.id.loading_ad);
        swipeLayout = view.findViewById(R.id.refresh_layout);
        swipeLayout.setOnRefreshListener(new DispatchListener(this, 17));
        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));

        // The reward ad is preloaded only when the remote-config flag for this test is on.
        if (FirebaseRemoteConfigManager.Companion
                .getInstanceWithContext(parentActivity).isUnlockAdRewardTestEnabled()) {
            RewardedAdManager.load(parentActivity, "continue",
                    false, 12);
        }

        EventLogger.logEvent("Daily_onCreate");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refreshes without forcing (false), unlike the forced refresh(true) in showEmptyState.
        if (needsRefresh) {
            DailyListViewModel.refresh(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Observes the list state again and asks the adapter to redraw every row, so cards reflect
        // any changes made while the fragment was in the background.
        observeDailyItems();
        dailyListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is optional, so it is cancelled only if one exists.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Static, so callers pass the fragment in; visible=false uses GONE, so the view takes no
     * layout space.
     */
    public static final void setLoadingAdVisibility(DailyFragment fragment, boolean visible) {
        fragment.loadingAdView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static final void showList(DailyFragment fragment) {
        fragment.rvDailyList.setVisibility(View.VISIBLE);
        fragment.loadingView.setVisibility(View.GONE);
        fragment.emptyView.setVisibility(View.GONE);
        fragment.isLoading = false;
        fragment.swipeLayout.setRefreshing(false);
        // Pull-to-refresh is turned off while the list shows and turned back on in the empty
        // state, so a refresh is only offered when there is nothing to show.
        fragment.swipeLayout.setEnabled(false);
    }

    public final void showEmptyState() {
        rvDailyList.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        isLoading = false;
        swipeLayout.setRefreshing(false);
        swipeLayout.setEnabled(true);

        // The first empty state forces a refresh; later empty states only show the empty view and
        // wait for the user to act.
        if (!hasAutoRefreshed) {
            hasAutoRefreshed = true;
            DailyListViewModel.refresh(true);
            EventLogger.logEvent("NoData_AutoRefresh_onCreate");
        }
    }

    public final void observeDailyItems() {
        // The view model's dailyList holds a LiveData whose value is itself a LiveData; the inner
        // one is observed with this fragment as the lifecycle owner.
        DailyListViewModel viewModel = dailyListViewModel;
        ((LiveData) viewModel.dailyList.getValue()).observe
                (this, new StateObserver(this, 8));
    }

    public final void openPaintingTask(PaintingTaskBrief item, DailyItem dailyItem) {
        // An id already in processingTaskIds is logged and ignored, so the task is neither saved
        // nor opened.
        if (processingTaskIds.contains(item.getId())) {
            AppLog.debug(TAG, FileUtils.newStringBuilder("Task ").append(item.getId()).append(" is in processing.").toString());
        } else {
            String taskId = item.getId();
            String taskListKey = dailyItem.getKey();
            // These values are copied into locals before the lambda runs, so the IO task works
            // from stable values.
            int tag = dailyItem.getTag();
            // Room refuses the main thread: the list and tag the task came from are saved on io.
            Schedulers.io().scheduleDirect(() -> PaintingTaskHelper.saveTaskInfo(taskId, taskListKey, false, tag, false));
            // The task info is saved even when the fragment is detached, but no screen opens in
            // that case.
            FragmentActivity activity = getActivity();
            if (activity != null) {
                // When NetworkUtils.isBlocked() is true, the login flow receives the task id and
                // the "daily" source in place of the painting screen.
                if (NetworkUtils.isBlocked()) {
                    LoginHelper.startLogin(activity, item.getId(), "daily");
                    return;
                } else {
                    safedkStartActivity(this, PaintingTaskActivity.Companion.newIntent(activity, item, "daily"));
                }
            }
        }
    }

    @Override
    public final void scrollToTop() {
        // Both views exist only after onViewCreated, so an earlier call does nothing.
        if (rvDailyList != null && scrollToTopButton != null) {
            rvDailyList.scrollToPosition(0);
            scrollToTopButton.setVisibility(View.GONE);
        }
    }

    public static void safedkStartActivity(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        // A null intent is dropped before any check or start, so nothing is launched.
        if (intent == null) {
            return;
        }
        // Every intent goes through the brand-safety ad-click check before the activity starts.
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        fragment.startActivity(intent);
    }
}
