package com.ixvonix.lib;

import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Passes a differ's change notices on to its adapter one row lower, below the header at position
 * 0. For example, an insert at 0 reaches the adapter as an insert at 1.
 */
public final class HeaderOffsetListUpdateCallback implements ListUpdateCallback {
    @NotNull
    public final RecyclerView.Adapter<?> adapter;

    public HeaderOffsetListUpdateCallback(@NotNull RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onInserted(int position, int count) {
        adapter.notifyItemRangeInserted(position + 1, count);
    }

    @Override
    public void onRemoved(int position, int count) {
        adapter.notifyItemRangeRemoved(position + 1, count);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        adapter.notifyItemMoved(fromPosition + 1, toPosition + 1);
    }

    @Override
    public void onChanged(int position, int count, @Nullable Object payload) {
        adapter.notifyItemRangeChanged(position + 1, count, payload);
    }
}
