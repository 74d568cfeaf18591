package com.ixvonix.lib;

import android.view.View;

import org.jetbrains.annotations.NotNull;

/**
 * News row for a reward post (NewsInfo type 9); NewsAdapter picks the row's click action by this type.
 */
public final class EventHolderH extends NewsViewHolder {
    /**
     * Adds nothing to NewsViewHolder; the class itself marks the row's type.
     */
    public EventHolderH(@NotNull View itemView) {
        super(itemView);
    }
}
