/*
 * Ad callback for the task list container fragment that remembers whether loading failed and, on
 * close, reacts only after such a failure. failed is never cleared in this class. Once it is set,
 * every later close posts an IndexedRunnable to the fragment's handler and refreshes the hints
 * view when one is present.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.fragment.PaintingTaskListContainerFragment;
import com.norsalix.art.view.LibraryDoubleHintsView;

import org.jetbrains.annotations.Nullable;

public final class AdCallback extends AdHelper.Callback {
    public final PaintingTaskListContainerFragment fragment;
    public boolean failed;

    public AdCallback(PaintingTaskListContainerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAdClosed() {
        if (this.failed) {
            PaintingTaskListContainerFragment fragment = this.fragment;
            fragment.handler.post(new IndexedRunnable(fragment, 2, 1));
            LibraryDoubleHintsView libraryDoubleHintsView = this.fragment.hideBannerPager;
            if (libraryDoubleHintsView != null) {
                libraryDoubleHintsView.refreshHints();
            }
        }
    }

    @Override
    public final void onAdFailed(int errorCode, @Nullable String message) {
        this.failed = true;
    }
}
