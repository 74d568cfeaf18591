/*
 * Callback that takes a Resource result and, when it carries data, appends the returned event
 * items to the list it was built with. It then passes that list to the fragment's recommendation
 * adapter if one exists, starts the fragment's recommendation timer and logs the new items. A
 * result with null data changes nothing, and Unit is returned either way.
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

public final class EventItemsLoader extends Lambda implements Function1 {
    public final List<EventItem> items;
    public final EventListFragment fragment;

    @Override
    public final Object invoke(Object result) {
        EventAllItemList data = (EventAllItemList)((Resource)result).data;
        if (data != null) {
            List<EventItem> items = this.items;
            EventListFragment fragment = this.fragment;
            // The list keeps growing across calls, so a repeated result adds its items again.
            items.addAll(data.getEventItemList());
            RecommendPagerAdapter adapter = fragment.recommendAdapter;
            if (adapter != null) {
                adapter.setItems(items);
            }

            fragment.startRecommendTimer();
            fragment.logRecommendEvents(data.getEventItemList(), true);
        }

        return Unit.INSTANCE;
    }

    public EventItemsLoader(ArrayList<EventItem> items, EventListFragment fragment) {
        super(1);
        this.items = items;
        this.fragment = fragment;
    }
}
