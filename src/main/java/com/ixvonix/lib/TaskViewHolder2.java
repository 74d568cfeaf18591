/*
 * A NewsViewHolder that runs the base binding and then hides its border view, task view and
 * default icon for each bound item.
 */
package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.NewsInfo;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class TaskViewHolder2 extends NewsViewHolder {
    @NotNull
    public final View borderView;
    @NotNull
    public final View taskView;

    public TaskViewHolder2(@NotNull View view) {
        super(view);
        View findViewById = view.findViewById(R.id.v_border);
        // Throws at construction if the item layout lacks v_border or view_task.
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.v_border)");
        this.borderView = findViewById;
        View findViewById2 = view.findViewById(R.id.view_task);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.view_task)");
        this.taskView = findViewById2;
    }

    @Override
    public final void bind(@NotNull NewsInfo newsInfo) {
        // The base binding runs first, so the hiding below overrides any visibility it sets. 8 is
        // View.GONE, which also frees their layout space.
        super.bind(newsInfo);
        this.taskView.setVisibility(8);
        this.borderView.setVisibility(8);
        setDefaultIconVisibility(8);
    }
}
