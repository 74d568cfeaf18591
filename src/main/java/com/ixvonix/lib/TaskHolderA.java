package com.ixvonix.lib;

import android.view.View;

import org.jetbrains.annotations.NotNull;

/**
 * News row for a painting post (NewsInfo type 1); NewsAdapter picks the row's click action by this type.
 */
public final class TaskHolderA extends NewsViewHolder {
    /**
     * Adds no views of its own; the type alone selects the click action.
     */
    public TaskHolderA(@NotNull View itemView) {
        super(itemView);
    }
}
