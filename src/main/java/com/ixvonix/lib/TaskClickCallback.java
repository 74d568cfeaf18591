package com.ixvonix.lib;

import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.fragment.DiscoverFragment;
import com.norsalix.art.model.PaintingTaskBrief;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs after the discover page's rewarded ad: opens the picture for painting, tagged with the
 * reason it was opened, then runs the caller's own callback. Does nothing once the fragment has
 * left its activity.
 */
public final class TaskClickCallback extends Lambda implements Function0 {
    public final DiscoverFragment fragment;
    public final PaintingTaskBrief brief;
    public final String reason;
    public final Function0 callback;

    public TaskClickCallback(DiscoverFragment fragment, PaintingTaskBrief brief, String reason, Function0 callback) {
        super(0);
        this.fragment = fragment;
        this.brief = brief;
        this.reason = reason;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        if (fragment.getContext() != null) {
            fragment.startActivity(PaintingTaskActivity.newIntent(fragment.requireContext(), brief, reason));
            callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
