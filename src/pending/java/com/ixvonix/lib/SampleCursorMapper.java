/*
 * One captured millisecond value serving three callback interfaces: a cursor mapper, a lazy value
 * and a sample-eviction test. Each method hands that same value to its own target.
 */
package com.ixvonix.lib;

import android.database.Cursor;

import io.bidmachine.f$a$a;
import io.bidmachine.media3.exoplayer.upstream.experimental.SlidingWeightedAverageBandwidthStatistic;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.Deque;

public final class SampleCursorMapper implements TransportDatabase.CursorMapper, LazyValue, SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction {
    public final long timeMillis;

    public SampleCursorMapper(long j) {
        this.timeMillis = j;
    }

    /**
     * Moves the cursor to its next row and reads column 0 as a long start. It returns a TimeWindow
     * from that start to the captured value. The Builder created first is not used for the result.
     */
    @Override
    public final Object apply(Object obj) {
        long timeMillis = this.timeMillis;
        Cursor cursor = (Cursor) obj;
        cursor.moveToNext();
        long start = cursor.getLong(0);
        new TimeWindow.Builder();
        return new TimeWindow(start, timeMillis);
    }

    /**
     * Result comes from passing the captured value to an external static method.
     */
    @Override
    public final Object get() {
        return f$a$a.a(this.timeMillis);
    }

    /**
     * The decision is delegated with the captured value and the sample queue.
     */
    @Override
    public final boolean shouldEvictSample(Deque deque) {
        return SlidingWeightedAverageBandwidthStatistic.b(this.timeMillis, deque);
    }
}
