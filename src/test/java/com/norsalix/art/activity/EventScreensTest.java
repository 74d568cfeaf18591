package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.norsalix.art.activity.BadgeEventActivity.Companion;
import com.norsalix.art.model.EventItem;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The event screens, opened as the event list opens them, show the event's pictures from the content server. */
@RunWith(RobolectricTestRunner.class)
public class EventScreensTest {

    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void badgeEventShowsItsPictures() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EventItem item = new EventItem("badge_shapes", 3, null, null, null, null, null, 124, null);
        Intent intent = Companion.createIntent(host, item, "event");
        BadgeEventActivity screen = Robolectric.buildActivity(BadgeEventActivity.class, intent).setup().get();
        waitFor(() -> screen.taskView3 != null && screen.taskView3.getTaskBrief() != null);

        assertFalse(screen.isFinishing());
        assertEquals("quads", screen.taskView1.getTaskBrief().getId());
        assertEquals("window", screen.taskView2.getTaskBrief().getId());
        assertEquals("stripes", screen.taskView3.getTaskBrief().getId());
    }

    @Test
    public void puzzleEventShowsItsPictures() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EventItem item = new EventItem("puzzle_shapes", 2, null, null, null, null, null, 124, null);
        Intent intent = PuzzleEventActivity.IntentFactory.createIntent(host, item, "event");
        PuzzleEventActivity screen = Robolectric.buildActivity(PuzzleEventActivity.class, intent).setup().get();
        waitFor(() -> screen.taskView3 != null && screen.taskView3.getTaskBrief() != null);

        assertFalse(screen.isFinishing());
        assertEquals("quads", screen.taskView1.getTaskBrief().getId());
        assertEquals("stripes", screen.taskView3.getTaskBrief().getId());
    }
}
