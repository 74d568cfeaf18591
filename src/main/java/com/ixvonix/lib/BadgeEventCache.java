package com.ixvonix.lib;

import com.norsalix.art.model.BadgeEventInfo;
import com.norsalix.art.model.BadgeEventResponse;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.request.RequestManager;
import com.norsalix.art.request.ResultData;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import retrofit2.Call;

/** A badge event by key, fetched with CommonApi.getBadgeEvent. */
public final class BadgeEventCache extends EventInfoCache<BadgeEventResponse, BadgeEventInfo> {
    public BadgeEventCache(@NotNull String key) {
        super(key);
    }

    @NotNull
    @Override
    protected Call<ResultData<BadgeEventResponse>> request(@NotNull String key) {
        return RequestManager.INSTANCE.getCommonApi().getBadgeEvent(key);
    }

    @Override
    protected BadgeEventInfo eventOf(@NotNull BadgeEventResponse response) {
        BadgeEventInfo event = response.getBadgeEventInfo();
        // A null event stays null. An event without an id cannot be registered and is returned as
        // it came.
        if (event == null || event.getId() == null) {
            return event;
        }
        // The event screens look the event up by id (BadgeEventInfo.getEvent): a new event is registered
        // with its saved progress, an already registered one is kept.
        Map<String, BadgeEventInfo> events = BadgeEventInfo.Companion.getBadgeInfoMap();
        BadgeEventInfo registered = events.get(event.getId());
        if (registered != null) {
            // The registered instance takes the place of the fresh one, so every screen shares one
            // object and its progress.
            return registered;
        }
        try {
            // Blocks this thread until init has run, so the event is registered only after its
            // saved progress is loaded.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> event.init(continuation));
        } catch (InterruptedException e) {
            // An interrupt sets the thread's interrupt flag again; the event is still registered
            // afterwards.
            Thread.currentThread().interrupt();
        }
        events.put(event.getId(), event);
        return event;
    }

    @NotNull
    @Override
    protected List<PaintingTaskBrief> briefsOf(@NotNull BadgeEventInfo event) {
        return event.getResList();
    }
}
