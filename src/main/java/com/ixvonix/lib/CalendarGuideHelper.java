/*
 * Decides whether the calendar guide may appear and, when it may, starts it from the daily tab's
 * view. canShow checks a feature flag, the install window and a stored flag. show posts a
 * MultiActionRunnable so it runs on the view's message queue.
 */
package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.PaintingApplication;
import com.norsalix.art.activity.PaintingTaskListActivity;

public final class CalendarGuideHelper implements GuideTask {

    public final PaintingTaskListActivity activity;

    public CalendarGuideHelper(PaintingTaskListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean canShow(boolean isShow) {
        if (FeatureFlags.isCalendarFeatureEnabled()) {
            PaintingApplication.ApplicationHolder applicationHolder = PaintingApplication.appInfo;
            // Only a launch that is not the first, within 86,400,000 ms (24 hours) of the current
            // version's install, consults the stored flag. For example, on a second launch 10
            // hours after install it shows unless already marked.
            if (!PaintingApplication.isFirstLaunch && System.currentTimeMillis() - PaintingApplication.ApplicationHolder.getCurrentVersionInstallTime() <= 86400000) {
                return !PreferenceUtils.getBoolean(this.activity, "prefAlreadyShowCalendarGuideDialog", false);
            }
            // Any other case marks the guide as seen, so canShow returns false in every later
            // call.
            PreferenceUtils.putBoolean(this.activity, "prefAlreadyShowCalendarGuideDialog", true);
            return false;
        }
        return false;
    }

    @Override
    public final void show() {
        TabInfo task = TabInfo.TAB_INFO_DAILY;
        PaintingTaskListActivity activityRef = this.activity;
        int index = PaintingTaskListActivity.defaultIndex;
        View view = activityRef.getTabView(task);
        // With no view for the daily tab, nothing is posted and the guide does not appear.
        if (view != null) {
            PaintingTaskListActivity activityRef2 = this.activity;
            view.post(new MultiActionRunnable(10, view, activityRef2));
        }
    }

    @Override
    public final int getPriority() {
        return 1;
    }
}
