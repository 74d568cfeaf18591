package com.ixvonix.lib;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

/**
 * The footer row below the finish screen's recommended pictures; it shows a fixed layout.
 */
public final class FooterViewHolder extends RecyclerView.ViewHolder {
    /**
     * There are no fields to bind; the row shows its layout as inflated.
     */
    public FooterViewHolder(@NotNull View view) {
        super(view);
    }
}
