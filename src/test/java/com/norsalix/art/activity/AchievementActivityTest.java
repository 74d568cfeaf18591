package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ixvonix.lib.AchievementRegistry;
import com.ixvonix.lib.AchievementsSource;
import com.ixvonix.lib.ObserverHolder;
import com.ixvonix.lib.PreferenceUtils;
import com.norsalix.art.TestContentServer;
import com.norsalix.art.model.Achievement;
import com.norsalix.art.model.PictureAchievement;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.view.AchievementAdapter;

import java.util.Arrays;
import java.util.Objects;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A finished picture moves the pictures achievement on; the achievement screen lists it with its
 * progress, the reached level opens the finish screen and its hints are collected.
 */
@RunWith(RobolectricTestRunner.class)
public class AchievementActivityTest {

    @Test
    public void finishedPictureIsCountedCelebratedAndCollected() throws Exception {
        TestContentServer.url();
        Context context = ApplicationProvider.getApplicationContext();
        int[] before = new int[1]; // pictures other tests finished in this JVM's database
        // The count is read on a worker thread and joined, so it is fixed before the finish screen
        // runs.
        Thread read = new Thread(() -> before[0] = new AchievementsSource().call().get(0).getAchieveDataSet().size());
        read.start();
        read.join();
        // The wait below ends once the finish screen has changed this value.
        Long saved = ObserverHolder.achieve.getValue();
        Robolectric.buildActivity(TaskFinishedWithRecommendListActivity.class,
                TaskFinishedWithRecommendListActivity.Companion.createIntent(context, "stripes", "test")).setup();
        waitFor(() -> !Objects.equals(saved, ObserverHolder.achieve.getValue()));

        AchievementActivity screen = Robolectric.buildActivity(AchievementActivity.class).setup().get();
        RecyclerView list = screen.rvAchievementList;
        // The list is measured and laid out by hand; findViewHolderForAdapterPosition returns null
        // for rows that are not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        waitFor(() -> {
            // Layout is repeated on every try so the row reflects adapter updates that arrived
            // since the last try.
            list.layout(0, 0, 1080, 4000);
            AchievementAdapter.AchievementViewHolder row = row(list);
            // Expects the earlier count plus this picture, e.g. 3 before gives "4/50".
            return row != null && row.getProgressView().getText().toString().equals((before[0] + 1) + "/50");
        });
        assertEquals(3, list.getAdapter().getItemCount());
        AchievementAdapter.AchievementViewHolder row = row(list);
        assertEquals("Painter", row.getTitleView().getText().toString());

        row.itemView.performClick();
        Intent celebrate = shadowOf(screen).getNextStartedActivity();
        AchievementFinishActivity finish = Robolectric.buildActivity(AchievementFinishActivity.class, celebrate).setup().get();
        assertEquals("Level 1 reached", ((TextView) finish.findViewById(R.id.tv_level)).getText().toString());

        // Read before the click so that a gain of exactly one hint can be checked.
        int hints = (Integer) screen.hintRewardViewModel.rewardHintCount.getValue();
        row.getHintLayout().performClick();
        assertEquals(hints + 1, PreferenceUtils.getInt(context, "prefRewardHintCount"));
        assertEquals(1, ((AchievementAdapter) list.getAdapter()).getAchievements().get(0).getCollectedLevel());
    }

    @Test
    public void reachedSecondLevelLightsTheSecondStar() {
        // Thresholds 1, 5, 10, 30, 50 with rewards 1, 2, 3, 5, 10; the five entries below reach
        // the second threshold.
        Achievement painter = new PictureAchievement(AchievementRegistry.ID_PICTURES, R.string.achievement_pictures_title,
                R.string.achievement_pictures_subtitle, R.drawable.img_achievement_badge_painter,
                Arrays.asList(1, 5, 10, 30, 50), Arrays.asList(1, 2, 3, 5, 10), Achievement.REWARD_TYPE_HINT);
        painter.setCollectedLevel(1);
        painter.getAchieveDataSet().addAll(Arrays.asList("a", "b", "c", "d", "e"));
        assertEquals(2, painter.getStarToShow());
    }

    private static AchievementAdapter.AchievementViewHolder row(RecyclerView list) {
        return (AchievementAdapter.AchievementViewHolder) list.findViewHolderForAdapterPosition(1);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 300 tries 20 ms apart, about 6 seconds plus idle time, before the final assert
        // fails.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
