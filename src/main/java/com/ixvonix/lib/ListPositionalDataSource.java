/*
 * Serves a fixed in-memory list to Paging as a positional data source. loadInitial reports a first
 * page together with the list size as the total count, and loadRange returns later sublists. A
 * null list makes the initial load report an empty page with count zero.
 */
package com.ixvonix.lib;

import androidx.paging.PositionalDataSource;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ListPositionalDataSource<T> extends PositionalDataSource<T> {
    @Nullable
    public final List<T> items;

    /**
     * Takes a raw ArrayList, so the element type is not checked here.
     */
    public ListPositionalDataSource(@Nullable ArrayList arrayList) {
        this.items = arrayList;
    }

    @Override
    public final void loadInitial(@NotNull LoadInitialParams loadInitialParams, @NotNull LoadInitialCallback<T> loadInitialCallback) {
        List<T> list = this.items;
        if (list != null) {
            int size = list.size();
            int position = PositionalDataSource.computeInitialLoadPosition(loadInitialParams, size);
            // Page length is capped by the items left after the position; e.g. size 10, position
            // 8, requested 5 gives min 2.
            int min = Math.min(size - position, loadInitialParams.requestedLoadSize);
            if (position < size) {
                int end = min + position;
                if (end <= size) {
                    loadInitialCallback.onResult(this.items.subList(position, end), position, size);
                }
            } else {
                // A start position at or past the end reports an empty page with position and
                // total count zero.
                loadInitialCallback.onResult(new ArrayList<T>(), 0, 0);
            }
        } else {
            loadInitialCallback.onResult(new ArrayList<T>(), 0, 0);
        }
    }

    @Override
    public final void loadRange(@NotNull LoadRangeParams loadRangeParams, @NotNull LoadRangeCallback<T> loadRangeCallback) {
        List<T> list = this.items;
        // The whole requested range must lie inside the list; e.g. size 10, start 8, loadSize 5
        // gives end 13, which fails the check.
        if (list != null && loadRangeParams.startPosition < list.size() && loadRangeParams.startPosition + loadRangeParams.loadSize <= this.items.size()) {
            List<T> current = this.items;
            int start = loadRangeParams.startPosition;
            loadRangeCallback.onResult(current.subList(start, loadRangeParams.loadSize + start));
        }
    }
}
