/*
 * Handles the single-shot result of an event list request and publishes it to the view model's
 * LiveData. An error becomes an ERROR resource holding the exception message. On success, it takes
 * the events that started within the last 30 days and asks the painting task store for each one's
 * card, puzzle or badge data by id. It then posts a SUCCESS resource.
 */
package com.ixvonix.lib;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import com.norsalix.art.model.EventAllItemList;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.EventType;

import java.util.ArrayList;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public final class EventListObserver implements SingleObserver {
    public final EventListViewModel2 viewModel;

    public EventListObserver(EventListViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onError(@NotNull Throwable error) {
        AppLog.error("l01", "filterDEvent onError", error);
        // postValue lets the update come from a background thread; the resource carries no data,
        // only the error text.
        this.viewModel.eventListLiveData.postValue(new Resource(ResourceStatus2.ERROR, null, error.getMessage()));
    }

    @Override
    public final void onSubscribe(@NotNull Disposable d) {
        // The disposable is only null-checked and never stored, so this observer cannot cancel the
        // request.
        Intrinsics.checkNotNullParameter(d, "d");
    }

    @Override
    public final void onSuccess(Object result) {
        EventAllItemList list = (EventAllItemList) result;
        Intrinsics.checkNotNullParameter(list, "list");
        // Only events that started within the last 30 days (in seconds).
        long threshold = (System.currentTimeMillis() / 1000) - 2592000;
        Iterable eventItemList = list.getEventItemList();
        ArrayList recentItems = new ArrayList();
        Iterator iterator = eventItemList.iterator();
        while (iterator.hasNext()) {
            Object candidate = iterator.next();
            Long startAt = ((EventItem) candidate).getStartAt();
            // A missing start time counts as 0 and so never passes; the test is strict, so an
            // event starting exactly at the threshold is dropped.
            if ((startAt != null ? startAt.longValue() : 0L) > threshold) {
                recentItems.add(candidate);
            }
        }
        Iterator recentIterator = recentItems.iterator();
        while (true) {
            while (recentIterator.hasNext()) {
                EventItem eventItem = (EventItem) recentIterator.next();
                // Types other than these three get no store call.
                if (eventItem.getType() == EventType.CARD.getType()) {
                    PaintingTaskManager.STORE.getCardEventLiveData(eventItem.getId());
                } else if (eventItem.getType() == EventType.PUZZLE.getType()) {
                    PaintingTaskManager.STORE.getPuzzleEventLiveData(eventItem.getId());
                } else if (eventItem.getType() == EventType.BADGE.getType()) {
                    PaintingTaskManager.STORE.getBadgeEventLiveData(eventItem.getId());
                }
            }
            // The full list as received is posted, not the filtered subset; the filter only
            // chooses which items trigger store lookups.
            this.viewModel.eventListLiveData.postValue(new Resource(ResourceStatus2.SUCCESS, list, null));
            return;
        }
    }
}
