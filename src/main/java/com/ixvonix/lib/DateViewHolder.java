/*
 * Row holder that looks up a start date text, a date label, a lock icon and a mask view once, in
 * its constructor, so that binding code can reach them through final fields. The listener, which
 * may be null, is passed on to the base holder.
 */
package com.ixvonix.lib;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class DateViewHolder extends PaintingTaskAdapter.PaintingTaskViewHolder {

  @NotNull
  public final AppCompatTextView startDateView;

  @NotNull
  public final AppCompatTextView dateLabelView;

  @NotNull
  public final AppCompatImageView lockIcon;

  @NotNull
  public final View maskView2;

  public DateViewHolder(@NotNull View view, @Nullable PaintingTaskAdapter.TaskActionListener taskClickListener) {
    super(view, taskClickListener, 0);

    // Each lookup fails at once: a missing id makes checkNotNullExpressionValue throw a
    // NullPointerException, and a view of another type fails the cast with a ClassCastException.
    // The layout must therefore contain all four ids with matching widget types.
    View findViewById = view.findViewById(R.id.tv_start_date);
    Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.tv_start_date)");
    this.startDateView = (AppCompatTextView) findViewById;
    View findViewById2 = view.findViewById(R.id.tv_date_label);
    Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.tv_date_label)");
    this.dateLabelView = (AppCompatTextView) findViewById2;
    View findViewById3 = view.findViewById(R.id.iv_lock);
    Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.iv_lock)");
    this.lockIcon = (AppCompatImageView) findViewById3;
    View findViewById4 = view.findViewById(R.id.view_mask);
    Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.view_mask)");
    // The mask is kept as a plain View, so any view type is accepted for view_mask.
    this.maskView2 = findViewById4;
  }
}
