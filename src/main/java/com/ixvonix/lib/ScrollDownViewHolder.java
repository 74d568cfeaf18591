package com.ixvonix.lib;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The finish screen's header row (the finished picture with its buttons). contentView is the
 * "scroll down" hint, which ViewFinder shows only while recommended pictures follow below.
 */
public final class ScrollDownViewHolder extends RecyclerView.ViewHolder {
    @Nullable
    public final View contentView;
    @Nullable
    public final ViewFinder.TaskFinishedListener listener;

    public ScrollDownViewHolder(@NotNull View view, @Nullable ViewFinder.TaskFinishedListener listener) {
        super(view);
        // Null when the layout has no iv_scroll_hint, which is why contentView is nullable.
        this.contentView = view.findViewById(R.id.iv_scroll_hint);
        // May be null, so callers must check it before calling it.
        this.listener = listener;
    }
}
