/*
 * Single-method callback invoked with a non-null EventItem.
 */
package com.ixvonix.lib;

import com.norsalix.art.model.EventItem;

import org.jetbrains.annotations.NotNull;

public interface EventItemListener {
    void onEventItem(@NotNull EventItem eventItem);
}
