/*
 * Holds the report-event API behind a Kotlin lazy value, built by ReportApiFactory on first access
 * and reused afterwards.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * 上报Retrofit API
 */
public final class ReportApiHolder {
    @NotNull public static final Companion2 companion = new Companion2();
    @NotNull public static final Lazy reportApi = LazyKt.lazy(ReportApiFactory.INSTANCE);

    public static final class Companion2 {
    }
}
