/*
 * After a successful action, reloads the lit badge id set from preferences into the owning
 * fragment's adapter and redraws the list; failure and cancel change nothing.
 */
package com.norsalix.art.activity.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvonix.lib.ActionCallback;
import com.ixvonix.lib.DailyBadgeAdapter;
import com.ixvonix.lib.PreferenceUtils;

public final class LightBadgeCallback implements ActionCallback {
    public final DailyBadgeFragment owner;

    @Override
    public void onFailure() {
    }

    public LightBadgeCallback(DailyBadgeFragment dailyBadgeFragment) {
        this.owner = dailyBadgeFragment;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onSuccess() {
        // When the fragment holds no adapter, both the reload and the redraw are skipped.
        DailyBadgeAdapter adapter = this.owner.adapter;
        if (adapter != null) {
            adapter.lightBadgeIds = PreferenceUtils.getStringSet(adapter.context, "prefHalloweenDailyLightBadgeIdSet");
        }
        RecyclerView.Adapter adapter2 = this.owner.adapter;
        if (adapter2 != null) {
            // A full data-set change is signalled because any badge's lit state may differ after
            // the reload.
            adapter2.notifyDataSetChanged();
        }
    }
}
