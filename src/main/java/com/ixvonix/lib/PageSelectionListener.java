/*
 * Forwards ViewPager2 page selections to an EventListFragment by passing the newly selected page
 * index to setSessionCount.
 */
package com.ixvonix.lib;

import androidx.viewpager2.widget.ViewPager2;

import com.norsalix.art.activity.fragment.EventListFragment;

public final class PageSelectionListener extends ViewPager2.OnPageChangeCallback {
    public final EventListFragment fragment;

    public PageSelectionListener(EventListFragment eventListFragment) {
        this.fragment = eventListFragment;
    }

    @Override
    public final void onPageSelected(int i) {
        // The zero-based page index is passed as is, with no offset or bounds check.
        this.fragment.setSessionCount(i);
    }
}
