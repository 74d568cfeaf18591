package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixvonix.lib.BadgeInfo;
import com.ixvonix.lib.PaintingTaskHelper;
import com.norsalix.art.activity.fragment.BadgeQuestListFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The badge quest screen, opened as the gallery icon opens it, lists the badge quests begun. */
@RunWith(RobolectricTestRunner.class)
public class BadgeQuestActivityTest {

    @Test
    public void listsBadgeQuestsBegun() throws InterruptedException {
        BadgeInfo badge = new BadgeInfo();
        badge.id = "autumn";
        Thread save = new Thread(() -> PaintingTaskHelper.addBadgeTask(badge, "window")); // off the main thread, as the app saves it
        save.start();
        save.join();
        BadgeQuestActivity screen = Robolectric.buildActivity(BadgeQuestActivity.class,
                BadgeQuestActivity.createIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        BadgeQuestListFragment list = null;
        for (int i = 0; i < 100 && (list == null || list.badgeAdapter.getItemCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            list = (BadgeQuestListFragment) screen.getSupportFragmentManager().findFragmentByTag("f0");
        }
        assertEquals("autumn", list.badgeAdapter.items.get(0).id);
    }
}
