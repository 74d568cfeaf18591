package com.ixvonix.lib;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.fragment.PaintingTaskListContainerFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * When the daily pictures arrive, puts today's picture into the library banner, as
 * BannerTaskUpdater does for the daily-badge list.
 */
public final class BannerDataCallback extends Lambda implements Function1 {
    public final PaintingTaskListContainerFragment fragment;
    public final FragmentActivity activity;

    public BannerDataCallback(PaintingTaskListContainerFragment fragment, FragmentActivity activity) {
        // Arity 1 for Kotlin's Lambda: invoke takes the loaded resource.
        super(1);
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object resource) {
        // Each call hands the resource to a new BannerTaskUpdater for the fragment and returns its
        // result.
        return new BannerTaskUpdater(this.fragment).invoke(resource);
    }
}
