/*
 * Hands a ranking list to a resource callback, reporting the error "list is empty" when the list
 * has no entries and otherwise passing the list to onSuccess.
 */
package com.ixvonix.lib;

import com.norsalix.art.model.RankingList;
import kotlin.jvm.internal.Intrinsics;

public final class RankingListTask implements ListCallback {
    public final RankingList list;

    public RankingListTask(RankingList list) {
        this.list = list;
    }

    @Override
    public final void submit(ResourceTask.ResourceCallback resourceCallback) {
        RankingList list = this.list;
        Intrinsics.checkNotNullParameter(list, "$list");
        if (list.getRankingList().isEmpty()) {
            EmitterErrors.sendError("list is empty", resourceCallback);
        } else {
            resourceCallback.onSuccess(list);
        }
    }
}
