package com.ixvonix.lib;

import java.util.List;

import com.norsalix.art.activity.fragment.BadgeDetailFragment;

/**
 * Stores the unlocked task list on the fragment and pushes it into the adapter.
 */
public final class FragmentListUpdater extends LambdaBase implements Consumer2 {
    public final BadgeDetailFragment fragment;

    @Override // com.ixvonix.lib.Consumer2
    public final Object invoke(Object obj) {
        List list = (List) obj;
        BadgeDetailFragment badgeDetailFragment = this.fragment;
        Intrinsics.checkNotNullExpressionValue(list, "it");
        badgeDetailFragment.unlockedTasks = list;
        BadgeDetailFragment badgeDetailFragment2 = this.fragment;
        PaintingTaskListAdapter paintingTaskListAdapter = badgeDetailFragment2.adapter;
        // The adapter must be set before this runs. Otherwise this throws an
        // uninitialized-property exception after the list has already been stored.
        if (paintingTaskListAdapter != null) {
            paintingTaskListAdapter.setUnlockTasks(badgeDetailFragment2.unlockedTasks);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    public FragmentListUpdater(BadgeDetailFragment badgeDetailFragment) {
        super(1);
        this.fragment = badgeDetailFragment;
    }
}
