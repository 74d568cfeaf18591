/*
 * Robolectric tests, run with native graphics, that host the daily-feature fragments and dialogs
 * in a bare FragmentActivity. They check views, preferences, child fragments and the next activity
 * started from the host. Cached task lists are cleared before each test so lists load afresh, and
 * dialog taps go through tapLater, which first moves the shadow system clock forward by a growing
 * number of hours. The pumpkin-flight test pauses the choreographer and steps the animation with
 * flyFor, and the list tests feed DailyListAdapter either from the content server or from a
 * synchronous in-memory PagedList.
 */
package com.norsalix.art.activity.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.paging.PagedList;
import androidx.paging.PositionalDataSource;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvonix.lib.BonusViewModel;
import com.ixvonix.lib.DailyListAdapter;
import com.ixvonix.lib.HorizontalTaskListFragment;
import com.ixvonix.lib.PaintingTaskManager;
import com.ixvonix.lib.PreferenceUtils;
import com.norsalix.art.TestContentServer;
import com.norsalix.art.activity.DailyDetailActivity;
import com.norsalix.art.activity.PaintingTaskActivity;
import com.norsalix.art.activity.PaintingTaskListActivity;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.DailyItem;
import com.norsalix.art.model.PaintingTaskBrief;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

/** The daily badge screen, the daily calendar guide, the horizontal list, the bonus reward and badge dialogs, started as their hosts start them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DailyScreensTest {
    /**
     * It is static, so its value survives across the class's tests, which JUnit runs on fresh
     * instances. It starts at 1 and grows by one with each tapLater call.
     */
    private static long clockHours = 1;

    /** Loaded lists stay cached for the process (moduleCaches); each test starts without them. */
    @Before
    public void forgetLoadedLists() {
        PaintingTaskManager.moduleCaches.clear();
    }

    /**
     * A tap closer than half a second to the last one, in this or an earlier test, is dropped
     * (ClickUtils); the clock first moves well past every earlier tap.
     */
    static void tapLater(View view) {
        // The first call moves the clock 1 h, the second 2 h more, and so on, so every tap lands
        // at least an hour after any earlier one.
        ShadowSystemClock.advanceBy(Duration.ofHours(clockHours++));
        view.performClick();
    }

    @Test
    public void dailyBadgeScreenGrantsPumpkinsThatUnlockAPicture() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DailyBadgeFragment screen = new DailyBadgeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        // The grid holds the badge row and ten placeholders until the daily list arrives.
        assertEquals(11, screen.adapter.getItemCount());
        // Idling runs the work the fragment posted before the first-visit asserts.
        ShadowLooper.idleMainLooper();

        // The first visit grants 300 pumpkins once and says so.
        assertEquals("300", screen.binding.tvTitle.getText().toString());
        assertNotNull(screen.getChildFragmentManager().findFragmentByTag("reward_pumpkin"));

        // The rule icon shows the rule tip, its close icon hides it again.
        screen.binding.ivTopStart.performClick();
        assertEquals(View.VISIBLE, screen.binding.ivTopEnd.getVisibility());
        screen.binding.ivLeft.performClick();
        assertEquals(View.GONE, screen.binding.ivTopEnd.getVisibility());

        // 300 pumpkins unlock a picture; a tap on it then opens the painting screen.
        PaintingTaskBrief brief = new PaintingTaskBrief();
        brief.setId("quads");
        // The tap spends all 300 pumpkins to unlock "quads", leaving 0. The unlock is kept both on
        // the brief and in a preference string set.
        screen.onItemClickListener.onTaskClick(new Point(100, 100), brief);
        ShadowLooper.idleMainLooper();
        assertEquals(0L, screen.getCoinViewModel().pumpkinProps.getValue());
        assertTrue(brief.isUnlockDailyBadge());
        assertTrue(PreferenceUtils.getStringSet(host, "prefHalloweenDailyUnlockTaskIdSet").contains("quads"));
        // A second tap on the now unlocked brief starts the painting screen at once, with no
        // idling needed.
        screen.onItemClickListener.onTaskClick(new Point(100, 100), brief);
        Intent painting = shadowOf(host).getNextStartedActivity();
        assertEquals(PaintingTaskActivity.class.getName(), painting.getComponent().getClassName());

        // With no pumpkins left another picture offers the low-pumpkin dialog; its gallery button
        // leads back to the library.
        PaintingTaskBrief locked = new PaintingTaskBrief();
        locked.setId("window");
        // With 0 pumpkins, "window" cannot be unlocked, so the low-pumpkin dialog is shown as a
        // child fragment instead.
        screen.onItemClickListener.onTaskClick(new Point(100, 100), locked);
        ShadowLooper.idleMainLooper();
        LowPumpkinDialog low = (LowPumpkinDialog) screen.getChildFragmentManager().findFragmentByTag("pumpkinPropsLowFragment");
        low.requireView().findViewById(R.id.btn_gallery).performClick();
        Intent library = shadowOf(host).getNextStartedActivity();
        assertEquals(PaintingTaskListActivity.class.getName(), library.getComponent().getClassName());
    }

    /** Runs the given number of 17 ms animation frames. */
    private static void flyFor(int frames) {
        // Each round idles 17 ms, about one frame at 60 Hz, so flyFor(30) covers about 510 ms and
        // flyFor(90) about 1530 ms.
        for (int frame = 0; frame < frames; frame++) {
            ShadowLooper.idleMainLooper(17, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void pumpkinsFlyFromTheCounterToTheUnlockedTileThenItOpens() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DailyBadgeFragment screen = new DailyBadgeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        ShadowLooper.idleMainLooper();
        PaintingTaskBrief brief = new PaintingTaskBrief();
        brief.setId("quads");

        // The tap pays 300 pumpkins (AnimatedGifTask 16, TaskRunnable 9): three pumpkins fly.
        ShadowChoreographer.setPaused(true);
        screen.onItemClickListener.onTaskClick(new Point(300, 600), brief);
        // Paused, the animation moves a frame each time the clock passes one.
        flyFor(30);
        // At about 510 ms the animator set is still running with the flying images visible, and
        // nothing has been started yet: the painting screen waits for the flight to end.
        assertTrue(screen.getAnimatorSet3().isRunning());
        assertEquals(View.VISIBLE, screen.binding.ivAdd.getVisibility());
        assertEquals(View.VISIBLE, screen.binding.ivEmpty.getVisibility());
        assertEquals(null, shadowOf(host).getNextStartedActivity());

        // Landed, they hide again back on the pumpkin counter, and the unlocked task opens.
        flyFor(90);
        // After about 2040 ms in all, the set has ended. ivEmpty finishes at the counter's
        // on-screen x, the flying images are hidden again, and only then does the unlocked task
        // open.
        assertFalse(screen.getAnimatorSet3().isRunning());
        int[] counter = new int[2];
        screen.binding.ivRight.getLocationOnScreen(counter);
        assertEquals(counter[0], screen.binding.ivEmpty.getX(), 0f);
        assertEquals(View.INVISIBLE, screen.binding.ivAdd.getVisibility());
        assertEquals(View.INVISIBLE, screen.binding.ivBack.getVisibility());
        assertEquals(View.INVISIBLE, screen.binding.ivEmpty.getVisibility());
        assertTrue(brief.isUnlockDailyBadge());
        Intent painting = shadowOf(host).getNextStartedActivity();
        assertEquals(PaintingTaskActivity.class.getName(), painting.getComponent().getClassName());
    }

    @Test
    public void aDailyCardOfSeveralPicturesOpensItsDetailAndACardOfOneOpensThePicture() throws Exception {
        TestContentServer.url();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DailyFragment daily = new DailyFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, daily).commitNow();
        DailyListAdapter adapter = daily.dailyListAdapter;
        // Each of up to 250 rounds idles 100 ms of looper time and sleeps 20 ms, until the adapter
        // holds three items: a header row plus the two served cards. If it never does, the
        // view-type asserts fail.
        for (int i = 0; i < 250 && adapter.getItemCount() < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // The served cards: lines (one picture, layout 1), then patterns (three pictures, layout 2).
        assertEquals(1, adapter.getItemViewType(1));
        assertEquals(2, adapter.getItemViewType(2));

        // Holders are created and bound by hand instead of through layout, so the click listener
        // set on binding is present without measuring the list. Position 2 is the patterns card,
        // view type 2.
        RecyclerView.ViewHolder patterns = adapter.onCreateViewHolder(daily.rvDailyList, 2);
        adapter.onBindViewHolder(patterns, 2);
        patterns.itemView.performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(DailyDetailActivity.class.getName(), detail.getComponent().getClassName());
        // A card of several pictures opens the detail screen keyed by the card's key.
        assertEquals("patterns", detail.getStringExtra("extra_daily_key"));

        RecyclerView.ViewHolder lines = adapter.onCreateViewHolder(daily.rvDailyList, 1);
        adapter.onBindViewHolder(lines, 1);
        lines.itemView.performClick();
        Intent painting = shadowOf(host).getNextStartedActivity();
        assertEquals(PaintingTaskActivity.class.getName(), painting.getComponent().getClassName());
        // The one-picture lines card opens its picture, "stripes", directly.
        assertEquals("stripes", painting.getStringExtra("extra_id"));
    }

    @Test
    public void dailyCalendarGuideIsRememberedAndLeadsToTheLibrary() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DailyCalendarDialog dialog = new DailyCalendarDialog();
        dialog.show(host.getSupportFragmentManager(), "dailyCalendarDialog");
        ShadowLooper.idleMainLooper();

        // Showing the dialog alone records that the guide was seen.
        assertTrue(PreferenceUtils.getBoolean("prefDailyCalendarDialogShown", false));
        tapLater(dialog.requireView().findViewById(R.id.tv_check_it));
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(PaintingTaskListActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void horizontalListIsAMaskedRowOfTheKeysPictures() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HorizontalTaskListFragment list = new HorizontalTaskListFragment();
        Bundle args = new Bundle();
        args.putString("task_key", "shapes");
        list.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();

        // One horizontal row of the key's pictures, under a mask that takes the taps.
        assertEquals("shapes", list.taskKey);
        assertEquals(RecyclerView.HORIZONTAL, list.layoutManager.getOrientation());
        assertSame(list.adapter, list.taskList.getAdapter());
        // The touch mask has its own click listener over the row.
        assertTrue(list.touchMask.hasOnClickListeners());
        assertEquals("shapes", list.viewModel.taskListKey);
    }

    @Test
    public void bonusRewardDialogIsMarkedShownAndItsFirstCloseOpensTheBonusList() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BonusRewardDialogFragment dialog = new BonusRewardDialogFragment();
        dialog.show(host.getSupportFragmentManager(), "bonus");
        ShadowLooper.idleMainLooper();

        // Showing the dialog stores state 1 under BonusViewModel.KEY_STATE, read here with a
        // default of 0.
        assertEquals(1, PreferenceUtils.getInt(host, 0, BonusViewModel.KEY_STATE));
        tapLater(dialog.requireView().findViewById(R.id.iv_close));
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(PaintingTaskListActivity.class.getName(), opened.getComponent().getClassName());
        // The close both starts the library and finishes the host.
        assertTrue(host.isFinishing());
    }

    @Test
    public void badgeDialogNamesTheBadgeAndGotItStoresItAndCloses() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BadgeObtainedDialog dialog = new BadgeObtainedDialog();
        Bundle args = new Bundle();
        args.putString("badgeName", "Painter");
        // The icon is given as a drawable resource id; the assert below only needs some drawable
        // to be set.
        args.putInt("badgeIconResId", R.drawable.img_achievement_badge_painter);
        dialog.setArguments(args);
        dialog.show(host.getSupportFragmentManager(), "badge");
        ShadowLooper.idleMainLooper();

        View root = dialog.requireView();
        assertEquals("You got the Painter badge!", ((TextView) root.findViewById(R.id.tv_desc)).getText().toString());
        assertNotNull(((ImageView) root.findViewById(R.id.iv_badge_icon)).getDrawable());
        // The badge's status preference, keyed by its name, is false before "got it" and true
        // after. Idling lets the dismissal finish, so the dialog is no longer added.
        assertFalse(PreferenceUtils.getBoolean("prefDailyAchieveBadgeStatus_Painter", false));
        tapLater(root.findViewById(R.id.tv_got_it));
        ShadowLooper.idleMainLooper();
        assertTrue(PreferenceUtils.getBoolean("prefDailyAchieveBadgeStatus_Painter", false));
        assertFalse(dialog.isAdded());
    }

    @Test
    public void dailyListTellsItsCardsBelowTheHeaderRow() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DailyListAdapter adapter = new DailyListAdapter(host);
        java.util.List<int[]> inserted = new java.util.ArrayList<>();
        // The observer records every inserted range as {positionStart, itemCount}.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.add(new int[] {positionStart, itemCount});
            }
        });
        java.util.List<DailyItem> cards = java.util.Arrays.asList(new DailyItem(), new DailyItem());
        cards.get(0).setKey("lines");
        cards.get(1).setKey("patterns");
        // The initial load returns both cards at position 0 with a total of 2. Page size 10 and
        // direct executors make loading and notification run on the calling thread, so submitList
        // has inserted the rows before the asserts.
        PagedList<DailyItem> page = new PagedList.Builder<>(new PositionalDataSource<DailyItem>() {
            @Override
            public void loadInitial(LoadInitialParams params, LoadInitialCallback<DailyItem> callback) {
                callback.onResult(cards, 0, cards.size());
            }

            @Override
            public void loadRange(LoadRangeParams params, LoadRangeCallback<DailyItem> callback) {
                // A range request gets loadSize cards from its start position; a range past the
                // two cards would make subList throw.
                callback.onResult(cards.subList(params.startPosition, params.startPosition + params.loadSize));
            }
        }, 10).setNotifyExecutor(Runnable::run).setFetchExecutor(Runnable::run).build();

        adapter.submitList(page);
        // The two cards go in as rows 1 and 2, under the header that keeps row 0.
        assertArrayEquals(new int[] {1, 2}, inserted.get(0));
        // Three items: the header row plus the two cards.
        assertEquals(3, adapter.getItemCount());
    }
}
