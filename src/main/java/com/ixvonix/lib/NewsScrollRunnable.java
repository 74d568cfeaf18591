package com.ixvonix.lib;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.activity.fragment.NewsFragment;

import org.jetbrains.annotations.NotNull;

/**
 * Scrolls the news list to an entry once the adapter has laid out the new data: kind 0 for the
 * entry a deep link named, kind 1 for a sub page; both put the entry at the top of the list.
 */
public final class NewsScrollRunnable implements Runnable {
    @NotNull
    public final NewsFragment fragment;
    public final int position;
    public final int kind;

    public NewsScrollRunnable(@NotNull NewsFragment fragment, int position, int kind) {
        this.fragment = fragment;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void run() {
        RecyclerView recyclerView = fragment.recyclerView;
        // The view may be gone by the time this runs; then nothing scrolls.
        if (recyclerView == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // A LinearLayoutManager, GridLayoutManager included, with offset 0 puts the entry at the
        // top. Other managers only bring it into view.
        if (layoutManager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(position, 0);
        } else {
            // scrollToPosition only makes the entry visible, so it may end up at the bottom.
            recyclerView.scrollToPosition(position);
        }
    }
}
