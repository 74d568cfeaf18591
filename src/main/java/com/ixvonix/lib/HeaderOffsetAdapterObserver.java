/*
 * Forwards every adapter change notification to a wrapped observer, shifting each position by
 * positionOffset so that positions reported by one adapter land one slot later in the list the
 * delegate tracks. Item counts and payloads pass through unchanged, and the no-argument onChanged
 * is forwarded as is.
 */
package com.ixvonix.lib;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class HeaderOffsetAdapterObserver extends RecyclerView.AdapterDataObserver {
    @NotNull
    public final RecyclerView.AdapterDataObserver delegate;
    /**
     * Fixed at 1 by the constructor; for example, an insert of 3 items at position 0 reaches the
     * delegate as an insert of 3 items at position 1.
     */
    public final int positionOffset;

    public HeaderOffsetAdapterObserver(@NotNull RecyclerView.AdapterDataObserver adapterDataObserver) {
        Intrinsics.checkNotNullParameter(adapterDataObserver, "adapterDataObserver");
        this.delegate = adapterDataObserver;
        this.positionOffset = 1;
    }

    @Override
    public void onChanged() {
        this.delegate.onChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        this.delegate.onItemRangeChanged(positionStart + this.positionOffset, itemCount);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        this.delegate.onItemRangeInserted(positionStart + this.positionOffset, itemCount);
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        // Both ends of a move shift by the same amount, so a move from 2 to 5 arrives as a move
        // from 3 to 6.
        int offset = this.positionOffset;
        this.delegate.onItemRangeMoved(fromPosition + offset, toPosition + offset, itemCount);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        this.delegate.onItemRangeRemoved(positionStart + this.positionOffset, itemCount);
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
        this.delegate.onItemRangeChanged(positionStart + this.positionOffset, itemCount, payload);
    }
}
