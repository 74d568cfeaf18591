/*
 * Seek map for constant-bitrate audio that derives playback time from byte position, using the
 * frame header's bitrate.
 */
package com.ixvonix.lib;

public final class ConstantBitrateSeekMap extends BaseSeekMap implements SeekMap2 {
    public ConstantBitrateSeekMap(long inputLength, long firstFramePosition, AudioHeaderUtil.FormatInfo formatInfo, boolean allowSeeks) {
        super(inputLength, firstFramePosition, formatInfo.bitrate, formatInfo.frameSize, allowSeeks);
    }

    @Override
    public final long getDataEndPosition() {
        return -1L;
    }

    @Override
    public final long getTimeUs(long position) {
        // Example: 16,000 bytes past the first frame at 128,000 bit/s gives
        // 16,000*8*1,000,000/128,000 = 1,000,000 µs. Positions before the first frame clamp to 0.
        return Math.max(0L, position - this.firstFrameBytePosition) * 8L * 1000000L / this.bitrate;
    }
}
