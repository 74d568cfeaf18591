package com.ixvonix.lib;

import android.view.View;

import org.jetbrains.annotations.NotNull;

/**
 * News row for a link post (NewsInfo type 2); NewsAdapter picks the row's click action by this type.
 */
public final class EventHolderB extends NewsViewHolder {
    /**
     * Adds nothing to NewsViewHolder; the class itself marks the row's type.
     */
    public EventHolderB(@NotNull View itemView) {
        super(itemView);
    }
}
