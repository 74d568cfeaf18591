package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.norsalix.art.coloring.color.number.paint.princess.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A daily card with several pictures opens its detail screen (as DailyCardListener does), which lists them. */
@RunWith(RobolectricTestRunner.class)
public class DailyDetailActivityTest {

    @Test
    public void dailyCardListsItsPictures() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DailyDetailActivity.class);
        intent.putExtra("extra_daily_tag", 2);
        intent.putExtra("extra_daily_key", "shapes");
        intent.putExtra("extra_daily_title", "Shapes");
        DailyDetailActivity daily = Robolectric.buildActivity(DailyDetailActivity.class, intent).setup().get();
        // The items are polled up to 500 times (at most about 10 s of real sleep), because
        // asserting right after setup could find the list still empty.
        for (int i = 0; i < 500 && daily.taskListAdapter.getItems().isEmpty(); i++) {
            // Advancing the main looper's clock runs posted and delayed main-thread tasks, while
            // the sleep gives other threads real time to finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals("Shapes", ((TextView) daily.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(2, daily.taskListAdapter.getItems().size());
        assertEquals("quads", daily.taskListAdapter.getItems().get(0).getId());
    }
}
