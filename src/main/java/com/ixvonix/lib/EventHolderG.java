package com.ixvonix.lib;

import android.view.View;

import org.jetbrains.annotations.NotNull;

/**
 * News row for a push post (NewsInfo type 7); NewsAdapter picks the row's click action by this type.
 */
public final class EventHolderG extends NewsViewHolder {
    /**
     * Adds nothing to NewsViewHolder; the class itself marks the row's type.
     */
    public EventHolderG(@NotNull View itemView) {
        super(itemView);
    }
}
