/*
 * Kotlin one-argument callback that takes a Resource holding an event list. It appends the new
 * items to the list it was given, hands that list to the fragment's recommend adapter, then starts
 * the recommend timer and logs the new events. A null data payload leaves everything untouched.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.fragment.EventListFragment;
import com.norsalix.art.model.EventAllItemList;
import com.norsalix.art.model.EventItem;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EventListLoadedCallback extends Lambda implements Function1 {
    public final List<EventItem> eventItems;
    public final EventListFragment fragment;

    public EventListLoadedCallback(ArrayList arrayList, EventListFragment eventListFragment) {
        // The 1 declares the lambda's arity to match Function1.
        super(1);
        this.eventItems = arrayList;
        this.fragment = eventListFragment;
    }

    @Override
    public final Object invoke(Object result) {
        EventAllItemList eventAllItemList = (EventAllItemList) ((Resource) result).data;
        if (eventAllItemList != null) {
            EventListFragment eventListFragment = this.fragment;
            List<EventItem> list = this.eventItems;
            // Appends rather than replaces, so repeated results pile up in the same list object.
            list.addAll(eventAllItemList.getEventItemList());
            RecommendPagerAdapter adapter = eventListFragment.recommendAdapter;
            if (adapter != null) {
                adapter.setItems(list);
            }
            eventListFragment.startRecommendTimer();
            // Logs only the items from this result, not the whole accumulated list.
            eventListFragment.logRecommendEvents(eventAllItemList.getEventItemList(), false);
        }
        return Unit.INSTANCE;
    }
}
