/*
 * Handles a floating action button click for a task list container fragment, with the mode fixed
 * at construction choosing the action. Mode 0 looks up a task in the pager's adapter and selects
 * its tab. Any other mode starts the check-in screen and logs an event. Activity launches go
 * through a static helper that writes a log line and passes the intent to BrandSafetyUtils before
 * starting it.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norsalix.art.activity.CheckInActivity;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

public final class FabClickListener implements View.OnClickListener {
    public final int mode;
    public final com.norsalix.art.activity.fragment.PaintingTaskListContainerFragment host;

    public FabClickListener(com.norsalix.art.activity.fragment.PaintingTaskListContainerFragment host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        // mode 0 selects a task tab, any other mode opens the check-in screen
        switch (mode) {
            case 0: {
                com.norsalix.art.activity.fragment.PaintingTaskListContainerFragment fragment = host;
                ViewPager viewpager = fragment.pager;
                PagerAdapter adapter = viewpager.getAdapter();
                // The adapter is used only when it is a LibraryTaskPagerAdapter; any other type,
                // or no adapter, makes this click do nothing.
                com.norsalix.art.activity.fragment.LibraryTaskPagerAdapter taskPagerAdapter = adapter instanceof com.norsalix.art.activity.fragment.LibraryTaskPagerAdapter ? (com.norsalix.art.activity.fragment.LibraryTaskPagerAdapter) adapter : null;
                if (taskPagerAdapter != null) {
                    int index = taskPagerAdapter.indexOfTask("");
                    // indexOfTask gives -1 when the task is not found, and then no tab changes.
                    if (index != -1) {
                        fragment.selectTaskTab(index, true);
                    }
                }
                break;
            }
            default: {
                // A fragment with no activity skips the launch, but the event below is still
                // logged.
                FragmentActivity activity = host.getActivity();
                if (activity != null) {
                    Intent intent = new Intent(activity, CheckInActivity.class);
                    intent.putExtra("extra_from", "click");
                    safedkStartActivity(activity, intent);
                }
                EventLogger.logEvent("CheckinEvent_FAB_onClick");
            }
        }
    }

    public static void safedkStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent returns before anything is started, though the log line above has already
        // been written.
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }

}
