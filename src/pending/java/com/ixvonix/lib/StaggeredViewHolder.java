/*
 * Wraps an item view for RecyclerView. When the view's layout params are already
 * StaggeredGridLayoutManager params, it sets their h flag at construction. Views whose params are
 * null or of another type fail the instanceof check and are left unchanged.
 */
package com.ixvonix.lib;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import org.jetbrains.annotations.NotNull;

public final class StaggeredViewHolder extends RecyclerView.ViewHolder {
    public StaggeredViewHolder(@NotNull View itemView) {
        super(itemView);
        StaggeredGridLayoutManager.LayoutParams params;
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            params = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
        } else {
            params = null;
        }
        if (params != null) {
            params.h = true;
        }
    }
}
