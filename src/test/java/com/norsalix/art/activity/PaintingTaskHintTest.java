package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.ixvonix.lib.PreferenceUtils;
import com.norsalix.art.TestContentServer;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.PaintingTaskBrief;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

/**
 * The painting screen's hint button spends a hint while some are left and falls back to the app's
 * offer when none are.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaintingTaskHintTest {

    /**
     * Waits up to 200 rounds (20 s of looper clock) for loading to end; this waits on isLoading,
     * not on the renderer being prepared.
     */
    private static ActivityController<PaintingTaskActivity> open(Intent intent) throws InterruptedException {
        ActivityController<PaintingTaskActivity> controller = Robolectric.buildActivity(PaintingTaskActivity.class, intent).setup();
        PaintingTaskActivity activity = controller.get();
        for (int i = 0; i < 200 && !(activity.paintingRenderer != null && !activity.isLoading()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(!activity.isLoading());
        return controller;
    }

    @Test
    public void usesHints() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        ShadowStatFs.registerStats(app.getExternalFilesDir(null), 100_000, 100_000, 100_000);
        PaintingTaskBrief brief = new PaintingTaskBrief();
        brief.setId("quads");
        brief.setUrl(TestContentServer.url() + "files/quads/content.zip");
        PaintingTaskActivity activity = open(PaintingTaskActivity.createIntent(app, brief, "test")).get();
        // One hint: the first click spends it and the second finds none.
        activity.hintRewardViewModel.setHintCount(1);
        // Runs the posted work so the new count reaches the screen before the click.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.iv_hint).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.hintRewardCount);
        // A default of -1 tells a missing preference apart from a stored 0.
        assertEquals(0, PreferenceUtils.getInt(app, -1, "prefRewardHintCount"));
        // None left: the app offers an ad, which never fills here.
        activity.findViewById(R.id.iv_hint).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PreferenceUtils.getBoolean(activity, "prefRewardLoadingDialogWhenPaintingShown", false));
        assertEquals(activity.getString(R.string.toast_message_unlock_fail_try_again), ShadowToast.getTextOfLatestToast());
        // The failed offer leaves the count at 0.
        assertEquals("0", activity.tvHintCount.getText().toString());
    }
}
