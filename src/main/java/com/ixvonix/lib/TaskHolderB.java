package com.ixvonix.lib;

import android.view.View;

import org.jetbrains.annotations.NotNull;

/**
 * News row for a text post (NewsInfo type 8); NewsAdapter picks the row's click action by this type.
 */
public final class TaskHolderB extends NewsViewHolder {
    /**
     * Adds no views of its own; the type alone selects the click action.
     */
    public TaskHolderB(@NotNull View itemView) {
        super(itemView);
    }
}
