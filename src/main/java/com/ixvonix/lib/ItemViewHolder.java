/*
 * Wraps a RecyclerView item view in a ViewHolder with no extra fields or behavior.
 */
package com.ixvonix.lib;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(@NotNull View view) {
        super(view);
    }
}
