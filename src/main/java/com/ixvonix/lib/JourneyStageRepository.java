package com.ixvonix.lib;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the progress of the journey stages: how many pictures of each stage are finished.
 */
public final class JourneyStageRepository {

    /**
     * The one repository, created on first access.
     */
    @NotNull
    public static final Lazy lazyInstance = LazyKt.lazy(JourneyStageRepository::new);

    /**
     * A separate preferences file. Keys take the form stage_<n>_progress, so stage 3 is kept under
     * stage_3_progress.
     */
    private static final String PREFS_NAME = "journey_stage";

    /**
     * Stored count of finished pictures of the stage; 0 before any is finished.
     */
    public final int getProgress(@NotNull Context context, int stage) {
        Intrinsics.checkNotNullParameter(context, "context");
        // A stage never written reads 0. Any int, even a negative one, just forms another key.
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt("stage_" + stage + "_progress", 0);
    }
}
