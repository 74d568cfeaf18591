package com.ixvonix.lib;

import android.view.View;

import org.jetbrains.annotations.NotNull;

/**
 * News row for a badge event post (NewsInfo type 3); NewsAdapter picks the row's click action by this type.
 */
public final class EventHolderC extends NewsViewHolder {
    /**
     * Adds nothing to NewsViewHolder; the class itself marks the row's type.
     */
    public EventHolderC(@NotNull View itemView) {
        super(itemView);
    }
}
