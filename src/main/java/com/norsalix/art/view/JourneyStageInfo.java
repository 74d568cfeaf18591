package com.norsalix.art.view;

import android.content.Context;

import com.ixvonix.lib.JourneyStageRepository;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * One stage of the journey: its theme number, title, preview picture, number of pictures and
 * start date ("yyyy-MM-dd").
 */
public final class JourneyStageInfo {
    public final int stage;
    @NotNull
    public final String title;
    @NotNull
    public final String preview;
    public final int total;
    @NotNull
    public final String startTime;
    /**
     * True while the start date is still to come; worked out on first read.
     */
    @NotNull
    public final Lazy locked;

    public JourneyStageInfo(int stage, @NotNull String title, @NotNull String preview, int total, @NotNull String startTime) {
        // These checks throw NullPointerException naming the parameter when a Java caller passes
        // null.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(preview, "preview");
        Intrinsics.checkNotNullParameter(startTime, "startTime");
        this.stage = stage;
        this.title = title;
        this.preview = preview;
        this.total = total;
        this.startTime = startTime;
        // Plain string comparison works because yyyy-MM-dd is zero-padded with the year first, so
        // text order is date order. A stage that starts today is unlocked, since equal strings
        // compare as 0. Today is taken in the default time zone, and Locale.US keeps the digits
        // ASCII. Being lazy, the answer is fixed once it has been read.
        this.locked = LazyKt.lazy(() -> startTime.compareTo(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date())) > 0);
    }

    /**
     * Finished pictures of this stage, as the repository stores them.
     */
    public final int getProgress(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The repository is created on first use through its lazy instance.
        return ((JourneyStageRepository) JourneyStageRepository.lazyInstance.getValue()).getProgress(context, stage);
    }
}
