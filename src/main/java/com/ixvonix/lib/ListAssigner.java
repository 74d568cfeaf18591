/*
 * A one-argument function object that stores each list it receives into its fragment's unlockTasks
 * field and returns Unit.
 */
package com.ixvonix.lib;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ListAssigner extends Lambda implements Function1 {
    public final com.norsalix.art.activity.fragment.FuriousRacingEventFragment fragment;

    @Override
    public final Object invoke(Object value) {
        List list = (List) value;
        com.norsalix.art.activity.fragment.FuriousRacingEventFragment fragment = this.fragment;
        // Throws on a null value, so this path never sets unlockTasks to null.
        Intrinsics.checkNotNullExpressionValue(list, "list");
        fragment.unlockTasks = list;
        return Unit.INSTANCE;
    }

    public ListAssigner(com.norsalix.art.activity.fragment.FuriousRacingEventFragment fragment) {
        // Arity 1 declares that the function takes one argument.
        super(1);
        this.fragment = fragment;
    }
}
