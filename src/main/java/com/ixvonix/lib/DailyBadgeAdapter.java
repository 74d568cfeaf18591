package com.ixvonix.lib;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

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
        this.unlockedTaskIds = PreferenceUtils.getStringSet(activity, "prefHalloweenDailyUnlockTaskIdSet");
        this.lightBadgeIds = PreferenceUtils.getStringSet(activity, "prefHalloweenDailyLightBadgeIdSet");
    }
}
