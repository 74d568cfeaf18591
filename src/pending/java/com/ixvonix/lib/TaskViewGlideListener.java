/*
 * Glide listener that hides the task view's bound view once an image is ready, and does nothing
 * when a load fails. Both callbacks return false, so Glide still hands the resource or error to
 * its target as usual.
 */
package com.ixvonix.lib;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norsalix.art.view.FuriousRacingTaskView;

import org.jetbrains.annotations.Nullable;

public final class TaskViewGlideListener implements RequestListener {

    public final FuriousRacingTaskView taskView;

    public TaskViewGlideListener(FuriousRacingTaskView taskView) {
        this.taskView = taskView;
    }

    @Override // com.bumptech.glide.request.RequestListener
    public final boolean onLoadFailed(@Nullable GlideException glideException, @Nullable Object obj, @Nullable Target target, boolean z) {
        return false;
    }

    @Override // com.bumptech.glide.request.RequestListener
    public final boolean onResourceReady(Object obj, Object obj2, Target target, DataSource dataSource, boolean z) {
        Drawable drawable = (Drawable) obj;
        // 8 is View.GONE, so the bound view also stops taking layout space.
        this.taskView.bound.setVisibility(8);
        return false;
    }
}
