package com.norsalix.art.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobParameters;
import android.content.Intent;
import android.os.PersistableBundle;

import androidx.test.core.app.ApplicationProvider;

import com.bluelinelabs.logansquare.LoganSquare;
import com.ixvonix.lib.PreferenceUtils;
import com.ixvonix.lib.UnlockTaskDao;
import com.norsalix.art.database.PaintingDaoProvider;
import com.norsalix.art.database.entity.Gift;
import com.norsalix.art.database.entity.UnlockTaskInfo;
import com.norsalix.art.model.DailyBadgeStatusInfo;
import com.norsalix.art.model.SaveGameDailyBadgeSharedPreferenceData;
import com.norsalix.art.model.SaveGameGiftData;
import com.norsalix.art.model.SaveGameUnlockTaskData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A saved-games sync started without a signed-in user ends with the sync state "FAILED". */
@RunWith(RobolectricTestRunner.class)
public class SavedGamesServiceTest {

    @Test
    public void syncWithoutSignInFails() {
        SavedGamesService service = Robolectric.setupService(SavedGamesService.class);
        service.onStartCommand(new Intent().putExtra("extra_type", "type_shared_preference"), 0, 1);
        assertEquals("FAILED", PreferenceUtils.getString(service, "prefLastSyncState"));
    }

    @Test
    public void syncJobStaysRunningUntilTheSyncEnds() throws InterruptedException {
        SavedGamesJobService service = Robolectric.setupService(SavedGamesJobService.class);
        PersistableBundle extras = new PersistableBundle();
        extras.putString("extra_type", "type_shared_preference");
        JobParameters params = new JobParameters(null, null, SavedGamesJobService.JOB_ID, extras, null, null, 0,
                false, false, false, null, null, null);
        assertTrue(service.onStartJob(params));
        for (int i = 0; i < 200 && !shadowOf(service).getIsJobFinished(); i++) {
            Thread.sleep(50);
        }
        assertTrue(shadowOf(service).getIsJobFinished());
    }

    @Test
    public void restoredDailyBadgeStatusesReloadPerBadge() {
        List<DailyBadgeStatusInfo> statuses = Arrays.asList(
                new DailyBadgeStatusInfo("Betty Beginner", true), new DailyBadgeStatusInfo("Betty Legend", false));
        new SaveGameDailyBadgeSharedPreferenceData(statuses).applyToLocal(ApplicationProvider.getApplicationContext());

        List<DailyBadgeStatusInfo> loaded = SaveGameDailyBadgeSharedPreferenceData.Companion.loadLocalData();
        assertEquals("Betty Beginner", loaded.get(0).getBadgeName());
        assertTrue(loaded.get(0).getReceived());
    }

    @Test
    public void failedUnlockTaskRestoreKeepsTheStoredTasks() throws Exception {
        SaveGameUnlockTaskData restored = LoganSquare.parse(
                "{\"unlock_task_list\":[{\"id\":\"tee\",\"unlock_by\":\"ad\"},5]}", SaveGameUnlockTaskData.class);
        List<UnlockTaskInfo> stored = new ArrayList<>();
        Thread thread = new Thread(() -> { // Room refuses the main thread
            UnlockTaskDao dao = PaintingDaoProvider.Companion.getInstance().getUnlockTaskDao();
            dao.insertAll(new ArrayList<>(Arrays.asList(new UnlockTaskInfo("quads", "coin"))));
            try {
                restored.applyToLocal(ApplicationProvider.getApplicationContext());
            } catch (NullPointerException expected) { // the list's null element cannot be inserted
            }
            stored.addAll(dao.getAll());
        });
        thread.start();
        thread.join();
        assertTrue(stored.contains(new UnlockTaskInfo("quads", "coin")));
    }

    @Test
    public void failedGiftRestoreKeepsTheStoredGifts() throws Exception {
        SaveGameGiftData saved = LoganSquare.parse(
                "{\"gift_list\":[{\"id\":\"g1\",\"updated_time\":5}]}", SaveGameGiftData.class);
        SaveGameGiftData broken = LoganSquare.parse(
                "{\"gift_list\":[{\"id\":\"g2\",\"updated_time\":6},7]}", SaveGameGiftData.class);
        List<Gift> stored = new ArrayList<>();
        Thread thread = new Thread(() -> { // Room refuses the main thread
            saved.applyToLocal(ApplicationProvider.getApplicationContext());
            try {
                broken.applyToLocal(ApplicationProvider.getApplicationContext());
            } catch (NullPointerException expected) { // the list's null element cannot be inserted
            }
            stored.addAll(PaintingDaoProvider.Companion.getInstance().getGiftDao().getAll());
        });
        thread.start();
        thread.join();
        assertEquals(Arrays.asList(new Gift("g1", 5)), stored);
    }
}
