package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.tabs.TabLayout;
import com.ixvonix.lib.CategoryTaskAdapter;
import com.ixvonix.lib.DailyBadgeGuideListener;
import com.ixvonix.lib.DailyListAdapter;
import com.ixvonix.lib.NewsViewHolder;
import com.ixvonix.lib.PaintingTaskManager;
import com.ixvonix.lib.PreferenceUtils;
import com.ixvonix.lib.ResourceStatus2;
import com.ixvonix.lib.TabInfo;
import com.ixvonix.lib.TabListManager;
import com.norsalix.art.TestContentServer;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.activity.fragment.DailyBadgeFragment;
import com.norsalix.art.activity.fragment.DailyFragment;
import com.norsalix.art.activity.fragment.DiscoverFragment;
import com.norsalix.art.activity.fragment.LuckyFlopDialogFragment;
import com.norsalix.art.activity.fragment.NewsFragment;
import com.norsalix.art.activity.fragment.NewsRewardDialogFragment;
import com.norsalix.art.activity.fragment.PaintingTaskListContainerFragment;
import com.norsalix.art.activity.fragment.PaintingTaskListFragment;
import com.norsalix.art.activity.fragment.RankingFragment;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.request.RequestManager;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The home screen's news, daily, discover and ranking tabs open and load from the content API. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    private static Fragment open(TabInfo tab) throws Exception {
        // Called before the activity is built, so it is in place before any tab starts to load.
        TestContentServer.url();
        // The home screen opened on the tab, as a deep link's "key_move_to_page" asks.
        Intent intent = PaintingTaskListActivity.IntentFactory.createIntent(ApplicationProvider.getApplicationContext());
        // The tab's index in the live tab list picks the page. List.indexOf gives -1 for a tab
        // that is not in the list.
        intent.putExtra("key_move_to_page", TabListManager.INSTANCE.getTabsLiveData().getValue().indexOf(tab));
        PaintingTaskListActivity home = Robolectric.buildActivity(PaintingTaskListActivity.class, intent).setup().get();
        // 30 rounds give 3 s of looper time and at least 0.6 s of real time. Idling only moves the
        // main looper's clock, so the real sleep lets work on other threads deliver its results.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // Tab fragments are tagged with their TabInfo enum name.
        Fragment fragment = home.getSupportFragmentManager().findFragmentByTag(tab.name());
        assertTrue(fragment.isResumed());
        return fragment;
    }

    @Test
    public void newsTab() throws Exception {
        NewsFragment news = (NewsFragment) open(TabInfo.TAB_INFO_NEWS_MODULE);
        // The content server's published posts replace the loading rows (the one not published yet stays out).
        for (int i = 0; i < 250 && news.adapter.newsList.get(0).getId().equals("invalid_id"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // Three served posts, with no placeholders left.
        assertEquals(3, news.adapter.getItemCount());
        assertEquals("window", news.adapter.newsList.get(0).getPaintingTaskBrief().getId());
        // A tap on the heart likes the post once: its count goes from 12 to 13.
        NewsViewHolder post = (NewsViewHolder) news.recyclerView.findViewHolderForAdapterPosition(0);
        post.heartIcon.performClick();
        // The second tap must leave the count at 13: the like is sent once, not taken back or
        // counted twice. 13 is the served 12 plus one.
        post.heartIcon.performClick();
        assertEquals("13", post.heartCountText.getText().toString());
        // The content server counted the like the app sent.
        long served = 0;
        // The server is asked directly and synchronously, up to 50 times, until its first post
        // reports 13 likes. Each round also lets the app's own like request finish.
        for (int i = 0; i < 50 && served != 13; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            served = RequestManager.INSTANCE.getCommonApi().getNewsDataList(1).execute().body().data.getList().get(0).getLike();
        }
        assertEquals(13, served);
    }

    @Test
    public void dailyTab() throws Exception {
        DailyFragment daily = (DailyFragment) open(TabInfo.TAB_INFO_DAILY);
        // The content server's daily feed: the header and two cards.
        for (int i = 0; i < 250 && daily.dailyListAdapter.getItemCount() < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals(3, daily.dailyListAdapter.getItemCount());
        // Scrolled to the first card: it shows the served title and subtitle.
        RecyclerView list = daily.rvDailyList;
        // scrollToPosition only asks for a layout. The explicit measure and layout below bind
        // position 1, so findViewHolderForAdapterPosition does not return null.
        list.scrollToPosition(1);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(0, 0, list.getWidth(), list.getHeight());
        DailyListAdapter.DailyItemViewHolder card = (DailyListAdapter.DailyItemViewHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals("Lines", card.titleView.getText().toString());
        assertEquals("Straight stripes of colour", card.subtitleView.getText().toString());
    }

    @Test
    public void libraryHasGiftAndHalloweenTabs() throws Exception {
        TestContentServer.url();
        // Built without "key_move_to_page", so the home screen opens on the page that holds the
        // library container.
        PaintingTaskListActivity home = Robolectric.buildActivity(PaintingTaskListActivity.class).setup().get();
        PaintingTaskListContainerFragment library = (PaintingTaskListContainerFragment)
                home.getSupportFragmentManager().findFragmentByTag(PaintingTaskListContainerFragment.TAG);
        TabLayout tabs = library.tabLayout;
        // The library's tabs arrive after loading. Waits up to 25 s of looper time for four of
        // them.
        for (int i = 0; i < 250 && tabs.getTabCount() < 4; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals(4, tabs.getTabCount());
        assertEquals("Gift", tabs.getTabAt(2).getText().toString());
        assertEquals("Halloween", tabs.getTabAt(3).getText().toString());
        // The Gift page takes the category adapter; the Halloween page lists its pictures.
        tabs.getTabAt(3).select();
        PaintingTaskListFragment gift = page(library, "ra3KHGX2fm");
        PaintingTaskListFragment halloween = page(library, "KmWcXonF4A");
        // getCurrentList stays null until the adapter's first list arrives, so null is checked
        // before size.
        for (int i = 0; i < 250 && (halloween.mPaintingTaskAdapter.getCurrentList() == null
                || halloween.mPaintingTaskAdapter.getCurrentList().size() < 2); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(gift.mPaintingTaskAdapter instanceof CategoryTaskAdapter);
        assertEquals(2, halloween.mPaintingTaskAdapter.getCurrentList().size());
        assertEquals("rings", halloween.mPaintingTaskAdapter.getCurrentList().get(0).getId());
    }

    /**
     * Finds the library page whose task list key matches. Pending transactions run first, so pages
     * just added are in getFragments(). A missing key fails the test with the key in the message.
     */
    private static PaintingTaskListFragment page(PaintingTaskListContainerFragment library, String key) {
        library.getChildFragmentManager().executePendingTransactions();
        for (Fragment fragment : library.getChildFragmentManager().getFragments()) {
            if (fragment instanceof PaintingTaskListFragment && key.equals(((PaintingTaskListFragment) fragment).getTaskListKey())) {
                return (PaintingTaskListFragment) fragment;
            }
        }
        throw new AssertionError("no page " + key);
    }

    @Test
    public void discoverTab() throws Exception {
        DiscoverFragment discover = (DiscoverFragment) open(TabInfo.TAB_INFO_DISCOVER);
        // The exhibition: the served medium pick, then two high ones; the lucky flop: three
        // medium cards, then six high ones.
        for (int i = 0; i < 250 && (discover.getExhibitionAdapter().items.size() < 3 || discover.getLuckyFlopAdapter().getItemCount() < 9); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals("stripes", discover.getExhibitionAdapter().getItem(0).getTaskInfo().getId());
        assertEquals(3, discover.getExhibitionAdapter().items.size());
        assertEquals(9, discover.getLuckyFlopAdapter().getItemCount());
        assertEquals("zigzag", discover.getLuckyFlopAdapter().items.get(0).getId());
        // No flips given yet (and the flip ad never fills): a tap on a card says so.
        discover.binding.rvLuckyFlop.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(discover.getString(R.string.flip_times_over_tip), ShadowToast.getTextOfLatestToast());
        // A tap on a picture: the unlock ad never fills, so the painting screen opens.
        discover.binding.rvExhibition.getChildAt(0).performClick();
        assertEquals(PaintingTaskActivity.class.getName(),
                shadowOf(discover.requireActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyExhibitionGallerySettles() throws Exception {
        DiscoverFragment discover = (DiscoverFragment) open(TabInfo.TAB_INFO_DISCOVER);
        // Waits until the exhibition has any picture, so the clear below replaces a filled list.
        for (int i = 0; i < 250 && discover.getExhibitionAdapter().items.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // With no pictures (all cleared), the gallery is scrolled and comes to rest.
        discover.getExhibitionAdapter().setItems(null);
        // A 100 px scroll over an empty gallery must end within 500 ms of looper time. A scroll
        // that kept going would leave the state at SETTLING, not IDLE.
        discover.binding.rvExhibition.smoothScrollBy(100, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(RecyclerView.SCROLL_STATE_IDLE, discover.binding.rvExhibition.getScrollState());
    }

    @Test
    public void newsHintRewardIsGrantedOnceThoughItsDialogIsRebuilt() throws Exception {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        NewsRewardDialogFragment.Factory.newHintDialog(2).show(host.get().getSupportFragmentManager(), "news_page");
        shadowOf(Looper.getMainLooper()).idle();
        // Read after the first show, so this count already holds the first grant. The check below
        // then compares only across the rebuild.
        int granted = PreferenceUtils.getDefaultPrefs().getInt("prefRewardHintCount", 0);
        // A rotation rebuilds the open dialog: the reward is not granted again.
        host.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(granted, PreferenceUtils.getDefaultPrefs().getInt("prefRewardHintCount", 0));
    }

    @Test
    public void luckyFlopTurnsACardForAFlip() throws Exception {
        // A flip kept from before (the flip ad never fills here): a tap on a card spends it, the
        // card turns and the dialog shows its picture, whose Go opens it.
        PreferenceUtils.putInt(1, "prefLuckyFlopEllipseCount");
        DiscoverFragment discover = (DiscoverFragment) open(TabInfo.TAB_INFO_DISCOVER);
        for (int i = 0; i < 250 && discover.getLuckyFlopAdapter().getItemCount() < 9; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals("1", discover.binding.tvCount.getText().toString());
        discover.binding.rvLuckyFlop.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Spending the flip happens after the tap. This waits up to 50 rounds for the count to
        // reach 0.
        for (int i = 0; i < 50 && discover.getDiscoverViewModel().getFlopCountData().getValue() != 0L; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // Lets work queued after the count change run: the card turn and the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Long.valueOf(0L), discover.getDiscoverViewModel().getFlopCountData().getValue());
        assertTrue(discover.getLuckyFlopAdapter().items.get(0).getFlipped());
        assertEquals(View.VISIBLE, discover.binding.ivWatchAd.getVisibility()); // none left: the ad offers another
        // The flip dialog is expected to be the discover page's only child fragment.
        LuckyFlopDialogFragment dialog = (LuckyFlopDialogFragment) discover.getChildFragmentManager().getFragments().get(0);
        assertEquals("zigzag", dialog.taskBrief.getId());
        // Its Go hands the picture to the discover page (the unlock ad never fills), which opens
        // the painting screen; then the dialog closes.
        dialog.binding.goView.performClick();
        assertEquals(PaintingTaskActivity.class.getName(),
                shadowOf(discover.requireActivity()).getNextStartedActivity().getComponent().getClassName());
        // The dismissal is posted, so it needs looper time before the dialog is detached.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(dialog.isAdded());
    }

    @Test
    public void rankingTab() throws Exception {
        RankingFragment ranking = (RankingFragment) open(TabInfo.TAB_INFO_RANKING);
        // The content server's leaderboards; the first is selected and lists its pictures in rank order.
        for (int i = 0; i < 250 && ranking.rankingContentAdapter.getItemCount() < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // Two leaderboards are served, and the first one's list has at least 3 pictures.
        assertEquals(2, ranking.rankingTitleAdapter.getItemCount());
        assertEquals("Most Popular", ranking.rankingTitleAdapter.items.get(0).getName());
        assertEquals("Most Popular", ranking.rankingBannerView.titleView.getText().toString());
        assertEquals("window", ranking.rankingContentAdapter.getItems().get(0).getId());
        // A tap on the second title lists its pictures; a tap on a picture opens the painting screen.
        ((com.ixvonix.lib.RankingAdapter.RankingViewHolder) ranking.rvRankingTitle.findViewHolderForAdapterPosition(1)).backgroundView.performClick();
        // "stripes" heading the list marks that the second board's pictures have replaced the
        // first's.
        for (int i = 0; i < 250 && !"stripes".equals(ranking.rankingContentAdapter.getItems().get(0).getId()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals(2, ranking.rankingContentAdapter.getItemCount());
        assertEquals("New Arrivals", ranking.rankingBannerView.titleView.getText().toString());
        // A frame lays out the new list, so position 0 holds the new first picture before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ranking.rvRankingContent.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The painting screen starts asynchronously here. peek waits without consuming the intent;
        // getNextStartedActivity then takes it.
        for (int i = 0; i < 250 && shadowOf(ranking.requireActivity()).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        Intent painting = shadowOf(ranking.requireActivity()).getNextStartedActivity();
        assertEquals(PaintingTaskActivity.class.getName(), painting.getComponent().getClassName());
    }

    @Test
    public void rankingPictureBoughtWithDiamondsOpensOnceItsUnlockIsStored() throws Exception {
        // 30 diamonds less the price of 20 leaves the 10 asserted below.
        PreferenceUtils.putInt(30, "prefDiamondCount");
        RankingFragment ranking = (RankingFragment) open(TabInfo.TAB_INFO_RANKING);
        for (int i = 0; i < 250 && ranking.rankingContentAdapter.getItemCount() < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        PaintingTaskBrief priced = ranking.rankingContentAdapter.getItems().get(0);
        // The price is set on the served brief itself, so the tap takes the diamond path.
        priced.setDiamondPrice(20);
        ranking.unlockTaskInfos = new ArrayList<>(); // unlocks stored by earlier tests outlive them
        ranking.rvRankingContent.findViewHolderForAdapterPosition(0).itemView.performClick();
        FragmentManager screens = ranking.requireActivity().getSupportFragmentManager();
        // The confirm dialog is shown on the activity's fragment manager, not the ranking page's.
        for (int i = 0; i < 250 && screens.findFragmentByTag("diamond_confirm") == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        ((DialogFragment) screens.findFragmentByTag("diamond_confirm")).requireView().findViewById(R.id.cl_diamond_confirm).performClick();
        // The picture is parked while the unlock is stored and the data uploaded, then opens once.
        for (int i = 0; i < 250 && shadowOf(ranking.requireActivity()).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // The screen opens with the bought picture's id.
        assertEquals(priced.getId(), shadowOf(ranking.requireActivity()).getNextStartedActivity().getStringExtra(PaintingTaskActivity.EXTRA_ID));
        assertEquals(10, PreferenceUtils.getDefaultPrefs().getInt("prefDiamondCount", 0));
        // Once the picture has opened, nothing is left parked.
        assertNull(ranking.pendingTask);
    }

    @Test
    public void dailyBadgeGuideOpensTheBadgeDailyScreen() throws Exception {
        TestContentServer.url();
        PaintingTaskListActivity home = Robolectric.buildActivity(PaintingTaskListActivity.class).setup().get();
        // The badge daily guide's confirm switches to the badge daily tab.
        new DailyBadgeGuideListener(home).onConfirm();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentByTag(TabInfo.TAB_INFO_BADGE_DAILY.name()) instanceof DailyBadgeFragment);
    }
}
