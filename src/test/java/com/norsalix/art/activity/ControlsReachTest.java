package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import com.ixvonix.lib.PreferenceUtils;
import com.ixvonix.lib.TabInfo;
import com.ixvonix.lib.TabListManager;
import com.ixvonix.lib.Zodiac;
import com.norsalix.art.TestContentServer;
import com.norsalix.art.activity.fragment.BikiniEventFragment;
import com.norsalix.art.activity.fragment.ConstellationsFragment;
import com.norsalix.art.activity.fragment.EventListFragment;
import com.norsalix.art.activity.fragment.FuriousRacingEventFragment;
import com.norsalix.art.activity.fragment.ModuleListFragment;
import com.norsalix.art.activity.fragment.NewsFragment;
import com.norsalix.art.activity.fragment.PaintingTaskListContainerFragment;
import com.norsalix.art.activity.fragment.PrincessEventFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Every control a screen shows with a click listener has a size and lies in the window or in a scrolling parent. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ControlsReachTest {

    @Test
    public void settingsAndFeedbackControlsCanBeTapped() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), SettingsActivity.class)).setup().get();
        assertReachable(settings);
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        assertReachable(feedback);
    }

    @Test
    public void developerControlsCanBeTapped() {
        Context app = ApplicationProvider.getApplicationContext();
        PreferenceUtils.putString(app, "prefFirebaseForceValue_admin_version_code", "0");
        PreferenceUtils.putString(app, "prefFirebaseForceValue_admin_password", "admin");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        for (int i = 0; i < 10; i++) {
            settings.tvVersion.performClick();
        }
        DeveloperActivity developer = Robolectric.buildActivity(DeveloperActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        assertReachable(developer);
        developer.etPassword.setText("admin");
        developer.tvEnterPassword.performClick();
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, developer.clPassword.getVisibility());
        assertReachable(developer);
    }

    @Test
    public void specialEventScreensCanBeTapped() throws Exception {
        TestContentServer.url();
        Intent home = PaintingTaskListActivity.IntentFactory.createIntent(ApplicationProvider.getApplicationContext());
        home.putExtra("key_move_to_page", TabListManager.INSTANCE.getTabsLiveData().getValue().indexOf(TabInfo.TAB_INFO_EVENT));
        PaintingTaskListActivity screen = Robolectric.buildActivity(PaintingTaskListActivity.class, home).setup().get();
        EventScreensTest.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag(TabInfo.TAB_INFO_EVENT.name()) != null);
        EventListFragment events = (EventListFragment) screen.getSupportFragmentManager().findFragmentByTag(TabInfo.TAB_INFO_EVENT.name());
        EventScreensTest.waitFor(() -> events.lastEventList.size() == 8);

        PrincessEventFragment princess = (PrincessEventFragment) EventScreensTest.tapEvent(events, "8_Z1EuFpqt", "princess_event");
        EventScreensTest.waitFor(() -> princess.mPrincessTaskView6 != null && princess.mPrincessTaskView6.getTaskBrief() != null);
        assertReachable(princess.getDialog().getWindow().getDecorView());
        FuriousRacingEventFragment racing = (FuriousRacingEventFragment) EventScreensTest.tapEvent(events, "VjhB2Pnyb7", "furious_racing_event");
        EventScreensTest.waitFor(() -> racing.taskView6 != null && racing.taskView6.getTaskBrief() != null);
        assertReachable(racing.getDialog().getWindow().getDecorView());
        BikiniEventFragment bikini = (BikiniEventFragment) EventScreensTest.tapEvent(events, "pHG5RmiUEb", "swim_event");
        EventScreensTest.waitFor(() -> bikini.cardItem9 != null && bikini.cardItem9.hasOnClickListeners());
        assertReachable(bikini.getDialog().getWindow().getDecorView());
        ConstellationsFragment constellations = (ConstellationsFragment) EventScreensTest.tapEvent(events, "UVgoKcF8Tm", "constellations");
        EventScreensTest.waitFor(() -> constellations.getTaskView(11) != null && constellations.getTaskView(11).getTaskBrief() != null);
        assertReachable(constellations.getDialog().getWindow().getDecorView());
        // The won picture's overlay, as a star draw shows it.
        constellations.playRewardAnimation(Zodiac.values()[0]);
        EventScreensTest.waitFor(() -> constellations.rewardAnimationView.getWidth() > 0);
        assertReachable(constellations.getDialog().getWindow().getDecorView());
    }

    @Test
    public void homeTabsControlsCanBeTapped() throws Exception {
        TestContentServer.url();
        // The home screen on the library tab, once its categories and banners are served.
        Intent intent = PaintingTaskListActivity.IntentFactory.createIntent(ApplicationProvider.getApplicationContext());
        intent.putExtra("key_move_to_page", TabListManager.INSTANCE.getTabsLiveData().getValue().indexOf(TabInfo.TAB_INFO_HOME));
        PaintingTaskListActivity home = Robolectric.buildActivity(PaintingTaskListActivity.class, intent).setup().get();
        PaintingTaskListContainerFragment library = (PaintingTaskListContainerFragment)
                home.getSupportFragmentManager().findFragmentByTag(PaintingTaskListContainerFragment.TAG);
        EventScreensTest.waitFor(() -> library.tabLayout.getTabCount() >= 4 && !library.bannerItems.isEmpty());
        assertReachable(home);
        // The module tab, once its modules are served.
        home.getTabView(TabInfo.TAB_INFO_MODULE).performClick();
        EventScreensTest.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag(TabInfo.TAB_INFO_MODULE.name()) instanceof ModuleListFragment
                && !((ModuleListFragment) home.getSupportFragmentManager().findFragmentByTag(TabInfo.TAB_INFO_MODULE.name())).moduleListAdapter.getModules().isEmpty());
        // Scrolled down a little: the modules' rows and the scroll-to-top button show.
        ModuleListFragment modules = (ModuleListFragment) home.getSupportFragmentManager().findFragmentByTag(TabInfo.TAB_INFO_MODULE.name());
        modules.rvModuleList.scrollBy(0, modules.rvModuleList.getHeight() / 2);
        EventScreensTest.waitFor(() -> modules.ivScrollToTop.isShown() && !modules.ivScrollToTop.isLayoutRequested());
        assertReachable(home);
        // The events tab, once its events are served.
        home.getTabView(TabInfo.TAB_INFO_EVENT).performClick();
        EventScreensTest.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag(TabInfo.TAB_INFO_EVENT.name()) instanceof EventListFragment
                && ((EventListFragment) home.getSupportFragmentManager().findFragmentByTag(TabInfo.TAB_INFO_EVENT.name())).lastEventList.size() == 8);
        assertReachable(home);
        // The news tab, once its posts are served.
        home.getTabView(TabInfo.TAB_INFO_NEWS_MODULE).performClick();
        EventScreensTest.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag(TabInfo.TAB_INFO_NEWS_MODULE.name()) instanceof NewsFragment
                && !((NewsFragment) home.getSupportFragmentManager().findFragmentByTag(TabInfo.TAB_INFO_NEWS_MODULE.name())).adapter.newsList.get(0).getId().equals("invalid_id"));
        assertReachable(home);
    }

    static void assertReachable(Activity screen) {
        assertReachable(screen.getWindow().getDecorView());
    }

    /** Fails naming each shown view with a click listener that has no size or lies out of reach. */
    static void assertReachable(View root) {
        List<String> faults = new ArrayList<>();
        collect(root, faults);
        assertEquals(new ArrayList<String>(), faults);
    }

    private static void collect(View view, List<String> faults) {
        if (view.isShown() && view.hasOnClickListeners()) {
            if (view.getWidth() <= 0 || view.getHeight() <= 0) {
                faults.add(name(view) + " has no size");
            } else if (!view.getGlobalVisibleRect(new Rect()) && !scrollsIntoView(view)) {
                faults.add(name(view) + " lies out of the window");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), faults);
            }
        }
    }

    /** True where a scrolling parent that itself shows in the window holds the view. */
    private static boolean scrollsIntoView(View view) {
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            View scroller = (View) parent;
            if ((scroller instanceof ScrollView || scroller instanceof HorizontalScrollView || scroller instanceof NestedScrollView
                    || scroller instanceof RecyclerView || scroller instanceof AbsListView || scroller instanceof ViewPager)
                    && scroller.getGlobalVisibleRect(new Rect())) {
                return true;
            }
        }
        return false;
    }

    private static String name(View view) {
        return view.getId() == View.NO_ID ? view.getClass().getSimpleName()
                : view.getResources().getResourceEntryName(view.getId());
    }
}
