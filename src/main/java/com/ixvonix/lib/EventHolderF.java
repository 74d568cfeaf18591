package com.ixvonix.lib;

import android.view.View;

import org.jetbrains.annotations.NotNull;

/**
 * News row for a daily page post (NewsInfo type 6); NewsAdapter picks the row's click action by this type.
 */
public final class EventHolderF extends NewsViewHolder {
    /**
     * Adds nothing to NewsViewHolder; the class itself marks the row's type.
     */
    public EventHolderF(@NotNull View itemView) {
        super(itemView);
    }
}
