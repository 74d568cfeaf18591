/*
 * Seek table for one media stream that maps a target time to byte offsets. The constructor derives
 * two fourcc values from the stream number and type, then allocates 512-entry offset and timestamp
 * tables. getSeekPoints turns a time in microseconds into a position in the timestamp table. It
 * returns that entry, plus the next one when the match is not exact, each built by getSeekPoint.
 */
package com.ixvonix.lib;

public final class SeekIndex {
    public final long durationUs;
    public final int fourccAlt;
    public final int fourccMain;
    public int keyframeCount;
    public long[] offsets;
    public int readIndex;
    public int sampleCount;
    public int tableIndex;
    public final int timescale;
    public int[] timestamps;
    public final TrackOutput trackOutput;
    public int writeIndex;

    public SeekIndex(int streamId, int type, long durationUs, int timescale, TrackOutput trackOutput) {
        // Only type 1 or type 2 is accepted.
        Assertions2.l(type == 1 || type == 2);
        this.durationUs = durationUs;
        this.timescale = timescale;
        this.trackOutput = trackOutput;
        int base = type == 2 ? 1667497984 : 1651965952;
        // Two ASCII digits of the stream number
        int digits = ((streamId / 10) + 48) | (((streamId % 10) + 48) << 8);
        this.fourccMain = digits | base;
        // For type 1 there is no alternate code, so -1 is stored.
        this.fourccAlt = type == 2 ? digits | 1650720768 : -1;
        this.offsets = new long[512];
        this.timestamps = new int[512];
    }

    public final SeekMap.SeekPoints getSeekPoints(long timeUs) {
        long duration = this.durationUs;
        // Time per table unit is durationUs / timescale in integer arithmetic. Example: durationUs
        // 1,000,000 with timescale 1,000 gives 1,000 µs per unit, so timeUs 2,500,000 targets
        // 2,500.
        int target = (int) (timeUs / ((duration * 1) / this.timescale));
        int found = MediaUtil.e(this.timestamps, target, true, true);
        // On an exact match both seek points are the same entry.
        if (this.timestamps[found] == target) {
            SeekPoint point = getSeekPoint(found);
            return new SeekMap.SeekPoints(point, point);
        }
        SeekPoint point = getSeekPoint(found);
        int next = found + 1;
        // The next entry is used only while its index lies inside the offsets array; otherwise the
        // found point is returned twice.
        if (next < this.offsets.length) {
            return new SeekMap.SeekPoints(point, getSeekPoint(next));
        }
        return new SeekMap.SeekPoints(point, point);
    }

    public final SeekPoint getSeekPoint(int index) {
        // Example: with 1,000 µs per unit, a stored timestamp of 2,500 gives 2,500,000 µs, paired
        // with the offset at the same index.
        return new SeekPoint(this.durationUs * 1 / this.timescale * ((long) this.timestamps[index]), this.offsets[index]);
    }
}
