package com.ixvonix.lib;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Reloads the event list of a FbEventListFragment. Kind 0 is the empty view's button, kind 24 the
 * swipe refresh, kind 8 the tab's selection: a selected tab reloads only while the empty state shows.
 */
public final class FbEventRefreshListener implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, Observer<Boolean> {
    public final FbEventListFragment fragment;
    public final int kind;

    public FbEventRefreshListener(FbEventListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        reload();
    }

    @Override
    public void onRefresh() {
        reload();
    }

    @Override
    public void onChanged(Boolean selected) {
        View emptyView = fragment.emptyView;
        // A null value counts as not selected. A tab that already shows items is not reloaded.
        if (Boolean.TRUE.equals(selected) && emptyView != null && emptyView.getVisibility() == View.VISIBLE) {
            reload();
        }
    }

    private void reload() {
        FbEventListViewModel viewModel = fragment.viewModel;
        // There is nothing to reload before the fragment's view model is set.
        if (viewModel == null) {
            return;
        }
        fragment.refreshing = true;
        FbEventListViewModel.loadData(viewModel);
        // All three kinds log this same event name.
        EventLogger.logEvent("NoData_Refresh_onCreate");
    }
}
