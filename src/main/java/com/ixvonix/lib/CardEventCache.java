package com.ixvonix.lib;

import com.norsalix.art.model.CardEventInfo;
import com.norsalix.art.model.CardEventResponse;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.request.RequestManager;
import com.norsalix.art.request.ResultData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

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
        return response.getCardEventInfo();
    }

    @NotNull
    @Override
    protected List<PaintingTaskBrief> briefsOf(@NotNull CardEventInfo event) {
        return event.getResList();
    }
}
