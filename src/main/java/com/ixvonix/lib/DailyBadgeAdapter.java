package com.ixvonix.lib;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.model.PaintingTaskBrief;

import java.util.Set;

/**
 * The task grid of the daily badge (pumpkin) screen: the painting task list in two columns, plus
 * the ids of the tasks unlocked with pumpkins and of the badges already lit, read from prefs here
 * and reloaded by the screen after each unlock or lighting.
 */
public final class DailyBadgeAdapter extends PaintingTaskListAdapter {
    public final Context context;

    /** Ids stored under "prefHalloweenDailyUnlockTaskIdSet". */
    public Set unlockedTaskIds;

    /** Ids stored under "prefHalloweenDailyLightBadgeIdSet". */
    public Set lightBadgeIds;

    public DailyBadgeAdapter(FragmentActivity activity) {
        super(activity, false, true, true, true, true, 2, false, 0, activity, false, false, false, null, false);
        this.context = activity;
        // Read once here; later changes show only after the screen assigns these fields again.
        this.unlockedTaskIds = PreferenceUtils.getStringSet(activity, "prefHalloweenDailyUnlockTaskIdSet");
        this.lightBadgeIds = PreferenceUtils.getStringSet(activity, "prefHalloweenDailyLightBadgeIdSet");
    }

    /**
     * A tap on a picture reports the tile's centre on screen (AnimatedGifTask 17), where the
     * screen's unlock animation starts; the badge row and the placeholders keep the list's own tap.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The base bind runs first, so the listener set below replaces the one it set.
        super.onBindViewHolder(holder, position);
        PaintingTaskBrief brief = getBriefAt(position);
        if (holder instanceof PaintingTaskViewHolder && brief != null && !brief.isDailyBadgeTask()
                && !"invalid_id".equals(brief.getId())) {
            // post runs the task later on the UI thread, after the current click dispatch has
            // returned.
            holder.itemView.setOnClickListener(v -> v.post(new AnimatedGifTask(17, holder, this, brief)));
        }
    }
}
