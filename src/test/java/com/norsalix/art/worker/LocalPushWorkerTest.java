package com.norsalix.art.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import androidx.startup.InitializationProvider;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.norsalix.art.activity.SplashActivity;

import java.util.Collections;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** At the noon slot the worker posts the local push that opens the splash, and books its next run. */
@RunWith(RobolectricTestRunner.class)
public class LocalPushWorkerTest {

    @Test
    public void noonRunPostsPushAndReschedules() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The manifest's start-up provider initialises WorkManager, as the system does at process start
        Robolectric.setupContentProvider(InitializationProvider.class);
        WorkManager workManager = WorkManager.getInstance(context);
        String tag = LocalPushWorker.class.getName();
        // Cancels work left by earlier runs and waits for that, so any ENQUEUED entry below comes
        // from this run. Cancelled work reports CANCELLED.
        workManager.cancelAllWorkByTag(tag).getResult().get();
        TimeZone zone = TimeZone.getDefault();
        // A zone where it is 12:00 now
        long day = 24 * 3600_000L;
        // The offset is noon minus the milliseconds since UTC midnight. At 09:30 UTC it is
        // 43,200,000 - 34,200,000 = 9,000,000 ms (+2.5 h), so local time is 12:00. The offset
        // stays within ±12 h, which fits an int.
        TimeZone.setDefault(new SimpleTimeZone((int) (day / 2 - System.currentTimeMillis() % day), "noon"));
        ListenableWorker.Result result;
        try {
            // With Runnable::run as the executor, tasks run inline, and doWork runs on the test
            // thread while the zone still reads noon.
            result = new LocalPushWorker(context, new WorkerParameters(UUID.randomUUID(), Data.EMPTY,
                    Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 0, Runnable::run,
                    null, null, null, null)).doWork();
        } finally {
            // The default TimeZone is JVM-wide, so it is restored even if doWork throws. Otherwise
            // later tests would run in the noon zone.
            TimeZone.setDefault(zone);
        }
        assertEquals(ListenableWorker.Result.success(), result);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        boolean enqueued = false;
        // Polls up to 500 times, 50 ms apart, until a booked run and a posted notification have
        // both been seen.
        for (int i = 0; i < 500 && !(enqueued && shadowOf(manager).size() > 0); i++) {
            Thread.sleep(50);
            List<WorkInfo> infos = workManager.getWorkInfosByTag(tag).get();
            for (WorkInfo info : infos) {
                // With |=, one ENQUEUED sighting in any poll stays counted.
                enqueued |= info.getState() == WorkInfo.State.ENQUEUED;
            }
        }
        assertTrue(enqueued);
        // Exactly one notification is expected, so a duplicate post fails here.
        assertEquals(1, shadowOf(manager).size());
        assertEquals(SplashActivity.class.getName(), shadowOf(shadowOf(manager).getAllNotifications().get(0)
                .contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
