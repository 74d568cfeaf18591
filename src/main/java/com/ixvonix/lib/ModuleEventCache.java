package com.ixvonix.lib;

import com.norsalix.art.model.Group;
import com.norsalix.art.model.ModuleEvent;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.request.RequestManager;
import com.norsalix.art.request.ResultData;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;

/** A module event (a theme's groups of pictures) by theme key, fetched with CommonApi.getModuleEvent. */
public final class ModuleEventCache extends EventInfoCache<ModuleEvent, ModuleEvent> {
    public ModuleEventCache(@NotNull String key) {
        super(key);
    }

    /** Drops the loaded event; with reload it is fetched again at once. */
    public final void clear(boolean reload) {
        // setValue needs the main thread. Observers see null before any reload.
        liveData.setValue(null);
        if (reload) {
            refresh(true);
        }
    }

    @NotNull
    @Override
    protected Call<ResultData<ModuleEvent>> request(@NotNull String key) {
        return RequestManager.INSTANCE.getCommonApi().getModuleEvent(key);
    }

    @Override
    protected ModuleEvent eventOf(@NotNull ModuleEvent response) {
        // The response is the event itself, so nothing is unwrapped.
        return response;
    }

    @NotNull
    @Override
    protected List<PaintingTaskBrief> briefsOf(@NotNull ModuleEvent event) {
        List<PaintingTaskBrief> briefs = new ArrayList<>();
        for (Group group : event.getGroupList()) {
            // A group without a coloring list adds nothing. Order follows the groups, then the
            // pictures within each.
            if (group.getColoringList() != null) {
                briefs.addAll(group.getColoringList());
            }
        }
        return briefs;
    }
}
