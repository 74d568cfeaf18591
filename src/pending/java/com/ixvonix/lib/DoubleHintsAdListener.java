/*
 * Hide callback for the double-hints view that shows the fragment's ad only if it has already
 * loaded.
 */
package com.ixvonix.lib;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.fragment.PaintingTaskListContainerFragment;
import com.norsalix.art.view.LibraryDoubleHintsView;

public final class DoubleHintsAdListener implements LibraryDoubleHintsView.OnHideListener {
    public final FragmentActivity activity;
    public final AdCallback callback;
    public final PaintingTaskListContainerFragment fragment;

    @Override
    public final void onHidden() {
        // When no ad is loaded yet, hiding does nothing here: the view keeps its loading state and
        // no ad is shown.
        if (fragment.adManager.isLoaded()) {
            LibraryDoubleHintsView libraryDoubleHintsView = fragment.doubleHintsView;
            if (libraryDoubleHintsView != null) {
                // Loading is switched off before the hide starts, and the ad is shown last, using
                // the captured activity and callback.
                libraryDoubleHintsView.setLoading(false);
            }
            LibraryDoubleHintsView libraryDoubleHintsView2 = fragment.doubleHintsView;
            if (libraryDoubleHintsView2 != null) {
                libraryDoubleHintsView2.startHide();
            }
            fragment.adManager.show(activity, callback);
        }
    }

    public DoubleHintsAdListener(PaintingTaskListContainerFragment paintingTaskListContainerFragment,
                                 FragmentActivity fragmentActivity, AdCallback adCallback) {
        fragment = paintingTaskListContainerFragment;
        activity = fragmentActivity;
        callback = adCallback;
    }
}
