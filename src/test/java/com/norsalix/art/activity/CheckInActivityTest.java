package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ixvonix.lib.PaintingTaskManager;
import com.ixvonix.lib.PreferenceUtils;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.ServerData;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Triple;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Checking in on the check-in screen stores today's day and counts it; the screen takes today's date
 * from the content server's clock.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckInActivityTest {

    /** Loaded lists stay cached for the process (moduleCaches); each test starts without them. */
    @Before
    public void forgetLoadedLists() {
        PaintingTaskManager.moduleCaches.clear();
    }

    @Test
    public void checkInStoresToday() {
        // Each test builds its own screen, so nothing from another test's screen carries over.
        CheckInActivity checkIn = Robolectric.buildActivity(CheckInActivity.class).setup().get();
        // Runs the main-thread work the setup queued, so the day list is bound before its button
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        TextView button = checkIn.festivalList.findViewById(R.id.tv_check_in);
        assertTrue(button.isEnabled());
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Today is the day of month the view holder computes; the check-in stores that number as a
        // string.
        String today = String.valueOf(CheckInViewHolder.Companion.currentDayOfMonth(checkIn));
        assertTrue(PreferenceUtils.getStringSet(checkIn, "pref2022XmasCheckInDaySet").contains(today));
        // A day already checked in cannot be checked in again, so its button turns off.
        assertFalse(button.isEnabled());
        assertEquals(checkIn.getString(R.string.check_in_reward_subtitle, 1),
                ((TextView) checkIn.festivalList.findViewById(R.id.tv_reward_subtitle)).getText().toString());
    }

    @Test
    public void aMissedDayIsMadeUpOnlyAfterTheRewardAd() throws InterruptedException {
        CheckInActivity checkIn = Robolectric.buildActivity(CheckInActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // A tap on a missed day asks for the reward ad, which never fills here.
        checkIn.festivalAdapter.listener.onDayChecked(5);
        // Polls until the loading view hides: at most 200 rounds of 100 ms looper time, each with
        // a 20 ms real sleep for work on other threads.
        for (int i = 0; i < 200 && checkIn.loadingView.getVisibility() == View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals(View.GONE, checkIn.loadingView.getVisibility());
        assertEquals(checkIn.getString(R.string.toast_message_reward_fail), ShadowToast.getTextOfLatestToast());
        // Without the reward, day 5 stays out of the stored set.
        assertFalse(PreferenceUtils.getStringSet(checkIn, "pref2022XmasCheckInDaySet").contains("5"));
    }

    @Test
    public void checkInListsTheServedPictures() throws InterruptedException {
        CheckInActivity checkIn = Robolectric.buildActivity(CheckInActivity.class).setup().get();
        // The adapter's list stays empty until the served list arrives; this gives up after 500
        // rounds without failing, and the assert below catches it.
        for (int i = 0; i < 500 && checkIn.festivalAdapter.taskBriefs.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        List<String> ids = new ArrayList<>();
        for (PaintingTaskBrief brief : checkIn.festivalAdapter.taskBriefs) {
            if (!brief.getId().isEmpty()) ids.add(brief.getId()); // an empty id heads a month
        }
        assertEquals(List.of("tree", "sailboat", "roof", "whirl"), ids);
    }

    @Test
    public void checkInTakesTheServerDate() throws InterruptedException {
        // Cleared first, so the wait below ends only when this screen has set it from the server's
        // reply.
        CheckInViewHolder.serverDateOverride = null;
        Robolectric.buildActivity(CheckInActivity.class).setup();
        for (int i = 0; i < 500 && CheckInViewHolder.serverDateOverride == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // ServerData takes epoch seconds, hence the division by 1000.
        Triple<Integer, Integer, Integer> today = new ServerData(System.currentTimeMillis() / 1000).getDate();
        assertEquals(today, CheckInViewHolder.serverDateOverride);
    }
}
