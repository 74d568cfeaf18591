/*
 * Reacts to tab changes in the painting-task container. A selection switches the fragment's task
 * tab, stores the chosen category key as the pending deep-link key, and logs a
 * Gallery_Category_show event with that category and an entry source. It then restyles the tab's
 * custom view, and unselection reverts that styling. Reselecting the current tab asks the fragment
 * to refresh its tasks. The entry source comes from static flags on
 * PaintingTaskListContainerFragment, and the first selection that reads a set flag clears it.
 */
package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.AppLog;
import com.ixvonix.lib.EventLogger;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.ixvonix.lib.Logger2;
import com.ixvonix.lib.TabTitleTextView;
import com.norsalix.art.tasklist.LibraryTaskData;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.Nullable;

public final class LibraryTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final PaintingTaskListContainerFragment fragment;

    public LibraryTabSelectedListener(PaintingTaskListContainerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(@Nullable TabLayout.Tab tab) {
        // Without a host activity the whole selection handling is skipped, so nothing is switched,
        // logged or restyled.
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        // The position is read from the TabLayout rather than from the tab argument, so a null tab
        // still switches the task tab.
        int position = fragment.tabLayout.getSelectedTabPosition();
        AppLog.log(PaintingTaskListContainerFragment.TAG, "onTabSelected " + position);
        fragment.selectTaskTab(position, true);

        Bundle bundle = new Bundle();

        List taskList = fragment.taskDataList;
        // Bounds check against the list size, with a null list treated as empty. For example, with
        // 3 categories, position 3 or -1 skips this block, leaving the pending key unchanged and
        // the bundle without a category.
        if (position >= 0 && position < (taskList != null ? taskList.size() : 0)) {
            ArrayList dataList = fragment.taskDataList;
            final LibraryTaskData taskItem = dataList == null ? null : (LibraryTaskData) CollectionsKt.getOrNull(dataList, position);
            String categoryKey = taskItem == null ? null : taskItem.getKey();
            // A task with a null key stores an empty string, never null, as the pending deep-link
            // key.
            fragment.pendingDeepLinkKey = categoryKey == null ? "" : categoryKey;

            ArrayList currDataList = fragment.taskDataList;
            final LibraryTaskData currTaskData = currDataList == null ? null : (LibraryTaskData) CollectionsKt.getOrNull(currDataList, position);
            bundle.putString("category", currTaskData != null ? currTaskData.getKey() : null);
        }

        // Flags are checked in a fixed order: honor, then push, then mywork. Only the first set
        // flag is cleared, so a second set flag is reported on a later selection. With none set,
        // the source is open.
        if (PaintingTaskListContainerFragment.isFourthFlagEnabled) {
            PaintingTaskListContainerFragment.isFourthFlagEnabled = false;
            bundle.putString("from", "honor");
        } else if (PaintingTaskListContainerFragment.isThirdFlagEnabled) {
            PaintingTaskListContainerFragment.isThirdFlagEnabled = false;
            bundle.putString("from", "push");
        } else if (PaintingTaskListContainerFragment.isFifthFlagEnabled) {
            PaintingTaskListContainerFragment.isFifthFlagEnabled = false;
            bundle.putString("from", "mywork");
        } else {
            bundle.putString("from", "open");
        }

        EventLogger.logEvent(bundle, "Gallery_Category_show");

        fragment.updateFestivalEntrance(false);
        if (tab != null && tab.getCustomView() != null) {
            View tabView = tab.getCustomView();
            TextView text = tabView.findViewById(android.R.id.text1);
            TabTitleTextView tabTextView = text instanceof TabTitleTextView ? (TabTitleTextView) text : null;
            if (tabTextView != null) tabTextView.applySelectedStyle();

            // The indicator id is resolved by name at runtime. If no such id exists, getIdentifier
            // returns 0, findViewById finds nothing, and the null check skips it.
            View indicatorView = tabView.findViewById(fragment.getResources().getIdentifier("indicator", "id", activity.getPackageName()));
            if (indicatorView != null) {
                indicatorView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onTabReselected(@Nullable TabLayout.Tab tab) {
        // Tapping the tab that is already selected reloads its tasks instead of changing the
        // selection.
        fragment.onRefreshTasks();
    }

    @Override
    public void onTabUnselected(@Nullable TabLayout.Tab tab) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }

        if (tab.getCustomView() != null) {
            View tabView = tab.getCustomView();

            TextView text = tabView.findViewById(android.R.id.text1);
            TabTitleTextView tabTextView = text instanceof TabTitleTextView ? (TabTitleTextView) text : null;
            if (tabTextView != null) tabTextView.applyUnselectedStyle();

            View indicatorView = tabView.findViewById(fragment.getResources().getIdentifier("indicator", "id", activity.getPackageName()));
            if (indicatorView != null) {
                indicatorView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
