/*
 * Carries out the two choices offered by the news guide dialog for the task list activity. Both
 * first call decrementPending on the shared registry. Opening then switches to the news module
 * tab, while dismissing pops the registry back to the activity's holder when one is set.
 */
package com.ixvonix.lib;

import com.norsalix.art.activity.PaintingTaskListActivity;

public final class NewsGuideListener implements GuideActions {
    public final PaintingTaskListActivity activity;

    public NewsGuideListener(PaintingTaskListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void openNewsTab() {
        ListenerRegistrar.registry.decrementPending();
        activity.switchTab(TabInfo.TAB_INFO_NEWS_MODULE, null, false);
    }

    @Override
    public void dismissNewsGuide() {
        ViewStackManager manager = ListenerRegistrar.registry;
        manager.decrementPending();
        PopViewsContainer activityRef = activity.activityRefHolder;
        if (activityRef != null) {
            manager.popTo(activityRef, false);
        }
    }
}
