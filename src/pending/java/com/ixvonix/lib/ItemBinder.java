/*
 * Single-method contract that takes a view holder and an int to bind.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public interface ItemBinder {
    public abstract void bind(@NotNull ViewHolder<?> viewHolder, int i);
}
