package com.ixvonix.lib;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.model.Achievement;

import java.util.ArrayList;
import java.util.List;

/**
 * The strip of achievement badges on the my-works page: each item shows the badge of the level
 * reached (gray while none is), and a tap goes to the click listener.
 */
public final class AchievementAdapter extends RecyclerView.Adapter<AchievementAdapter.BadgeViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(@NonNull Achievement achievement);
    }

    @NonNull
    public final Context context;
    @Nullable
    public OnItemClickListener clickListener;
    @NonNull
    public List<Achievement> achievements = new ArrayList<>();

    public AchievementAdapter(@NonNull Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to it show only after the next
     * notify.
     */
    public final void setAchievements(@NonNull List<Achievement> achievements) {
        this.achievements = achievements;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return achievements.size();
    }

    @NonNull
    @Override
    public BadgeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AppCompatImageView imageView = new AppCompatImageView(parent.getContext());
        // A 48dp square rounded to whole pixels: on a density 2.0 screen that is 96 pixels.
        int size = Math.round(48 * parent.getResources().getDisplayMetrics().density);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new BadgeViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull BadgeViewHolder holder, int position) {
        Achievement achievement = achievements.get(position);
        // Level 0 (none reached) asks for level 1, so getBadgeBitmap is never given a level below
        // 1.
        holder.badgeView.setImageBitmap(achievement.getBadgeBitmap(context, Math.max(achievement.getAchieveLevel(), 1), true));
        // The listener is read at tap time, so one set after binding still hears the tap. With
        // none set, the tap does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onItemClick(achievement);
            }
        });
    }

    public static final class BadgeViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        public final AppCompatImageView badgeView;

        public BadgeViewHolder(@NonNull AppCompatImageView badgeView) {
            super(badgeView);
            this.badgeView = badgeView;
        }
    }
}
