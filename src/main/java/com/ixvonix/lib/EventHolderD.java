package com.ixvonix.lib;

import android.view.View;

import org.jetbrains.annotations.NotNull;

/**
 * News row for a store page post (NewsInfo type 4); NewsAdapter picks the row's click action by this type.
 */
public final class EventHolderD extends NewsViewHolder {
    /**
     * Adds nothing to NewsViewHolder; the class itself marks the row's type.
     */
    public EventHolderD(@NotNull View itemView) {
        super(itemView);
    }
}
