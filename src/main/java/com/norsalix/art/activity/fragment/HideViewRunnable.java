/*
 * Deferred action that sets the held view to GONE, which removes it from layout, and resets
 * DiscoverFragment's hasScrolledToTop to false. RewardDialogAnimationListener posts it 500 ms
 * after its animation ends.
 */
package com.norsalix.art.activity.fragment;

import android.view.View;

/**
 * Hides the view and clears the fragment's scroll flag.
 */
public final class HideViewRunnable implements Runnable {
    public final View view;
    public final DiscoverFragment fragment;

    public HideViewRunnable(View view, DiscoverFragment discoverFragment) {
        this.view = view;
        this.fragment = discoverFragment;
    }

    @Override
    public void run() {
        view.setVisibility(View.GONE);
        fragment.hasScrolledToTop = false;
    }
}
