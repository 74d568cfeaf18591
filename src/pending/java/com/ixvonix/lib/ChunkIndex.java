/*
 * Seek map over a file split into chunks, given as parallel arrays of byte sizes, byte offsets,
 * durations and start times. It always reports itself seekable and maps a time to the start of the
 * chunk at or before it.
 */
package com.ixvonix.lib;

import java.util.Arrays;

public final class ChunkIndex implements SeekMap {
    public final long durationUs;
    public final int length;
    public final long[] durationsUs;
    public final long[] offsets;
    public final int[] sizes;
    public final long[] timesUs;

    public ChunkIndex(int[] sizes, long[] offsets, long[] durationsUs, long[] timesUs) {
        this.sizes = sizes;
        this.offsets = offsets;
        this.durationsUs = durationsUs;
        this.timesUs = timesUs;
        length = sizes.length;
        // Total duration is the last chunk's start plus its duration. For example, starts 0, 1000,
        // 2000 with a last duration of 500 give 2500; with no chunks it is 0.
        if (length > 0) {
            durationUs = durationsUs[length - 1] + timesUs[length - 1];
        } else {
            durationUs = 0;
        }
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public SeekMap.SeekPoints getSeekPoints(long timeUs) {
        int chunkIndex = SearchUtil.binarySearchFloor(timesUs, timeUs, true);
        long seekTimeUs = timesUs[chunkIndex];
        SeekPoint seekPoint = new SeekPoint(seekTimeUs, offsets[chunkIndex]);
        // An exact hit or the last chunk yields one point twice; otherwise the next chunk's start
        // is the second point. For example, 1500 among starts 0, 1000, 2000 gives 1000 and 2000.
        if (seekTimeUs >= timeUs || chunkIndex == length - 1) {
            return new SeekMap.SeekPoints(seekPoint, seekPoint);
        }
        return new SeekMap.SeekPoints(seekPoint, new SeekPoint(timesUs[chunkIndex + 1], offsets[chunkIndex + 1]));
    }

    @Override
    public String toString() {
        return "ChunkIndex(length=" + length + ", sizes=" + Arrays.toString(sizes) + ", offsets=" + Arrays.toString(offsets) + ", timeUs=" + Arrays.toString(timesUs) + ", durationsUs=" + Arrays.toString(durationsUs) + ")";
    }
}
