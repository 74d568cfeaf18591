/*
 * Reacts to a loaded resource of painting tasks, and only when its data is a non-empty collection.
 * It refreshes the fragment's banner and picks today's task from a snapshot of the paged list. For
 * a daily badge task, it lights the badge if the daily badge view model holds the task's reference
 * key. It then hands the task to the banner adapter and asks it to redraw. Null or empty data
 * changes nothing, and Unit is returned in every case.
 */
package com.ixvonix.lib;

import androidx.paging.PagedList;

import com.norsalix.art.activity.fragment.PaintingTaskListContainerFragment;
import com.norsalix.art.model.PaintingTaskBrief;

import java.util.Collection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BannerTaskUpdater extends Lambda implements Function1 {
    public final PaintingTaskListContainerFragment fragment;

    @Override
    public final Object invoke(final Object object) {
        final Resource resource = (Resource) object;
        // The null and empty check runs on the Collection view, but the data is later cast to
        // PagedList, so it must be one whenever it is non-empty.
        final Collection collection = (Collection) resource.data;
        if (collection != null && !collection.isEmpty()) {
            final PaintingTaskListContainerFragment fragment = this.fragment;
            final String tag = PaintingTaskListContainerFragment.TAG;
            fragment.refreshBanner();
            // The snapshot gives findTodayTask a fixed list to search rather than the live paged
            // list.
            final PaintingTaskBrief dailyTask = BannerThemes.findTodayTask(((PagedList) resource.data).snapshot());
            if (dailyTask.isDailyBadgeTask()) {
                final HalloweenDailyViewModel dailyBadgeViewModel = this.fragment.getDailyBadgeViewModel();
                final String referenceBadgeKey = dailyTask.getReferenceBadgeKey();
                // A null reference key throws here, before the set lookup, with "id" in the
                // message.
                Intrinsics.checkNotNullParameter(referenceBadgeKey, "id");
                dailyTask.setLightBadge(dailyBadgeViewModel.lightBadgeIds.contains(referenceBadgeKey));
            }
            final BannerAdapter bannerAdapter = this.fragment.bannerPagerAdapter;
            // bannerPagerAdapter must already be set. If it is still null, the intrinsic throws
            // UninitializedPropertyAccessException naming it, so the throw below is never reached.
            if (bannerAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bannerPagerAdapter");
                throw null;
            }
            // The adapter is told to rebind after dailyTask is replaced, so the banner shows the
            // new task.
            bannerAdapter.dailyTask = dailyTask;
            bannerAdapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }

    public BannerTaskUpdater(final PaintingTaskListContainerFragment paintingTaskListContainerFragment) {
        super(1);
        this.fragment = paintingTaskListContainerFragment;
    }
}
