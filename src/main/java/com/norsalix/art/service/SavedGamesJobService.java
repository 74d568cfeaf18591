package com.norsalix.art.service;

import android.app.job.JobParameters;
import android.app.job.JobService;

import androidx.work.Configuration;

import com.ixvonix.lib.AppExecutors;
import com.ixvonix.lib.DispatchRunnable6;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class SavedGamesJobService extends JobService {
    
    /**
     * JOB_ID is 0, so every schedule that uses it refers to one and the same job slot.
     */
    public static final int JOB_ID = 0;
    
    static {
        TimeUnit.MINUTES.toMillis(1L);
    }
    
    public SavedGamesJobService() {
        // The built configuration is not kept.
        final Configuration.Builder builder = new Configuration.Builder();
        builder.setJobSchedulerJobIdRange(0, 1000);
        builder.build();
    }
    
    @Override
    public final boolean onStartJob(@NotNull final JobParameters params) {
        Intrinsics.checkNotNullParameter(params, "params");
        // The work runs on an executor thread, so this callback returns at once without blocking
        // the main thread.
        AppExecutors.execute(new DispatchRunnable6(6, params, this));
        // Returning true tells the scheduler work is still pending while the posted task runs;
        // the task reports completion through jobFinished.
        return true;
    }
    
    @Override
    public final boolean onStopJob(@Nullable final JobParameters params) {
        // Returning false asks the scheduler not to reschedule the job when it is stopped.
        return false;
    }
}
