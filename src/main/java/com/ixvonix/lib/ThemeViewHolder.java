/*
 * Row holder for a theme entry. It hands the item view and an optional action listener to the base
 * task holder, with 0 as the third argument. It then looks up the badge image, title text, start
 * date text and divider line once, so binding code can use the fields directly.
 */
package com.ixvonix.lib;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeViewHolder extends PaintingTaskListAdapter.PaintingTaskViewHolder {
    @NotNull
    public final AppCompatImageView badgeImage;
    @NotNull
    public final View dividerLine;
    @NotNull
    public final AppCompatTextView startDateText;
    @NotNull
    public final AppCompatTextView titleText;

    public ThemeViewHolder(@NotNull View itemView, @Nullable PaintingTaskListAdapter.TaskActionListener taskActionListener) {
        // Each lookup below throws at construction if the row layout lacks that id, so all four
        // views must exist in the inflated layout.
        super(itemView, taskActionListener, 0);
        View findViewById = itemView.findViewById(R.id.iv_badge);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.iv_badge)");
        // The casts require the badge to be an AppCompatImageView and the two texts to be
        // AppCompatTextViews, or construction fails with ClassCastException.
        this.badgeImage = (AppCompatImageView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.tv_theme_title);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.tv_theme_title)");
        this.titleText = (AppCompatTextView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.tv_start_date);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.tv_start_date)");
        this.startDateText = (AppCompatTextView) findViewById3;
        View findViewById4 = itemView.findViewById(R.id.view_line);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.view_line)");
        // The divider is kept as a plain View, so any view type with this id is accepted.
        this.dividerLine = findViewById4;
    }
}
