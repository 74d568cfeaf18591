/*
 * List row holder that adds a state text and two image views on top of what the parent
 * PaintingTaskViewHolder sets up from the same view, listener and config.
 */
package com.ixvonix.lib;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.norsalix.art.coloring.color.number.paint.princess.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BadgeQuestTaskViewHolder extends PaintingTaskListAdapter.PaintingTaskViewHolder {

    public final AppCompatTextView stateText;
    public final AppCompatImageView badgeImage;
    public final AppCompatImageView previewImage;

    public BadgeQuestTaskViewHolder(@NotNull View view, @Nullable PaintingTaskListAdapter.TaskActionListener taskActionListener, int config) {
        super(view, taskActionListener, config);
        // The lookups run once here so that binding code can reuse the fields. A layout that lacks
        // one of these ids leaves that field null.
        stateText = (AppCompatTextView) view.findViewById(R.id.tv_state);
        badgeImage = (AppCompatImageView) view.findViewById(R.id.iv_badge);
        previewImage = (AppCompatImageView) view.findViewById(R.id.iv_preview);
    }
}
