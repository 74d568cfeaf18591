package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.ixvonix.lib.PaintingTaskManager;
import com.ixvonix.lib.ResourceStatus2;
import com.ixvonix.lib.TabInfo;
import com.ixvonix.lib.TabListManager;
import com.norsalix.art.TestContentServer;
import com.norsalix.art.activity.fragment.DailyFragment;
import com.norsalix.art.activity.fragment.DiscoverFragment;
import com.norsalix.art.activity.fragment.NewsFragment;
import com.norsalix.art.activity.fragment.RankingFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home screen's news, daily, discover and ranking tabs open and load from the content API. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    private static Fragment open(TabInfo tab) throws Exception {
        TestContentServer.url();
        // The home screen opened on the tab, as a deep link's "key_move_to_page" asks.
        Intent intent = PaintingTaskListActivity.IntentFactory.createIntent(ApplicationProvider.getApplicationContext());
        intent.putExtra("key_move_to_page", TabListManager.INSTANCE.getTabsLiveData().getValue().indexOf(tab));
        PaintingTaskListActivity home = Robolectric.buildActivity(PaintingTaskListActivity.class, intent).setup().get();
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        Fragment fragment = home.getSupportFragmentManager().findFragmentByTag(tab.name());
        assertTrue(fragment.isResumed());
        return fragment;
    }

    @Test
    public void newsTab() throws Exception {
        NewsFragment news = (NewsFragment) open(TabInfo.TAB_INFO_NEWS_MODULE);
        // The content server has no news: the loading rows stay.
        for (int i = 0; i < 250 && PaintingTaskManager.PaintingTaskStore.getNewsInfoSource().liveData.getValue().status
                == ResourceStatus2.LOADING; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals(ResourceStatus2.ERROR, PaintingTaskManager.PaintingTaskStore.getNewsInfoSource().liveData.getValue().status);
        assertEquals(10, news.adapter.getItemCount());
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
    }

    @Test
    public void discoverTab() throws Exception {
        DiscoverFragment discover = (DiscoverFragment) open(TabInfo.TAB_INFO_DISCOVER);
        // No lucky-flop pictures on the content server.
        assertEquals(0, discover.getLuckyFlopAdapter().getItemCount());
    }

    @Test
    public void rankingTab() throws Exception {
        RankingFragment ranking = (RankingFragment) open(TabInfo.TAB_INFO_RANKING);
        // The content server's leaderboards; the first is selected and lists its pictures in rank order.
        for (int i = 0; i < 250 && ranking.rankingContentAdapter.getItemCount() < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals(2, ranking.rankingTitleAdapter.getItemCount());
        assertEquals("Most Popular", ranking.rankingTitleAdapter.items.get(0).getName());
        assertEquals("Most Popular", ranking.rankingBannerView.titleView.getText().toString());
        assertEquals("window", ranking.rankingContentAdapter.getItems().get(0).getId());
        // A tap on the second title lists its pictures; a tap on a picture opens the painting screen.
        ((com.ixvonix.lib.RankingAdapter.RankingViewHolder) ranking.rvRankingTitle.findViewHolderForAdapterPosition(1)).backgroundView.performClick();
        for (int i = 0; i < 250 && !"stripes".equals(ranking.rankingContentAdapter.getItems().get(0).getId()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals(2, ranking.rankingContentAdapter.getItemCount());
        assertEquals("New Arrivals", ranking.rankingBannerView.titleView.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ranking.rvRankingContent.findViewHolderForAdapterPosition(0).itemView.performClick();
        for (int i = 0; i < 250 && shadowOf(ranking.requireActivity()).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        Intent painting = shadowOf(ranking.requireActivity()).getNextStartedActivity();
        assertEquals(PaintingTaskActivity.class.getName(), painting.getComponent().getClassName());
    }
}
