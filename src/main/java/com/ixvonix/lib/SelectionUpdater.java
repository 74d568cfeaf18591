/*
 * Kotlin one-argument function bound to a ConstellationsFragment: invoke casts its argument to a
 * Set and refills the fragment's processingIds with it in place, so the fragment keeps the same
 * set object, then returns Unit.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.fragment.ConstellationsFragment;

import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 用新的集合替换fragment的processingIds
 */
public final class SelectionUpdater extends Lambda implements Function1 {
    public final ConstellationsFragment fragment;

    public SelectionUpdater(ConstellationsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object object) {
        Set newSet = (Set)object;
        ConstellationsFragment fragment = this.fragment;

        // Clearing happens before the null check, so a null argument leaves processingIds empty
        // and then throws.
        fragment.processingIds.clear();
        Set<String> set = fragment.processingIds;
        Intrinsics.checkNotNullExpressionValue(newSet, "set");
        set.addAll(newSet);
         return Unit.INSTANCE;
    }
}
