package com.ixvonix.lib;

import android.view.View;

import org.jetbrains.annotations.NotNull;

/**
 * News row for a task list post (NewsInfo type 5); NewsAdapter picks the row's click action by this type.
 */
public final class EventHolderE extends NewsViewHolder {
    /**
     * Adds nothing to NewsViewHolder; the class itself marks the row's type.
     */
    public EventHolderE(@NotNull View itemView) {
        super(itemView);
    }
}
