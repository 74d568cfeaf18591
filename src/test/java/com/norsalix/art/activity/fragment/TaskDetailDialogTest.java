package com.norsalix.art.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.ixvonix.lib.PaintingTaskHelper;
import com.ixvonix.lib.PaintingTaskManager;
import com.ixvonix.lib.PaintingTaskRepository;
import com.ixvonix.lib.RestartTask;
import com.ixvonix.lib.PaintingTaskUtils;
import com.ixvonix.lib.TaskRunner;
import com.norsalix.art.TestContentServer;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.ResourceStatus;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.LinkedHashMap;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The task detail dialog plays a picture's preview and restarts it on a tap of its video control. */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailDialogTest {

    @Test
    public void tapDuringThePreviewStopsItAndPlaysThePictureAnimation() throws Exception {
        TestContentServer.url();
        Context context = ApplicationProvider.getApplicationContext();
        File dir = new File(PaintingTaskUtils.getTaskDirectory(context, "quads"));
        new File(dir, "anim").mkdirs();
        for (String name : new String[] {"config", "contourv", "finished", "thumbs.jpg"}) {
            Files.copy(new File("stubs/content/pictures/quads", name).toPath(), new File(dir, name).toPath(),
                    StandardCopyOption.REPLACE_EXISTING);
        }
        Files.copy(new File("src/main/assets/item_loading.json").toPath(), new File(dir, "anim/data.json").toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        PaintingTaskBrief brief = new PaintingTaskBrief();
        brief.setId("quads");
        // A finished picture: all four regions painted.
        Thread insert = new Thread(() -> {
            TaskRunner.insertResource(brief, ResourceStatus.Ready);
            PaintingTaskHelper.insertExecuteState("quads", "1,2,3,4", ExecuteStatus.Done, 4, 10, false);
        });
        insert.start();
        insert.join();

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TaskDetailDialog dialog = TaskDetailDialog.Factory.newInstance("quads", null);
        dialog.show(host.getSupportFragmentManager(), "task_detail_dialog");
        waitFor(() -> dialog.task != null);

        // The first tap starts the section-by-section preview.
        dialog.ivVideoController.performClick();
        waitFor(() -> dialog.isPreviewRunning);
        assertNull(dialog.lottiePreviewAnimation.getComposition());

        // A tap while it runs stops it and posts ActionRunnable6 2: the picture's animation is
        // loaded and shown.
        dialog.ivVideoController.performClick();
        waitFor(() -> dialog.lottiePreviewAnimation.getComposition() != null);
        assertEquals(View.VISIBLE, dialog.lottiePreviewAnimation.getVisibility());
        assertFalse(dialog.isPreviewRunning);
    }

    /**
     * A failed restart takes the old session out of the cache before it frees the task's lock, so
     * the next caller to take the lock never finds the old session cached.
     */
    @Test
    public void failedRestartDropsTheOldSessionBeforeFreeingTheLock() {
        Application app = ApplicationProvider.getApplicationContext();
        PaintingTaskRepository session = new PaintingTaskRepository(app, "quads", null);
        LinkedHashMap cache = PaintingTaskManager.paintingTaskCache;
        boolean[] lockedAtRemoval = {false};
        // Stands in for the next caller: it looks at the lock the moment the session leaves.
        PaintingTaskManager.paintingTaskCache = new LinkedHashMap() {
            @Override
            public Object remove(Object key) {
                lockedAtRemoval[0] = PaintingTaskManager.syncLock.isLocked((String) key);
                return super.remove(key);
            }
        };
        try {
            PaintingTaskManager.paintingTaskCache.put("quads", session);
            PaintingTaskManager.syncLock.lock("quads");
            new RestartTask(null, "quads", true, session, "quads").onFailure(new IOException("restart failed"));
            assertTrue(lockedAtRemoval[0]);
            assertFalse(PaintingTaskManager.syncLock.isLocked("quads"));
        } finally {
            PaintingTaskManager.paintingTaskCache = cache;
        }
    }

    /** The painting database outlives a test: later tests find "quads" neither finished nor downloaded. */
    @After
    public void forgetTheFinishedPicture() throws InterruptedException {
        Thread delete = new Thread(() -> {
            PaintingTaskHelper.deleteExecuteState("quads");
            PaintingTaskHelper.deleteResourceState("quads");
        });
        delete.start();
        delete.join();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void removeWatermarkTellsWhenItsAdDidNotCome() throws Exception {
        TestContentServer.url();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TaskDetailDialog dialog = TaskDetailDialog.Factory.newInstance("quads", null);
        dialog.show(host.getSupportFragmentManager(), "task_detail_dialog");
        host.getSupportFragmentManager().executePendingTransactions();
        // The remove-watermark dialog's confirm asks the watermark space for a video, which never fills.
        ShadowToast.reset();
        new ConfirmActionCallback(dialog).onConfirm();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(View.GONE, dialog.progressView.getVisibility());
        assertEquals(host.getString(com.norsalix.art.coloring.color.number.paint.princess.R.string.toast_message_unlock_fail_try_again),
                ShadowToast.getTextOfLatestToast());
        // The dialog's look-up of the picture may start the process-wide news fetch: it ends here, not in a later test.
        waitFor(() -> PaintingTaskManager.PaintingTaskStore.getNewsInfoSource().liveData.getValue() != null
                && PaintingTaskManager.PaintingTaskStore.getNewsInfoSource().liveData.getValue().status != com.ixvonix.lib.ResourceStatus2.LOADING);
    }
}
