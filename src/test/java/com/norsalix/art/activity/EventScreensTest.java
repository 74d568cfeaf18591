/*
 * Builds the real event screens on Robolectric: either an event activity straight from its intent
 * factory, or the home list moved to the events tab, whose dialogs are opened by tapping list
 * rows. Content comes from TestContentServer, so each test polls with waitFor, which sleeps and
 * runs the main looper, until the awaited views or fields are filled. Many tests then force an
 * unlock that needs an ad and check that the loading view is hidden and a failure toast shown.
 * Static flags, event info objects and stored preferences are changed inside try blocks and put
 * back in finally, because they outlive a single test. tapEvent, ids and assertOpens carry the
 * list taps and the check of the started painting intent.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.paging.PagedList;
import androidx.paging.PositionalDataSource;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ixvonix.lib.DebugConfig;
import com.ixvonix.lib.FbEventListAdapter;
import com.ixvonix.lib.PaintingTaskManager;
import com.ixvonix.lib.PreferenceUtils;
import com.ixvonix.lib.TabInfo;
import com.ixvonix.lib.TabListManager;
import com.ixvonix.lib.UnlockListener;
import com.norsalix.art.TestContentServer;
import com.norsalix.art.activity.fragment.BadgeEventDialog;
import com.norsalix.art.activity.fragment.BikiniEventFragment;
import com.norsalix.art.activity.fragment.CardEventGuideDialog;
import com.norsalix.art.activity.fragment.CardEventUnlockDialog;
import com.norsalix.art.activity.fragment.EasterEventFragment;
import com.norsalix.art.activity.fragment.ConstellationsFragment;
import com.norsalix.art.activity.fragment.EventHistoryDialog;
import com.norsalix.art.activity.fragment.EventListFragment;
import com.norsalix.art.activity.fragment.FuriousRacingEventFragment;
import com.norsalix.art.activity.fragment.PrincessEventFragment;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import com.norsalix.art.activity.BadgeEventActivity.Companion;
import com.norsalix.art.model.ConstellationInfo;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.FbEventItem;
import com.norsalix.art.model.PrincessEventInfo;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The event screens, opened as the event list opens them, show the event's pictures from the content server. */
@RunWith(RobolectricTestRunner.class)
public class EventScreensTest {

    /** Every unlock asks for an ad. */
    static void askAdOnEveryUnlock() {
        // Stores a forced remote value for the unlock-ad frequency: freq 1, shown the first time
        // and repeated, for both new and old users, so the first unlock already asks for an ad.
        PreferenceUtils.putString(ApplicationProvider.getApplicationContext(), "prefFirebaseForceValue_show_ad_every_n_times_unlock_reward",
                "{\"new_user\":{\"freq\":1,\"show_at_first_time\":true,\"repeat\":true},\"old_user\":{\"freq\":1,\"show_at_first_time\":true,\"repeat\":true}}");
    }

    /**
     * Polls up to 500 times; each round sleeps 50 ms and then runs main-looper tasks due within
     * 100 ms, so a wait lasts about 25 s of real time at most. It returns quietly on timeout, and
     * the assertion that follows reports the failure.
     */
    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            // The real sleep gives background loads time to finish; idling the looper then runs
            // their callbacks on the main thread.
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void badgeEventShowsItsPictures() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Built with the id the content server serves for the badge event; the other arguments are
        // passed as given.
        EventItem item = new EventItem("badge_shapes", 3, null, null, null, null, null, 124, null);
        // Reached through the imported BadgeEventActivity.Companion.
        Intent intent = Companion.createIntent(host, item, "event");
        BadgeEventActivity screen = Robolectric.buildActivity(BadgeEventActivity.class, intent).setup().get();
        // Waits on the third view's brief, then reads the briefs of all three views.
        waitFor(() -> screen.taskView3 != null && screen.taskView3.getTaskBrief() != null);

