/*
 * A one-argument Kotlin function that stores the list it receives as the activity's unlockTasks,
 * replacing the previous list, and returns Unit.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.PuzzleEventActivity;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProcessingUpdateCallback extends Lambda implements Function1 {
    public final PuzzleEventActivity activity;

    public ProcessingUpdateCallback(PuzzleEventActivity puzzleEventActivity) {
        super(1);
        this.activity = puzzleEventActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        PuzzleEventActivity puzzleEventActivity = this.activity;
        // A null list throws here, before the field is assigned, so this path never sets
        // unlockTasks to null.
        Intrinsics.checkNotNullExpressionValue(list, "list");
        puzzleEventActivity.unlockTasks = list;
        return Unit.INSTANCE;
    }
}
