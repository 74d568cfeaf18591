/*
 * Immutable per-track sample index holding parallel arrays of times, sizes and flags, used to find
 * the next sync sample at or after a given time.
 */
package com.ixvonix.lib;

public final class SampleTable {

    public final int sampleCount;
    public final int maxSampleSize;
    public final TrackInfo format;
    public final long[] sampleTimesUs;
    public final long[] timestamps;
    public final int[] sampleSizes;
    public final int[] sampleFlags;
    public final long durationUs;

    public SampleTable(TrackInfo format, long[] sampleTimesUs, int[] sampleSizes, int maximumSize,
                long[] timestamps, int[] flags, long durationUs) {
        // All four per-sample arrays must share one length, each checked against timestamps.
        Assertions2.checkArgument(sampleSizes.length == timestamps.length);
        Assertions2.checkArgument(sampleTimesUs.length == timestamps.length);
        Assertions2.checkArgument(flags.length == timestamps.length);
        this.format = format;
        this.sampleTimesUs = sampleTimesUs;
        this.sampleSizes = sampleSizes;
        this.maxSampleSize = maximumSize;
        this.timestamps = timestamps;
        this.sampleFlags = flags;
        this.durationUs = durationUs;
        this.sampleCount = sampleTimesUs.length;
        // marks the last sample
        if (flags.length > 0) {
            // Changes the caller's flags array in place, because the array is stored here without
            // copying.
            flags[flags.length - 1] |= 536870912;
        }
    }

    /**
     * Starts at the index MediaUtil.binarySearchCeil gives for timeUs in timestamps, then scans
     * forward for a sample with flag bit 1 set. It returns -1 when none exists; starting at index
     * 1 with flags {1,0,1} returns 2.
     */
    public final int findSyncSample(long timeUs) {
        int sampleIndex = MediaUtil.binarySearchCeil(timestamps, timeUs, true);
        for (int i = sampleIndex; i < timestamps.length; i++) {
            if ((sampleFlags[i] & 1) != 0) {
                return i;
            }
        }
        return -1;
    }
}
