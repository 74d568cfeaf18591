package com.ixvonix.lib;

import com.norsalix.art.activity.fragment.FuriousRacingEventFragment;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Mirrors the activity's set of tasks in processing into the racing event fragment.
 */
public final class SharedDataHandler extends Lambda implements Function1 {
    public final FuriousRacingEventFragment fragment;

    public SharedDataHandler(FuriousRacingEventFragment fragment) {
        // One argument, the arity of Function1.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object object) {
        // The fragment's set ends up equal to the new one; a null set clears it.
        this.fragment.processingTaskIds.clear();
        if (object != null) {
            // The value must be a Set<String>; anything else throws ClassCastException after the
            // fragment's set was already cleared.
            this.fragment.processingTaskIds.addAll((Set<String>) object);
        }
        return Unit.INSTANCE;
    }
}
