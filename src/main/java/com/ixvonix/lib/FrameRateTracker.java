/*
 * Tracks frame timestamps in two windows to judge whether frame intervals are steady. Each
 * WindowStats takes its first interval as a baseline and marks every later interval that strays
 * more than 1,000,000 from it in a 15-slot ring. It reports stable once over 15 samples are seen
 * and no slot is marked. The tracker's isStable looks only at fastWindow.
 */
package com.ixvonix.lib;

import java.util.Arrays;

public final class FrameRateTracker {
    public boolean ready;
    public int lastStatus;
    public WindowStats fastWindow = new WindowStats();
    public WindowStats slowWindow = new WindowStats();
    public long lastFrameTime = -9223372036854775807L;

    public final boolean isStable() {
        return this.fastWindow.isStable();
    }

    public static final class WindowStats {
        public long firstTime;
        public long baselineInterval;
        public long lastTime;
        public long sampleIndex;
        public long validCount;
        public long totalDelta;
        public int jitterCount;
        public final boolean[] jitterFlags = new boolean[15];

        public final boolean isStable() {
            // Samples 0 and 1 only set the baseline, so at least 14 compared intervals must pass
            // before this can be true.
            return this.sampleIndex > 15L && this.jitterCount == 0;
        }

        public final void addSample(long timestamp) {
            if (this.sampleIndex == 0L) {
                this.firstTime = timestamp;
            } else if (this.sampleIndex == 1L) {
                this.baselineInterval = timestamp - this.firstTime;
                this.totalDelta = this.baselineInterval;
                this.validCount = 1;
            } else {
                long delta = timestamp - this.lastTime;
                // The slot cycles every 15 samples, so a marked slot stays marked until a later
                // in-range interval lands on the same slot.
                int sampleNum = (int) (this.sampleIndex % 15);
                // Example: with baseline 16,666,667 a delta of 17,000,000 is off by 333,333 and
                // counts as valid, while 18,000,000 is off by 1,333,333 and marks the slot.
                if (Math.abs(delta - this.baselineInterval) <= 1000000) {
                    ++this.validCount;
                    this.totalDelta += delta;
                    if (this.jitterFlags[sampleNum]) {
                        this.jitterFlags[sampleNum] = false;
                        --this.jitterCount;
                    }
                } else if (!this.jitterFlags[sampleNum]) {
                    this.jitterFlags[sampleNum] = true;
                    ++this.jitterCount;
                }
            }
            ++this.sampleIndex;
            this.lastTime = timestamp;
        }

        /**
         * firstTime, baselineInterval and lastTime are left as they were, but the next two samples
         * overwrite them because sampleIndex restarts at 0.
         */
        public final void reset() {
            this.sampleIndex = 0L;
            this.validCount = 0L;
            this.totalDelta = 0L;
            this.jitterCount = 0;
            Arrays.fill(this.jitterFlags, false);
        }
    }
}
