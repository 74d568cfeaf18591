/*
 * Takes the result of a single event-list load for EventListLoader and publishes it through the
 * owner's eventListLiveData. On success it keeps the card and theme events that started within the
 * last 30 days. It requests card event live data for each kept card event, and puzzle or badge
 * live data for each kept theme event. It then posts a SUCCESS resource holding the full list. On
 * error it logs and posts an ERROR resource carrying the throwable's message.
 */
package com.ixvonix.lib;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.EventItemList;
import com.norsalix.art.model.EventType;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class EventDataObserver implements SingleObserver {
    public final EventListLoader owner;

    public EventDataObserver(EventListLoader eventListLoader) {
        this.owner = eventListLoader;
    }

    @Override
    public final void onError(@NotNull Throwable e) {
        AppLog.error("v01", "filterDEvent onError", e);
        // postValue allows this to run off the main thread; observers receive the value later on
        // the main thread.
        owner.eventListLiveData.postValue(new Resource(ResourceStatus2.ERROR, (Object)null, e.getMessage()));
    }

    @Override
    public final void onSuccess(Object result) {
        EventItemList eventItemList = (EventItemList) result;
        // A null result throws here.
        Intrinsics.checkNotNullParameter(eventItemList, "list");
        // Only events that started within the last 30 days are handled
        long cutoffS = System.currentTimeMillis() / 1000L - (long)2592000;

        ArrayList<EventItem> recentCardEvents = new ArrayList<>();
        for (Object element : eventItemList.getCardEventItemList()) {
            EventItem item = (EventItem) element;
            Long startAt = item.getStartAt();
            // Times are in seconds and the comparison is strict; a missing start time counts as 0
            // and is dropped. Example: with the clock at 3,000,000 s the cutoff is 408,000, so an
            // event starting at 500,000 is kept and one starting at 408,000 is not.
            if ((startAt != null ? startAt : 0L) > cutoffS) {
                recentCardEvents.add(item);
            }
        }

        for (EventItem item : recentCardEvents) {
            PaintingTaskManager.PaintingTaskStore.getCardEventLiveData(item.getId());
        }

        ArrayList<EventItem> recentThemeEvents = new ArrayList<>();
        for (Object element : eventItemList.getThemeEventItemList()) {
            EventItem item = (EventItem) element;
            Long startAt = item.getStartAt();
            if ((startAt != null ? startAt : 0L) > cutoffS) {
                recentThemeEvents.add(item);
            }
        }

        for (EventItem item : recentThemeEvents) {
            int type = item.getType();
            // Theme events of any other type pass the filter but get no live data request.
            if (type == EventType.PUZZLE.getType()) {
                PaintingTaskManager.PaintingTaskStore.getPuzzleEventLiveData(item.getId());
            } else if (type == EventType.BADGE.getType()) {
                PaintingTaskManager.PaintingTaskStore.getBadgeEventLiveData(item.getId());
            }
        }

        // The posted data is the unfiltered list; the 30-day filter only decides which live data
        // are requested.
        owner.eventListLiveData.postValue(new Resource(ResourceStatus2.SUCCESS, eventItemList, (String)null));
    }

    @Override
    public final void onSubscribe(@NotNull Disposable d) {
        // The disposable is not stored, so this observer cannot cancel the load.
        Intrinsics.checkNotNullParameter(d, "d");
    }
}
