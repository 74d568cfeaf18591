package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View.MeasureSpec;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvonix.lib.BadgeInfo;
import com.ixvonix.lib.HintManager;
import com.ixvonix.lib.HintState;
import com.ixvonix.lib.PaintingTaskHelper;
import com.ixvonix.lib.PaintingTaskManager;
import com.ixvonix.lib.Resource;
import com.norsalix.art.model.Badge;
import com.norsalix.art.activity.fragment.BadgeQuestListFragment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The badge quest screen, opened as the gallery icon opens it, lists the badge quests begun; a tap on
 * one opens its detail, which loads the badge and its pictures from the content server. The header
 * shows the hints owned.
 */
@RunWith(RobolectricTestRunner.class)
public class BadgeQuestActivityTest {

    @Test
    public void listsBadgeQuestsAndLoadsTheOneTapped() throws InterruptedException {
        BadgeInfo badge = new BadgeInfo();
        badge.id = "autumn";
        // Only "window" of the two pictures is done, so the quest counts as begun but not
        // completed.
        badge.taskIdList = "window, stripes"; // a quest begun, not completed: the list shows it
        // The save runs on another thread and is joined before the screen opens, so the list finds
        // it on its first load.
        Thread save = new Thread(() -> PaintingTaskHelper.addBadgeTask(badge, "window")); // off the main thread, as the app saves it
        save.start();
        save.join();
        BadgeQuestActivity screen = Robolectric.buildActivity(BadgeQuestActivity.class,
                BadgeQuestActivity.createIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        BadgeQuestListFragment list = null;
        // "f0" is the tag the pager gives its first page. The loop runs up to 500 rounds of 100 ms
        // virtual time and 20 ms real time, until that page exists and its adapter holds items.
        for (int i = 0; i < 500 && (list == null || list.badgeAdapter.getItemCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            list = (BadgeQuestListFragment) screen.getSupportFragmentManager().findFragmentByTag("f0");
        }
        assertEquals("autumn", list.badgeAdapter.items.get(0).id);
        // The header shows the hints owned.
        assertEquals(String.valueOf(((HintState) HintManager.hintStateHolder.getValue()).hintCountLiveData.getValue()),
                screen.hintCount.getText().toString());

        // A tap on the quest opens its detail, which loads the badge from the content server.
        RecyclerView quests = list.rvList; // laid out at a phone's size, as the window would
        // A RecyclerView that has not been measured and laid out has no view holders. The lookup
        // at position 0 would then return null.
        quests.measure(MeasureSpec.makeMeasureSpec(720, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1280, MeasureSpec.EXACTLY));
        quests.layout(0, 0, 720, 1280);
        quests.findViewHolderForAdapterPosition(0).itemView.performClick();
        Resource<?> loaded = null;
        // loaded stays null until badgeCaches holds "autumn". After that, the loop runs until its
        // resource carries data.
        for (int i = 0; i < 500 && (loaded == null || loaded.data == null); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            loaded = PaintingTaskManager.badgeCaches.containsKey("autumn")
                    ? (Resource<?>) PaintingTaskManager.PaintingTaskStore.getBadgeLiveData("autumn").getValue() : null;
        }
        assertEquals("Autumn badge", ((Badge) loaded.data).getName());
        // Index 1 is the second picture in the served badge's list.
        assertEquals("stripes", ((Badge) loaded.data).getResList().get(1).getId());
    }
}
