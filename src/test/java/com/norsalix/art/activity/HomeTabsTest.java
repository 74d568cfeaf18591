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
import com.norsalix.art.activity.fragment.DiscoverFragment;
import com.norsalix.art.activity.fragment.NewsFragment;
import com.norsalix.art.activity.fragment.RankingFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home screen's news, discover and ranking tabs open and load from the content API. */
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
        assertEquals(ResourceStatus2.ERROR, PaintingTaskManager.PaintingTaskStore.getNewsInfoSource().liveData.getValue().status);
        assertEquals(10, news.adapter.getItemCount());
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
        // No leaderboards on the content server: loading ends with no ranking titles.
        assertEquals(View.GONE, ranking.loadingView.getVisibility());
        assertEquals(0, ranking.rankingTitleAdapter.getItemCount());
    }
}
