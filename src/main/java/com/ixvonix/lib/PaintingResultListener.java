/*
 * Lottie result callback that installs a loaded composition into a LottieDrawable and refreshes
 * the linked PaintingTaskView's animation.
 */
package com.ixvonix.lib;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieListener;
import com.norsalix.art.view.PaintingTaskView;
import kotlin.jvm.internal.Intrinsics;

public final class PaintingResultListener implements LottieListener<LottieComposition> {

    public final LottieDrawable settings;

    public final PaintingTaskView paintingView;

    /**
     * Applies the loaded composition, refreshes the task view's animation, then redraws, so the
     * drawable shows the refreshed view.
     */
    @Override
    public final void onResult(LottieComposition value) {
        LottieDrawable settings = this.settings;
        PaintingTaskView view = this.paintingView;
        // Both fields come from the constructor; these checks throw if either is null, before any
        // change to the drawable.
        Intrinsics.checkNotNullParameter(settings, "$this_apply");
        Intrinsics.checkNotNullParameter(view, "this$0");
        settings.setComposition(value);
        view.refreshAnimation();
        settings.invalidateSelf();
    }

    /**
     * Stores the drawable and view that each result updates.
     */
    public PaintingResultListener(LottieDrawable settings, PaintingTaskView paintingView) {
        this.settings = settings;
        this.paintingView = paintingView;
    }
}
