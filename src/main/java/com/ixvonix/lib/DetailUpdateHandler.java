package com.ixvonix.lib;

import com.norsalix.art.activity.BadgeEventActivity;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Mirrors the ids of the tasks in processing (PuzzleDetailViewModel) into the badge event
 * screen's finishedTaskIds, which its task clicks check before opening a task.
 */
public final class DetailUpdateHandler extends Lambda implements Function1 {
    public final BadgeEventActivity activity;

    public DetailUpdateHandler(BadgeEventActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        // The cast is unchecked: a value that is neither a Set nor null throws ClassCastException.
        Set ids = (Set) value;
        // Cleared before refilling, so ids that left processing drop out; a null set leaves
        // finishedTaskIds empty.
        this.activity.finishedTaskIds.clear();
        if (ids != null) {
            this.activity.finishedTaskIds.addAll(ids);
        }
        return Unit.INSTANCE;
    }
}
