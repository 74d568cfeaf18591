package com.norsalix.art.service;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.PersistableBundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The local push job books its next check with the job scheduler. */
@RunWith(RobolectricTestRunner.class)
public class LocalPushJobServiceTest {

    @Test
    public void startJobReschedulesTheCheck() throws InterruptedException {
        LocalPushJobService service = Robolectric.setupService(LocalPushJobService.class);
        // Job id 130 is the id the rescheduled job is looked up under below.
        JobParameters params = new JobParameters(null, null, 130, new PersistableBundle(), null, null, 0,
                false, false, false, null, null, null);
        // Returning true means the job keeps working after onStartJob returns, so the pending job
        // is polled for instead of read at once.
        assertTrue(service.onStartJob(params));
        JobScheduler scheduler = (JobScheduler) service.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        JobInfo job = null;
        // Up to 500 tries, 50 ms apart (about 25 s).
        for (int i = 0; i < 500 && job == null; i++) {
            Thread.sleep(50);
            job = scheduler.getPendingJob(130);
        }
        assertNotNull(job);
        // A positive minimum latency means the next check is booked for later, not run at once.
        assertTrue(job.getMinLatencyMillis() > 0);
    }
}
