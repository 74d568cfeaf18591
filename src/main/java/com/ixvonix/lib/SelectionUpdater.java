package com.ixvonix.lib;

import com.norsalix.art.activity.fragment.ConstellationsFragment;

import java.util.Set;

/**
 * 用新的集合替换fragment的processingIds
 */
public final class SelectionUpdater extends FunctionBase implements Callback4 {
    public final ConstellationsFragment fragment;

    public SelectionUpdater(ConstellationsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object object) {
        Set newSet = (Set)object;
        ConstellationsFragment fragment = this.fragment;

        // Clears first, then adds all ids, so the fragment's set ends up equal to the new set.
        // Throws if the new set is null.
        fragment.processingIds.clear();
        Set<String> set = fragment.processingIds;
        Intrinsics.checkNotNullExpressionValue(newSet, "set");
        set.addAll(newSet);
         return Unit.INSTANCE;
    }
}
