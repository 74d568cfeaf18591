/*
 * Robolectric tests of the picture-finish screen and of two helpers it uses. Tests that open the
 * screen first install a stub picture package and a Ready brief for its id, then build the
 * activity from its companion createIntent. They wait on asynchronous loading, saving and event
 * updates with waitFor, and they send database work through runOffMain. Tests that change
 * process-wide state, such as the puzzle and card event maps or the badge_info table, restore it
 * or delete what they added before they end.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.ixvonix.lib.BadgeInfo;
import com.ixvonix.lib.PaintingTaskHelper;
import com.ixvonix.lib.PaintingTaskListAdapter;
import com.ixvonix.lib.PaintingTaskUtils;
import com.ixvonix.lib.SwitchCallback2;
import com.ixvonix.lib.TaskRunner;
import com.norsalix.art.TestContentServer;
import com.norsalix.art.ad.SaveFinishNativeAdView;
import com.norsalix.art.activity.fragment.PuzzleEventRewardDialog;
import com.norsalix.art.model.CardEventInfo;
import com.norsalix.art.database.PaintingDaoProvider;
import com.norsalix.art.model.EventItem;
import com.norsalix.art.model.PaintingTask;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.PuzzleEventInfo;
import com.norsalix.art.model.ResourceStatus;

import io.reactivex.Completable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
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
        // The picture package and its Ready brief must be in place before the screen is built for
        // "quads".
        install(context, "quads");

        Intent intent = TaskFinishedWithRecommendListActivity.Companion.createIntent(context, "quads", "test");
        TaskFinishedWithRecommendListActivity activity =
                Robolectric.buildActivity(TaskFinishedWithRecommendListActivity.class, intent).setup().get();
        RecyclerView list = activity.rv;
        // Waiting for the preview's drawable keeps the save and share taps from running before the
        // picture is shown.
        waitFor(() -> activity.previewView != null && activity.previewView.getDrawable() != null);

        // The shadow resolver pre-increments this id on each insert, so the screen's insert into
        // the external images table returns id 42. Registering a stream for that URI captures the
        // bytes written to it.
        shadowOf(activity.getContentResolver()).setNextDatabaseIdForInserts(41);
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        shadowOf(activity.getContentResolver()).registerOutputStream(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 42), saved);
        activity.downloadText.performClick();
        waitFor(() -> activity.loadingView.getVisibility() == View.GONE);
        // Decoding the captured bytes proves a real image was written, not just some data.
        assertNotNull(BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size()));

        activity.shareText.performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The started intent carries the ACTION_SEND intent under EXTRA_INTENT, the shape of a
        // chooser intent, so the send intent is read out of it.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.<Uri>getParcelableExtra(Intent.EXTRA_STREAM));

        // More than three items means position 2 exists. The scroll plus a forced 1080×1920
        // measure and layout make the list create and bind that holder, since
        // findViewHolderForAdapterPosition only returns laid-out holders.
        waitFor(() -> list.getAdapter().getItemCount() > 3);
        list.scrollToPosition(2);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        PaintingTaskListAdapter.PaintingTaskViewHolder item =
                (PaintingTaskListAdapter.PaintingTaskViewHolder) list.findViewHolderForAdapterPosition(2);
        waitFor(() -> item.getLoadingView().getVisibility() == View.GONE); // its picture loaded
        // The tap must start the painting screen for "window", which the served recommended list
        // puts at position 2.
        item.itemView.performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent paint = shadowOf(activity).getNextStartedActivity();
        assertEquals(PaintingTaskActivity.class.getName(), paint.getComponent().getClassName());
        assertEquals("window", paint.getStringExtra("extra_id"));
    }

    /**
     * A picture of the running puzzle event and of a badge quest begun, finished: the finish screen
     * shows the event's reward dialog and the badge counts the picture.
     */
    @Test
    public void finishedEventPictureShowsTheRewardAndCountsOnTheBadge() throws Exception {
        TestContentServer.url();
        Context context = ApplicationProvider.getApplicationContext();
        install(context, "steps");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The puzzle event screen is opened and waited on first, so the puzzle_steps event is
        // loaded; the assert further down reads that event from PuzzleEventInfo's map.
        PuzzleEventActivity puzzle = Robolectric.buildActivity(PuzzleEventActivity.class, PuzzleEventActivity.IntentFactory
                .createIntent(host, new EventItem("puzzle_steps", 2, null, null, null, null, null, 124, null), "event")).setup().get();
        waitFor(() -> puzzle.taskView2 != null && puzzle.taskView2.getTaskBrief() != null);
        BadgeInfo badge = new BadgeInfo();
        badge.id = "steps";
        // Beginning the badge quest goes through Room, so it runs off the main thread.
        runOffMain(() -> PaintingTaskHelper.addBadgeTask(badge, "steps"));

        Intent intent = TaskFinishedWithRecommendListActivity.Companion.createIntent(context, "steps", "puzzle_event");
        TaskFinishedWithRecommendListActivity activity =
                Robolectric.buildActivity(TaskFinishedWithRecommendListActivity.class, intent).setup().get();
        // The reward dialog appears asynchronously under the tag "puzzle_event_finish"; the cast
        // below relies on this wait having found it.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("puzzle_event_finish") != null);
        PuzzleEventRewardDialog reward = (PuzzleEventRewardDialog) activity.getSupportFragmentManager().findFragmentByTag("puzzle_event_finish");
        waitFor(() -> reward.ivImage != null && reward.ivImage.getDrawable() != null); // the event's served popup picture
        assertEquals("OK", ((TextView) ((ViewGroup) reward.ivButton.getParent()).getChildAt(1)).getText().toString());
        ControlsReachTest.assertReachable(reward.requireDialog().getWindow().getDecorView());
        assertTrue(PuzzleEventInfo.Companion.getPuzzleInfoMap().get("puzzle_steps")
                .getPuzzleEventSaveInfo().getFinishedTaskIdSet().contains("steps"));
        BadgeInfo[] saved = new BadgeInfo[1];
        // The badge is re-read off the main thread on every round, because the finished task is
        // written to it asynchronously. The one-element array carries the result out of the
        // lambda, which may only capture effectively final locals.
        waitFor(() -> {
            runOffMain(() -> saved[0] = PaintingTaskHelper.getBadgeInfo("steps"));
            return saved[0].getFinishedTaskIds().contains("steps");
        });
        runOffMain(() -> PaintingDaoProvider.Companion.getDatabase().getOpenHelper().getWritableDatabase()
                .execSQL("DELETE FROM badge_info WHERE id = ?", new Object[] {"steps"})); // the badge lists of other tests
    }

    /** An animated picture's save puts its GIF in Downloads. */
    @Test
    public void animatedPictureSavesItsGif() throws Exception {
        TestContentServer.url();
        Context context = ApplicationProvider.getApplicationContext();
        install(context, "tee");
        // Stub GIF content, compared byte for byte with the saved file below.
        byte[] gif = "GIF89a".getBytes();
        File anim = new File(PaintingTask.Companion.getAnimGif(context, "tee"));
        // The animation path's parent directory may not exist yet, and Files.write would fail
        // without it.
        anim.getParentFile().mkdirs();
        Files.write(anim.toPath(), gif);

        TaskFinishedWithRecommendListActivity activity = Robolectric.buildActivity(TaskFinishedWithRecommendListActivity.class,
                TaskFinishedWithRecommendListActivity.Companion.createIntent(context, "tee", "test")).setup().get();
        // The click waits until both the download view and the loaded painting task exist.
        waitFor(() -> activity.downloadText != null && activity.paintingTask != null);
        activity.downloadText.performClick();
        waitFor(() -> activity.loadingView.getVisibility() == View.GONE);
        assertArrayEquals(gif, Files.readAllBytes(new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS), "tee.gif").toPath()));
    }

    /** A finished picture of a card event counts there even when no puzzle event is running. */
    @Test
    public void finishedCardEventPictureCountsWithNoPuzzleEvent() throws Exception {
        TestContentServer.url();
        Context context = ApplicationProvider.getApplicationContext();
        install(context, "tee");
        // A copy is taken before clearing, so the finally block can put every running puzzle event
        // back.
        Map<String, PuzzleEventInfo> puzzles = new HashMap<>(PuzzleEventInfo.Companion.getPuzzleInfoMap());
        PuzzleEventInfo.Companion.getPuzzleInfoMap().clear();
        PaintingTaskBrief brief = new PaintingTaskBrief();
        brief.setId("tee");
        CardEventInfo card = new CardEventInfo();
        card.setId("card_tee");
        card.setResList(Collections.singletonList(brief));
        CardEventInfo.Companion.getCardInfoMap().put("card_tee", card);
        // The maps are shared by the whole process; the finally block removes the card and
        // restores the puzzles even when the wait fails.
        try {
            Robolectric.buildActivity(TaskFinishedWithRecommendListActivity.class,
                    TaskFinishedWithRecommendListActivity.Companion.createIntent(context, "tee", "test")).setup();
            waitFor(() -> card.getCardEventSaveInfo().getFinishedTaskIdList().contains("tee"));
        } finally {
            CardEventInfo.Companion.getCardInfoMap().remove("card_tee");
            PuzzleEventInfo.Companion.getPuzzleInfoMap().putAll(puzzles);
        }
    }

    /** A save completable built for a type without a branch ends with an error, not never. */
    @Test
    public void saveCompletableOfAnotherTypeEndsWithAnError() {
        // test() subscribes with a TestObserver. If the callback never signalled, assertError
        // would fail at once instead of hanging, since the observer checks only what has already
        // arrived.
        Completable.create(new SwitchCallback2(new Object(), 10)).test()
                .assertError(UnsupportedOperationException.class);
    }

    /** The save-finish banner is made the way a layout makes a view, and starts collapsed. */
    @Test
    public void saveFinishBannerInflatesAsALayoutView() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // createView with a null prefix takes the full class name and calls the (Context,
        // AttributeSet) constructor, as inflating a layout tag does.
        View banner = LayoutInflater.from(context).createView(
                SaveFinishNativeAdView.class.getName(), null, Robolectric.buildAttributeSet().build());
        assertTrue(banner instanceof SaveFinishNativeAdView);
        assertEquals(View.GONE, banner.getVisibility());
    }

    /** Puts a served picture's package where the app keeps it, and its brief in the database. */
    private static void install(Context context, String id) throws Exception {
        File dir = new File(PaintingTaskUtils.getTaskDirectory(context, id));
        dir.mkdirs();
        // Each of the four files must exist under stubs/content/pictures/<id>, relative to the
        // working directory, or Files.copy throws. REPLACE_EXISTING lets an id such as "tee" be
        // installed again by a later test.
        for (String name : new String[] {"config", "contourv", "finished", "thumbs.jpg"}) {
            Files.copy(new File("stubs/content/pictures/" + id, name).toPath(), new File(dir, name).toPath(),
                    StandardCopyOption.REPLACE_EXISTING);
        }
        PaintingTaskBrief brief = new PaintingTaskBrief();
        brief.setId(id);
        runOffMain(() -> TaskRunner.insertResource(brief, ResourceStatus.Ready));
    }

    /** Room refuses the main thread. */
    private static void runOffMain(Runnable work) {
        // The caller continues only after the work's thread has ended; an interrupt while waiting
        // fails the test with an AssertionError.
        Thread thread = new Thread(work);
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // There are at most 500 rounds, each idling the main looper and sleeping 20 ms, for about
        // 10 s of sleep in all. The condition is checked once more at the end, so a timeout fails
        // as an assertion instead of returning quietly.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
