/*
 * Shows categories as a two-column vertical grid with pull-to-refresh, load-more and an
 * empty-state view. onViewCreated binds the views, wires the refresh and load-more listeners,
 * creates the adapter with a click handler tied to this fragment, obtains the view model, observes
 * its config LiveData and then starts the first PictureListManager load. showEmptyState swaps the
 * list for the empty view and ends any pending refresh or load-more. The view fields are usable
 * only after onViewCreated has run with an attached activity.
 */
package com.ixvonix.lib;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.view.ListNoDataView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryFragment extends BaseFragment {
    public static final int NO_TYPE = 0;
    /**
     * adapter, categoryList, empty, libraryTaskListViewModel and swipeLayout are assigned only in
     * onViewCreated; the methods here that read them throw an uninitialized-property exception,
     * not a NullPointerException, while they are still null.
     */
    public CategoryAdapter adapter;
    public RecyclerView categoryList;
    public ListNoDataView empty;
    public PromptViewModel libraryTaskListViewModel;
    public SmartRefreshLayout swipeLayout;
    @NotNull
    public ArrayList items = new ArrayList<>();
    @NotNull
    public ResourceStatus2 loadState = ResourceStatus2.SUCCESS;
    @Nullable
    public String subpageKey;

    @Override // com.ixvonix.lib.BaseFragment
    public void scrollToTop() {
        RecyclerView recyclerView = this.categoryList;
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("categoryList");
            throw null;
        }
    }

    public final void showEmptyState() {
        // Visibility 0 is VISIBLE and 8 is GONE, so the list stops taking space while the empty
        // view shows.
        View view = this.empty;
        if (view != null) {
            view.setVisibility(0);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("empty");
            throw null;
        }
        View view_b = this.categoryList;
        if (view_b != null) {
            view_b.setVisibility(8);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("categoryList");
            throw null;
        }
        SmartRefreshLayout headerListener = this.swipeLayout;
        // finishRefresh and finishLoadMore both get false, ending whichever gesture is running as
        // unsuccessful, and the layout stays enabled so the user can pull again.
        if (headerListener != null) {
            headerListener.finishRefresh(false);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("swipeLayout");
            throw null;
        }
        SmartRefreshLayout footerListener = this.swipeLayout;
        if (footerListener != null) {
            footerListener.finishLoadMore(false);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("swipeLayout");
            throw null;
        }
        SmartRefreshLayout noMoreData = this.swipeLayout;
        if (noMoreData != null) {
            noMoreData.setEnabled(true);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("swipeLayout");
            throw null;
        }
    }

    @Override // androidx.fragment.app.Fragment
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself; attaching here would give the view a parent too early.
        return inflater.inflate(R.layout.fragment_category, container, false);
    }

    @Override // androidx.fragment.app.Fragment
    @SuppressLint({"NotifyDataSetChanged"})
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        final FragmentActivity fragmentActivity = getActivity();
        // Without an attached activity the method returns before any field is set, so later calls
        // to scrollToTop or showEmptyState throw.
        if (fragmentActivity == null) {
            return;
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            String string = arguments.getString("key_move_to_subpage_key");
            if (string != null) {
                this.subpageKey = string;
            }
        }
        View findViewById = view.findViewById(R.id.category_list);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.category_list)");
        this.categoryList = (RecyclerView) findViewById;
        View findViewById2 = view.findViewById(R.id.empty);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.empty)");
        ListNoDataView emptyView = (ListNoDataView) findViewById2;
        this.empty = emptyView;
        emptyView.setButtonOnClickListener(new CloseClickListener(this,18));

        View findViewById3 = view.findViewById(R.id.refresh_layout);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.refresh_layout)");
        SmartRefreshLayout smartLayout = (SmartRefreshLayout) findViewById3;
        this.swipeLayout = smartLayout;
        // Pull-to-refresh calls load with true as the second argument; the first load at the end
        // of this method passes false for both flags, which is the only difference between the two
        // calls.
        smartLayout.setOnRefreshListener(layout -> PictureListManager.getInstance().load(fragmentActivity, true, false));
        smartLayout.setOnLoadMoreListener(new SwitchCallback2(this,10));
        // The click handler keeps this fragment, so category taps start activities through the
        // fragment rather than the activity.
        this.adapter = new CategoryAdapter(fragmentActivity, new CategoryClickHandler(fragmentActivity, this));
        RecyclerView recyclerView = this.categoryList;
        if (recyclerView != null) {
            CategoryAdapter categoryAdapter = this.adapter;
            recyclerView.setAdapter(categoryAdapter);
            RecyclerView recyclerView2 = this.categoryList;
            if (recyclerView2 != null) {
                // Two spans with orientation 1 (VERTICAL) give rows of two cells that scroll up
                // and down.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(fragmentActivity, 2);
                gridLayoutManager.setOrientation(1);
                recyclerView2.setLayoutManager(gridLayoutManager);
                RecyclerView recyclerView3 = this.categoryList;
                if (recyclerView3 != null) {
                    recyclerView3.addItemDecoration(new ItemSpacingDecoration());
                    // The provider is scoped to this fragment, so the same PromptViewModel is
                    // returned across configuration changes and the factory builds it only on
                    // first request.
                    PromptViewModel promptViewModel = new ViewModelProvider(this, new PromptViewModelFactory()).get(PromptViewModel.class);
                    this.libraryTaskListViewModel = promptViewModel;
                    LifecycleOwner lifecycle = getViewLifecycleOwner();
                    ((MutableLiveData)promptViewModel.configLazy.getValue()).observe(lifecycle, new SwitchObserver(1,this,fragmentActivity));

                    if (this.libraryTaskListViewModel != null){
                        PictureListManager value = PictureListManager.getInstance();
                        value.load(fragmentActivity, false, false);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("libraryTaskListViewModel");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("categoryList");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("categoryList");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("categoryList");
        throw null;
    }
}
