/*
 * Holder for a ranking title row, wrapping the item view it is given.
 */
package com.ixvonix.lib;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.NotNull;

/**
 * 排行榜title VH
 */
public final class TitleViewHolder extends RecyclerView.ViewHolder {
    public TitleViewHolder(@NotNull View view) {
        super(view);
        AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(R.id.tv_title);
    }
}
