/*
 * Polls a hints view once a second while both it and its progress bar are visible, calling the
 * view's hide listener on each pass. The loop ends by itself on the first pass where either view
 * is not visible, because nothing is re-posted then.
 */
package com.norsalix.art.view;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressPollingRunnable implements Runnable {
    public final LibraryDoubleHintsView hintsView;

    public ProgressPollingRunnable(LibraryDoubleHintsView libraryDoubleHintsView) {
        this.hintsView = libraryDoubleHintsView;
    }

    // Notifies the listener and re-posts itself every second while the progress bar is shown
    @Override
    public final void run() {
        boolean progressVisible;
        LibraryDoubleHintsView libraryDoubleHintsView = this.hintsView;
        // Zero is View.VISIBLE. A hidden hints view counts as no progress, and progressBar is then
        // never read.
        if (libraryDoubleHintsView.getVisibility() == 0) {
            View view = libraryDoubleHintsView.progressBar;
            if (view == null) {
                // Throws if the hints view is visible but progressBar has not been assigned yet.
                Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                throw null;
            }
            progressVisible = view.getVisibility() == 0;
        } else {
            progressVisible = false;
        }
        if (progressVisible) {
            LibraryDoubleHintsView.OnHideListener listener = this.hintsView.getListener();
            if (listener != null) {
                listener.onHidden();
            }
            // Re-posting on the hints view's handler keeps the loop going. Removing this runnable
            // from that handler cancels a pending pass.
            this.hintsView.handler.postDelayed(this, 1000L);
        }
    }
}
