/*
 * Value object holding the collection state of performance and crash reporting plus a session
 * sampling rate. The no-argument form means neither SDK is installed, at rate 1.0. equals,
 * hashCode and toString all cover the three fields.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class DataCollectionStatus {
    @NotNull
    public final DataCollectionState performance;
    @NotNull
    public final DataCollectionState crashlytics;
    public final double sessionSamplingRate;

    public DataCollectionStatus() {
        this(DataCollectionState.COLLECTION_SDK_NOT_INSTALLED, DataCollectionState.COLLECTION_SDK_NOT_INSTALLED, 1.0);
    }

    @Override
    @NotNull
    public final String toString() {
        return FileUtils.newStringBuilder("DataCollectionStatus(performance=").append(performance).append(", crashlytics=").append(crashlytics)
                .append(", sessionSamplingRate=").append(sessionSamplingRate).append(')').toString();
    }

    public DataCollectionStatus(@NotNull DataCollectionState performance, @NotNull DataCollectionState crashlytics, double samplingRate) {
        // Both states must be non-null; a null argument throws here.
        Intrinsics.checkNotNullParameter(performance, "performance");
        Intrinsics.checkNotNullParameter(crashlytics, "crashlytics");
        this.performance = performance;
        this.crashlytics = crashlytics;
        this.sessionSamplingRate = samplingRate;
    }

    @Override
    public final boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DataCollectionStatus)) {
            return false;
        }
        DataCollectionStatus other = (DataCollectionStatus) o;
        // States are compared by reference.
        if (performance != other.performance) {
            return false;
        }
        if (crashlytics != other.crashlytics) {
            return false;
        }
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
        // matches Double.hashCode below, so equal objects hash alike.
        return Double.compare(sessionSamplingRate, other.sessionSamplingRate) == 0;
    }

    @Override
    public final int hashCode() {
        // Combines as ((performance * 31) + crashlytics) * 31 + rate hash.
        int i = performance.hashCode() * 31;
        int i1 = (crashlytics.hashCode() + i) * 31;
        return Double.hashCode(sessionSamplingRate) + i1;
    }
}
