package com.ixvonix.lib;

import com.norsalix.art.model.PaintingTaskBrief;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

/**
 * Saves a picture's collect flag (1 collected, 0 not) in the database, then completes.
 */
public final class CollectUpdate implements CompletableOnSubscribe {
    public final PaintingTaskBrief brief;
    public final int isCollect;
    public final int source;

    public CollectUpdate(PaintingTaskBrief brief, int isCollect, int source) {
        this.brief = brief;
        this.isCollect = isCollect;
        this.source = source;
    }

    @Override
    public final void subscribe(CompletableEmitter emitter) {
        // Runs on the subscribing thread and completes only after the save has returned.
        PaintingTaskHelper.saveCollectedResource(isCollect, brief);
        emitter.onComplete();
    }
}
