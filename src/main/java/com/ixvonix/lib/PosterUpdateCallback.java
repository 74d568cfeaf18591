/*
 * Kotlin one-argument function that replaces the contents of the activity's processingTaskIds with
 * a received set of IDs and returns Unit.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.PuzzleEventActivity;

import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PosterUpdateCallback extends Lambda implements Function1 {
    public final PuzzleEventActivity activity;

    public PosterUpdateCallback(PuzzleEventActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object set) {
        Set set2 = (Set) set;
        // The set is emptied and refilled in place, so anything sharing this Set sees the new IDs;
        // a null argument empties it before the check throws.
        this.activity.processingTaskIds.clear();
        Set set3 = this.activity.processingTaskIds;
        Intrinsics.checkNotNullExpressionValue(set2, "set");
        set3.addAll(set2);
        return Unit.INSTANCE;
    }
}
