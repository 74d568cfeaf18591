package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ixvonix.lib.BannerAdapter;
import com.ixvonix.lib.ListenerRegistrar;
import com.ixvonix.lib.PopViewsContainer;
import com.ixvonix.lib.PaintingTaskHelper;
import com.ixvonix.lib.PaintingTaskListAdapter;
import com.ixvonix.lib.PreferenceUtils;
import com.ixvonix.lib.TaskListLoader;
import com.norsalix.art.TestContentServer;
import com.ixvonix.lib.TabInfo;
import com.norsalix.art.activity.fragment.DiamondPurchaseConfirmDialog;
import com.norsalix.art.activity.fragment.LibraryTaskPagerAdapter;
import com.norsalix.art.activity.fragment.LocalTaskListFragment;
import com.norsalix.art.activity.fragment.MyWorksFragment;
import com.norsalix.art.activity.fragment.PaintingTaskListContainerFragment;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.ResourceStatus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import kotlin.Pair;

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
        // setup() runs create, start, resume and visible, but the categories and pictures come
        // from the test content server in the background, so nothing is shown yet.
        PaintingTaskListActivity home = Robolectric.buildActivity(PaintingTaskListActivity.class).setup().get();
        TabLayout tabs = home.findViewById(R.id.tab_layout);
        // Wait until the grid exists and has bound at least one row; a bare view with no children
        // would make getChildAt(0) below null.
        runUntil(() -> home.findViewById(R.id.rv_painting_task_list) != null
                && ((RecyclerView) home.findViewById(R.id.rv_painting_task_list)).getChildCount() > 0);
        assertEquals(4, tabs.getTabCount());
        // The tab shows its category's name in its indicator view.
        assertEquals("Shapes", ((TextView) tabs.getTabAt(0).getCustomView().findViewById(android.R.id.text1)).getText().toString());
        // The adapter counts the first category's pictures, not only the rows laid out.
        RecyclerView grid = home.findViewById(R.id.rv_painting_task_list);
        assertEquals(2, grid.getAdapter().getItemCount());

        grid.getChildAt(0).performClick();
        // The start may be posted, so poll with peek, which leaves the intent in place, then take
        // it with get.
        runUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent painting = shadowOf(home).getNextStartedActivity();
        assertEquals(PaintingTaskActivity.class.getName(), painting.getComponent().getClassName());
        // The tap is reported to the content server (coloring/eventReport), which takes it.
        runUntil(() -> ShadowLog.getLogsForTag("PaintingTaskManager").stream().anyMatch(log -> log.msg.startsWith("uploadTaskEvent result")));
        // The result line appears whatever the outcome; only this exact text means the server took
        // the event.
        assertTrue(ShadowLog.getLogsForTag("PaintingTaskManager").stream().anyMatch(log -> log.msg.equals("uploadTaskEvent result: true")));

        // A picture begun, kept as the painting screen keeps it: its resource row and its progress.
        PaintingTaskBrief begun = ((PaintingTaskListAdapter) grid.getAdapter()).getCurrentList().get(0);
        // join() makes sure both rows are stored before the tab switch below.
        Thread writer = new Thread(() -> {
            PaintingTaskHelper.insertResource(begun, ResourceStatus.Ready);
            PaintingTaskHelper.insertExecuteState(begun.getId(), "1", ExecuteStatus.Processing, 4, 10, false);
        });
        writer.start();
        writer.join();
        home.switchTab(TabInfo.TAB_INFO_MY_WORK);
        // switchTab commits a transaction; executing it now lets findFragmentByTag see my works at
        // once.
        home.getSupportFragmentManager().executePendingTransactions();
        // My works is tagged by its enum name.
        MyWorksFragment myWorks = (MyWorksFragment) home.getSupportFragmentManager().findFragmentByTag(TabInfo.TAB_INFO_MY_WORK.name());
        // The in-progress page is a child fragment created later, so inProgress gives null at
        // first; the list turns visible only once it has the picture.
        runUntil(() -> inProgress(myWorks) != null && inProgress(myWorks).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, inProgress(myWorks).getVisibility());
        assertEquals(1, inProgress(myWorks).getAdapter().getItemCount());
    }

    @Test
    public void taskListLoaderCachesAServedListByItsTitle() throws Exception {
        // Called for what it does before the loader runs; the returned address is dropped.
        TestContentServer.url();
        // The Halloween list, fetched whole in the background from the content server's shapes
        // category: its pictures count as Halloween pictures, others don't.
        new TaskListLoader(new ArrayList<>(List.of(new Pair<>("Halloween", "shapes"))));
        // The cache is static and lives as long as the process.
        runUntil(() -> TaskListLoader.taskCache.containsKey("Halloween"));
        // The entry is removed even when an assertion fails, so later tests in the same process
        // don't find it.
        try {
            List<?> halloween = (List<?>) TaskListLoader.taskCache.get("Halloween");
            assertEquals(2, halloween.size());
            // Index 1 follows the server's order: "window" is the second of the two.
            PaintingTaskBrief window = (PaintingTaskBrief) halloween.get(1);
            assertEquals("window", window.getId());
            assertTrue(window.isCertainTask("Halloween"));
            assertFalse(window.isCertainTask("Lines"));
        } finally {
            TaskListLoader.taskCache.remove("Halloween");
        }
    }

    @Test
    public void aPictureBoughtWithDiamondsIsRecordedAsUnlocked() throws Exception {
        // 30 diamonds against the price of 20 set below: enough to buy, so the tap asks to
        // confirm.
        PreferenceUtils.putInt(30, "prefDiamondCount");
        PaintingTaskListActivity home = Robolectric.buildActivity(PaintingTaskListActivity.class).setup().get();
        runUntil(() -> home.findViewById(R.id.rv_painting_task_list) != null
                && ((RecyclerView) home.findViewById(R.id.rv_painting_task_list)).getChildCount() > 0);
        RecyclerView grid = home.findViewById(R.id.rv_painting_task_list);
        // The price is set on the object the adapter holds, so the tap on position 0 sees it
        // without a reload.
        PaintingTaskBrief priced = ((PaintingTaskListAdapter) grid.getAdapter()).getCurrentList().get(0);
        priced.setDiamondPrice(20);
        // Unlocks that earlier tests stored outlive them (the database and its live list are kept for
        // the process): the home list starts from none.
        PaintingTaskListFragment list = (PaintingTaskListFragment) FragmentManager.findFragment(grid);
        list.setUnlockTaskInfos(new ArrayList<>());
        // A tap on a priced picture, with diamonds enough, asks to confirm; confirming unlocks it.
        grid.getChildAt(0).performClick();
        // The dialog is added by a transaction, so it appears only after the looper runs.
        runUntil(() -> home.getSupportFragmentManager().findFragmentByTag("diamond_confirm") != null);
        DiamondPurchaseConfirmDialog confirm = (DiamondPurchaseConfirmDialog) home.getSupportFragmentManager().findFragmentByTag("diamond_confirm");
        confirm.requireView().findViewById(R.id.cl_diamond_confirm).performClick();
        // Both must be set: the picture to resume and the unlock record.
        runUntil(() -> list.getResumeBrief() != null && unlockedBy(list, priced) != null);
        assertEquals(priced, list.getResumeBrief());
        assertEquals("diamond", unlockedBy(list, priced));
    }

    @Test
    public void libraryBannerPagerShowsTheServedBanners() throws Exception {
        PaintingTaskListActivity home = Robolectric.buildActivity(PaintingTaskListActivity.class).setup().get();
        // The banner pager exists only once the library fragment has inflated its view.
        runUntil(() -> home.findViewById(R.id.banner_pager) != null);
        PaintingTaskListContainerFragment library = FragmentManager.findFragment(home.findViewById(R.id.banner_pager));
        // One banner alone is not the served list; wait for more.
        runUntil(() -> library.bannerPagerAdapter.getRawCount() > 1);
        // Auto scroll would turn the pager while the pages are read.
        library.pauseBannerAutoScroll();
        // One banner of each kind the pager shows, in the served order (all of one index).
        int[] types = {0, 1, 2, 3, 4, 5, 10, 11, 13, 15, 16, Integer.MAX_VALUE};
        // The raw count is the served banners alone: 12, one per type listed.
        assertEquals(types.length, library.bannerPagerAdapter.getRawCount());
        for (int i = 0; i < types.length; i++) {
            assertEquals(types[i], library.bannerPagerAdapter.getItem(i).bannerInfo.type);
        }
        // The page in view, the category banner, shows its picture.
        RecyclerView pages = (RecyclerView) library.bannerPager.getChildAt(0);
        // Pages are bound only after a layout pass.
        runUntil(() -> pages.getChildCount() > 0);
        BannerAdapter.ReferenceViewHolder page = (BannerAdapter.ReferenceViewHolder) pages.getChildViewHolder(pages.getChildAt(0));
        // The picture loads in the background after binding.
        runUntil(() -> page.getImageView().getDrawable() != null);
        assertNotNull(page.getImageView().getDrawable());
    }

    @Test
    public void libraryBannerTapsOpenTheCategoryAndTheAddress() throws Exception {
        PaintingTaskListActivity home = Robolectric.buildActivity(PaintingTaskListActivity.class).setup().get();
        runUntil(() -> home.findViewById(R.id.banner_pager) != null);
        PaintingTaskListContainerFragment library = FragmentManager.findFragment(home.findViewById(R.id.banner_pager));
        // The library's task data must be loaded too, not only the banners, before tapping.
        runUntil(() -> library.bannerPagerAdapter.getRawCount() > 1 && library.taskDataList != null);
        library.pauseBannerAutoScroll();
        // The event banner (16) opens the category its content names, titled as its tab.
        Intent category = tapBanner(home, library, 10);
        assertEquals(CategoryDetailActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("lines", category.getStringExtra(CategoryDetailActivity.EXTRA_CATEGORY_KEY));
        assertEquals("Lines", category.getStringExtra(CategoryDetailActivity.EXTRA_CATEGORY_TITLE));
        // The image card banner (4) views its target, an address on the content server.
        Intent address = tapBanner(home, library, 4);
        assertEquals(Intent.ACTION_VIEW, address.getAction());
        // The target is a path on the server, joined to its address.
        assertEquals(TestContentServer.url() + "files/tiles/thumbs.jpg", address.getDataString());
    }

    @Test
    public void homePopUpQueueShowsTheDailyBadgeGuideThenTheCollectHint() throws Exception {
        // The queue lives as long as the process: homes of earlier tests leave their entries and
        // their pop-up open, which a fresh install doesn't have.
        ListenerRegistrar.registry.containers.clear();
        // Marks no pop-up as showing, so the queue will show the next one.
        ListenerRegistrar.registry.popState.inProgress = false;
        // A static count, kept from earlier homes unless reset.
        PopViewsContainer.pendingCount = 0;
        // Two pictures finished: the long-press collect hint may show.
        PreferenceUtils.putStringSet("prefTaskFinishIdSet", new HashSet<>(List.of("circle", "window")));
        PaintingTaskListActivity home = Robolectric.buildActivity(PaintingTaskListActivity.class).setup().get();
        FragmentManager fm = home.getSupportFragmentManager();
        // The guide is the first pop-up the queue shows.
        runUntil(() -> fm.findFragmentByTag("daily_badge_guide") != null);
        PaintingTaskListContainerFragment library = (PaintingTaskListContainerFragment) fm.findFragmentByTag(PaintingTaskListContainerFragment.TAG);
        PaintingTaskListFragment page = (PaintingTaskListFragment) ((LibraryTaskPagerAdapter) library.pager.getAdapter()).getItem(library.pager.getCurrentItem());
        // The queue shows one pop-up at a time: while the guide is open, the collect hint stays
        // hidden.
        assertFalse(page.getVisibleFlow().getValue());

        // Its button stores the guide as shown and frees the queue, which shows the collect hint.
        ((DialogFragment) fm.findFragmentByTag("daily_badge_guide")).requireView().findViewById(R.id.view_start_now).performClick();
        runUntil(() -> page.getVisibleFlow().getValue());
        assertTrue(page.getVisibleFlow().getValue());
        assertTrue(PreferenceUtils.getBoolean(home, "prefAlreadyShowHalloweenDailyGuide", false));
        // The tap also dismisses the guide.
        assertEquals(null, fm.findFragmentByTag("daily_badge_guide"));
    }

    /** With an event in progress served, the events tab shows its red dot until the tab is opened. */
    @Test
    public void eventsTabShowsItsRedDotUntilOpened() throws Exception {
        TestContentServer.url();
        PaintingTaskListActivity home = Robolectric.buildActivity(PaintingTaskListActivity.class).setup().get();
        // The dot view is read once; the same view is checked after the tap.
        View dot = home.getTabView(TabInfo.TAB_INFO_EVENT).redDot;
        runUntil(() -> dot.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, dot.getVisibility());

        home.getTabView(TabInfo.TAB_INFO_EVENT).performClick();
        // Checked with no wait: the tap hides the dot before performClick returns.
        assertEquals(View.GONE, dot.getVisibility());
        assertEquals(TabInfo.TAB_INFO_EVENT, home.currentTab);
    }

    /** Turns the banner pager to position and taps the banner there; returns the screen it starts. */
    @Test
    public void theTabShownStaysShownWhenTheScreenIsRecreated() throws Exception {
        // The controller is kept so the screen can be recreated.
        org.robolectric.android.controller.ActivityController<PaintingTaskListActivity> controller =
                Robolectric.buildActivity(PaintingTaskListActivity.class).setup();
        controller.get().switchTab(TabInfo.TAB_INFO_MY_WORK);
        // The switch must be applied before recreate saves the screen's state.
        controller.get().getSupportFragmentManager().executePendingTransactions();
        // A rotation recreates the screen: my works stays, the library does not come back.
        PaintingTaskListActivity home = controller.recreate().get();
        runUntil(() -> home.getSupportFragmentManager().findFragmentById(R.id.content) != null);
        assertEquals(TabInfo.TAB_INFO_MY_WORK, home.currentTab);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.content) instanceof MyWorksFragment);
        // The activated state marks the selected tab.
        assertTrue(home.getTabView(TabInfo.TAB_INFO_MY_WORK).isActivated());
    }

    /**
     * Turns the banner pager to position and taps the banner there; returns the next started
     * intent, or null if the tap started none.
     */
    private static Intent tapBanner(PaintingTaskListActivity home, PaintingTaskListContainerFragment library, int position) throws InterruptedException {
        // No smooth scroll: the page lands at once instead of mid-animation.
        library.bannerPager.setCurrentItem(position, false);
        RecyclerView pages = (RecyclerView) library.bannerPager.getChildAt(0);
        // The view holder exists only after layout.
        runUntil(() -> pages.findViewHolderForAdapterPosition(position) != null);
        pages.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * The unlock source recorded for task, or null while none is recorded, which runUntil waits
     * on.
     */
    private static String unlockedBy(PaintingTaskListFragment list, PaintingTaskBrief task) {
        // The fragment's own record, which its click listener reads on the next tap.
        return list.getUnlockTaskInfos().stream().filter(info -> info.taskId.equals(task.getId()))
                .map(info -> info.unlockBy).findFirst().orElse(null);
    }

    /**
     * The in-progress list is the local task page numbered 0; null until that page is created.
     */
    private static RecyclerView inProgress(MyWorksFragment myWorks) {
        for (Fragment page : myWorks.getChildFragmentManager().getFragments()) {
            if (page instanceof LocalTaskListFragment && page.requireArguments().getInt("extra_page_number") == 0) {
                return ((LocalTaskListFragment) page).recyclerView;
            }
        }
        return null;
    }

    /**
     * At most 500 rounds: 50 s of looper time and at least 10 s of real sleep, which lets
     * background threads run. On timeout it returns quietly, and the caller's assertion fails.
     */
    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }
}
