/*
 * Kotlin one-argument callback that takes a list, stores it as the held BadgeDetailFragment's
 * unlocked tasks, and passes the same list on to the fragment's task list adapter. The adapter
 * must already be assigned when invoke runs; if it is not, unlockedTasks has already been
 * overwritten when the Kotlin uninitialized-property exception naming "adapter" is raised.
 */
package com.ixvonix.lib;

import java.util.List;

import com.norsalix.art.activity.fragment.BadgeDetailFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentListUpdater extends Lambda implements Function1 {
    public final BadgeDetailFragment fragment;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        List list = (List) obj;
        BadgeDetailFragment badgeDetailFragment = this.fragment;
        Intrinsics.checkNotNullExpressionValue(list, "it");
        badgeDetailFragment.unlockedTasks = list;
        BadgeDetailFragment badgeDetailFragment2 = this.fragment;
        PaintingTaskListAdapter paintingTaskListAdapter = badgeDetailFragment2.adapter;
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
