package com.ixvonix.lib;

import com.norsalix.art.model.PuzzleEventInfo;
import com.norsalix.art.model.PuzzleEventResponse;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.request.RequestManager;
import com.norsalix.art.request.ResultData;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import retrofit2.Call;

/** A puzzle event by key, fetched with CommonApi.getPuzzleEvent. */
public final class PuzzleEventTask extends EventInfoCache<PuzzleEventResponse, PuzzleEventInfo> {
    public PuzzleEventTask(@NotNull String key) {
        super(key);
    }

    @NotNull
    @Override
    protected Call<ResultData<PuzzleEventResponse>> request(@NotNull String key) {
        return RequestManager.INSTANCE.getCommonApi().getPuzzleEvent(key);
    }

    @Override
    protected PuzzleEventInfo eventOf(@NotNull PuzzleEventResponse response) {
        PuzzleEventInfo event = response.getPuzzleEventInfo();
        if (event == null || event.getId() == null) {
            // Without an id the event cannot be registered, so it is returned as it is, even when
            // null.
            return event;
        }
        // The event screens look the event up by id (PuzzleEventInfo.getEvent): a new event is registered
        // with its saved progress, an already registered one is kept.
        Map<String, PuzzleEventInfo> events = PuzzleEventInfo.Companion.getPuzzleInfoMap();
        PuzzleEventInfo registered = events.get(event.getId());
        if (registered != null) {
            return registered;
        }
        try {
            // Blocks the calling thread until init has finished loading the saved progress.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> event.init(continuation));
        } catch (InterruptedException e) {
            // Restores the interrupt flag; the event is still registered although init did not
            // finish.
            Thread.currentThread().interrupt();
        }
        events.put(event.getId(), event);
        return event;
    }

    @NotNull
    @Override
    protected List<PaintingTaskBrief> briefsOf(@NotNull PuzzleEventInfo event) {
        return event.getResList();
    }
}
