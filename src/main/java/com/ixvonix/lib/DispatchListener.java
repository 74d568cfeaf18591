package com.ixvonix.lib;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.jetbrains.annotations.NotNull;

/**
 * Pull-to-refresh listener shared by several screens; kind tells which one it serves. Kind 15: the
 * news tab fetches its entries again (NewsFragment's observer stops the spinner when they arrive).
 * Kind 17: the daily tab (DailyFragment) loads its paged list again. Kind 18: the daily badge
 * screen (DailyBadgeFragment) loads the daily module list again.
 */
public final class DispatchListener implements SwipeRefreshLayout.OnRefreshListener {
    @NotNull
    public final Object target;
    public final int kind;

    public DispatchListener(@NotNull Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onRefresh() {
        // Kinds other than 15, 17 and 18 do nothing on a pull.
        switch (kind) {
            case 15:
                PaintingTaskManager.PaintingTaskStore.getNewsInfoSource().refresh();
                break;
            case 17:
                DailyListViewModel.refresh(true);
                break;
            case 18:
                // If the module cache has no view model under the daily task key, this pull
                // refreshes nothing.
                TaskListViewModel2 daily = (TaskListViewModel2) PaintingTaskManager.moduleCaches.get(BannerThemes.Companion.getTaskKey());
                if (daily != null) {
                    daily.refreshTaskList(true);
                }
                break;
            default:
                break;
        }
    }
}
