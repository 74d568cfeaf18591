package com.ixvonix.lib;

import com.norsalix.art.activity.BadgeEventActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Keeps the badge event screen's list of unlocked tasks (PuzzleViewModel) up to date.
 */
public final class TaskUpdateHandler extends Lambda implements Function1 {
    public final BadgeEventActivity activity;

    public TaskUpdateHandler(BadgeEventActivity activity) {
        // Arity 1: invoke takes the new list as its only argument.
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        List list = (List) value;
        // A null list leaves the previous unlocked tasks in place.
        if (list != null) {
            this.activity.unlockTasks = list;
        }
        return Unit.INSTANCE;
    }
}
