/*
 * Shows a list of painting task briefs and, when a badge quest task is set, puts one extra banner
 * row at the top. Item count, view type and brief lookup all account for that extra row, so every
 * brief sits one position lower while the banner is present. Banner rows are inflated from their
 * own layout and bound with the task's cover, title and progress. All other rows are created and
 * bound by the parent list adapter.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.PaintingTaskBrief;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TaskBannerAdapter extends PaintingTaskListAdapter {

    /**
     * Decides whether the banner row exists; every position calculation in this class checks it
     * for null.
     */
    @Nullable
    public BadgeQuestTaskData badgeQuestTask;

    @NotNull
    public final Context context;

    @Nullable
    public BannerClickListener clickListener;

    public TaskBannerAdapter(@NotNull Context context, @Nullable LifecycleOwner lifecycleOwner) {
        super(context, false, true, true, true,
                false, 0, false, 0, lifecycleOwner, false,
                false, false, null, true, 12704);
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        // For example, 5 briefs with a task set gives 6 items, and 5 items when it is null.
        return super.getItemCount() + (badgeQuestTask == null ? 0 : 1);
    }

    @Override
    public final int getItemViewType(int position) {
        if (badgeQuestTask == null) {
            return super.getItemViewType(position);
        } else {
            // The banner occupies the first position when a badge quest task is set
            return position == 0 ? 26 : super.getItemViewType(position);
        }
    }

    @Override
    @Nullable
    public final PaintingTaskBrief getBriefAt(int position) {
        // Moves positions back by one to skip the banner, so adapter position 3 reads brief 2 when
        // a task is set.
        return super.getBriefAt(position - (badgeQuestTask == null ? 0 : 1));
    }

    @Override
    public final void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int position) {
        // The parent binds first; the banner fields below are filled only for banner holders.
        super.onBindViewHolder(viewHolder, position);
        if (viewHolder instanceof BannerViewHolder) {
            BannerViewHolder holder = (BannerViewHolder) viewHolder;
            BadgeQuestTaskData task = this.badgeQuestTask;
            if (task != null) {
                // If the holder's context is no longer alive, the cover load is skipped and the
                // image view keeps whatever it showed before.
                if (ContextUtils.isAlive(holder.itemView.getContext())) {
                    Glide.with(holder.itemView.getContext()).load(task.cover).into(holder.imageView);
                }

                holder.titleView.setText(task.title);
                int completedPaletteCount = task.getCompletedCount();
                int partCount = task.getTotalCount();
                // The max is set before the progress because a progress bar clamps progress to its
                // current max.
                holder.progressBar.setMax(partCount);
                holder.progressBar.setProgress(completedPaletteCount);
                holder.progressText.setText(String.valueOf(completedPaletteCount));
                holder.descView.setText(holder.itemView.getContext().getString(R.string.over_n, partCount));

                holder.itemView.setOnClickListener(new BannerClickAction(12, holder, task));

                Bundle bundle = BundleFactory.bundleOf("from", "category_banner");
                // The event is logged on every bind, so each rebind of the banner row logs it
                // again.
                EventTracker.Companion.logEvent(bundle, "BadgeTask_Entry_show");
            }
        }

    }

    @Override
    @NotNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // This 26 must match the view type that getItemViewType gives the banner at position 0.
        if (viewType == 26) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_badge_quest_task_list_banner, parent, false);
            // The holder gets the listener reference held at creation time, so assigning
            // clickListener later does not reach holders already created.
            holder = new BannerViewHolder(view, clickListener);
        } else {
            holder = super.onCreateViewHolder(parent, viewType);
        }

        return holder;
    }

    public interface BannerClickListener {
        void onBannerClick(@NotNull BadgeQuestTaskData task);
    }
}
