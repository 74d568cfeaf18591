package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ixvonix.lib.PaintingTaskListAdapter;
import com.ixvonix.lib.PaintingTaskUtils;
import com.ixvonix.lib.TaskRunner;
import com.norsalix.art.TestContentServer;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.ResourceStatus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The finish screen of a finished picture shows it, saves it to the gallery, shares it, lists the
 * server's recommended pictures and opens a tapped one in the painting screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskFinishedActivityTest {

    @Test
    public void finishScreenShowsSavesSharesAndOpensRecommended() throws Exception {
        TestContentServer.url();
        Context context = ApplicationProvider.getApplicationContext();
        File dir = new File(PaintingTaskUtils.getTaskDirectory(context, "quads"));
        dir.mkdirs();
        for (String name : new String[] {"config", "contourv", "finished", "thumbs.jpg"}) {
            Files.copy(new File("stubs/content/pictures/quads", name).toPath(), new File(dir, name).toPath(),
                    StandardCopyOption.REPLACE_EXISTING);
        }
        PaintingTaskBrief brief = new PaintingTaskBrief();
        brief.setId("quads");
        brief.setTitle("Four Squares");
        Thread insert = new Thread(() -> TaskRunner.insertResource(brief, ResourceStatus.Ready));
        insert.start();
        insert.join();

        Intent intent = TaskFinishedWithRecommendListActivity.Companion.createIntent(context, "quads", "test");
        TaskFinishedWithRecommendListActivity activity =
                Robolectric.buildActivity(TaskFinishedWithRecommendListActivity.class, intent).setup().get();
        RecyclerView list = activity.rv;
        waitFor(() -> activity.previewView != null && activity.previewView.getDrawable() != null);

        shadowOf(activity.getContentResolver()).setNextDatabaseIdForInserts(41);
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        shadowOf(activity.getContentResolver()).registerOutputStream(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 42), saved);
        activity.downloadText.performClick();
        waitFor(() -> activity.loadingView.getVisibility() == View.GONE);
        assertNotNull(BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size()));

        activity.shareText.performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.<Uri>getParcelableExtra(Intent.EXTRA_STREAM));

        waitFor(() -> list.getAdapter().getItemCount() > 3);
        list.scrollToPosition(2);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        PaintingTaskListAdapter.PaintingTaskViewHolder item =
                (PaintingTaskListAdapter.PaintingTaskViewHolder) list.findViewHolderForAdapterPosition(2);
        waitFor(() -> item.getLoadingView().getVisibility() == View.GONE); // its picture loaded
        item.itemView.performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent paint = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaintingTaskActivity.class.getName(), paint.getComponent().getClassName());
        assertEquals("window", paint.getStringExtra("extra_id"));
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
