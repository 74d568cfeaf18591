/*
 * Computes a retry delay in milliseconds from the attempt number: the base raised to the attempt,
 * in seconds, capped at the maximum, plus optional random jitter.
 */
package com.ixvonix.lib;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DelayCalculator extends Lambda implements Function2 {
    public final double $base;
    public final long $jitterMillis;
    public final long $maxDelayMillis;
    public final RetryConfig.Jitter $jitter;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is ignored. Only the second, the attempt number, is used.
        int attempt = ((Number) obj2).intValue();
        // The power is cast to long before it is scaled. A base of 1.5 at attempt 3 gives 3.375,
        // truncated to 3, so 3000 ms before the cap.
        long delay = Math.min((long) Math.pow(this.$base, attempt) * 1000L, this.$maxDelayMillis);
        long jitterMillis = this.$jitterMillis;
        // A jitter bound of 0 adds nothing. Otherwise RandomProvider.DEFAULT.nextLong draws the
        // extra milliseconds.
        return delay + (jitterMillis != 0L ? RandomProvider.DEFAULT.nextLong(jitterMillis) : 0L);
    }

    public DelayCalculator(double d, long j, RetryConfig.Jitter jitter, long j2) {
        super(2);
        this.$base = d;
        this.$maxDelayMillis = j;
        this.$jitter = jitter;
        this.$jitterMillis = j2;
    }
}
