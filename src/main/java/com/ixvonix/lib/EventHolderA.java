package com.ixvonix.lib;

import android.view.View;

import org.jetbrains.annotations.NotNull;

/**
 * News row for an event post (NewsInfo type 0); NewsAdapter picks the row's click action by this type.
 */
public final class EventHolderA extends NewsViewHolder {
    /**
     * Adds nothing to NewsViewHolder; the class itself marks the row's type.
     */
    public EventHolderA(@NotNull View itemView) {
        super(itemView);
    }
}
