package com.ixvonix.lib;

import com.norsalix.art.activity.fragment.PrincessEventFragment;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Mirrors the ids of the tasks in processing (PuzzleDetailViewModel) into the princess event
 * fragment's processingTaskIds, so a second tap on a task that is still being prepared is ignored.
 */
public final class DetailDataHandler extends Lambda implements Function1 {
    public final PrincessEventFragment fragment;

    public DetailDataHandler(PrincessEventFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // The cast is unchecked: a value that is neither a Set nor null throws ClassCastException
        // here.
        Set ids = (Set) value;
        // Cleared before refilling, so ids no longer in processing drop out; a null set leaves the
        // collection empty.
        this.fragment.processingTaskIds.clear();
        if (ids != null) {
            this.fragment.processingTaskIds.addAll(ids);
        }
        return Unit.INSTANCE;
    }
}
