package com.ixvonix.lib;

import com.norsalix.art.activity.fragment.DailyTaskFragment;
import com.norsalix.art.activity.fragment.EasterEventFragment;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A list screen's view of the pictures being prepared (PuzzleDetailViewModel's processing ids):
 * the screen's processingTaskIds is replaced in place by each emitted set, so a tap on a picture
 * still in work is dropped. Used by the Easter event screen and the daily list.
 */
public final class RewardObserverCallback implements Function1<Object, Unit> {
    public final Set<String> processingTaskIds;

    public RewardObserverCallback(EasterEventFragment fragment) {
        // The fragment's own set is kept, not a copy, so every change lands in the fragment.
        this.processingTaskIds = fragment.processingTaskIds;
    }

    public RewardObserverCallback(DailyTaskFragment fragment) {
        this.processingTaskIds = fragment.processingTaskIds;
    }

    @Override
    public Unit invoke(Object value) {
        // The set is cleared first, so ids no longer emitted drop out. A null value leaves it
        // empty.
        processingTaskIds.clear();
        if (value != null) {
            for (Object id : (Set<?>) value) {
                // Every element must be a String, or the cast throws.
                processingTaskIds.add((String) id);
            }
        }
        return Unit.INSTANCE;
    }
}
