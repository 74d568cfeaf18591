package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.fragment.PaintingTaskListContainerFragment;

/**
 * Click listener of the library container's header views; kind 1 (the view next to the clock
 * icon, see IdleSetupHandler) closes the playing-time guide. Other kinds do nothing.
 */
public final class ClickListener2 implements View.OnClickListener {
    public final PaintingTaskListContainerFragment fragment;
    public final int kind;

    public ClickListener2(PaintingTaskListContainerFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            fragment.hidePlayingTimeGuide();
        }
    }
}
