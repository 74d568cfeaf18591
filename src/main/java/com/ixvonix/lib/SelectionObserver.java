package com.ixvonix.lib;

import androidx.lifecycle.Observer;

import com.norsalix.art.activity.fragment.DailyFragment;

/**
 * Observer of a tab's selection (SharedViewModel.tabSelected); kind picks the screen. Kind 8, the
 * daily tab: when the tab is selected again after its list failed to load, the list is loaded
 * again.
 */
public final class SelectionObserver implements Observer<Boolean> {
    public final Object target;
    public final int kind;

    public SelectionObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Boolean selected) {
        // Other kinds do nothing here.
        if (this.kind == 8) {
            DailyFragment fragment = (DailyFragment) this.target;
            // A null value counts as not selected. Selecting the tab with no earlier failure does
            // not reload.
            if (Boolean.TRUE.equals(selected) && fragment.needsRefresh) {
                DailyListViewModel.refresh(false);
            }
        }
    }
}
