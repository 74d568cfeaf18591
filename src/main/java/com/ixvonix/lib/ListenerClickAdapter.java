package com.ixvonix.lib;

import android.view.View;

/**
 * The "not open yet" cover of a module event part (EventDetailAdapter, kind 26): a tap is reported
 * to the adapter's listener as a click on a part that is not completed.
 */
public final class ListenerClickAdapter implements View.OnClickListener {
    public final EventDetailAdapter.TaskEventListener listener;
    public final int kind;

    public ListenerClickAdapter(EventDetailAdapter.TaskEventListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Every tap reports false, meaning not completed, and passes on the tapped cover view.
        listener.onTaskViewClick(view, false);
    }
}
