/*
 * Drives the program's screens and dialogs under Robolectric at one fixed 360x640dp xhdpi size and
 * checks each shown view that has a click listener. The basic check, collect, wants the view to
 * have a size and to show at least partly in its window, or else to sit under a scrolling parent
 * that shows. The walk from the launcher adds collectMissed, which hit-tests the centre of each
 * control through touchTarget, much as a real touch is routed. Tests wait for served content
 * through TestContentServer and EventScreensTest.waitFor, and settle() pumps the main looper
 * between steps. Faults are gathered into lists and compared with an empty list, so one failure
 * names every bad control at once.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.ixvonix.lib.BadgeInfo;
import com.ixvonix.lib.DailyBadgeGuideListener;
import com.ixvonix.lib.ModuleModel;
import com.ixvonix.lib.PaintingTaskHelper;
import com.ixvonix.lib.PaintingTaskManager;
import com.ixvonix.lib.PreferenceUtils;
import com.ixvonix.lib.TabInfo;
import com.ixvonix.lib.TabListManager;
import com.ixvonix.lib.Zodiac;
import com.norsalix.art.TestContentServer;
import com.norsalix.art.activity.fragment.BadgeEventDialog;
import com.norsalix.art.activity.fragment.BadgeQuestListFragment;
import com.norsalix.art.activity.fragment.BikiniEventFragment;
import com.norsalix.art.activity.fragment.CardEventGuideDialog;
import com.norsalix.art.activity.fragment.ConstellationsFragment;
import com.norsalix.art.activity.fragment.DailyBadgeDialog;
import com.norsalix.art.activity.fragment.DailyBadgeFragment;
import com.norsalix.art.activity.fragment.DailyFragment;
import com.norsalix.art.activity.fragment.DiscoverFragment;
import com.norsalix.art.activity.fragment.EventHistoryDialog;
import com.norsalix.art.activity.fragment.EventListFragment;
import com.norsalix.art.activity.fragment.FuriousRacingEventFragment;
import com.norsalix.art.activity.fragment.ModuleListFragment;
import com.norsalix.art.activity.fragment.MyWorksFragment;
import com.norsalix.art.activity.fragment.NewsFragment;
import com.norsalix.art.activity.fragment.PaintingTaskListContainerFragment;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.activity.fragment.PrincessEventFragment;
import com.norsalix.art.activity.fragment.PrincessEventUnlockDialogFragment;
import com.norsalix.art.activity.fragment.PushPreviewDialog;
import com.norsalix.art.activity.fragment.PuzzleEventGuideDialog;
import com.norsalix.art.activity.fragment.PuzzleEventRewardDialog;
import com.norsalix.art.activity.fragment.RankingFragment;
import com.norsalix.art.activity.fragment.RewardBreakDialog;
import com.norsalix.art.activity.fragment.RewardDialogFragment;
import com.norsalix.art.activity.fragment.ShareGreetTaskDialogFragment;
import com.norsalix.art.activity.fragment.StoreDialogFragment;
import com.norsalix.art.activity.fragment.TaskDetailDialog;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.BadgeEventInfo;
import com.norsalix.art.model.CardEventInfo;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.Module;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PuzzleEventInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Every control a screen shows with a click listener has a size and lies in the window or in a scrolling parent. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ControlsReachTest {

    @Test
    public void settingsAndFeedbackControlsCanBeTapped() {
        // Built once with an explicit intent and once below with Robolectric's default intent.
        // setup() takes each screen through create, start and resume and makes it visible, so its
        // views are laid out before the check.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), SettingsActivity.class)).setup().get();
        assertReachable(settings);
        // The feedback screen needs no extras, so the default intent is enough.
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        assertReachable(feedback);
    }

    @Test
    public void developerControlsCanBeTapped() {
        Context app = ApplicationProvider.getApplicationContext();
        // Both preferences are written before the settings screen is built, so the screen sees
        // them from its first lifecycle call.
        PreferenceUtils.putString(app, "prefFirebaseForceValue_admin_version_code", "0");
        PreferenceUtils.putString(app, "prefFirebaseForceValue_admin_password", "admin");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Ten clicks on the version text are expected to start the developer screen; the next line
        // reads the intent that was started.
        for (int i = 0; i < 10; i++) {
            settings.tvVersion.performClick();
        }
        // The intent the settings screen passed to startActivity is replayed here, so
        // DeveloperActivity gets the same component and extras.
        DeveloperActivity developer = Robolectric.buildActivity(DeveloperActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        // First check while the password panel still covers the screen.
        assertReachable(developer);
        // The password typed here matches the one stored in the preferences above.
        developer.etPassword.setText("admin");
        developer.tvEnterPassword.performClick();
        // Moves the looper clock on by 100 ms so that work the click posted with a short delay
        // runs before the panel's visibility is read.
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, developer.clPassword.getVisibility());
        // Checked again once the panel is gone, because controls that were hidden under it only
        // count as shown now.
        assertReachable(developer);
    }

    @Test
    public void specialEventScreensCanBeTapped() throws Exception {
        // The returned address is not used here; the call comes before any screen that loads
        // content is built.
        TestContentServer.url();
        // Once the princess guide has been shown, its hearts make the start button pulse: frames come only as the clock moves on.
        ShadowChoreographer.setPaused(true);
        Intent home = PaintingTaskListActivity.IntentFactory.createIntent(ApplicationProvider.getApplicationContext());
        // The event tab's position in the live tab list is passed as the page to open on; indexOf
        // gives -1 when the tab is not in the list.
        home.putExtra("key_move_to_page", TabListManager.INSTANCE.getTabsLiveData().getValue().indexOf(TabInfo.TAB_INFO_EVENT));
        PaintingTaskListActivity screen = Robolectric.buildActivity(PaintingTaskListActivity.class, home).setup().get();
        // Tab fragments are tagged with their TabInfo enum name, so a non-null lookup means the
        // event tab's fragment was added.
        EventScreensTest.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag(TabInfo.TAB_INFO_EVENT.name()) != null);
        EventListFragment events = (EventListFragment) screen.getSupportFragmentManager().findFragmentByTag(TabInfo.TAB_INFO_EVENT.name());
        // Eight is the number of events the list must hold before the events below can be tapped
        // by id.
        EventScreensTest.waitFor(() -> events.lastEventList.size() == 8);

        // Each event is opened by its id from the list; the cast relies on tapEvent returning the
        // fragment that the event shows.
        PrincessEventFragment princess = (PrincessEventFragment) EventScreensTest.tapEvent(events, "8_Z1EuFpqt", "princess_event");
        // Waits until the sixth task view has its brief, which means the event's pictures are
        // bound and its controls have their final sizes.
        EventScreensTest.waitFor(() -> princess.mPrincessTaskView6 != null && princess.mPrincessTaskView6.getTaskBrief() != null);
        // These event fragments show as dialogs, so the check runs on the dialog's own window and
        // not on the home screen's window.
        assertReachable(princess.getDialog().getWindow().getDecorView());
        FuriousRacingEventFragment racing = (FuriousRacingEventFragment) EventScreensTest.tapEvent(events, "VjhB2Pnyb7", "furious_racing_event");
        EventScreensTest.waitFor(() -> racing.taskView6 != null && racing.taskView6.getTaskBrief() != null);
        assertReachable(racing.getDialog().getWindow().getDecorView());
        BikiniEventFragment bikini = (BikiniEventFragment) EventScreensTest.tapEvent(events, "pHG5RmiUEb", "swim_event");
        // The ninth card having a click listener marks the swim event's cards as bound.
        EventScreensTest.waitFor(() -> bikini.cardItem9 != null && bikini.cardItem9.hasOnClickListeners());
        assertReachable(bikini.getDialog().getWindow().getDecorView());
        ConstellationsFragment constellations = (ConstellationsFragment) EventScreensTest.tapEvent(events, "UVgoKcF8Tm", "constellations");
        // Task view 11 having a brief marks the constellation pictures as bound.
        EventScreensTest.waitFor(() -> constellations.getTaskView(11) != null && constellations.getTaskView(11).getTaskBrief() != null);
        assertReachable(constellations.getDialog().getWindow().getDecorView());
        // The won picture's overlay, as a star draw shows it.
        constellations.playRewardAnimation(Zodiac.values()[0]);
        // A width above zero means the overlay has been laid out, so its controls can be measured.
        EventScreensTest.waitFor(() -> constellations.rewardAnimationView.getWidth() > 0);
        assertReachable(constellations.getDialog().getWindow().getDecorView());
    }

    @Test
    public void homeTabsControlsCanBeTapped() throws Exception {
        TestContentServer.url();
        // The home screen on the library tab, once its categories and banners are served.
        Intent intent = PaintingTaskListActivity.IntentFactory.createIntent(ApplicationProvider.getApplicationContext());
        // Opens straight on the library tab through the same page extra that the event test uses.
        intent.putExtra("key_move_to_page", TabListManager.INSTANCE.getTabsLiveData().getValue().indexOf(TabInfo.TAB_INFO_HOME));
        PaintingTaskListActivity home = Robolectric.buildActivity(PaintingTaskListActivity.class, intent).setup().get();
        PaintingTaskListContainerFragment library = (PaintingTaskListContainerFragment)
                home.getSupportFragmentManager().findFragmentByTag(PaintingTaskListContainerFragment.TAG);
        // Four category tabs and at least one banner mean the library's served content has
        // arrived.
        EventScreensTest.waitFor(() -> library.tabLayout.getTabCount() >= 4 && !library.bannerItems.isEmpty());
        assertReachable(home);
        // The module tab, once its modules are served.
        home.getTabView(TabInfo.TAB_INFO_MODULE).performClick();
        // instanceof also rules out null, so the condition waits both for the fragment and for its
        // modules.
        EventScreensTest.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag(TabInfo.TAB_INFO_MODULE.name()) instanceof ModuleListFragment
                && !((ModuleListFragment) home.getSupportFragmentManager().findFragmentByTag(TabInfo.TAB_INFO_MODULE.name())).moduleListAdapter.getModules().isEmpty());
        // Scrolled down a little: the modules' rows and the scroll-to-top button show.
        ModuleListFragment modules = (ModuleListFragment) home.getSupportFragmentManager().findFragmentByTag(TabInfo.TAB_INFO_MODULE.name());
        // Scrolls by half the list's height; the existing comment says this is what brings up the
        // scroll-to-top button.
        modules.rvModuleList.scrollBy(0, modules.rvModuleList.getHeight() / 2);
        // isLayoutRequested being false means the button has been laid out since it became
        // visible; without it the button could still be zero-sized and be reported as having no
        // size.
        EventScreensTest.waitFor(() -> modules.ivScrollToTop.isShown() && !modules.ivScrollToTop.isLayoutRequested());
        assertReachable(home);
        // The events tab, once its events are served.
        home.getTabView(TabInfo.TAB_INFO_EVENT).performClick();
        EventScreensTest.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag(TabInfo.TAB_INFO_EVENT.name()) instanceof EventListFragment
                && ((EventListFragment) home.getSupportFragmentManager().findFragmentByTag(TabInfo.TAB_INFO_EVENT.name())).lastEventList.size() == 8);
        assertReachable(home);
        // The news tab, once its posts are served.
        home.getTabView(TabInfo.TAB_INFO_NEWS_MODULE).performClick();
        // The first post's id changes from "invalid_id" once real posts replace the list's first
        // entry.
        EventScreensTest.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag(TabInfo.TAB_INFO_NEWS_MODULE.name()) instanceof NewsFragment
                && !((NewsFragment) home.getSupportFragmentManager().findFragmentByTag(TabInfo.TAB_INFO_NEWS_MODULE.name())).adapter.newsList.get(0).getId().equals("invalid_id"));
        assertReachable(home);
        // The discover tab with a flip kept from before, once its exhibition and lucky flop are served.
        PreferenceUtils.putInt(1, "prefLuckyFlopEllipseCount");
        home.getTabView(TabInfo.TAB_INFO_DISCOVER).performClick();
        EventScreensTest.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag(TabInfo.TAB_INFO_DISCOVER.name()) instanceof DiscoverFragment
                && ((DiscoverFragment) home.getSupportFragmentManager().findFragmentByTag(TabInfo.TAB_INFO_DISCOVER.name())).getLuckyFlopAdapter().getItemCount() == 9);
        DiscoverFragment discover = (DiscoverFragment) home.getSupportFragmentManager().findFragmentByTag(TabInfo.TAB_INFO_DISCOVER.name());
        EventScreensTest.waitFor(() -> discover.getExhibitionAdapter().items.size() == 3 && discover.binding.tvCount.getText().toString().equals("1"));
        assertReachable(home);
        // No pictures done: the reward can't be claimed yet.
        discover.binding.ivClaim.performClick();
        // With no pictures finished, the claim tap only shows this toast and opens nothing.
        assertEquals("Complete Pictures To Win Prizes", ShadowToast.getTextOfLatestToast());
        // Lets the toast and any work posted by the click finish before the cards are touched.
        settle();
        // An unturned card shows its back; tapped, it spends the flip and turns to its picture.
        View card = discover.binding.rvLuckyFlop.findViewHolderForAdapterPosition(0).itemView;
        // An unturned card has no image drawable yet, only the background set on the same view.
        assertNull(((ImageView) card.findViewById(R.id.iv_preview)).getDrawable());
        assertNotNull(card.findViewById(R.id.iv_preview).getBackground());
        // The click spends the one stored flip.
        card.performClick();
        EventScreensTest.waitFor(() -> ((ImageView) discover.binding.rvLuckyFlop.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_preview)).getDrawable() != null);
        assertNotNull(((ImageView) discover.binding.rvLuckyFlop.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_preview)).getDrawable());
        ((DialogFragment) discover.getChildFragmentManager().getFragments().get(0)).dismiss();
        settle();
        // None left: the watch-ad button shows.
        assertTrue(discover.binding.ivWatchAd.isShown());
        assertReachable(home);
        // The ranking tab, once its titles and the first title's list are served.
        home.getTabView(TabInfo.TAB_INFO_RANKING).performClick();
        EventScreensTest.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag(TabInfo.TAB_INFO_RANKING.name()) instanceof RankingFragment);
        RankingFragment ranking = (RankingFragment) home.getSupportFragmentManager().findFragmentByTag(TabInfo.TAB_INFO_RANKING.name());
        // Two title rows, at least three ranked items and at least one bound content row mean both
        // lists are in place.
        EventScreensTest.waitFor(() -> ranking.rvRankingTitle.getChildCount() == 2 && ranking.rankingContentAdapter.getItemCount() >= 3
                && ranking.rvRankingContent.getChildCount() > 0);
        // The first title's list is expected to start with the "window" picture.
        assertEquals("window", ranking.rankingContentAdapter.getItems().get(0).getId());
        assertReachable(home);
        // A tap on the second title's row shows its list.
        tap(home, ranking.rvRankingTitle.findViewHolderForAdapterPosition(1).itemView);
        EventScreensTest.waitFor(() -> "stripes".equals(ranking.rankingContentAdapter.getItems().get(0).getId()));
        // The title adapter records the tapped row as selected, and the banner takes that title's
        // text.
        assertEquals(Integer.valueOf(1), ranking.rankingTitleAdapter.selectedPosition);
        assertEquals("stripes", ranking.rankingContentAdapter.getItems().get(0).getId());
        assertEquals("New Arrivals", ranking.rankingBannerView.titleView.getText().toString());
        // Dragged up on its list, the banner folds to the collapse bar and the scroll-to-top button shows; its tap goes back up.
        int[] at = new int[2];
        // Window coordinates of the content list, used as the origin of the drag below.
        ranking.rvRankingContent.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        // Eleven events 20 ms apart: a down at 600 px below the list's top, nine moves each 50 px
        // higher, and an up at 100 px, so the finger travels 500 px upward, 100 px in from the
        // list's left edge.
        for (int i = 0; i <= 10; i++) {
            home.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now + i * 20, i == 0 ? MotionEvent.ACTION_DOWN
                    : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, at[0] + 100, at[1] + 600 - i * 50, 0));
        }
        // Both the collapse bar and the laid-out scroll-to-top button must show before the check,
        // for the same reason as on the module tab.
        EventScreensTest.waitFor(() -> ranking.collapseBar.isShown() && ranking.ivScrollToTop.isShown() && !ranking.ivScrollToTop.isLayoutRequested());
        assertReachable(home);
        tap(home, ranking.ivScrollToTop);
        // Tapping scroll-to-top takes the list back up: the button hides and the collapse bar goes
        // to GONE.
        EventScreensTest.waitFor(() -> !ranking.ivScrollToTop.isShown());
        assertEquals(View.GONE, ranking.collapseBar.getVisibility());
        // The daily tab, once its cards are served; scrolled down a little, its scroll-to-top button shows.
        home.getTabView(TabInfo.TAB_INFO_DAILY).performClick();
        EventScreensTest.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag(TabInfo.TAB_INFO_DAILY.name()) instanceof DailyFragment
                && ((DailyFragment) home.getSupportFragmentManager().findFragmentByTag(TabInfo.TAB_INFO_DAILY.name())).rvDailyList.getChildCount() > 1);
        DailyFragment daily = (DailyFragment) home.getSupportFragmentManager().findFragmentByTag(TabInfo.TAB_INFO_DAILY.name());
        assertReachable(home);
        // Same half-height scroll as on the module tab, used here to bring up the daily list's
        // button.
        daily.rvDailyList.scrollBy(0, daily.rvDailyList.getHeight() / 2);
        EventScreensTest.waitFor(() -> daily.scrollToTopButton.isShown() && !daily.scrollToTopButton.isLayoutRequested());
        assertReachable(home);
        // The badge daily tab is no tab by default: its guide's confirm switches to it, once its pictures are served.
        new DailyBadgeGuideListener(home).onConfirm();
        EventScreensTest.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag(TabInfo.TAB_INFO_BADGE_DAILY.name()) instanceof DailyBadgeFragment
                && ((DailyBadgeFragment) home.getSupportFragmentManager().findFragmentByTag(TabInfo.TAB_INFO_BADGE_DAILY.name())).adapter.getCurrentList() != null);
        settle();
        assertReachable(home);
        // The my works tab: Done turns to the finished pictures' page, settings opens the settings screen.
        home.getTabView(TabInfo.TAB_INFO_MY_WORK).performClick();
        EventScreensTest.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag(TabInfo.TAB_INFO_MY_WORK.name()) instanceof MyWorksFragment
                && ((MyWorksFragment) home.getSupportFragmentManager().findFragmentByTag(TabInfo.TAB_INFO_MY_WORK.name())).isResumed());
        MyWorksFragment myWorks = (MyWorksFragment) home.getSupportFragmentManager().findFragmentByTag(TabInfo.TAB_INFO_MY_WORK.name());
        assertReachable(home);
        // The Done tab switches the pager; the current page's fragment is expected to carry page
        // number 1 in its arguments.
        myWorks.clTabDone.performClick();
        assertEquals(1, myWorks.pagerAdapter.getItem(myWorks.pager.getCurrentItem()).requireArguments().getInt("extra_page_number"));
        myWorks.requireView().findViewById(R.id.iv_settings).performClick();
        // The settings icon is expected to start the settings screen, which is read back from the
        // shadow's queue of started activities.
        assertEquals(SettingsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * The program from its launcher with native graphics, by touch only: the first run's guide, each bottom tab of the home, in the library
     * a category and a picture and what it opens, in my works the settings and the log-in. At each stop every shown
     * control has a size, lies in reach, and is what a touch at its centre reaches.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void walkFromTheStartByTouch() throws Exception {
        // Called for its side effect before any screen is built; the address is not used here.
        TestContentServer.url();
        Context app = ApplicationProvider.getApplicationContext();
        // The phone has room for the pictures it downloads.
        org.robolectric.shadows.ShadowStatFs.registerStats(app.getExternalFilesDir(null), 100_000, 100_000, 100_000);
        // The launcher intent the package manager reports, started through start() just as the
        // system would start it.
        Activity splash = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertTouchable("splash", splash.getWindow().getDecorView());
        // The splash screen moves on by starting another activity. peek leaves the intent in the
        // queue, so getNextStartedActivity on the next line can still take it.
        EventScreensTest.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        PaintingTaskListActivity home = (PaintingTaskListActivity) start(shadowOf(splash).getNextStartedActivity());
        PaintingTaskListContainerFragment first = (PaintingTaskListContainerFragment) showTab(home, TabInfo.TAB_INFO_HOME);
        EventScreensTest.waitFor(() -> first.tabLayout.getTabCount() >= 4 && !first.bannerItems.isEmpty());
        // Lets any dialog shown over the library come up before the check below.
        settle();
        // On the first run the daily badge guide shows over the library; its button opens the badge daily tab, where
        // the day's badge reward shows till its close button is touched.
        if (shownDialog() != null) {
            View guide = shownDialog().getWindow().getDecorView();
            assertTouchable("daily badge guide", guide);
            // Dialogs have windows of their own, so the touch goes through the guide's decor view;
            // dispatched to the activity's window it would not reach the dialog.
            tap(guide, guide.findViewById(R.id.view_start_now));
            showTab(home, TabInfo.TAB_INFO_BADGE_DAILY);
            // The badge daily tab brings up its reward dialog as the latest shown dialog.
            View reward = shownDialog().getWindow().getDecorView();
            assertTouchable("daily badge reward", reward);
            tap(reward, reward.findViewById(R.id.iv_close));
            settle();
            // After the reward closes, the badge tab itself is hit-tested in the home window.
            assertTouchable(TabInfo.TAB_INFO_BADGE_DAILY.name(), home.getWindow().getDecorView());
        }
        // Each bottom tab in turn, once its fragment is up and its content served.
        for (Map.Entry<TabInfo, com.norsalix.art.view.TaskListContainerTabView> tab : home.tabViews.entrySet()) {
            tap(home, tab.getValue());
            showTab(home, tab.getKey());
            assertTouchable(tab.getKey().name(), home.getWindow().getDecorView());
        }
        // The library: a category's tab, then a picture of it and what the picture opens.
        tap(home, home.getTabView(TabInfo.TAB_INFO_HOME));
        PaintingTaskListContainerFragment library = (PaintingTaskListContainerFragment) showTab(home, TabInfo.TAB_INFO_HOME);
        EventScreensTest.waitFor(() -> library.tabLayout.getTabCount() >= 4 && !library.bannerItems.isEmpty());
        // The second category tab is tapped as a finger would tap it; index 1 in both the tab
        // layout and the pager adapter is the same category.
        tap(home, library.tabLayout.getTabAt(1).view);
        // getItem(1) is cast on the assumption that the adapter's page fragments are
        // PaintingTaskListFragments.
        PaintingTaskListFragment category = (PaintingTaskListFragment) library.pagerAdapter.getItem(1);
        // The pager slides to the page as frames are drawn.
        EventScreensTest.waitFor(() -> drawn(home) && library.pager.getScrollX() == library.pager.getWidth()
                && category.getRecyclerView() != null && category.getRecyclerView().getChildCount() > 0);
        settle();
        // Checked again after settle, so the page has not slid on past the category.
        assertEquals(library.pager.getWidth(), library.pager.getScrollX());
        assertTouchable("library, second category", home.getWindow().getDecorView());
        tap(home, category.getRecyclerView().getChildAt(0));
        // A picture either opens its painting screen or shows a dialog first, so both outcomes are
        // awaited.
        EventScreensTest.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null || shownDialog() != null);
        if (shownDialog() != null) {
            // A picture not yet unlocked asks first; the back key leaves it.
            settle();
            assertTouchable("library, a picture's dialog", shownDialog().getWindow().getDecorView());
            // onBackPressed on the dialog closes it as the back key would, leaving the library
            // under it for the my works step.
            shownDialog().onBackPressed();
        } else {
            Activity painting = start(shadowOf(home).getNextStartedActivity());
            // The painting screen covers its picture with a loading overlay till the picture is ready.
            EventScreensTest.waitFor(() -> !(painting instanceof PaintingTaskActivity) || !((PaintingTaskActivity) painting).isLoading());
            settle();
            assertTouchable("library, a picture's screen", painting.getWindow().getDecorView());
        }
        // My works: its settings icon and its log-in button open screens of their own.
        tap(home, home.getTabView(TabInfo.TAB_INFO_MY_WORK));
        // requireView throws if the fragment has no view, which would end the walk here.
        View myWorks = showTab(home, TabInfo.TAB_INFO_MY_WORK).requireView();
        tap(home, myWorks.findViewById(R.id.iv_settings));
        // startSettled builds and settles whatever the settings icon started and returns its
        // window for the hit test.
        assertTouchable("my works, settings", startSettled(shadowOf(home).getNextStartedActivity()));
        tap(home, myWorks.findViewById(R.id.tv_log_in_button));
        // The log-in screen is started for a result, so its intent is taken from the shadow's
        // queue of for-result starts.
        assertTouchable("my works, log in", startSettled(shadowOf(home).getNextStartedActivityForResult().intent));
    }

    /** The home's fragment of the tab, once it is up and its content had time to come; fails when it does not show. */
    private static androidx.fragment.app.Fragment showTab(PaintingTaskListActivity home, TabInfo tab) throws InterruptedException {
        // The library tab is tagged with the container fragment's TAG, every other tab with its
        // enum name.
        String tag = tab == TabInfo.TAB_INFO_HOME ? PaintingTaskListContainerFragment.TAG : tab.name();
        EventScreensTest.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag(tag) != null
                && home.getSupportFragmentManager().findFragmentByTag(tag).isResumed());
        // Even once the tab is resumed, its content still gets time to arrive before the caller
        // checks it.
        settle();
        // The assertion names the tab in the failure message when the wait ends without the
        // fragment resumed.
        assertTrue(tab + " shows", home.getSupportFragmentManager().findFragmentByTag(tag).isResumed());
        return home.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Starts the activity the intent names, as the system would. */
    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The intent must name a component, or getComponent() returns null and this throws.
        // asSubclass throws ClassCastException when the named class is not an Activity.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** Starts the activity the intent names and lets it settle; its window. */
    private static View startSettled(Intent intent) throws Exception {
        // Fails with a readable message when the tap opened no screen, instead of failing later on
        // the null intent.
        assertNotNull("a screen was opened", intent);
        Activity screen = start(intent);
        // Lets the new screen load and lay out before its window is returned for checking.
        settle();
        return screen.getWindow().getDecorView();
    }

    /** Draws the screen once, as the phone does at each frame (the test's looper draws none); true. */
    private static boolean drawn(Activity screen) {
        View window = screen.getWindow().getDecorView();
        // Bitmap.createBitmap throws for a width or height of zero, so this needs the window to be
        // laid out already; the bitmap is thrown away once drawn.
        window.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(window.getWidth(), window.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888)));
        return true;
    }

    /** The dialog last shown, or null once it is closed. */
    private static android.app.Dialog shownDialog() {
        // ShadowDialog keeps the last dialog the program showed. It is returned only while it
        // still shows, so a dismissed dialog reads as none.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Fails naming each shown control of the stop that has no size, lies out of reach or that a touch at its centre misses. */
    private static void assertTouchable(String stop, View root) {
        // Both checks add to the same list, so one failure lists size, reach and hit faults
        // together.
        List<String> faults = new ArrayList<>();
        collect(root, faults);
        collectMissed(root, root, faults);
        // The stop's name is the assertion message, so a failure tells which step of the walk it
        // came from.
        assertEquals(stop, new ArrayList<String>(), faults);
    }

    /** Adds each shown control that a touch at the centre of its visible part does not reach, with the view reached instead. */
    private static void collectMissed(View root, View view, List<String> faults) {
        Rect visible = new Rect();
        // Only shown, sized controls with some part visible in the window are hit-tested. Controls
        // fully clipped away get no centre to touch and are left to collect's reach check.
        if (view.isShown() && view.hasOnClickListeners() && view.getWidth() > 0 && view.getHeight() > 0 && view.getGlobalVisibleRect(visible)) {
            // The centre of the visible part, not of the whole view, so a control half cut off by
            // its parent is touched where a finger could touch it.
            View hit = touchTarget(root, visible.exactCenterX(), visible.exactCenterY());
            View inside = hit;
            // Climbs from the view that was hit to the root. Reaching the control on the way means
            // the touch landed on the control or on something inside it; a clickable icon inside a
            // clickable row still counts as reaching the row.
            while (inside != null && inside != view) {
                inside = inside.getParent() instanceof View ? (View) inside.getParent() : null;
            }
            if (inside == null) {
                // The fault names the control and the view that took the touch instead, or "no
                // control" when nothing clickable lay under the point.
                faults.add(name(view) + " is not reached: a touch at its centre goes to " + (hit == null ? "no control" : name(hit)));
            }
        }
        // Children are always visited, even when this view was skipped, because shown controls can
        // sit inside groups that have no listener themselves.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectMissed(root, ((ViewGroup) view).getChildAt(i), faults);
            }
        }
    }

    /** The view a touch at (x, y) in the window goes to: children by Z then drawing order, the topmost clickable one. */
    private static View touchTarget(View view, float x, float y) {
        int[] at = new int[2];
        // Window coordinates include the offsets from parents' scroll and the view's own
        // translation, so the bounds test matches where the view is drawn.
        view.getLocationInWindow(at);
        // The right and bottom edges are exclusive: a view at x 0 with width 100 takes x from 0 up
        // to, but not including, 100. A view that is not VISIBLE takes no touch.
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            List<View> children = new ArrayList<>();
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                children.add(((ViewGroup) view).getChildAt(i));
            }
            // List.sort is stable, so children with equal Z keep their child order, which is their
            // drawing order.
            children.sort((a, b) -> Float.compare(a.getZ(), b.getZ()));
            // Walks from the highest Z down and from the last-drawn child to the first, so the
            // view on top is asked first, as touch dispatch does.
            for (int i = children.size() - 1; i >= 0; i--) {
                View hit = touchTarget(children.get(i), x, y);
                if (hit != null) {
                    return hit;
                }
            }
        }
        // When no child takes the touch, the view keeps it only if it is clickable or
        // long-clickable; otherwise null lets its parent be considered next.
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    @Test
    public void eventScreensCanBeTapped() throws Exception {
        TestContentServer.url();
        // A plain activity used only as the context for the event intents.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The card event's start button pulses while it can be used: frames come only as the clock moves on.
        ShadowChoreographer.setPaused(true);
        CardEventActivity card = Robolectric.buildActivity(CardEventActivity.class, CardEventActivity.IntentFactory.createIntent(host,
                new EventItem("card_shapes", 1, null, null, null, null, null, 124, null), "event")).setup().get();
        // The card event's info and the second task view's brief mean the event loaded and its
        // cards are bound.
        EventScreensTest.waitFor(() -> card.cardEventInfo != null && card.getTaskView(2).getTaskBrief() != null);
        settle();
        assertReachable(card);
        // The lottery unlocks a card and opens its dialog; the unlock is undone after, so later tests find the cards locked.
        List<String> unlocked = new ArrayList<>(card.cardEventInfo.getCardEventSaveInfo().getUnlockedTaskIdList());
        card.vgStart.performClick();
        // The unlock dialog is found by its fragment tag and polled until its window exists.
        EventScreensTest.waitFor(() -> dialogWindow(card, "card_event_unlock") != null);
        settle();
        assertReachable(dialogWindow(card, "card_event_unlock"));
        // retainAll drops any id the lottery added, leaving only the ids unlocked before. save()
        // then writes that list back, so the undo lasts beyond this screen.
        card.cardEventInfo.getCardEventSaveInfo().getUnlockedTaskIdList().retainAll(unlocked);
        card.cardEventInfo.save();
        settle();

        // Built on the same host context as the card event, with a different event id and type.
        PuzzleEventActivity puzzle = Robolectric.buildActivity(PuzzleEventActivity.class, PuzzleEventActivity.IntentFactory.createIntent(host,
                new EventItem("puzzle_shapes", 2, null, null, null, null, null, 124, null), "event")).setup().get();
        // The third task view having a brief means the puzzle pieces are bound.
        EventScreensTest.waitFor(() -> puzzle.taskView3 != null && puzzle.taskView3.getTaskBrief() != null);
        settle();
        assertReachable(puzzle);
    }

    @Test
    public void moduleAndAchievementScreensCanBeTapped() throws Exception {
        TestContentServer.url();
        // Cleared so the module screens below start without modules cached by earlier tests.
        PaintingTaskManager.moduleCaches.clear();
        // An event part's gift pulses without end: frames come only as the clock moves on.
        ShadowChoreographer.setPaused(true);
        // A plain activity used only as the context for the intents built below.
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AchievementActivity achievements = Robolectric.buildActivity(AchievementActivity.class).setup().get();
        // More than one child row means the achievement list has been filled.
        EventScreensTest.waitFor(() -> achievements.rvAchievementList.getChildCount() > 1);
        assertReachable(achievements);

        // The module object carries only its key, title and type with no tasks, so the screen has
        // to load its pictures itself.
        ModuleDetailActivity module = Robolectric.buildActivity(ModuleDetailActivity.class, ModuleDetailActivity.Launcher.createModuleIntent(home,
                new Module("featured", "Featured", Module.MODULE_TYPE_SQUARE, null, List.of()))).setup().get();
        EventScreensTest.waitFor(() -> module.paintingTaskAdapter.getCurrentList() != null && module.rvTaskList.getChildCount() > 0);
        assertReachable(module);

        ModuleThemeActivity themes = Robolectric.buildActivity(ModuleThemeActivity.class, ModuleThemeActivity.ModuleThemeIntents.newIntent(home,
                new Module("events", "Events", Module.MODULE_TYPE_EVENT, null, List.of()), null)).setup().get();
        // At least two theme briefs must be loaded before the themes screen is checked.
        EventScreensTest.waitFor(() -> themes.moduleThemeListAdapter.briefs.size() >= 2);
        settle();
        assertReachable(themes);

        PaintingTaskBrief theme = new PaintingTaskBrief();
        theme.setId("patterns");
        ModuleEventDetailActivity event = Robolectric.buildActivity(ModuleEventDetailActivity.class,
                ModuleEventDetailActivity.IntentFactory.createIntent(home, theme, "events")).setup().get();
        // The event's groups have to be loaded and more than two picture rows bound before the
        // check.
        EventScreensTest.waitFor(() -> !event.eventGroupListAdapter.groupList.isEmpty() && event.taskRecyclerView.getChildCount() > 2);
        assertReachable(event);

        Intent intent = new Intent(home, DailyDetailActivity.class);
        // These extras are read by the daily detail screen; the tag value is passed as it stands.
        intent.putExtra("extra_daily_tag", 2);
        intent.putExtra("extra_daily_key", "shapes");
        intent.putExtra("extra_daily_title", "Shapes");
        DailyDetailActivity daily = Robolectric.buildActivity(DailyDetailActivity.class, intent).setup().get();
        // Waits for loaded items and for rows bound into the task list view; the cast assumes
        // task_list is a ViewGroup.
        EventScreensTest.waitFor(() -> !daily.taskListAdapter.getItems().isEmpty() && daily.findViewById(R.id.task_list) != null
                && ((ViewGroup) daily.findViewById(R.id.task_list)).getChildCount() > 0);
        assertReachable(daily);

        // The badge quests begun, and the detail of the one tapped (its info panel opened).
        BadgeInfo badge = new BadgeInfo();
        // The badge's task list holds two picture ids, and "window" is added as the begun task.
        badge.id = "autumn";
        badge.taskIdList = "window, stripes";
        // The save runs on a thread of its own and is joined, so the quest is stored before the
        // quest screen is built.
        Thread save = new Thread(() -> PaintingTaskHelper.addBadgeTask(badge, "window"));
        save.start();
        save.join();
        BadgeQuestActivity quests = Robolectric.buildActivity(BadgeQuestActivity.class, BadgeQuestActivity.createIntent(home, false)).setup().get();
        // The first pager page's fragment is looked up under the tag "f0" that the pager adapter
        // gives it.
        EventScreensTest.waitFor(() -> quests.getSupportFragmentManager().findFragmentByTag("f0") != null);
        BadgeQuestListFragment list = (BadgeQuestListFragment) quests.getSupportFragmentManager().findFragmentByTag("f0");
        EventScreensTest.waitFor(() -> list.rvList.getChildCount() > 0);
        assertReachable(quests);
        // Clicking the first quest row opens its detail dialog under the tag "badge_quest_detail".
        list.rvList.getChildAt(0).performClick();
        EventScreensTest.waitFor(() -> dialogWindow(quests, "badge_quest_detail") != null
                && dialogWindow(quests, "badge_quest_detail").findViewById(R.id.iv_info) != null);
        View detail = dialogWindow(quests, "badge_quest_detail");
        settle();
        assertReachable(detail);
        // The info icon opens a panel inside the same dialog, and that panel is checked once it
        // shows with a height.
        detail.findViewById(R.id.iv_info).performClick();
        EventScreensTest.waitFor(() -> detail.findViewById(R.id.cl_info).isShown() && detail.findViewById(R.id.cl_info).getHeight() > 0);
        // Checked a second time because the opened panel adds controls and can push others out of
        // the window.
        assertReachable(detail);
    }

    /** Screens and dialogs the sweep leaves out, each with the reason. */
    private static final Map<String, String> NOT_SWEPT = Map.of(
            "com.norsalix.art.activity.fragment.HalloweenJourneyDialog", "nothing in the build shows it",
            "com.norsalix.art.activity.fragment.HalloweenPushDialog", "nothing in the build shows it",
            "com.norsalix.art.activity.fragment.HalloweenTaskDialog", "nothing in the build shows it",
            "com.norsalix.art.activity.fragment.LibraryToModuleThemeDialog", "nothing in the build shows it",
            "com.norsalix.art.activity.fragment.NewUserRewardDialogFragment", "nothing in the build shows it");

    @Test
    public void everyScreenAndDialogCanBeTapped() throws Exception {
        // Called for its side effect before the first screen is built.
        TestContentServer.url();
        // Pulsing buttons never idle: frames come only as the clock moves on.
        ShadowChoreographer.setPaused(true);
        Context app = ApplicationProvider.getApplicationContext();
        List<String> faults = new ArrayList<>();
        // Every activity the package declares is built in turn, each with the intent screenIntent
        // picks for it.
        for (ActivityInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            if (NOT_SWEPT.containsKey(info.name)) {
                continue;
            }
            // Any throwable is turned into a fault, so a screen that crashes or fails to build is
            // listed and the sweep goes on to the next one.
            try {
                Activity screen = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class),
                        screenIntent(app, info.name)).setup().get();
                settle();
                if (screen instanceof ModuleEventColorNextActivity) {
                    // The next picture's preview, loaded once its brief is found.
                    EventScreensTest.waitFor(() -> ((ModuleEventColorNextActivity) screen).previewView.getDrawable() != null);
                    // waitFor's end is checked again here, so a preview that never loads is listed
                    // as a fault instead of passing unnoticed.
                    if (((ModuleEventColorNextActivity) screen).previewView.getDrawable() == null) {
                        faults.add(info.name + ": the preview did not load");
                    }
                }
                // collectAll puts the screen's class name in front of each fault.
                collectAll(info.name, screen.getWindow().getDecorView(), faults);
            } catch (Throwable e) {
                faults.add(info.name + " threw " + e);
            }
        }
        // Dialogs that need arguments are built by hand. Every dialog with variants also has a
        // plain class-name key in the map, so that class is never shown again from the no-argument
        // loop.
        Map<String, DialogFragment> withArguments = dialogsWithArguments();
        for (Class<? extends DialogFragment> type : dialogTypes()) {
            if (!NOT_SWEPT.containsKey(type.getName()) && !withArguments.containsKey(type.getName())) {
                // A new instance from the public no-argument constructor, shown with no arguments.
                showDialog(type.getName(), type.getConstructor().newInstance(), faults);
            }
        }
        for (Map.Entry<String, DialogFragment> dialog : withArguments.entrySet()) {
            showDialog(dialog.getKey(), dialog.getValue(), faults);
        }
        // The rate-us dialog and the app transfer dialog are plain dialogs: shown as their callers show them.
        String rateUs = com.ixvonix.lib.RatingPrompt.class.getName();
        try {
            // Shown by the settings screen's rate-us row.
            SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
            // The rate-us row is clicked as a user would, so the prompt builds its dialog the way
            // the program does.
            settings.tvRateUs.performClick();
            settle();
            // The dialog is reached through the prompt's instance field.
            collectAll(rateUs, com.ixvonix.lib.RatingPrompt.instance.dialog.getWindow().getDecorView(), faults);
            com.ixvonix.lib.RatingPrompt.instance.dialog.dismiss();
            // The field is cleared after dismissing, so no later use finds this dialog still held.
            com.ixvonix.lib.RatingPrompt.instance.dialog = null;
        } catch (Throwable e) {
            faults.add(rateUs + " threw " + e);
        }
        // As a module's offline theme opens it: the jigsaw app's link gets dialog_promote_app, any other dialog_offline_apk.
        for (String link : new String[] {"https://play.google.com/store/apps/details?id=com.free.puzzle.games.jigsaw.puzzles",
                "https://play.google.com/store/apps/details?id=example.offline.app"}) {
            // The +3 skips the three characters of "id=", so the fault name ends with the link's
            // app id.
            String transfer = com.ixvonix.lib.AppTransferDialog.class.getName() + " (" + link.substring(link.indexOf("id=") + 3) + ")";
            try {
                // A fresh settings screen is the host for each link, so the first dialog cannot
                // cover the second.
                SettingsActivity host = Robolectric.buildActivity(SettingsActivity.class).setup().get();
                com.ixvonix.lib.AppTransferDialog dialog = new com.ixvonix.lib.AppTransferDialog(host, "Stripes", 2350, link,
                        TestContentServer.url() + "files/stripes/thumbs.jpg", "Play offline", "100 pictures", "module");
                // The dialog is shown through its inner dialog, as the caller described in the
                // comment above does.
                dialog.dialog.show();
                settle();
                collectAll(transfer, dialog.dialog.getWindow().getDecorView(), faults);
                dialog.dismiss();
            } catch (Throwable e) {
                faults.add(transfer + " threw " + e);
            }
        }
        // Every fault from screens, dialogs and plain dialogs is reported in one failure.
        assertEquals(new ArrayList<String>(), faults);
    }

    /** The intent a screen is opened with: as its caller opens it where it needs one, else a plain one. */
    private static Intent screenIntent(Context app, String name) throws InterruptedException {
        // Only two screens need a special intent; every other one gets an intent that names just
        // its class.
        if (name.equals(AchievementFinishActivity.class.getName())) {
            // As the achievements screen opens it for a reached level of the pictures achievement.
            return AchievementFinishActivity.Launcher.createIntent(com.ixvonix.lib.AchievementRegistry.ID_PICTURES,
                    Robolectric.buildActivity(AchievementActivity.class).get());
        }
        if (name.equals(ModuleEventColorNextActivity.class.getName())) {
            // Nothing in the build opens it; without the module and the next picture it finishes at once. The next
            // picture's brief is stored as the module event screen stores it, so its preview loads.
            new ModuleModel((android.app.Application) app, "patterns").events.getValue();
            EventScreensTest.waitFor(() -> PaintingTaskManager.PaintingTaskStore.findTaskBrief("window") != null);
            // Both extras name the module and its next picture, which is the brief just stored.
            return new Intent().setClassName(app, name).putExtra("extra_module_key", "patterns").putExtra("extra_next_task_id", "window");
        }
        return new Intent().setClassName(app, name);
    }

    /** Dialogs the program shows with arguments, made as their callers make them, by class name. */
    private static Map<String, DialogFragment> dialogsWithArguments() throws Exception {
        // A LinkedHashMap keeps insertion order, so the dialogs are shown in the order they are
        // put here.
        Map<String, DialogFragment> dialogs = new java.util.LinkedHashMap<>();
        // A thumbnail on the test server, used as the preview image by several dialogs below.
        String thumbs = TestContentServer.url() + "files/window/thumbs.jpg";
        // The event dialogs find their event by id among the events loaded so far, as the event pages load them.
        PaintingTaskManager.PaintingTaskStore.getCardEventLiveData("card_shapes");
        PaintingTaskManager.PaintingTaskStore.getPuzzleEventLiveData("puzzle_shapes");
        PaintingTaskManager.PaintingTaskStore.getBadgeEventLiveData("badge_shapes");
        EventScreensTest.waitFor(() -> CardEventInfo.Companion.getEvent("card_shapes") != null
                && PuzzleEventInfo.Companion.getEvent("puzzle_shapes") != null && BadgeEventInfo.Companion.getEvent("badge_shapes") != null);
        dialogs.put(CardEventGuideDialog.class.getName(), CardEventGuideDialog.Factory.newInstance("card_shapes"));
        dialogs.put(BadgeEventDialog.class.getName(), BadgeEventDialog.Factory.newGuideInstance("badge_shapes"));
        PuzzleEventGuideDialog puzzleGuide = new PuzzleEventGuideDialog();
        // Made not cancelable, as its caller makes it.
        puzzleGuide.setCancelable(false);
        Bundle puzzleGuideArguments = new Bundle();
        puzzleGuideArguments.putString("id", "puzzle_shapes");
        puzzleGuide.setArguments(puzzleGuideArguments);
        dialogs.put(PuzzleEventGuideDialog.class.getName(), puzzleGuide);
        // The puzzle reward dialog shows one layout while pictures are left, another once all are done.
        dialogs.put(PuzzleEventRewardDialog.class.getName(), PuzzleEventRewardDialog.Factory.newInstance("puzzle_shapes", false));
        dialogs.put(PuzzleEventRewardDialog.class.getName() + " (finished all)", PuzzleEventRewardDialog.Factory.newInstance("puzzle_shapes", true));
        // The card event history (the puzzle one too) over its list of past events.
        dialogs.put(EventHistoryDialog.class.getName(), EventHistoryDialog.EventHistoryDialogFactory.newInstance(false));
        dialogs.put(EventHistoryDialog.class.getName() + " (puzzle)", EventHistoryDialog.EventHistoryDialogFactory.newInstance(true));
        // The princess event's unlock dialog: one layout for a wallpaper, another for the hidden picture.
        for (int taskType : new int[] {1, 0}) {
            PrincessEventUnlockDialogFragment unlock = new PrincessEventUnlockDialogFragment();
            unlock.setCancelable(false);
            Bundle unlockArguments = new Bundle();
            unlockArguments.putString("preview_url", thumbs);
            unlockArguments.putString("task_id", "rhombus");
            unlockArguments.putInt("task_type", taskType);
            unlock.setArguments(unlockArguments);
            dialogs.put(PrincessEventUnlockDialogFragment.class.getName() + (taskType == 1 ? "" : " (hidden)"), unlock);
        }
        PushPreviewDialog push = new PushPreviewDialog();
        push.setCancelable(false);
        Bundle pushArguments = new Bundle();
        pushArguments.putString("extra_task_id", "window");
        pushArguments.putString("extra_task_preview", thumbs);
        push.setArguments(pushArguments);
        dialogs.put(PushPreviewDialog.class.getName(), push);
        dialogs.put(StoreDialogFragment.class.getName(), StoreDialogFragment.Factory.newInstance("module"));
        dialogs.put(DailyBadgeDialog.class.getName(), DailyBadgeDialog.BadgeDialogFactory.newInstance(thumbs, null));
        dialogs.put(ShareGreetTaskDialogFragment.class.getName(),
                ShareGreetTaskDialogFragment.Factory.INSTANCE.newInstance("window", 0, file -> { }));
        dialogs.put(RewardDialogFragment.class.getName(), RewardDialogFragment.Factory.newInstance("hint", 1, (count, type) -> { }));
        // The picture id and the number are passed as the caller passes them.
        dialogs.put(TaskDetailDialog.class.getName(), TaskDetailDialog.Factory.create("window", null, 6));
        // Nothing in the build makes it: it gets the count it reads (with none it closes at once).
        RewardBreakDialog rewardBreak = new RewardBreakDialog();
        Bundle rewardBreakArguments = new Bundle();
        rewardBreakArguments.putInt("rewardCount", 1);
        rewardBreak.setArguments(rewardBreakArguments);
        dialogs.put(RewardBreakDialog.class.getName(), rewardBreak);
        return dialogs;
    }

    /** Shows the dialog over a screen of its own and collects the faults of what it shows. */
    private static void showDialog(String name, DialogFragment dialog, List<String> faults) {
        try {
            // Each dialog gets a fresh settings screen as its host, so dialogs never stack over
            // one another.
            FragmentActivity host = Robolectric.buildActivity(SettingsActivity.class).setup().get();
            // The name doubles as the fragment tag, so variants of one class are shown under
            // distinct tags.
            dialog.show(host.getSupportFragmentManager(), name);
            settle();
            // A dialog that closes itself while it is shown is not counted as a fault; only one
            // still showing is checked.
            if (dialog.getDialog() != null && dialog.getDialog().isShowing()) {
                collectAll(name, dialog.getDialog().getWindow().getDecorView(), faults);
            }
        } catch (Throwable e) {
            faults.add(name + " threw " + e);
        }
    }

    /** The build's dialog fragments that a no-argument constructor makes. */
    private static List<Class<? extends DialogFragment>> dialogTypes() throws Exception {
        // A path relative to the working directory. Files.walk throws when a root folder is
        // missing, which fails the whole test.
        java.nio.file.Path classes = java.nio.file.Paths.get("target/classes");
        List<Class<? extends DialogFragment>> types = new ArrayList<>();
        for (String root : new String[] {"com/norsalix", "com/ixvonix"}) {
            try (java.util.stream.Stream<java.nio.file.Path> files = java.nio.file.Files.walk(classes.resolve(root))) {
                // Sorted so the dialogs are found, and shown, in a fixed order from run to run.
                for (java.nio.file.Path file : (Iterable<java.nio.file.Path>) files.sorted()::iterator) {
                    String name = classes.relativize(file).toString();
                    // Names with '$' are nested, inner or anonymous classes and are skipped.
                    if (!name.endsWith(".class") || name.contains("$")) {
                        continue;
                    }
                    try {
                        // Loaded without initializing, so static initializers of classes that turn
                        // out not to be dialogs never run.
                        Class<?> type = Class.forName(name.replace('/', '.').replace(".class", ""), false, ControlsReachTest.class.getClassLoader());
                        if (DialogFragment.class.isAssignableFrom(type) && !java.lang.reflect.Modifier.isAbstract(type.getModifiers())) {
                            // Throws NoSuchMethodException when there is no public no-argument
                            // constructor; the catch below drops such a class.
                            type.getConstructor();
                            types.add(type.asSubclass(DialogFragment.class));
                        }
                    } catch (ReflectiveOperationException | LinkageError e) {
                        // not a dialog a plain constructor makes
                    }
                }
            }
        }
        return types;
    }

    private static void collectAll(String screen, View root, List<String> faults) {
        // Faults are collected apart first, so each can carry the screen's name in front.
        List<String> found = new ArrayList<>();
        collect(root, found);
        for (String fault : found) {
            faults.add(screen + ": " + fault);
        }
    }

    /** The window of the dialog shown under the tag, or null while there is none. */
    private static View dialogWindow(FragmentActivity screen, String tag) {
        // The cast assumes that a fragment under the tag is a DialogFragment.
        DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
        // Null both before the fragment is added and before it has created its dialog, so callers
        // can poll on it.
        return dialog == null || dialog.getDialog() == null ? null : dialog.getDialog().getWindow().getDecorView();
    }

    /** Lets the work queued on the main thread and the next frames run. */
    private static void settle() throws InterruptedException {
        // Ten rounds of 50 ms real sleep followed by 100 ms of looper clock: about 500 ms of wall
        // time and 1,000 ms of clock. The sleeps let background threads post their results, and
        // the idling runs them.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /** Taps the middle of the view as a finger would, through the screen's window. */
    private static void tap(Activity screen, View view) {
        tap(screen.getWindow().getDecorView(), view);
    }

    /** Taps the middle of the view as a finger would, through the window whose root is given. */
    private static void tap(View window, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The centre of the whole view in window coordinates; for a view at x 40 with width 100
        // the touch lands at x 90.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Both events share one down time and are 50 ms apart, a short press that the view system
        // reads as a click.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The view posts its click on the up event instead of running it at once, so the looper is
        // idled to run it.
        ShadowLooper.idleMainLooper();
    }

    static void assertReachable(Activity screen) {
        // Checks the activity's own window only; dialogs need their decor view passed in.
        assertReachable(screen.getWindow().getDecorView());
    }

    /** Fails naming each shown view with a click listener that has no size or lies out of reach. */
    static void assertReachable(View root) {
        List<String> faults = new ArrayList<>();
        collect(root, faults);
        // Comparing with an empty list makes the failure message show every fault found.
        assertEquals(new ArrayList<String>(), faults);
    }

    private static void collect(View view, List<String> faults) {
        // Only views that are shown and have a click listener are judged.
        if (view.isShown() && view.hasOnClickListeners()) {
            // Zero in either dimension counts as no size, since such a view cannot be touched.
            if (view.getWidth() <= 0 || view.getHeight() <= 0) {
                faults.add(name(view) + " has no size");
            } else if (!view.getGlobalVisibleRect(new Rect()) && !scrollsIntoView(view)) {
                faults.add(name(view) + " lies out of the window");
            }
        }
        // Children are visited whatever the view itself was, so nested controls are all judged.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), faults);
            }
        }
    }

    /** True where a scrolling parent that itself shows in the window holds the view. */
    private static boolean scrollsIntoView(View view) {
        // Climbs through every ancestor up to the root. The first visible one of the listed
        // scrolling types is enough; a nearer scroller that is itself off screen does not stop the
        // search.
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            View scroller = (View) parent;
            // ViewPager is included, so controls on a page slid out of view pass as long as the
            // pager shows.
            if ((scroller instanceof ScrollView || scroller instanceof HorizontalScrollView || scroller instanceof NestedScrollView
                    || scroller instanceof RecyclerView || scroller instanceof AbsListView || scroller instanceof ViewPager)
                    && scroller.getGlobalVisibleRect(new Rect())) {
                return true;
            }
        }
        return false;
    }

    private static String name(View view) {
        // Views with an id are named by the id's resource entry name, which matches the R.id names
        // in the layouts; views without one are named by their simple class name.
        return view.getId() == View.NO_ID ? view.getClass().getSimpleName()
                : view.getResources().getResourceEntryName(view.getId());
    }
}
