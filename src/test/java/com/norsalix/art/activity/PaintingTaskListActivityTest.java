package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ixvonix.lib.PaintingTaskHelper;
import com.ixvonix.lib.PaintingTaskListAdapter;
import com.ixvonix.lib.TabInfo;
import com.norsalix.art.activity.fragment.LocalTaskListFragment;
import com.norsalix.art.activity.fragment.MyWorksFragment;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.ResourceStatus;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The home screen lists the content server's categories as tabs and the first category's pictures
 * as a grid; a tap on a picture opens the painting screen and is reported to the server; my works
 * lists the picture begun.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PaintingTaskListActivityTest {

    @Test
    public void homeListsServerPicturesAndOpensOne() throws Exception {
        PaintingTaskListActivity home = Robolectric.buildActivity(PaintingTaskListActivity.class).setup().get();
        TabLayout tabs = home.findViewById(R.id.tab_layout);
        runUntil(() -> home.findViewById(R.id.rv_painting_task_list) != null
                && ((RecyclerView) home.findViewById(R.id.rv_painting_task_list)).getChildCount() > 0);
        assertEquals(2, tabs.getTabCount());
        // The tab shows its category's name in its indicator view.
        assertEquals("Shapes", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(android.R.id.text1)).getText().toString());
        RecyclerView grid = home.findViewById(R.id.rv_painting_task_list);
        assertEquals(2, grid.getAdapter().getItemCount());

        grid.getChildAt(0).performClick();
        runUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent painting = shadowOf(home).getNextStartedActivity();
        assertEquals(PaintingTaskActivity.class.getName(), painting.getComponent().getClassName());
        // The tap is reported to the content server (coloring/eventReport), which takes it.
        runUntil(() -> ShadowLog.getLogsForTag("PaintingTaskManager").stream().anyMatch(log -> log.msg.startsWith("uploadTaskEvent result")));
        assertTrue(ShadowLog.getLogsForTag("PaintingTaskManager").stream().anyMatch(log -> log.msg.equals("uploadTaskEvent result: true")));

        // A picture begun, kept as the painting screen keeps it: its resource row and its progress.
        PaintingTaskBrief begun = ((PaintingTaskListAdapter) grid.getAdapter()).getCurrentList().get(0);
        Thread writer = new Thread(() -> {
            PaintingTaskHelper.insertResource(begun, ResourceStatus.Ready);
            PaintingTaskHelper.insertExecuteState(begun.getId(), "1", ExecuteStatus.Processing, 4, 10, false);
        });
        writer.start();
        writer.join();
        home.switchTab(TabInfo.TAB_INFO_MY_WORK);
        home.getSupportFragmentManager().executePendingTransactions();
        MyWorksFragment myWorks = (MyWorksFragment) home.getSupportFragmentManager().findFragmentByTag(TabInfo.TAB_INFO_MY_WORK.name());
        runUntil(() -> inProgress(myWorks) != null && inProgress(myWorks).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, inProgress(myWorks).getVisibility());
        assertEquals(1, inProgress(myWorks).getAdapter().getItemCount());
    }

    private static RecyclerView inProgress(MyWorksFragment myWorks) {
        for (Fragment page : myWorks.getChildFragmentManager().getFragments()) {
            if (page instanceof LocalTaskListFragment && page.requireArguments().getInt("extra_page_number") == 0) {
                return ((LocalTaskListFragment) page).recyclerView;
            }
        }
        return null;
    }

    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }
}
