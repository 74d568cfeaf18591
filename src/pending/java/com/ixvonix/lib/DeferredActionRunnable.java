/*
 * Runs one of two deferred actions, chosen by mode, on a target and position captured at
 * construction.
 */
package com.ixvonix.lib;

import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.activity.fragment.NewsFragment;
import kotlin.jvm.internal.Intrinsics;

public final class DeferredActionRunnable implements Runnable {

    public final int mode;

    public final Object target;

    public final int position;

    public DeferredActionRunnable(Object target, int position, int mode) {
        this.mode = mode;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void run() {
        // Mode 0 hands target and position to the static x of com.inmobi.media.v1; every other
        // mode treats target as a NewsFragment.
        switch (this.mode) {
            case 0:{
                com.inmobi.media.v1.x((com.inmobi.media.v1) this.target, this.position);
                return;
            }
            default:{
                NewsFragment newsFragment = (NewsFragment) this.target;
                int position = this.position;
                Intrinsics.checkNotNullParameter(newsFragment, "this$0");
                RecyclerView recyclerView = newsFragment.recyclerView;
                // A fragment whose RecyclerView is not set yet simply skips the smooth scroll.
                if (recyclerView != null) {
                    recyclerView.smoothScrollToPosition(position);
                }
            }
        }
    }
}
