package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.ixvonix.lib.TaskRunner;
import com.norsalix.art.TestContentServer;
import com.norsalix.art.database.entity.ExecuteState;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowStatFs;

/**
 * A picture from the content server opens on the painting screen: its package is downloaded and
 * unpacked, a tap with the right colour fills a region and a wrong colour doesn't, the progress is
 * saved and comes back on reopening, and the last region leads on to the finish screen. A picture's
 * animation loads into the view. A colour's last region plays the colour-done animation.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaintingTaskActivityTest {

    /**
     * Polls for at most 20 s of wall-clock time, then asserts, so a condition that never holds
     * fails the test rather than hanging it.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // Moving the paused main looper 100 ms runs posted and delayed work; the short sleep
            // gives work on other threads time to post its results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static ActivityController<PaintingTaskActivity> open(Intent intent) throws InterruptedException {
        ActivityController<PaintingTaskActivity> controller = Robolectric.buildActivity(PaintingTaskActivity.class, intent).setup();
        PaintingTaskActivity activity = controller.get();
        // paintingRenderer is null until the screen has set it up, so both halves are checked.
        waitFor(() -> activity.paintingRenderer != null && activity.paintingRenderer.isPrepared());
        return controller;
    }

    /** A tap at (x, y) in picture units, as the view's gesture listener hands it on. */
    private static void tap(PaintingTaskActivity activity, int x, int y) throws InterruptedException {
        // Calls the listener directly and skips touch-event handling, so x and y arrive as picture
        // units with no view scaling.
        activity.taskView.touchListener.onDown(new PointF(x, y));
        // Idle, sleep, idle: work the tap hands to another thread gets 50 ms to finish, and the
        // second idle runs its reply before the caller checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** The painted regions as stored in the picture's execute_state row (read off the main thread). */
    private static String savedRegions() {
        try {
            // A fresh executor per read keeps the query off the main looper thread; null means the
            // picture has no execute_state row yet.
            ExecuteState state = Executors.newSingleThreadExecutor().submit(() -> TaskRunner.getExecuteState("quads")).get();
            return state == null ? null : state.executedRegions;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void paintsSavesRestoresAndFinishes() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Registers 100,000 total, free and available blocks at the external files directory, so a
        // free-space check there sees room under Robolectric.
        ShadowStatFs.registerStats(app.getExternalFilesDir(null), 100_000, 100_000, 100_000);
        PaintingTaskBrief brief = new PaintingTaskBrief();
        brief.setId("quads");
        brief.setTitle("Four Squares");
        brief.setUrl(TestContentServer.url() + "files/quads/content.zip");
        Intent intent = PaintingTaskActivity.createIntent(app, brief, "test");

        ActivityController<PaintingTaskActivity> first = open(intent);
        PaintingTaskActivity activity = first.get();
        PaintingTask task = activity.paintingTask;
        // The quads package has four regions, and the taps below hit one each.
        assertEquals(4, task.getSectionCount());
        // A picture with an animation loads its Lottie JSON into the view's drawable.
        File json = new File(PaintingTask.Companion.getAnimData(app, "quads"));
        json.getParentFile().mkdirs();
        // A minimal Lottie composition: 512 by 512, frames 0 to 30 at 30 fps, no layers. It is
        // written after opening, so only loadAnimation reads it.
        Files.write(json.toPath(), "{\"v\":\"5.5.0\",\"fr\":30,\"ip\":0,\"op\":30,\"w\":512,\"h\":512,\"layers\":[]}".getBytes(StandardCharsets.UTF_8));
        activity.taskView.hasAnim = true;
        activity.taskView.loadAnimation();
        waitFor(() -> activity.taskView.animDrawable.getComposition() != null);
        // Matches the "w" of the JSON above.
        assertEquals(512, activity.taskView.animDrawable.getComposition().getBounds().width());
        activity.selectGroup(1);
        // Red is active: the blue square stays white, the red one fills.
        tap(activity, 384, 128);
        // Read right after the tap's idling with no wait: a wrong colour must leave the count at
        // 0.
        assertEquals(0, task.getExecutedSectionCount());
        tap(activity, 128, 128);
        waitFor(() -> task.getExecutedSectionCount() == 1);
        Bitmap painted = activity.paintingRenderer.baseBitmap;
        // The bitmap is read at the tapped points, which holds only while picture units map one to
        // one onto baseBitmap pixels.
        assertEquals(Color.WHITE, painted.getPixel(384, 128));
        // Channel thresholds rather than one exact colour value.
        assertTrue(Color.red(painted.getPixel(128, 128)) > 200 && Color.blue(painted.getPixel(128, 128)) < 100);
        // Leaving the screen saves the progress.
        activity.onBackPressed();
        // "1" is the stored region list after the single red region.
        waitFor(() -> "1".equals(savedRegions()));
        // The first screen is fully destroyed before the second opens, so the restored count comes
        // from the saved row.
        first.pause().stop().destroy();

        PaintingTaskActivity reopened = open(PaintingTaskActivity.createIntent(app, brief, "test")).get();
        PaintingTask restored = reopened.paintingTask;
        assertEquals(1, restored.getExecutedSectionCount());
        // Parsed again from the cache, each colour still holds its own region once.
        assertEquals(1, restored.getGroupSectionCount(1));
        // Colour 2 owns two of the remaining squares and colour 3 the last; the fourth region done
        // starts the finish screen.
        reopened.selectGroup(2);
        tap(reopened, 384, 128);
        tap(reopened, 128, 384);
        reopened.selectGroup(3);
        tap(reopened, 384, 384);
        // peek leaves the intent in place for the get below, which takes it.
        waitFor(() -> shadowOf(reopened).peekNextStartedActivity() != null);
        assertEquals(TaskFinishedWithRecommendListActivity.class.getName(),
                shadowOf(reopened).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lastRegionOfColourPlaysColourDone() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        ShadowStatFs.registerStats(app.getExternalFilesDir(null), 100_000, 100_000, 100_000);
        PaintingTaskBrief brief = new PaintingTaskBrief();
        brief.setId("stripes");
        brief.setUrl(TestContentServer.url() + "files/stripes/content.zip");
        PaintingTaskActivity activity = open(PaintingTaskActivity.createIntent(app, brief, "test")).get();
        activity.selectGroup(1);
        // Frames come only as the clock moves, so the one-second animation takes its time.
        ShadowChoreographer.setPaused(true);
        // Green's only region: the colour-done animation shows, and the region counts 500 ms later.
        activity.taskView.touchListener.onDown(new PointF(256, 85));
        // Up to 500 steps of 10 ms. Small steps catch the view visible before the 500 ms delay
        // counts the region, so "0%" can still be checked.
        for (int i = 0; i < 500 && activity.colorDoneView.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        assertEquals(View.VISIBLE, activity.colorDoneView.getVisibility());
        assertEquals("0%", activity.tvProgress.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // One region of three: 1 / 3 shows as 33%.
        assertEquals("33%", activity.tvProgress.getText().toString());
        // The bar fills to a third and the label moves along to the middle of the filled part.
        assertEquals(33, activity.progressBar.getProgress());
        // The label moves by animation, so the clock has to run before it leaves zero.
        waitFor(() -> activity.tvProgress.getTranslationX() > 0);
        // The view hides itself when its animation ends.
        waitFor(() -> activity.colorDoneView.getVisibility() == View.GONE);
    }
}
