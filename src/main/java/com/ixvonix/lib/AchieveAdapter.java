package com.ixvonix.lib;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.model.ItemDailyAchieveInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The daily achievement badges under the calendar: each row shows the badge (its earned picture once
 * finishCount daily pictures reach its total or it is stored as finished, else the locked one), its
 * title, description and progress.
 */
public final class AchieveAdapter extends RecyclerView.Adapter<AchieveAdapter.BadgeHolder> {
    public final FragmentManager fragmentManager;
    public final List<ItemDailyAchieveInfo> items = new ArrayList<>();
    /** Daily pictures finished so far. */
    public int finishCount;

    public AchieveAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Copies the caller's items, so later changes to that list do not show until setItems runs
     * again. Every row is rebound, which also picks up a changed finishCount.
     */
    public final void setItems(List<ItemDailyAchieveInfo> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public BadgeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Rows are built in code: badge, title, description and progress stacked and centered, in
        // the order BadgeHolder takes them.
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setGravity(Gravity.CENTER_HORIZONTAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView badge = new ImageView(context);
        TextView title = new TextView(context);
        TextView description = new TextView(context);
        TextView progress = new TextView(context);
        row.addView(badge);
        row.addView(title);
        row.addView(description);
        row.addView(progress);
        return new BadgeHolder(row, badge, title, description, progress);
    }

    @Override
    public void onBindViewHolder(@NonNull BadgeHolder holder, int position) {
        ItemDailyAchieveInfo item = items.get(position);
        // Progress is capped at the badge's total: with finishCount 7 and total 5 it shows 5/5.
        int done = Math.min(finishCount, item.getTotal());
        // A badge stored as finished is earned even when the count is below its total, e.g. 2/5.
        boolean earned = item.isFinished() || done >= item.getTotal();
        holder.badge.setImageResource(earned ? item.getImage() : item.getDefaultImage());
        holder.title.setText(item.getTitle());
        holder.description.setText(item.getDescription());
        holder.progress.setText(done + "/" + item.getTotal());
    }

    public static final class BadgeHolder extends RecyclerView.ViewHolder {
        public final ImageView badge;
        public final TextView title;
        public final TextView description;
        public final TextView progress;

        public BadgeHolder(LinearLayout row, ImageView badge, TextView title, TextView description, TextView progress) {
            super(row);
            this.badge = badge;
            this.title = title;
            this.description = description;
            this.progress = progress;
        }
    }
}
