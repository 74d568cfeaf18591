/*
 * Click handler for one event item in an event list: it passes the item to the fragment's
 * handleEventClick with a source label, then logs two analytics bundles keyed by the item's id.
 * The fragment, item and page type are fixed at construction.
 */
package com.ixvonix.lib;

import android.os.Bundle;
import android.view.View;

import com.norsalix.art.activity.fragment.EventListFragment;
import com.norsalix.art.model.EventItem;
import kotlin.jvm.internal.Intrinsics;

public final class EventClickListener2 implements View.OnClickListener {

    public final EventListFragment fragment;
    public final EventItem event;
    public final String eventPage;

    public EventClickListener2(EventListFragment fragment, EventItem event, String eventPage) {
        this.fragment = fragment;
        this.event = event;
        this.eventPage = eventPage;
    }

    @Override
    public void onClick(View view) {
        EventListFragment listFragment = fragment;
        EventItem eventItem = event;
        String eventPage = this.eventPage;

        Intrinsics.checkNotNullParameter(listFragment, "this$0");
        Intrinsics.checkNotNullParameter(eventItem, "$data");
        Intrinsics.checkNotNullParameter(eventPage, "$eventType");

        String entryFrom = EventListFragment.entryFrom;
        // A null static entryFrom falls back to "event", so the fragment always receives a
        // non-null source.
        String source = entryFrom == null ? "event" : entryFrom;
        listFragment.handleEventClick(eventItem, source);
        Bundle bundle = new Bundle();
        bundle.putString("eventKey", eventItem.getId());
        EventLogger.logEvent(bundle, "EventPage_Recommend_onClick");

        // The second bundle carries the same id plus the stored page type and the fixed origin
        // "recommend".
        Bundle bundle2 = new Bundle();
        bundle2.putString("eventKey", eventItem.getId());
        bundle2.putString("type", eventPage);
        bundle2.putString("from", "recommend");
        EventLogger.logEvent(bundle2, "EventPage_Event_onClick");
    }
}