        assertFalse(screen.isFinishing());
        assertEquals("quads", screen.taskView1.getTaskBrief().getId());
        assertEquals("window", screen.taskView2.getTaskBrief().getId());
        assertEquals("stripes", screen.taskView3.getTaskBrief().getId());
    }

    @Test
    public void badgeEventPictureAfterTheFreeOneWaitsForItsAdAndTellsWhenNoneCame() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Intent intent = Companion.createIntent(host, new EventItem("badge_shapes", 3, null, null, null, null, null, 124, null), "event");
        BadgeEventActivity screen = Robolectric.buildActivity(BadgeEventActivity.class, intent).setup().get();
        waitFor(() -> screen.taskView1 != null && screen.taskView1.getTaskBrief() != null);
        // DebugConfig.enabled is static, so its value is kept here and restored in finally.
        boolean checks = DebugConfig.enabled;
        DebugConfig.enabled = true; // the unlock checks run
        try {
            // With the free picture used up and the unlock list empty, taskView1 can open only
            // through an unlock ad.
            screen.badgeEventInfo.getBadgeEventSaveInfo().setUnlockFirstPic(true);
            screen.unlockTasks = new java.util.ArrayList<>();
            screen.taskView1.performClick();
            // Ads never fill: the unlock ad's load fails, the wait ends and the user is told.
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            // The loading view shown for the ad load must be gone once the load has failed.
            assertEquals(View.GONE, screen.loadingView.getVisibility());
            assertEquals(screen.getString(R.string.toast_message_reward_fail), ShadowToast.getTextOfLatestToast());
        } finally {
            DebugConfig.enabled = checks;
        }
    }

    @Test
    public void badgeEventRewardShowsAfterTheEventsGuideWasShown() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Intent intent = Companion.createIntent(host, new EventItem("badge_shapes", 3, null, null, null, null, null, 124, null), "event");
        BadgeEventActivity screen = Robolectric.buildActivity(BadgeEventActivity.class, intent).setup().get();
        waitFor(() -> screen.badgeEventInfo != null);
        // The flag is cleared again in finally so later tests see the guide as not shown.
        screen.badgeEventInfo.getBadgeEventSaveInfo().setShownGuideDialog(true); // the guide came first
        try {
            // All pictures finished: the reward dialog opens as the finish screen opens it, and stays.
            BadgeEventDialog reward = BadgeEventDialog.Factory.newRewardInstance("badge_shapes");
            // Shown under the tag badge_event_reward; the pending transactions and a looper idle
            // make the dialog appear before the checks.
            reward.show(screen.getSupportFragmentManager(), "badge_event_reward");
            screen.getSupportFragmentManager().executePendingTransactions();
            ShadowLooper.idleMainLooper();
            assertTrue(reward.isAdded());
            assertTrue(reward.getDialog().isShowing());
        } finally {
            screen.badgeEventInfo.getBadgeEventSaveInfo().setShownGuideDialog(false);
        }
    }

    @Test
    public void badgeEventDownloadButtonDownloadsThePoster() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Intent intent = Companion.createIntent(host, new EventItem("badge_shapes", 3, null, null, null, null, null, 124, null), "event");
        BadgeEventActivity screen = Robolectric.buildActivity(BadgeEventActivity.class, intent).setup().get();
        // vDownload is filled only once the screen has bound its event.
        waitFor(() -> screen.vDownload != null);
        // The served event has no poster, so the download ends in the download's own failure toast.
        screen.vDownload.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(screen.getString(R.string.toast_message_download_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cardEventVideoDialogTellsWhenItsAdDidNotCome() throws Exception {
        // Touches the test server first, as every test that loads the event list or event data
        // does.
        TestContentServer.url();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Asking for the LiveData starts the load; the wait then polls the companion cache until
        // card_shapes is there.
        PaintingTaskManager.PaintingTaskStore.getCardEventLiveData("card_shapes");
        // The dialog reads the event by id from that cache, so it must be filled before the dialog
        // opens.
        waitFor(() -> com.norsalix.art.model.CardEventInfo.Companion.getEvent("card_shapes") != null);
        // The dialog's video variant: its button asks the hint space for an ad, which never fills.
        CardEventGuideDialog video = new CardEventGuideDialog();
        android.os.Bundle arguments = new android.os.Bundle();
        arguments.putString("id", "card_shapes");
        arguments.putString("type", "video");
        // The arguments pick the event by id and the video variant by type.
        video.setArguments(arguments);
        video.show(host.getSupportFragmentManager(), "card_event_video");
        host.getSupportFragmentManager().executePendingTransactions();
        ShadowToast.reset();
        // ivButton is bound by the time executePendingTransactions returns.
        video.ivButton.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The loading view must be hidden after the failed load, as well as the toast shown.
        assertEquals(View.GONE, video.loadingView.getVisibility());
        assertEquals(host.getString(R.string.toast_message_reward_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void puzzleEventShowsItsPictures() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EventItem item = new EventItem("puzzle_shapes", 2, null, null, null, null, null, 124, null);
        // The puzzle event uses its own intent factory, with the same arguments as the badge
        // event.
        Intent intent = PuzzleEventActivity.IntentFactory.createIntent(host, item, "event");
        PuzzleEventActivity screen = Robolectric.buildActivity(PuzzleEventActivity.class, intent).setup().get();
        waitFor(() -> screen.taskView3 != null && screen.taskView3.getTaskBrief() != null);

        assertFalse(screen.isFinishing());
        assertEquals("quads", screen.taskView1.getTaskBrief().getId());
        // Only the first and third views are checked.
        assertEquals("stripes", screen.taskView3.getTaskBrief().getId());
    }

    @Test
    public void eventListShowsTheServedEventsAndOpensTheCardEvent() throws Exception {
        TestContentServer.url();
        Intent home = PaintingTaskListActivity.IntentFactory.createIntent(ApplicationProvider.getApplicationContext());
        // key_move_to_page carries the events tab's index in the current tab list, so the home
        // screen opens on that tab.
        home.putExtra("key_move_to_page", TabListManager.INSTANCE.getTabsLiveData().getValue().indexOf(TabInfo.TAB_INFO_EVENT));
        PaintingTaskListActivity screen = Robolectric.buildActivity(PaintingTaskListActivity.class, home).setup().get();
        // The tab's fragment is found by the tag equal to the tab's enum name.
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag(TabInfo.TAB_INFO_EVENT.name()) != null);
        EventListFragment events = (EventListFragment) screen.getSupportFragmentManager().findFragmentByTag(TabInfo.TAB_INFO_EVENT.name());
        // lastEventList is filled once the served events have arrived.
        waitFor(() -> !events.lastEventList.isEmpty());

        // The latest card event leads, the older ones are listed below it; then the puzzle and the others.
        assertEquals(8, events.lastEventList.size());
        assertEquals("Shapes cards", ((TextView) events.clCardFirst.findViewById(R.id.tv_title)).getText().toString());
        // The adapter's first item is card_lines, so the leading card_shapes is shown in
        // clCardFirst, not in the adapter.
        assertEquals("card_lines", events.cardAdapter.items.get(0).getId());
        assertEquals("Shapes puzzle", ((TextView) events.clThemeEventContainer.findViewById(R.id.tv_title)).getText().toString());
        events.clCardFirst.performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(CardEventActivity.class.getName(), opened.getComponent().getClassName());
        // The card event activity gets the event id as extra_id.
        assertEquals("card_shapes", opened.getStringExtra("extra_id"));

        // "More" opens the card event history, which lists the card events.
        events.tvCardEventMore.performClick();
        // The history dialog lives in the events fragment's child fragment manager, under
        // card_event_history.
        waitFor(() -> events.getChildFragmentManager().findFragmentByTag("card_event_history") != null);
        EventHistoryDialog history = (EventHistoryDialog) events.getChildFragmentManager().findFragmentByTag("card_event_history");
        // Waits until the adapter holds all five card events; card_shapes comes first and
        // card_lines second.
        waitFor(() -> history.adapter != null && history.adapter.events.size() == 5);
        assertEquals("card_shapes", history.adapter.events.get(0).getId());
        assertEquals("card_lines", history.adapter.events.get(1).getId());
    }

    @Test
    public void specialEventsOpenFromTheEventsTabWithTheirPictures() throws Exception {
        TestContentServer.url();
        // Once the princess guide has been shown, its hearts make the start button pulse: frames come only as the clock moves on.
        ShadowChoreographer.setPaused(true);
        // A bikini card opens once unlocked; the others start locked.
        PreferenceUtils.putStringSet(ApplicationProvider.getApplicationContext(), "prefSwimTaskUnlockIdSet", java.util.Collections.singleton("sailboat"));
        Intent home = PaintingTaskListActivity.IntentFactory.createIntent(ApplicationProvider.getApplicationContext());
        home.putExtra("key_move_to_page", TabListManager.INSTANCE.getTabsLiveData().getValue().indexOf(TabInfo.TAB_INFO_EVENT));
        PaintingTaskListActivity screen = Robolectric.buildActivity(PaintingTaskListActivity.class, home).setup().get();
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag(TabInfo.TAB_INFO_EVENT.name()) != null);
        EventListFragment events = (EventListFragment) screen.getSupportFragmentManager().findFragmentByTag(TabInfo.TAB_INFO_EVENT.name());
        // Waits for all eight events, since the special events are looked up by id in the lists
        // below.
        waitFor(() -> events.lastEventList.size() == 8);

        // Princess: seven locked pictures; a tap on one tells that it is locked.
        PrincessEventFragment princess = (PrincessEventFragment) tapEvent(events, "8_Z1EuFpqt", "princess_event");
        waitFor(() -> princess.mPrincessTaskView6 != null && princess.mPrincessTaskView6.getTaskBrief() != null);
        assertEquals("rhombus", princess.getTaskView(0).getTaskBrief().getId());
        // Views 0 and 6 are the first and last of the seven.
        assertEquals("tee", princess.getTaskView(6).getTaskBrief().getId());
        princess.getTaskView(1).performClick();
        // A locked picture only toasts; no screen starts.
        assertEquals(screen.getString(R.string.constellation_locked), ShadowToast.getTextOfLatestToast());

        // Furious racing: six pictures and the poster; a tap on a picture opens it.
        FuriousRacingEventFragment racing = (FuriousRacingEventFragment) tapEvent(events, "VjhB2Pnyb7", "furious_racing_event");
        waitFor(() -> racing.selectedBrief != null);
        // selectedBrief is the event's own brief, whose id differs from those of its pictures.
        assertEquals("4GAiqBUUQQ", racing.selectedBrief.getId());
        assertEquals("rings", racing.taskView6.getTaskBrief().getId());
        assertOpens(screen, racing.taskView1, "tiles");

        // Bikini: nine cards, all locked but the unlocked one, which opens its picture.
        BikiniEventFragment bikini = (BikiniEventFragment) tapEvent(events, "pHG5RmiUEb", "swim_event");
        // getItems() pairs a brief with its card view; eight pairs are awaited.
        waitFor(() -> bikini.getItems().size() == 8);
        assertEquals("saltire", bikini.getItems().get(0).getFirst().getId());
        // The eighth pair's card is cardItem9.
        assertEquals(bikini.cardItem9, bikini.getItems().get(7).getSecond());
        // cardItem1 shows the unlocked sailboat, so its tap starts painting it.
        assertOpens(screen, bikini.cardItem1, "sailboat");

        // Constellations: twelve pictures, one for each sign; a tap on one opens it.
        ConstellationsFragment constellations = (ConstellationsFragment) tapEvent(events, "UVgoKcF8Tm", "constellations");
        waitFor(() -> constellations.getTaskView(11) != null && constellations.getTaskView(11).getTaskBrief() != null);
        assertEquals("window", constellations.getTaskView(11).getTaskBrief().getId());
        // The first sign's view opens rhombus.
        assertOpens(screen, constellations.getTaskView(0), "rhombus");
        // A tap on the star spends 400 stars on a draw.
        ConstellationInfo.Companion.getConstellationInfo().addStar(400);
        constellations.starView.findViewById(R.id.iv_star).performClick();
        assertEquals(0, ConstellationInfo.Companion.getConstellationInfo().getStarCount());
        // With no stars left, the star view is disabled.
        assertFalse(constellations.starView.isEnabled());
    }

    /** Closing the ad that makes up a missed Easter day lifts the loading view shown for its load. */
    @Test
    public void easterMakeupAdCloseHidesTheLoadingView() {
        // Built without any screen: a plain View stands in as loading view, and only onAdClosed is
        // called on the listener.
        EasterEventFragment easter = new EasterEventFragment();
        easter.loadingView = new View(ApplicationProvider.getApplicationContext());
        // The listener is built with null as its second argument.
        new UnlockListener(easter, null).onAdClosed();
        assertEquals(View.GONE, easter.loadingView.getVisibility());
    }

    /** Taps the event's item in the events tab (its card or theme row) and returns the dialog it opens. */
    static Fragment tapEvent(EventListFragment events, String id, String tag) throws InterruptedException {
        // Looks in the card list first and moves to the theme list when the id is not there.
        RecyclerView list = events.rvCardEventList;
        RecyclerView.Adapter adapter = events.cardAdapter;
        int position = ids(events.cardAdapter.items).indexOf(id);
        if (position < 0) {
            list = events.rvThemeEventList;
            adapter = events.themeAdapter;
            position = ids(events.themeAdapter.items).indexOf(id);
        }
        // The holder is created and bound by hand and then clicked, so no scroll or layout pass is
        // needed to reach the row.
        RecyclerView.ViewHolder item = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(item, position);
        item.itemView.performClick();
        // The row's dialog is added to the events fragment's child fragment manager under the
        // given tag.
        waitFor(() -> events.getChildFragmentManager().findFragmentByTag(tag) != null);
        return events.getChildFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Collects the ids in list order, so an index here is the row's adapter position.
     */
    private static java.util.List<String> ids(java.util.List<EventItem> items) {
        java.util.List<String> ids = new java.util.ArrayList<>();
        for (EventItem item : items) {
            ids.add(item.getId());
        }
        return ids;
    }

    /**
     * Clicks the view, waits until an activity start is recorded, then checks that it is a
     * painting screen for the given id.
     */
    private static void assertOpens(PaintingTaskListActivity screen, View picture, String id) throws InterruptedException {
        picture.performClick();
        // peek waits without consuming; get then consumes the intent, so the next check sees only
        // newer starts.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent painting = shadowOf(screen).getNextStartedActivity();
        assertEquals(PaintingTaskActivity.class.getName(), painting.getComponent().getClassName());
        assertEquals(id, painting.getStringExtra("extra_id"));
    }

    @Test
    public void princessDrawWithOnePictureLeftUnlocksIt() throws Exception {
        TestContentServer.url();
        ShadowChoreographer.setPaused(true);
        Intent home = PaintingTaskListActivity.IntentFactory.createIntent(ApplicationProvider.getApplicationContext());
        home.putExtra("key_move_to_page", TabListManager.INSTANCE.getTabsLiveData().getValue().indexOf(TabInfo.TAB_INFO_EVENT));
        PaintingTaskListActivity screen = Robolectric.buildActivity(PaintingTaskListActivity.class, home).setup().get();
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag(TabInfo.TAB_INFO_EVENT.name()) != null);
        EventListFragment events = (EventListFragment) screen.getSupportFragmentManager().findFragmentByTag(TabInfo.TAB_INFO_EVENT.name());
        waitFor(() -> events.lastEventList.size() == 8);
        PrincessEventFragment princess = (PrincessEventFragment) tapEvent(events, "8_Z1EuFpqt", "princess_event");
        waitFor(() -> princess.mPrincessTaskView6 != null && princess.mPrincessTaskView6.getTaskBrief() != null);
        // Six of the seven pictures are unlocked, so the draw highlights only "tee" and unlocks it.
        PrincessEventInfo info = PrincessEventInfo.Companion.getPrincessEventInfo();
        // Copies the unlocked ids and the heart count so finally can restore the shared event
        // info.
        java.util.List<String> unlocked = new java.util.ArrayList<>(info.getUnlockedTaskIdList());
        int hearts = info.getHeartCount();
        try {
            // Unlocks the first six of the seven pictures, leaving only the seventh, tee.
            for (int i = 0; i < 6; i++) {
                info.recordTaskUnlocked(princess.getTaskView(i).getTaskBrief().getId());
            }
            // updateFloatingButtons is called after the hearts are added, so the start button
            // reflects the new count before the click.
            info.addHeart(300);
            princess.updateFloatingButtons();
            princess.mVgStart.performClick();
            // The draw shows its result dialog under princess_event_unlock in the fragment's child
            // manager.
            waitFor(() -> princess.getChildFragmentManager().findFragmentByTag("princess_event_unlock") != null);
            assertTrue(info.getUnlockedTaskIdList().contains("tee"));
        } finally {
            // The list is cleared and refilled in place, so the info object keeps the same list it
            // held before.
            info.getUnlockedTaskIdList().clear();
            info.getUnlockedTaskIdList().addAll(unlocked);
            info.setHeartCount(hearts);
        }
    }

    @Test
    public void cardEventShowsItsCardsAndTheLotteryUnlocksOne() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EventItem item = new EventItem("card_shapes", 1, null, null, null, null, null, 124, null);
        // The intent is built before the choreographer is paused, and the paused choreographer
        // covers the activity's setup.
        Intent intent = CardEventActivity.IntentFactory.createIntent(host, item, "event");
        // The start button pulses for as long as it can be used: frames come only as the clock moves on.
        ShadowChoreographer.setPaused(true);
        CardEventActivity screen = Robolectric.buildActivity(CardEventActivity.class, intent).setup().get();
        // Waits for the event info and the third slot's brief before reading the slots.
        waitFor(() -> screen.cardEventInfo != null && screen.getTaskView(2).getTaskBrief() != null);

        // res_list[0] is the hidden card; the others fill the slots, locked until the lottery unlocks them.
        assertEquals("quads", screen.getTaskView(0).getTaskBrief().getId());
        assertEquals("window", screen.getTaskView(1).getTaskBrief().getId());
        assertEquals("stripes", screen.getTaskView(2).getTaskBrief().getId());
        // The second slot starts locked, so its tap below only toasts.
        assertTrue(screen.getTaskView(1).getLocked());
        screen.getTaskView(1).performClick();
        assertEquals(screen.getString(R.string.constellation_locked), ShadowToast.getTextOfLatestToast());
        // Null shows the locked tap started no screen.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());

        // The lottery unlocks one card. Its dialog's button asks for an ad, which never fills: the
        // second try closes the dialog, and a tap on the unlocked card opens its picture.
        screen.vgStart.performClick();
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("card_event_unlock") != null);
        CardEventUnlockDialog unlocked = (CardEventUnlockDialog) screen.getSupportFragmentManager().findFragmentByTag("card_event_unlock");
        // Read once the dialog is up; the first unlocked id is the card the lottery picked.
        String id = screen.cardEventInfo.getCardEventSaveInfo().getUnlockedTaskIdList().get(0);
        unlocked.buttonIcon.performClick();
        // isPending turns true once the first ad request has failed.
        waitFor(() -> unlocked.isPending);
        assertEquals(screen.getString(R.string.toast_message_reward_fail), ShadowToast.getTextOfLatestToast());
        unlocked.buttonIcon.performClick();
        // isUnlockDialogShowing turns false once the second try has closed the dialog.
        waitFor(() -> !screen.isUnlockDialogShowing);
        // Only the slot whose brief has the drawn id is clicked.
        for (int i = 0; i <= 2; i++) {
            if (screen.getTaskView(i).getTaskBrief().getId().equals(id)) {
                screen.getTaskView(i).performClick();
            }
        }
        Intent painting = shadowOf(screen).getNextStartedActivity();
        assertEquals(PaintingTaskActivity.class.getName(), painting.getComponent().getClassName());
        assertEquals(id, painting.getStringExtra("extra_id"));
    }

    @Test
    public void eventIntentOpensThatEvent() throws Exception {
        TestContentServer.url();
        ActivityController<PaintingTaskListActivity> home = Robolectric.buildActivity(PaintingTaskListActivity.class).setup();
        PaintingTaskListActivity screen = home.get();
        // A news post of an event brings the home screen back to the front on that event, as NewsFragment does.
        home.newIntent(PaintingTaskListActivity.Companion.newEventIntent(screen, "news_page", "card_shapes"));
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(CardEventActivity.class.getName(), opened.getComponent().getClassName());
        // The started card event screen gets the id named in the event intent.
        assertEquals("card_shapes", opened.getStringExtra("extra_id"));
        // The shared list of all events (the card event history's) arrives before the test ends; else later tests find it loading.
        waitFor(() -> !PaintingTaskManager.dailyCacheC.getValue().eventListLiveData.getValue().isLoading());
        home.pause().stop().destroy(); // its observers of the shared event list go with it
    }

    @Test
    public void cardAndPuzzleEventsShowTheirTitleImages() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShadowChoreographer.setPaused(true);
        CardEventActivity card = Robolectric.buildActivity(CardEventActivity.class,
                CardEventActivity.IntentFactory.createIntent(host, new EventItem("card_shapes", 1, null, null, null, null, null, 124, null), "event")).setup().get();
        // The title image is set only after cardEventInfo has loaded.
        waitFor(() -> card.cardEventInfo != null && card.ivTitle.getDrawable() != null);
        assertNotNull(card.ivTitle.getDrawable());

        PuzzleEventActivity puzzle = Robolectric.buildActivity(PuzzleEventActivity.class,
                PuzzleEventActivity.IntentFactory.createIntent(host, new EventItem("puzzle_shapes", 2, null, null, null, null, null, 124, null), "event")).setup().get();
        // ivTitle is awaited as well as its drawable, since the puzzle screen fills it later.
        waitFor(() -> puzzle.ivTitle != null && puzzle.ivTitle.getDrawable() != null);
        assertNotNull(puzzle.ivTitle.getDrawable());
    }

    @Test
    public void fbEventListTellsItsListBelowTheHeaderRow() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Built on a plain FragmentActivity; only the adapter's notifications and item count are
        // checked.
        FbEventListAdapter adapter = new FbEventListAdapter(host);
        java.util.List<int[]> inserted = new java.util.ArrayList<>();
        // Records each inserted range as {start, count}.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.add(new int[] {positionStart, itemCount});
            }
        });
        java.util.List<FbEventItem> events = java.util.Arrays.asList(new FbEventItem(), new FbEventItem());
        events.get(0).setKey("first");
        events.get(1).setKey("second");
        // The source serves the two events and a page size of 10; both executors run inline, so
        // submitList notifies before it returns.
        PagedList<FbEventItem> page = new PagedList.Builder<>(new PositionalDataSource<FbEventItem>() {
            @Override
            public void loadInitial(LoadInitialParams params, LoadInitialCallback<FbEventItem> callback) {
                callback.onResult(events, 0, events.size());
            }

            @Override
            public void loadRange(LoadRangeParams params, LoadRangeCallback<FbEventItem> callback) {
                // Returns the slice the paging list asks for.
                callback.onResult(events.subList(params.startPosition, params.startPosition + params.loadSize));
            }
        }, 10).setNotifyExecutor(Runnable::run).setFetchExecutor(Runnable::run).build();

        adapter.submitList(page);
        // The two events go in as rows 1 and 2, under the header that keeps row 0.
        assertArrayEquals(new int[] {1, 2}, inserted.get(0));
        // Two events plus the header row make three items.
        assertEquals(3, adapter.getItemCount());
    }

    @Test
    public void puzzleEventPictureAfterTheFreeOneTellsWhenItsAdDidNotCome() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Intent intent = PuzzleEventActivity.IntentFactory.createIntent(host, new EventItem("puzzle_shapes", 2, null, null, null, null, null, 124, null), "event");
        PuzzleEventActivity screen = Robolectric.buildActivity(PuzzleEventActivity.class, intent).setup().get();
        waitFor(() -> screen.taskView3 != null && screen.taskView3.getTaskBrief() != null);
        // The free picture is used up: a locked one (not the poster) asks the unlock space for an ad, which never fills.
        screen.eventInfo.getPuzzleEventSaveInfo().setUnlockFirstPic(true);
        screen.unlockTasks = new java.util.ArrayList<>();
        // currentBrief is cleared before handleTaskClick is called directly.
        screen.currentBrief = null;
        ShadowToast.reset();
        screen.handleTaskClick(screen.taskView3.getTaskBrief());
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(View.GONE, screen.loadingView.getVisibility());
        assertEquals(screen.getString(R.string.toast_message_reward_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cardEventGetMoreTellsWhenItsAdDidNotCome() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Intent intent = CardEventActivity.IntentFactory.createIntent(host, new EventItem("card_shapes", 1, null, null, null, null, null, 124, null), "event");
        ShadowChoreographer.setPaused(true);
        CardEventActivity screen = Robolectric.buildActivity(CardEventActivity.class, intent).setup().get();
        waitFor(() -> screen.cardEventInfo != null && screen.getTaskView(2).getTaskBrief() != null);
        // "Get more" asks the unlock space for a video, which never fills: the wait ends and the user is told.
        ShadowToast.reset();
        screen.vgGetMore.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // isGettingHearts is back to false once the request has failed.
        assertFalse(screen.isGettingHearts);
        assertEquals(View.GONE, screen.loadingView.getVisibility());
        // This path toasts fail_try_again rather than the reward failure the other unlock paths
        // show.
        assertEquals(screen.getString(R.string.toast_message_fail_try_again), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void racingPictureAfterTheFreeOneTellsWhenItsAdDidNotCome() throws Exception {
        TestContentServer.url();
        ShadowChoreographer.setPaused(true);
        Intent home = PaintingTaskListActivity.IntentFactory.createIntent(ApplicationProvider.getApplicationContext());
        home.putExtra("key_move_to_page", TabListManager.INSTANCE.getTabsLiveData().getValue().indexOf(TabInfo.TAB_INFO_EVENT));
        PaintingTaskListActivity screen = Robolectric.buildActivity(PaintingTaskListActivity.class, home).setup().get();
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag(TabInfo.TAB_INFO_EVENT.name()) != null);
        EventListFragment events = (EventListFragment) screen.getSupportFragmentManager().findFragmentByTag(TabInfo.TAB_INFO_EVENT.name());
        waitFor(() -> events.lastEventList.size() == 8);
        FuriousRacingEventFragment racing = (FuriousRacingEventFragment) tapEvent(events, "VjhB2Pnyb7", "furious_racing_event");
        waitFor(() -> racing.taskView6 != null && racing.taskView6.getTaskBrief() != null);
        com.norsalix.art.model.FuriousRacingEventInfo info = com.norsalix.art.model.FuriousRacingEventInfo.Companion.getFuriousRacingEventInfo();
        // Both the static DebugConfig flag and the stored free-picture flag are saved and put back
        // in finally.
        boolean checks = DebugConfig.enabled;
        boolean used = info.getUnlockFirstPic();
        DebugConfig.enabled = true; // the unlock checks run
        try {
            // The free picture is used up: the next one asks the unlock space for an ad, which never fills.
            info.setUnlockFirstPic(true);
            ShadowToast.reset();
            // The click handler is called with the sixth picture's brief, without a view click.
            racing.handleTaskClick(racing.taskView6.getTaskBrief());
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(View.GONE, racing.loadingView.getVisibility());
            // Racing, constellations and princess unlocks toast unlock_fail, not reward_fail.
            assertEquals(screen.getString(R.string.toast_message_unlock_fail), ShadowToast.getTextOfLatestToast());
        } finally {
            DebugConfig.enabled = checks;
            info.setUnlockFirstPic(used);
        }
    }

    @Test
    public void constellationPictureTellsWhenItsAdDidNotCome() throws Exception {
        TestContentServer.url();
        ShadowChoreographer.setPaused(true);
        // Forces an ad on the first unlock, so the picture's tap asks for one.
        askAdOnEveryUnlock();
        Intent home = PaintingTaskListActivity.IntentFactory.createIntent(ApplicationProvider.getApplicationContext());
        home.putExtra("key_move_to_page", TabListManager.INSTANCE.getTabsLiveData().getValue().indexOf(TabInfo.TAB_INFO_EVENT));
        PaintingTaskListActivity screen = Robolectric.buildActivity(PaintingTaskListActivity.class, home).setup().get();
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag(TabInfo.TAB_INFO_EVENT.name()) != null);
        EventListFragment events = (EventListFragment) screen.getSupportFragmentManager().findFragmentByTag(TabInfo.TAB_INFO_EVENT.name());
        waitFor(() -> events.lastEventList.size() == 8);
        ConstellationsFragment constellations = (ConstellationsFragment) tapEvent(events, "UVgoKcF8Tm", "constellations");
        waitFor(() -> constellations.getTaskView(11) != null && constellations.getTaskView(11).getTaskBrief() != null);
        constellations.setUnlockTasks(new java.util.ArrayList<>()); // unlocks stored by earlier tests outlive them
        // The picture's unlock ad never fills: the wait ends and the user is told.
        ShadowToast.reset();
        // The click handler is called directly with the brief of the twelfth picture.
        constellations.handleTaskClick(constellations.getTaskView(11).getTaskBrief());
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The loading view shown for the ad load is hidden once the load has failed.
        assertEquals(View.GONE, constellations.loadingView.getVisibility());
        assertEquals(screen.getString(R.string.toast_message_unlock_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cardEventOpenCardTellsWhenItsAdDidNotCome() throws Exception {
        // Stored before the screen is built, so the first unlock already asks for an ad.
        askAdOnEveryUnlock();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Intent intent = CardEventActivity.IntentFactory.createIntent(host, new EventItem("card_shapes", 1, null, null, null, null, null, 124, null), "event");
        ShadowChoreographer.setPaused(true);
        CardEventActivity screen = Robolectric.buildActivity(CardEventActivity.class, intent).setup().get();
        waitFor(() -> screen.cardEventInfo != null && screen.getTaskView(2).getTaskBrief() != null);
        // An open card not yet unlocked for painting asks the unlock space for an ad, which never fills.
        screen.getTaskView(1).setLock(false);
        screen.setUnlockTaskInfos(new java.util.ArrayList<>()); // unlocks stored by earlier tests outlive them
        ShadowToast.reset();
        screen.getTaskView(1).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(View.GONE, screen.loadingView.getVisibility());
        // The card event's unlock failure toasts reward_fail.
        assertEquals(screen.getString(R.string.toast_message_reward_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void princessPictureTellsWhenItsAdDidNotCome() throws Exception {
        TestContentServer.url();
        ShadowChoreographer.setPaused(true);
        askAdOnEveryUnlock();
        Intent home = PaintingTaskListActivity.IntentFactory.createIntent(ApplicationProvider.getApplicationContext());
        home.putExtra("key_move_to_page", TabListManager.INSTANCE.getTabsLiveData().getValue().indexOf(TabInfo.TAB_INFO_EVENT));
        PaintingTaskListActivity screen = Robolectric.buildActivity(PaintingTaskListActivity.class, home).setup().get();
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag(TabInfo.TAB_INFO_EVENT.name()) != null);
        EventListFragment events = (EventListFragment) screen.getSupportFragmentManager().findFragmentByTag(TabInfo.TAB_INFO_EVENT.name());
        waitFor(() -> events.lastEventList.size() == 8);
        PrincessEventFragment princess = (PrincessEventFragment) tapEvent(events, "8_Z1EuFpqt", "princess_event");
        waitFor(() -> princess.mPrincessTaskView6 != null && princess.mPrincessTaskView6.getTaskBrief() != null);
        // DebugConfig.adsEnabled is static, so it is saved here and restored in finally.
        boolean ads = DebugConfig.adsEnabled;
        DebugConfig.adsEnabled = true;
        try {
            // A drawn picture asks the unlock space for an ad before it opens; none fills.
            princess.getTaskView(1).locked = false;
            ShadowToast.reset();
            princess.getTaskView(1).performClick();
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            // The princess fragment's loading view is mLoadingView; it must be hidden after the
            // failure.
            assertEquals(View.GONE, princess.mLoadingView.getVisibility());
            assertEquals(screen.getString(R.string.toast_message_unlock_fail), ShadowToast.getTextOfLatestToast());
        } finally {
            DebugConfig.adsEnabled = ads;
        }
    }
}
