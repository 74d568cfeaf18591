package com.ixvonix.lib;

import com.norsalix.art.model.PuzzleEventInfo;
import com.norsalix.art.model.PuzzleEventResponse;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.request.RequestManager;
import com.norsalix.art.request.ResultData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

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
        return response.getPuzzleEventInfo();
    }

    @NotNull
    @Override
    protected List<PaintingTaskBrief> briefsOf(@NotNull PuzzleEventInfo event) {
        return event.getResList();
    }
}
