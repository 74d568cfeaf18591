/*
 * Specializes the task list adapter so every row inflates a brief item layout from the stored
 * context, with all list options fixed by the constructor.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class PaintingTaskBriefAdapter extends PaintingTaskListAdapter {

    @NotNull
    public final Context layoutContext;

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false so RecyclerView, not the inflater, adds the row to parent; the
        // holder gets the inherited taskListener and a 0 argument.
        View itemView = (View) LayoutInflater.from(this.layoutContext)
                .inflate(com.norsalix.art.coloring.color.number.paint.princess.R.layout.layout_painting_task_brief_item,
                        parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        return new PaintingTaskListAdapter.PaintingTaskViewHolder(itemView, taskListener, 0);
    }

    public PaintingTaskBriefAdapter(@NotNull Context context) {
        // The context is passed to the parent and also kept in layoutContext, because
        // onCreateViewHolder inflates from it.
        super(context, false, true, false, false, false, 1, false, 0,
                null, false, false, false,
                null, false, 29600);
        this.layoutContext = context;
    }
}
