/*
 * Shows a vertical list of events with swipe-to-refresh, a loading view, an empty-state view and a
 * scroll-to-top button. onCreate and onResume both call loadViewModel, which takes the view model
 * from PaintingTaskManager.dailyCacheA and keeps a single observer from this fragment on its
 * resultLiveData. onViewCreated finds the views, stores them in fields, and wires the adapter,
 * layout manager and listeners. Methods that touch those fields throw an uninitialized-property
 * exception if they run before onViewCreated has set them. showEmptyState also starts one
 * automatic reload per fragment instance, guarded by autoRefreshed.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.view.ListNoDataView;
import com.norsalix.art.view.LoadingView;

import java.util.LinkedHashSet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class FbEventListFragment extends BaseFragment {

    public static final String TAG = FbEventListFragment.class.getSimpleName();

    public RecyclerView recyclerView;
    public AppCompatImageView scrollToTopButton;
    public FbEventListAdapter adapter;
    public FbEventListViewModel viewModel;
    public LoadingView loadingView;
    public ListNoDataView emptyView;
    /**
     * Starts false. showEmptyState sets it on the first empty state, so the automatic reload runs
     * at most once per fragment instance.
     */
    public boolean autoRefreshed;
    /**
     * Cleared by showEmptyState once the refresh spinner has been stopped.
     */
    public boolean refreshing;
    public SwipeRefreshLayout swipeLayout;
    @NotNull
    public final LinkedHashSet pendingItems = new LinkedHashSet<>();

    /**
     * Jumps to the first row and hides the button (8 is View.GONE). It does nothing until
     * onViewCreated has set both the list and the button.
     */
    @Override
    public final void scrollToTop() {
        RecyclerView list = this.recyclerView;
        if (list != null && this.scrollToTopButton != null) {
            if (list == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rvFbEventList");
                throw null;
            }
            list.scrollToPosition(0);
            View button = this.scrollToTopButton;
            if (button == null) {
                Intrinsics.throwUninitializedPropertyAccessException("ivScrollToTop");
                throw null;
            }
            button.setVisibility(8);
            return;
        }
    }

    /**
     * Gets the view model and observes its data. It is called from both onCreate and onResume, so
     * any earlier observer from this fragment is removed before the observer is registered.
     */
    public final void loadViewModel() {
        // Returns without touching the view model when the fragment has no activity, for example
        // before it is attached or after it is detached.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        Application application = activity.getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "parentActivity.application");
        ViewModelProvider.NewInstanceFactory factory = new ViewModelProvider.NewInstanceFactory();
        ViewModelStore viewModelStore = getViewModelStore();
        (viewModel = PaintingTaskManager.dailyCacheA.getValue()).resultLiveData.removeObservers(this);
        // Observing with the fragment as owner means updates arrive only while it is started or
        // resumed, and the observer is dropped automatically when the fragment is destroyed.
        viewModel.resultLiveData.observe(this, new LiveDataObserver3(this, 6));
    }

    /**
     * Switches the screen to the empty view. The list and loading view are hidden (8 is
     * View.GONE), the empty view is shown (0 is View.VISIBLE), the spinner is stopped and swiping
     * is enabled again.
     */
    public final void showEmptyState() {
        View listView = this.recyclerView;
        if (listView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvFbEventList");
            throw null;
        }
        listView.setVisibility(8);
        View loadingView = this.loadingView;
        if (loadingView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadingView");
            throw null;
        }
        loadingView.setVisibility(8);
        View emptyView = this.emptyView;
        if (emptyView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("emptyView");
            throw null;
        }
        emptyView.setVisibility(0);
        SwipeRefreshLayout swipeLayout = this.swipeLayout;
        if (swipeLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("swipeLayout");
            throw null;
        }
        swipeLayout.setRefreshing(false);
        SwipeRefreshLayout swipeLayout1 = this.swipeLayout;
        if (swipeLayout1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("swipeLayout");
            throw null;
        }
        swipeLayout1.setEnabled(true);
        refreshing = false;
        // On the first empty state only, the list is reloaded through the view model and the
        // reload is logged. Trace: empty, reload, then empty again leaves the empty view up with
        // no second automatic reload.
        if (!autoRefreshed) {
            autoRefreshed = true;
            // Throws if loadViewModel never set the view model, for example because no activity
            // was attached at the time.
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fbEventListViewModel");
                throw null;
            }
            PaintingTaskManager.STORE.getClass();
            FbEventListViewModel.loadData(viewModel);
            EventLogger.logEvent("NoData_AutoRefresh_onCreate");
        }
    }

    /**
     * Skips all setup when no activity is attached. SharedViewModel comes from a provider scoped
     * to the activity, so every fragment of that activity that requests it gets the same instance.
     * The tabSelected listener is bound to this fragment's lifecycle.
     */
    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        loadViewModel();
        new ViewModelProvider(activity).get(SharedViewModel.class).tabSelected.observe(this, new FbEventRefreshListener(this, 8));
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    @Override
    @Nullable
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_fb_event, container, false);
    }

    /**
     * Re-registers the observer, since loadViewModel first removes the old one, then redraws every
     * row. This throws if onViewCreated returned early without an activity and left the adapter
     * unset.
     */
    @Override
    public final void onResume() {
        super.onResume();
        loadViewModel();
        RecyclerView.Adapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fbEventListAdapter");
            throw null;
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Views are looked up and stored before listeners and the adapter are attached. This order
     * matters because the scroll listener and setAdapter read the stored fields.
     */
    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Returns before any view lookup when detached, since the adapter is built with the
        // activity.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        View containerView = view.findViewById(R.id.cl_container);
        Intrinsics.checkNotNullExpressionValue(containerView, "view.findViewById(R.id.cl_container)");
        ConstraintLayout layout = (ConstraintLayout) containerView;
        // The scroll-to-top button gets a HeaderClickListener bound to this fragment.
        View scrollToTopView = view.findViewById(R.id.iv_scroll_to_top);
        Intrinsics.checkNotNullExpressionValue(scrollToTopView, "view.findViewById(R.id.iv_scroll_to_top)");
        (scrollToTopButton = (AppCompatImageView) scrollToTopView).setOnClickListener(new HeaderClickListener(this, 3));
        View listView = view.findViewById(R.id.rv_fb_event_list);
        Intrinsics.checkNotNullExpressionValue(listView, "view.findViewById(R.id.rv_fb_event_list)");
        this.recyclerView = (RecyclerView) listView;
        this.adapter = new FbEventListAdapter(activity);
        RecyclerView list = this.recyclerView;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvFbEventList");
            throw null;
        }
        // On every scroll event, the button is shown whenever the list's vertical offset is
        // non-zero and hidden at offset 0. The show is logged only on the hidden-to-visible
        // change: scrolling down 10 and then 20 pixels logs once, and returning to the top hides
        // the button again.
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                FbEventListFragment fragment = FbEventListFragment.this;
                RecyclerView list = fragment.recyclerView;
                // A list that is not yet set counts as being at the top.
                if ((list == null || list.computeVerticalScrollOffset() == 0 ? 0 : 1) != 0) {
                    View button = fragment.scrollToTopButton;
                    if (button == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ivScrollToTop");
                        throw null;
                    }
                    if (button.getVisibility() != 0) {
                        View button1 = fragment.scrollToTopButton;
                        if (button1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("ivScrollToTop");
                            throw null;
                        }
                        button1.setVisibility(0);
                        Bundle bundle = BundleFactory.bundleOf("page", "event");
                        EventLogger.logEvent(bundle, "ScrollToTop_Button_show");
                    }
                } else {
                    View button = fragment.scrollToTopButton;
                    if (button == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("ivScrollToTop");
                        throw null;
                    }
                    button.setVisibility(8);
                }
            }
        });
        RecyclerView list1 = this.recyclerView;
        if (list1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvFbEventList");
            throw null;
        }
        FbEventListAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fbEventListAdapter");
            throw null;
        }
        list1.setAdapter(adapter);
        // 1 is LinearLayoutManager.VERTICAL, which gives a top-to-bottom list.
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(1);
        RecyclerView list2 = this.recyclerView;
        if (list2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvFbEventList");
            throw null;
        }
        list2.setLayoutManager(manager);
        View loadingView = view.findViewById(R.id.loading);
        Intrinsics.checkNotNullExpressionValue(loadingView, "view.findViewById(R.id.loading)");
        this.loadingView = (LoadingView) loadingView;
        // The empty view's button, the swipe layout below and the tab observer in onCreate each
        // get an FbEventRefreshListener on this fragment, told apart only by the int argument.
        View emptyView = view.findViewById(R.id.empty);
        Intrinsics.checkNotNullExpressionValue(emptyView, "view.findViewById(R.id.empty)");
        (this.emptyView = (ListNoDataView) emptyView).setButtonOnClickListener(new FbEventRefreshListener(this, 0));
        View loadingAdView = view.findViewById(R.id.loading_ad);
        Intrinsics.checkNotNullExpressionValue(loadingAdView, "view.findViewById(R.id.loading_ad)");
        LoadingView loadingAd = (LoadingView) loadingAdView;
        View refreshLayoutView = view.findViewById(R.id.refresh_layout);
        Intrinsics.checkNotNullExpressionValue(refreshLayoutView, "view.findViewById(R.id.refresh_layout)");
        (this.swipeLayout = (SwipeRefreshLayout) refreshLayoutView).setOnRefreshListener(new FbEventRefreshListener(this, 24));
        SwipeRefreshLayout swipeLayout = this.swipeLayout;
        if (swipeLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("swipeLayout");
            throw null;
        }
        // Tints the refresh spinner with the app's accent color.
        swipeLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        // Logged once per view creation, so recreating the view logs it again.
        EventLogger.logEvent("Event_onCreate");
    }
}
