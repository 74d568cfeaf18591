/*
 * Immutable TimeWindow holding three clock readings, each exposed through one of the window
 * getters, with value equality against any TimeWindow.
 */
package com.ixvonix.lib;

public final class StartupTime extends TimeWindow {

    public final long elapsedRealtime;
    public final long epochMillis;
    public final long uptimeMillis;

    public StartupTime(long epochMillis, long elapsedRealtime, long uptimeMillis) {
        this.epochMillis = epochMillis;
        this.elapsedRealtime = elapsedRealtime;
        this.uptimeMillis = uptimeMillis;
    }

    /**
     * The getters map the fields this way: end time is epochMillis, start time is elapsedRealtime
     * and duration is uptimeMillis; equals relies on the same mapping.
     */
    @Override
    public final long getEndTime() {
        return this.epochMillis;
    }

    @Override
    public final long getStartTime() {
        return this.elapsedRealtime;
    }

    @Override
    public final long getDuration() {
        return this.uptimeMillis;
    }

    @Override
    public final String toString() {
        return "StartupTime{epochMillis=" + this.epochMillis + ", elapsedRealtime=" + this.elapsedRealtime + ", uptimeMillis=" + this.uptimeMillis + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        // Compares through the getters, so another TimeWindow implementation that reports the same
        // three values counts as equal.
        if (!(obj instanceof TimeWindow)) {
            return false;
        }
        TimeWindow o = (TimeWindow) obj;
        if (!(this.epochMillis == o.getEndTime() && this.elapsedRealtime == o.getStartTime() && this.uptimeMillis == o.getDuration())) {
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        long j = this.epochMillis;
        long j2 = this.elapsedRealtime;
        long j3 = this.uptimeMillis;
        // Folds each long into an int by xoring its high and low halves, so 2^32 + 5 becomes 5 ^ 1
        // = 4, then mixes the three results with the multiplier 1000003.
        return (((((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003) ^ ((int) (j2 ^ (j2 >>> 32)))) * 1000003 ^ ((int) (j3 ^ (j3 >>> 32)));
    }
}
