/*
 * Shows the user's badge quests in a single-column list inside a fragment. onViewCreated binds the
 * list, empty-state, explore-more and loading views, then attaches a BadgeQuestAdapter whose
 * clicks open detail dialogs. It then creates fragment-scoped badge-info and badge-quest view
 * models and observes the badge data with the view's lifecycle. Views bound here are read later
 * through null-checked fields, so any other method that uses them must run after onViewCreated.
 * Detail dialogs report their dismissal through the optional dismissListener.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.EventLogger;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonix.lib.BadgeInfoCallback;
import com.ixvonix.lib.BadgeInfoViewModel;
import com.ixvonix.lib.BadgeInfoViewModelFactory;
import com.ixvonix.lib.BadgeQuestViewModel;
import com.ixvonix.lib.BadgeQuestViewModelFactory;
import com.ixvonix.lib.ItemClickListener;
import com.ixvonix.lib.Analytics;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class BadgeQuestListFragment extends Fragment {

    public static final int defaultIndex = 0;
    public View loadingView;
    public BadgeQuestAdapter badgeAdapter;
    public BadgeQuestViewModel badgeQuestViewModel;
    public View exploreMoreButton;
    @Nullable
    public DetailDismissListener dismissListener;
    public RecyclerView rvList;
    public View noDataView;
    /**
     * Switches to the list state by showing the RecyclerView and removing the empty-state view
     * from layout. It throws if called before onViewCreated has bound both views.
     */
    public void showList() {
        RecyclerView recyclerView = this.rvList;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvList");
            throw null;
        }
        recyclerView.setVisibility(View.VISIBLE);
        View findViewById = this.noDataView;
        if (findViewById != null) {
            findViewById.setVisibility(View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("noDataView");
            throw null;
        }
    }
    public BadgeInfoViewModel badgeInfoViewModel;

    /**
     * Set by the host to hear when a badge detail dialog opened from this list is closed. It is
     * left null if nobody needs the event.
     */
    public interface DetailDismissListener {
        void onDismissed();
    }
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_badge_quest_all, container, false);
    }
    /**
     * Binding stops at the start if the fragment has no activity. In that case no views, adapter
     * or observers are set up, and the analytics event is not logged.
     */
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity parentActivity = getActivity();
        if (parentActivity == null) {
            return;
        }

        // View bindings
        View rvItemListView = view.findViewById(R.id.rv_item_list);
        Intrinsics.checkNotNullExpressionValue(rvItemListView, "view.findViewById(R.id.rv_item_list)");
        this.rvList = (RecyclerView) rvItemListView;
        View noDataViewLocal = view.findViewById(R.id.cl_no_data);
        Intrinsics.checkNotNullExpressionValue(noDataViewLocal, "view.findViewById(R.id.cl_no_data)");
        this.noDataView = noDataViewLocal;
        View exploreMoreButtonView = view.findViewById(R.id.cl_explore_more_button);
        Intrinsics.checkNotNullExpressionValue(exploreMoreButtonView, "view.findViewById(R.id.cl_explore_more_button)");
        this.exploreMoreButton = exploreMoreButtonView;
        View loadingViewLocal = view.findViewById(R.id.loading_view);
        // A colour value of 0 is fully transparent, so the loading overlay lets the list show
        // through behind it.
        loadingViewLocal.setBackgroundColor(0);
        this.loadingView = loadingViewLocal;
        // Adapter setup
        BadgeQuestAdapter adapter = new BadgeQuestAdapter(parentActivity);
        this.badgeAdapter = adapter;
        RecyclerView recyclerView = this.rvList;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvList");
            throw null;
        }
        // The click listener is set on the adapter before the adapter is attached, so the first
        // rows bound can already report clicks.
        adapter.listener = new BadgeItemClickListener(parentActivity, this);
        recyclerView.setAdapter(adapter);
        // RecyclerView layout manager
        RecyclerView recyclerView2 = this.rvList;
        if (recyclerView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rvList");
            throw null;
        }
        getContext();
        // A span count of 1 with orientation 1 (RecyclerView's VERTICAL) gives one item per row,
        // scrolling top to bottom.
        GridLayoutManager gridlayoutmanager = new GridLayoutManager(getContext(), 1);
        gridlayoutmanager.setOrientation(1);
        recyclerView2.setLayoutManager(gridlayoutmanager);
        // Click listener for Explore More button
        View exploreMoreButtonView2 = this.exploreMoreButton;
        if (exploreMoreButtonView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exploreMoreButton");
            throw null;
        }
        ItemClickListener itemclicklistener = new ItemClickListener(3, this, parentActivity);
        exploreMoreButtonView2.setOnClickListener(itemclicklistener);
        // ViewModel setup
        Activity parentActivity2 = getActivity();
        // The list is shown and the loading view made visible before any data arrives. The
        // observer set up below is then responsible for what follows.
        if (parentActivity2 != null) {
            showList();
            View loadingView2 = this.loadingView;
            if (loadingView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("loadingView");
                throw null;
            }
            loadingView2.setVisibility(View.VISIBLE);
            // Badge info ViewModel
            Application application = parentActivity2.getApplication();
            Intrinsics.checkNotNullExpressionValue(application, "parentActivity.application");
            BadgeInfoViewModelFactory factory = new BadgeInfoViewModelFactory(application);
            // Both providers use this fragment as owner, so the view models outlive view
            // recreation but are cleared when the fragment itself is destroyed.
            this.badgeInfoViewModel = new ViewModelProvider(this, factory).get(BadgeInfoViewModel.class);
            // Badge quest ViewModel
            Application application2 = parentActivity2.getApplication();
            Intrinsics.checkNotNullExpressionValue(application2, "parentActivity.application");
            BadgeQuestViewModelFactory factory2 = new BadgeQuestViewModelFactory(application2);
            this.badgeQuestViewModel = new ViewModelProvider(this, factory2).get(BadgeQuestViewModel.class);
            // Observe badge info
            BadgeInfoViewModel viewModel = this.badgeInfoViewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("badgeInfoViewModel");
                throw null;
            }
            LiveData badgeData = viewModel.getBadgeData();
            // Observing with the view lifecycle owner removes the observer when the view is
            // destroyed. This avoids stacking duplicate observers each time onViewCreated runs
            // again.
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            BadgeInfoCallback callback = new BadgeInfoCallback(this);
            ObserverWrapper observer = new ObserverWrapper(callback);
            badgeData.observe(viewLifecycleOwner, observer);
        }
        // Analytics event
        // Logged on every view creation, including recreation after a configuration change.
        EventLogger.logEvent("BadgeListPage_onCreate");
    }
}
