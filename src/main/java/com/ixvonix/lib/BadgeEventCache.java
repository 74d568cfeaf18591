package com.ixvonix.lib;

import com.norsalix.art.model.BadgeEventInfo;
import com.norsalix.art.model.BadgeEventResponse;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.request.RequestManager;
import com.norsalix.art.request.ResultData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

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
        return response.getBadgeEventInfo();
    }

    @NotNull
    @Override
    protected List<PaintingTaskBrief> briefsOf(@NotNull BadgeEventInfo event) {
        return event.getResList();
    }
}
