/*
 * Glide listener that hides a PuzzleEventTaskView's loading view once the image is ready and
 * leaves it as it is on failure.
 */
package com.ixvonix.lib;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norsalix.art.view.PuzzleEventTaskView;

import org.jetbrains.annotations.Nullable;

public final class PuzzleLoadListener implements RequestListener {
    public final PuzzleEventTaskView view;

    public PuzzleLoadListener(PuzzleEventTaskView puzzleEventTaskView) {
        this.view = puzzleEventTaskView;
    }

    @Override
    public final boolean onLoadFailed(@Nullable GlideException glideException, @Nullable Object obj, @Nullable Target target, boolean z) {
        // Returning false in both callbacks lets Glide go on with its default handling of the
        // target.
        return false;
    }

    @Override
    public final boolean onResourceReady(Object obj, Object obj2, Target target, DataSource dataSource, boolean z) {
        Drawable drawable = (Drawable) obj;
        // 8 is View.GONE, so the loading view also gives up its layout space.
        this.view.loadingView.setVisibility(8);
        return false;
    }
}
