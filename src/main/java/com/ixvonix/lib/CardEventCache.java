package com.ixvonix.lib;

import com.norsalix.art.model.CardEventInfo;
import com.norsalix.art.model.CardEventResponse;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.request.RequestManager;
import com.norsalix.art.request.ResultData;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import retrofit2.Call;

/** A card event by key, fetched with CommonApi.getCardEvent. */
public final class CardEventCache extends EventInfoCache<CardEventResponse, CardEventInfo> {
    public CardEventCache(@NotNull String key) {
        super(key);
    }

    @NotNull
    @Override
    protected Call<ResultData<CardEventResponse>> request(@NotNull String key) {
        return RequestManager.INSTANCE.getCommonApi().getCardEvent(key);
    }

    @Override
    protected CardEventInfo eventOf(@NotNull CardEventResponse response) {
        CardEventInfo event = response.getCardEventInfo();
        // An event without id cannot be registered and is returned as parsed, so each fetch of it
        // yields a new object.
        if (event == null || event.getId() == null) {
            return event;
        }
        // The event screens look the event up by id (CardEventInfo.getEvent): a new event is registered
        // with its saved progress, an already registered one is kept.
        Map<String, CardEventInfo> events = CardEventInfo.Companion.getCardInfoMap();
        CardEventInfo registered = events.get(event.getId());
        // The registered object wins over the freshly parsed one, so every screen shares one
        // instance and its progress; the new response's copy is dropped.
        if (registered != null) {
            return registered;
        }
        try {
            // Blocks the calling thread until init finishes. If the thread is interrupted, the
            // interrupt flag is restored and the event is still registered.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> event.init(continuation));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        events.put(event.getId(), event);
        return event;
    }

    @NotNull
    @Override
    protected List<PaintingTaskBrief> briefsOf(@NotNull CardEventInfo event) {
        return event.getResList();
    }
}
